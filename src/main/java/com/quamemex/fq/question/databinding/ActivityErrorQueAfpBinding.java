/*
 * Gives typed access to the views of the activity_error_que_afp layout: a status view, a toolbar
 * with a title, a LinearLayout named msv and a RecyclerView. inflate builds the layout and bind
 * wraps a view tree that already exists, and every overload ends in ViewDataBinding with
 * R.layout.activity_error_que_afp. The five public final fields are assigned once by the
 * constructor.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.question.R;

public abstract class ActivityErrorQueAfpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout msv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View status;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already found by the subclass; _localFieldCount passes through unchanged to
   * ViewDataBinding.
   */
  protected ActivityErrorQueAfpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout msv, RecyclerView rv, View status, Toolbar tool, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.rv = rv;
    this.status = status;
    this.tool = tool;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityErrorQueAfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so the caller need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueAfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the tree stays
    // unattached.
    return ViewDataBinding.<ActivityErrorQueAfpBinding>inflateInternal(inflater, R.layout.activity_error_que_afp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorQueAfpBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent; the caller adds binding.getRoot() where it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueAfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorQueAfpBinding>inflateInternal(inflater, R.layout.activity_error_que_afp, null, false, component);
  }

  public static ActivityErrorQueAfpBinding bind(@NonNull View view) {
    // Looks up the binding for an existing tree through the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorQueAfpBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for this layout id is not an
    // ActivityErrorQueAfpBinding.
    return (ActivityErrorQueAfpBinding)bind(component, view, R.layout.activity_error_que_afp);
  }
}
