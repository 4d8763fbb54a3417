/*
 * Inflates or binds activity_answer_record and holds its tab strip and pager as final fields. Each
 * inflate or bind call without a component passes DataBindingUtil's default component to the
 * overload that takes one. Those overloads hand the layout id to ViewDataBinding, which returns
 * the concrete binding for that layout.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.question.R;

/**
 * Typed access to the views of activity_answer_record: the two record tabs and their pager.
 */
public abstract class ActivityAnswerRecordBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null afterwards, so callers can keep the reference.
   */
  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected ActivityAnswerRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout stl, ViewPager vpRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    // The superclass keeps the root and component first; only then are the typed views stored.
    this.stl = stl;
    this.vpRecord = vpRecord;
  }

  @NonNull
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no component of their own land here and get the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params to the new view, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<ActivityAnswerRecordBinding>inflateInternal(inflater, R.layout.activity_answer_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and the caller must add it
    // somewhere.
    return ViewDataBinding.<ActivityAnswerRecordBinding>inflateInternal(inflater, R.layout.activity_answer_record, null, false, component);
  }

  public static ActivityAnswerRecordBinding bind(@NonNull View view) {
    // For a view that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_answer_record.
    return (ActivityAnswerRecordBinding)bind(component, view, R.layout.activity_answer_record);
  }
}
