// Stand-in for the number-auth SDK's AbstractPnsViewDelegate (com.mobile.auth.gatewayauth.ui): the
// app's hook into its custom views on the sign-in page.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
  private View rootView;

  public abstract void onViewCreated(View view);

  /** Called by the sign-in page once the custom layout is inflated. */
  public void attach(View view) {
    rootView = view;
    onViewCreated(view);
  }

  public View getRootView() {
    return rootView;
  }

  public Context getContext() {
    return rootView == null ? null : rootView.getContext();
  }

  public View findViewById(int id) {
    return rootView == null ? null : rootView.findViewById(id);
  }
}
