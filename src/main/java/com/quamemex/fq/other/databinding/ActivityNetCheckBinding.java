/*
 * Gives typed fields for the step list, toolbar and pager of the net-check layout, and static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * two-argument and one-argument inflate calls and bind(view) fill in the library's default binding
 * component, then defer to the overloads that take one. ViewDataBinding does the actual inflation
 * and view lookup. The concrete subclass supplies the views through the protected constructor.
 */
package com.quamemex.fq.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.other.R;
import com.quamemex.fq.other.widget.ScrollControlViewPager;

/**
 * Typed access to the views of activity_net_check.
 */
public abstract class ActivityNetCheckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final ScrollControlViewPager vp;

  /**
   * Stores the views as the subclass hands them over; _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected ActivityNetCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSteps, Toolbar tool, ScrollControlViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSteps = rvSteps;
    this.tool = tool;
    this.vp = vp;
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetCheckBinding>inflateInternal(inflater, R.layout.activity_net_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityNetCheckBinding>inflateInternal(inflater, R.layout.activity_net_check, null, false, component);
  }

  public static ActivityNetCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetCheckBinding)bind(component, view, R.layout.activity_net_check);
  }
}
