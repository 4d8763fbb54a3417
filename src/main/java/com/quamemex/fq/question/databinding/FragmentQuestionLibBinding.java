/*
 * Holds three views of fragment_question_lib that callers reach by id: a SlidingTabLayout, a title
 * TextView and a ViewPager. It also gives static factories that inflate the layout or wrap an
 * already inflated root. The concrete subclass finds the views by id slot and passes them to the
 * protected constructor in field order, not slot order. All inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_question_lib, and they use
 * DataBindingUtil's default component when none is given.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.question.R;

/**
 * Typed access to the views of fragment_question_lib: the current course's name, one tab per
 * chapter category and their pager.
 */
public abstract class FragmentQuestionLibBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpChapter;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected FragmentQuestionLibBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout stl, TextView tvTitle, ViewPager vpChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    // In the subclass, stl comes from slot 2 and tvTitle from slot 1, because parameters are
    // ordered by name while slots follow the id table.
    this.stl = stl;
    this.tvTitle = tvTitle;
    this.vpChapter = vpChapter;
  }

  @NonNull
  public static FragmentQuestionLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionLibBinding>inflateInternal(inflater, R.layout.fragment_question_lib, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflater ignores the root element's layout_ attributes, so they apply
    // only once the caller adds the view to a parent.
    return ViewDataBinding.<FragmentQuestionLibBinding>inflateInternal(inflater, R.layout.fragment_question_lib, null, false, component);
  }

  public static FragmentQuestionLibBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionLibBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_question_lib.
    return (FragmentQuestionLibBinding)bind(component, view, R.layout.fragment_question_lib);
  }
}
