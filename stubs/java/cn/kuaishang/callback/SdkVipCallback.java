// Stand-in for KuaiShang's SdkVipCallback (cn.kuaishang.callback): result of binding a user to chat.
package cn.kuaishang.callback;

public interface SdkVipCallback {
  void onSuccess();

  void onFailure(int code, String msg);
}
