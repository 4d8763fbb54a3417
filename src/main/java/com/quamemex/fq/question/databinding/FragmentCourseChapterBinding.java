/*
 * Exposes the one RecyclerView of fragment_course_chapter as a final field, and offers static ways
 * to get the binding: inflate the layout, or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_course_chapter. The
 * overloads without a component argument fill in DataBindingUtil's default component, and bind
 * does the same for an existing root view. The concrete subclass sets rv once through the
 * protected constructor, so the field never changes after construction.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.question.R;

/**
 * Typed access to the chapter tree list of fragment_course_chapter.
 */
public abstract class FragmentCourseChapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected FragmentCourseChapterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    // The local field count is how many observable fields the binding will watch; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCourseChapterBinding>inflateInternal(inflater, R.layout.fragment_course_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the inflated root comes back unattached.
    return ViewDataBinding.<FragmentCourseChapterBinding>inflateInternal(inflater, R.layout.fragment_course_chapter, null, false, component);
  }

  public static FragmentCourseChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_course_chapter.
    return (FragmentCourseChapterBinding)bind(component, view, R.layout.fragment_course_chapter);
  }
}
