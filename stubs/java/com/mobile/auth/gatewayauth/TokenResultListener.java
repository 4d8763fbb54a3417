// Stand-in for the number-auth SDK's TokenResultListener (com.mobile.auth.gatewayauth): receives the
// JSON result of an environment check or a login-token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
