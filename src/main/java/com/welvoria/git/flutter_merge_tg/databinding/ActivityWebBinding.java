/*
 * Declares the typed view fields of activity_web and the static ways to obtain them. The inflate
 * overloads inflate the layout through ViewDataBinding and return the generated subclass, while
 * bind wraps a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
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
 * Typed access to the views of activity_web (WebActivity): the title and the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.webkit.WebView webView;

  /**
   * Called by ActivityWebBindingImpl with the views found by id. _localFieldCount, the number of
   * observable fields the binding watches, goes on to ViewDataBinding.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvTitle, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated unattached, and LayoutInflater ignores the root's
    // layout params since there is no container to build them.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding mapper resolves this from the layout id; DataBinderMapperImpl throws for a
    // view whose tag is not layout/activity_web_0.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
