// Stand-in for KuaiShang's KsEcv (cn.kuaishang.model): the user shown to the chat agents.
package cn.kuaishang.model;

public class KsEcv {
  private String id;
  private String name;
  private String phone;

  public KsEcv(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }
}
