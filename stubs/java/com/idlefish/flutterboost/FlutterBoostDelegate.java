// Stand-in for FlutterBoost's FlutterBoostDelegate (com.idlefish.flutterboost): the app's answer to
// "open this page", for a native page and for a Flutter page.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
  void pushNativeRoute(FlutterBoostRouteOptions options);

  void pushFlutterRoute(FlutterBoostRouteOptions options);
}
