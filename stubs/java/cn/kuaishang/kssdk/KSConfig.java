// Stand-in for KuaiShang's KSConfig (cn.kuaishang.kssdk): the online-chat SDK. Its work is talking to
// the vendor's chat service, which is not reachable from here, so init reports an error (the app then
// keeps chat switched off) and binding a user fails; closing the chat dialog has nothing to close.
package cn.kuaishang.kssdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.kuaishang.callback.SdkVipCallback;
import cn.kuaishang.listener.KsInitListener;
import cn.kuaishang.model.KsEcv;

public class KSConfig {
  public static final int ERROR_NO_SERVICE = -1;
  private static final String NO_SERVICE = "chat service not reachable";

  private KSConfig() {}

  public static void init(Context context, String appKey, String compId, final KsInitListener listener) {
    if (listener == null) return;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onError(ERROR_NO_SERVICE, NO_SERVICE);
      }
    });
  }

  public static void bindVip(Activity activity, KsEcv ecv, SdkVipCallback callback) {
    if (callback != null) callback.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
  }

  public static void closeDialog(Activity activity) {}
}
