/*
 * Gives typed fields for the magicIndicator frame, toolbar and ViewPager of
 * activity_out_date_course, plus static factories that inflate that layout or bind a view already
 * inflated from it. Every overload without a component argument fills in DataBindingUtil's default
 * component and calls the matching overload that takes one. ViewDataBinding then does the
 * inflation or the lookup of the existing binding. The concrete subclass fills the fields once
 * through the protected constructor, and they are final afterwards.
 */
package com.quamemex.fq.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.other.R;

/**
 * Typed access to the views of activity_out_date_course.
 */
public abstract class ActivityOutDateCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout magicIndicator;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the views the subclass has already found; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityOutDateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout magicIndicator, Toolbar tool, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.tool = tool;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOutDateCourseBinding>inflateInternal(inflater, R.layout.activity_out_date_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOutDateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like inflating with a null parent and attachToRoot false, so the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.<ActivityOutDateCourseBinding>inflateInternal(inflater, R.layout.activity_out_date_course, null, false, component);
  }

  public static ActivityOutDateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOutDateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOutDateCourseBinding)bind(component, view, R.layout.activity_out_date_course);
  }
}
