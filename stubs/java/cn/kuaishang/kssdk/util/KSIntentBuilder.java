// Stand-in for KuaiShang's KSIntentBuilder (cn.kuaishang.kssdk.util): builds the intent that opens the
// SDK's chat screen (here the stand-in's KSConversationActivity).
package cn.kuaishang.kssdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.kuaishang.kssdk.activity.KSConversationActivity;

public class KSIntentBuilder {
  private final Context context;

  public KSIntentBuilder(Context context) {
    this.context = context;
  }

  public Intent build() {
    Intent intent = new Intent(context, KSConversationActivity.class);
    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
}
