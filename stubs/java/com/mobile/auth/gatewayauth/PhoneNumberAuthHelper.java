// Stand-in for the number-auth SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth): one-tap
// sign-in with the carrier's number. There is no carrier environment here (no SIM, no mobile data,
// no vendor service), so it refuses: the environment check is false, and both the asynchronous check
// and a token request report code 600007 to the listener (on the main thread). No sign-in page opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
  public static final String CODE_NO_SIM = "600007";
  private static final String NO_CARRIER_ENV =
      "{\"code\":\"" + CODE_NO_SIM + "\",\"msg\":\"未检测到sim卡\",\"vendorName\":\"\"}";

  private static PhoneNumberAuthHelper instance;

  private final Handler main = new Handler(Looper.getMainLooper());
  private TokenResultListener listener;
  private String sdkInfo;
  private AuthUIConfig uiConfig;
  private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

  private PhoneNumberAuthHelper() {}

  public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    if (instance == null) instance = new PhoneNumberAuthHelper();
    instance.listener = listener;
    return instance;
  }

  public void setAuthSDKInfo(String info) {
    this.sdkInfo = info;
  }

  /** Asynchronous check: reports the missing carrier environment to the listener. */
  public void checkEnvAvailable(int serviceType) {
    reportFailure();
  }

  /** Synchronous check: there is no carrier environment here. */
  public boolean checkEnvAvailable() {
    return false;
  }

  /** Would open the sign-in page; with no carrier environment it reports failure instead. */
  public void getLoginToken(Context context, int timeoutMillis) {
    reportFailure();
  }

  public void hideLoginLoading() {}

  /** Closes the sign-in page; none is open here. */
  public void quitLoginPage() {}

  public void removeAuthRegisterXmlConfig() {
    xmlConfigs.clear();
  }

  public void removeAuthRegisterViewConfig() {}

  public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    xmlConfigs.add(config);
  }

  public void setAuthUIConfig(AuthUIConfig config) {
    this.uiConfig = config;
  }

  private void reportFailure() {
    final TokenResultListener l = listener;
    if (l == null) return;
    main.post(new Runnable() {
      @Override
      public void run() {
        l.onTokenFailed(NO_CARRIER_ENV);
      }
    });
  }
}
