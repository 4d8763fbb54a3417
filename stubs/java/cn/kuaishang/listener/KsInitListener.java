// Stand-in for KuaiShang's KsInitListener (cn.kuaishang.listener): result of the chat SDK's init.
package cn.kuaishang.listener;

public interface KsInitListener {
  void onSuccess();

  void onError(int code, String msg);
}
