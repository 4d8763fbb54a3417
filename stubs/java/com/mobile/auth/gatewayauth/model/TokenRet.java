// Stand-in for the number-auth SDK's TokenRet (com.mobile.auth.gatewayauth.model): the JSON result
// of a request (code, msg, token), read with Gson.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
  private String code;
  private String msg;
  private String token;
  private String vendorName;

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getVendorName() {
    return vendorName;
  }

  public void setVendorName(String vendorName) {
    this.vendorName = vendorName;
  }
}
