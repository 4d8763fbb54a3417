// Stand-in for KuaiShang's KSIntentBuilder (cn.kuaishang.kssdk.util): builds the intent that opens the
// SDK's chat screen (action below; this stand-in has no chat screen, the SDK's init never succeeds).
package cn.kuaishang.kssdk.util;

import android.content.Context;
import android.content.Intent;

public class KSIntentBuilder {
  public static final String ACTION_CHAT = "cn.kuaishang.kssdk.action.CHAT";
  private final Context context;

  public KSIntentBuilder(Context context) {
    this.context = context;
  }

  public Intent build() {
    return new Intent(ACTION_CHAT).setPackage(context.getPackageName());
  }
}
