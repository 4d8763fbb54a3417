// Stand-in for FlutterBoost's EventListener (com.idlefish.flutterboost): receives an event that the
// Flutter side sent to native code.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
  void onEvent(String key, Map<String, Object> args);
}
