// Stand-in for Umeng's MobclickAgent (com.umeng.analytics): analytics that would report to Umeng's
// servers; here it sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
  public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

  public static void setScenarioType(Context context, EScenarioType type) {
  }
}
