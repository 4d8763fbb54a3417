/*
 * Gives typed fields for the title text, web view, result list and submit text of one net-check
 * step page, plus static factories that inflate fragment_net_check or bind a view inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component on to the
 * ones that take it. ViewDataBinding carries out the inflation or the lookup. The concrete
 * subclass hands in the four views through the protected constructor.
 */
package com.quamemex.fq.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.other.R;
import com.welvoria.git.x5webview.dsbridge.DWebView;

/**
 * Typed access to the views of fragment_net_check, one step of the net check.
 */
public abstract class FragmentNetCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DWebView webView;

  /**
   * The four views arrive in the order of this parameter list, which need not match the order of
   * their slots in the subclass.
   */
  protected FragmentNetCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvResult, TextView tvSubmit, TextView tvTitle, DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResult = rvResult;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNetCheckBinding>inflateInternal(inflater, R.layout.fragment_net_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNetCheckBinding>inflateInternal(inflater, R.layout.fragment_net_check, null, false, component);
  }

  public static FragmentNetCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNetCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNetCheckBinding)bind(component, view, R.layout.fragment_net_check);
  }
}
