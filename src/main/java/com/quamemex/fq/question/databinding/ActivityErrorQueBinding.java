/*
 * Gives typed access to the views of the activity_error_que layout: a LinearLayout named llToolBg,
 * a status view, a toolbar with a title, a LinearLayout named msv and a RecyclerView. inflate
 * creates the tree and bind wraps one that already exists, and all overloads pass
 * R.layout.activity_error_que to ViewDataBinding. The six public final fields are set once in the
 * constructor and only read afterwards.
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

public abstract class ActivityErrorQueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llToolBg;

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
   * Stores each view the subclass has already located; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  protected ActivityErrorQueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llToolBg, LinearLayout msv, RecyclerView rv, View status, Toolbar tool,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToolBg = llToolBg;
    this.msv = msv;
    this.rv = rv;
    this.status = status;
    this.tool = tool;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityErrorQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityErrorQueBinding>inflateInternal(inflater, R.layout.activity_error_que, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorQueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorQueBinding>inflateInternal(inflater, R.layout.activity_error_que, null, false, component);
  }

  public static ActivityErrorQueBinding bind(@NonNull View view) {
    // Finds the binding for an existing tree using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorQueBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when the binding for this layout id is not an
    // ActivityErrorQueBinding.
    return (ActivityErrorQueBinding)bind(component, view, R.layout.activity_error_que);
  }
}
