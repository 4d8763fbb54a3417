// Stand-in for the number-auth SDK's AuthRegisterXmlConfig (com.mobile.auth.gatewayauth): a custom
// layout for the sign-in page plus the delegate that wires its views.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
  private final int layoutId;
  private final AbstractPnsViewDelegate delegate;

  private AuthRegisterXmlConfig(Builder b) {
    layoutId = b.layoutId;
    delegate = b.delegate;
  }

  public int getLayoutId() {
    return layoutId;
  }

  public AbstractPnsViewDelegate getDelegate() {
    return delegate;
  }

  public static class Builder {
    private int layoutId;
    private AbstractPnsViewDelegate delegate;

    public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
      this.layoutId = layoutId;
      this.delegate = delegate;
      return this;
    }

    public AuthRegisterXmlConfig build() {
      return new AuthRegisterXmlConfig(this);
    }
  }
}
