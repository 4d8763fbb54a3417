// Stand-in for Alipay's PayTask (com.alipay.sdk.app): pays an order through the Alipay app or its web
// cashier. Neither is reachable here, so every payment reports "not done": resultStatus 6002 (network
// error), with an empty result, as the SDK reports a payment that did not happen.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
  public static final String STATUS_NETWORK_ERROR = "6002";
  private final Activity activity;

  public PayTask(Activity activity) {
    this.activity = activity;
  }

  public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
    Map<String, String> result = new HashMap<>();
    result.put("resultStatus", STATUS_NETWORK_ERROR);
    result.put("result", "");
    result.put("memo", "网络连接出错");
    return result;
  }
}
