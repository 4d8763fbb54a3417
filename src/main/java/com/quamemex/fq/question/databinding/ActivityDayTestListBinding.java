/*
 * Gives typed access to the views of the activity_day_test_list layout: a banner, a countdown row,
 * a last-question row, a tab strip and a chapter pager under a toolbar. Callers get an instance
 * from inflate, which builds the layout, or from bind, which wraps a view tree that already
 * exists. Every overload funnels into ViewDataBinding with the one layout id
 * R.layout.activity_day_test_list. The public final fields are set once in the constructor and
 * only read afterwards.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.git.ry.third.countdownview.CountdownView;
import com.quamemex.fq.question.R;
import com.ruffian.library.widget.RLinearLayout;
import com.youth.banner.Banner;

public abstract class ActivityDayTestListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final RLinearLayout llCountDown;

  @NonNull
  public final RLinearLayout llLastQuestion;

  @NonNull
  public final FrameLayout msv;

  @NonNull
  public final View status;

  @NonNull
  public final SlidingTabLayout stl;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvLastQuestion;

  @NonNull
  public final ViewPager vpChapter;

  /**
   * Receives every view already looked up by the subclass and keeps each one in a final field;
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding may watch.
   */
  protected ActivityDayTestListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CountdownView countdownView, RLinearLayout llCountDown,
      RLinearLayout llLastQuestion, FrameLayout msv, View status, SlidingTabLayout stl,
      Toolbar tool, TextView tvLastQuestion, ViewPager vpChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.countdownView = countdownView;
    this.llCountDown = llCountDown;
    this.llLastQuestion = llLastQuestion;
    this.msv = msv;
    this.status = status;
    this.stl = stl;
    this.tool = tool;
    this.tvLastQuestion = tvLastQuestion;
    this.vpChapter = vpChapter;
  }

  @NonNull
  public static ActivityDayTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDayTestListBinding>inflateInternal(inflater, R.layout.activity_day_test_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDayTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated unattached, and the caller must add binding.getRoot()
    // to a window or parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDayTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDayTestListBinding>inflateInternal(inflater, R.layout.activity_day_test_list, null, false, component);
  }

  public static ActivityDayTestListBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from activity_day_test_list, since the lookup
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDayTestListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (ActivityDayTestListBinding)bind(component, view, R.layout.activity_day_test_list);
  }
}
