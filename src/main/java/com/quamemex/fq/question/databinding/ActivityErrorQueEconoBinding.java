/*
 * Gives typed access to the views of the activity_error_que_econo layout: a status view, a toolbar
 * with a title, a LinearLayout named msv and a RecyclerView. inflate builds the tree and bind
 * attaches to an existing one, and every path hands R.layout.activity_error_que_econo to
 * ViewDataBinding. The five public final fields are fixed by the constructor.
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

public abstract class ActivityErrorQueEconoBinding extends ViewDataBinding {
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
   * Keeps the views the subclass has located; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityErrorQueEconoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout msv, RecyclerView rv, View status, Toolbar tool, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.rv = rv;
    this.status = status;
    this.tool = tool;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityErrorQueEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil so the caller does not have to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and the tree remains
    // detached.
    return ViewDataBinding.<ActivityErrorQueEconoBinding>inflateInternal(inflater, R.layout.activity_error_que_econo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorQueEconoBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created without a parent; the caller must attach binding.getRoot() where it
    // belongs.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorQueEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorQueEconoBinding>inflateInternal(inflater, R.layout.activity_error_que_econo, null, false, component);
  }

  public static ActivityErrorQueEconoBinding bind(@NonNull View view) {
    // Looks up the binding of an existing tree with the same default component that inflate uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorQueEconoBinding bind(@NonNull View view, @Nullable Object component) {
    // A binding of another type for this layout id makes this cast throw ClassCastException.
    return (ActivityErrorQueEconoBinding)bind(component, view, R.layout.activity_error_que_econo);
  }
}
