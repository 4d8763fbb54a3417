/*
 * Gives a typed field for the single RecyclerView of fragment_out_date_course, and static
 * factories that inflate that layout or bind a view already inflated from it. Overloads without a
 * component use DataBindingUtil's default one and call the overloads that take it. ViewDataBinding
 * performs the inflation and the lookup. The subclass passes the list in through the protected
 * constructor.
 */
package com.quamemex.fq.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.other.R;

/**
 * Typed access to the views of fragment_out_date_course.
 */
public abstract class FragmentOutDateCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentOutDateCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated views to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOutDateCourseBinding>inflateInternal(inflater, R.layout.fragment_out_date_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutDateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutDateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOutDateCourseBinding>inflateInternal(inflater, R.layout.fragment_out_date_course, null, false, component);
  }

  public static FragmentOutDateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutDateCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from fragment_out_date_course, since that layout id is passed along for
    // the lookup.
    return (FragmentOutDateCourseBinding)bind(component, view, R.layout.fragment_out_date_course);
  }
}
