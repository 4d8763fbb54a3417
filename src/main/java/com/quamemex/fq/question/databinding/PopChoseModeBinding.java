/*
 * Exposes the four TextViews of pop_chose_mode (tvTitle, tvLookAnswer, tvPractice and tvCancel) to
 * code that shows this layout. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a root that was inflated elsewhere. The shorter
 * overloads pass DataBindingUtil's default component. The fields are final and are set once by the
 * protected constructor, which the concrete subclass calls.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Typed access to the views of pop_chose_mode.
 */
public abstract class PopChoseModeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLookAnswer;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order, and the subclass passes slots 4, 2, 3 and 1 in
   * that order. Reordering either side would swap views of the same type without any compile
   * error.
   */
  protected PopChoseModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvLookAnswer, TextView tvPractice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvLookAnswer = tvLookAnswer;
    this.tvPractice = tvPractice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopChoseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChoseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopChoseModeBinding>inflateInternal(inflater, R.layout.pop_chose_mode, root, attachToRoot, component);
  }

  @NonNull
  public static PopChoseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopChoseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopChoseModeBinding>inflateInternal(inflater, R.layout.pop_chose_mode, null, false, component);
  }

  public static PopChoseModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChoseModeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from pop_chose_mode. The mapper picks the binding from the
    // layout id, and this cast relies on that.
    return (PopChoseModeBinding)bind(component, view, R.layout.pop_chose_mode);
  }
}
