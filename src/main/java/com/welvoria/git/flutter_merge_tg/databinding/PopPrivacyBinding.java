/*
 * Declares the typed view fields of pop_privacy and the static ways to obtain them. inflate builds
 * the layout through ViewDataBinding and returns the generated subclass; bind wraps a view already
 * inflated from that layout. Each overload without a component forwards DataBindingUtil's default
 * component to its deprecated counterpart.
 */
package com.welvoria.git.flutter_merge_tg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvoria.git.flutter_merge_tg.R;

/**
 * Typed access to the views of pop_privacy (PrivacyPop): title, policy page, agreement links, cancel and confirm.
 */
public abstract class PopPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvSpanny;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The parameters arrive in name order (cancel, confirm, spanny, title, web view), not layout
   * order. PopPrivacyBindingImpl picks the matching array slots for each.
   */
  protected PopPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvSpanny, android.widget.TextView tvTitle, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSpanny = tvSpanny;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPrivacyBinding>inflateInternal(inflater, R.layout.pop_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is inflated detached, and the layout params of its root are not
    // created.
    return ViewDataBinding.<PopPrivacyBinding>inflateInternal(inflater, R.layout.pop_privacy, null, false, component);
  }

  public static PopPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolved by the data-binding mapper from the layout id; DataBinderMapperImpl throws unless
    // the view's tag is layout/pop_privacy_0.
    return (PopPrivacyBinding)bind(component, view, R.layout.pop_privacy);
  }
}
