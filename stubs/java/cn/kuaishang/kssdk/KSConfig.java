// Stand-in for KuaiShang's KSConfig (cn.kuaishang.kssdk): the online-chat SDK. The vendor's chat service
// is not reachable from here (and nothing may contact it), so the stand-in keeps the chat on this device:
// init takes the app's key and company id and reports success (on the main thread), bindVip remembers the
// visitor that the chat screen (KSConversationActivity) shows, and closeDialog closes the chat screens.
package cn.kuaishang.kssdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.kuaishang.callback.SdkVipCallback;
import cn.kuaishang.kssdk.activity.KSConversationActivity;
import cn.kuaishang.listener.KsInitListener;
import cn.kuaishang.model.KsEcv;

public class KSConfig {
  public static final int ERROR_NOT_INIT = -1;
  public static final int ERROR_BAD_KEY = -2;

  private static volatile String appKey;
  private static volatile String compId;
  private static volatile KsEcv visitor;

  private KSConfig() {}

  public static void init(Context context, String appKey, String compId, final KsInitListener listener) {
    final boolean ok = !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(compId);
    if (ok) {
      KSConfig.appKey = appKey;
      KSConfig.compId = compId;
    }
    if (listener == null) return;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (ok) listener.onSuccess();
        else listener.onError(ERROR_BAD_KEY, "appKey or compId missing");
      }
    });
  }

  public static boolean isInit() {
    return appKey != null;
  }

  /** The visitor that bindVip bound, or null. */
  public static KsEcv getVisitor() {
    return visitor;
  }

  public static void bindVip(Activity activity, KsEcv ecv, SdkVipCallback callback) {
    if (!isInit() || ecv == null) {
      if (callback != null) callback.onFailure(ERROR_NOT_INIT, "sdk not initialised");
      return;
    }
    visitor = ecv;
    if (callback != null) callback.onSuccess();
  }

  /** Closes the chat screens that are open. */
  public static void closeDialog(Activity activity) {
    KSConversationActivity.finishAll();
  }
}
