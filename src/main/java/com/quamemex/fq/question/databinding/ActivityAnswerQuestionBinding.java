/*
 * Holds typed references to the views of the activity_answer_question layout and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_answer_question, and the data binding library uses that id to build the
 * concrete ActivityAnswerQuestionBindingImpl. That subclass finds each view and passes it to the
 * protected constructor here, which stores it in a final field. Callers then read fields such as
 * tvCurNum, countdownView or vpWebView directly, and this class keeps no state beyond those view
 * references.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.git.ry.third.countdownview.CountdownView;
import com.quamemex.fq.question.R;
import com.quamemex.fq.question.widget.ViewPagerBottomSheet;
import com.ruffian.library.widget.RTextView;

/**
 * Callers depend on this abstract type rather than on the concrete subclass, so they only see the
 * view fields and the factories.
 */
public abstract class ActivityAnswerQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final FrameLayout flTimer;

  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final LinearLayout msv;

  @NonNull
  public final Space spacePlaceholder;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCurNum;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final RTextView tvQueryTable;

  @NonNull
  public final RTextView tvQuestionAsk;

  @NonNull
  public final RTextView tvQuestionCalculator;

  @NonNull
  public final RTextView tvQuestionCard;

  @NonNull
  public final RTextView tvQuestionCollect;

  @NonNull
  public final RTextView tvQuestionNote;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager vpWebView;

  @NonNull
  public final ViewPagerBottomSheet vpWebView2;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ActivityAnswerQuestionBindingImpl passes 0. The view parameters are matched purely by
   * position: the subclass lists its casts in exactly this order. Several parameters share a type,
   * such as the three FrameLayouts, the five RTextViews and the four TextViews, so swapping two of
   * them would still compile but would put the wrong view in a field.
   */
  protected ActivityAnswerQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clContent, CountdownView countdownView, FrameLayout flDrag,
      FrameLayout flTimer, FrameLayout flTool, ImageView ivGif, LinearLayout llBottomSheet,
      LinearLayout llBottomTools, LinearLayout msv, Space spacePlaceholder, Toolbar tool,
      TextView tvAllCount, TextView tvCurNum, TextView tvExamTime, RTextView tvQueryTable,
      RTextView tvQuestionAsk, RTextView tvQuestionCalculator, RTextView tvQuestionCard,
      RTextView tvQuestionCollect, RTextView tvQuestionNote, TextView tvType, ViewPager vpWebView,
      ViewPagerBottomSheet vpWebView2) {
    // The base class must be set up before the fields are assigned, and the remaining lines copy
    // each argument into the field of the same name without any checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.countdownView = countdownView;
    this.flDrag = flDrag;
    this.flTimer = flTimer;
    this.flTool = flTool;
    this.ivGif = ivGif;
    this.llBottomSheet = llBottomSheet;
    this.llBottomTools = llBottomTools;
    this.msv = msv;
    this.spacePlaceholder = spacePlaceholder;
    this.tool = tool;
    this.tvAllCount = tvAllCount;
    this.tvCurNum = tvCurNum;
    this.tvExamTime = tvExamTime;
    this.tvQueryTable = tvQueryTable;
    this.tvQuestionAsk = tvQuestionAsk;
    this.tvQuestionCalculator = tvQuestionCalculator;
    this.tvQuestionCard = tvQuestionCard;
    this.tvQuestionCollect = tvQuestionCollect;
    this.tvQuestionNote = tvQuestionNote;
    this.tvType = tvType;
    this.vpWebView = vpWebView;
    this.vpWebView2 = vpWebView2;
  }

  /**
   * Inflates the layout with whatever DataBindingUtil holds as its default component. When root is
   * given it supplies layout params for the inflated root view, and attachToRoot decides whether
   * the new view is also added to root.
   */
  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component explicitly, and passes the fixed layout id so inflateInternal both
   * inflates the views and builds the binding object for them.
   */
  @Deprecated
  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerQuestionBinding>inflateInternal(inflater, R.layout.activity_answer_question, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is neither attached anywhere nor given parent
   * layout params. The caller must place binding.getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag are what make the no-parent inflation described above.
    return ViewDataBinding.<ActivityAnswerQuestionBinding>inflateInternal(inflater, R.layout.activity_answer_question, null, false, component);
  }

  /**
   * The given view must be the root of a view tree inflated from activity_answer_question, because
   * the lookup is keyed on that layout id.
   */
  public static ActivityAnswerQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general ViewDataBinding type. The cast holds
    // because the layout id passed in selects this class's concrete subclass.
    return (ActivityAnswerQuestionBinding)bind(component, view, R.layout.activity_answer_question);
  }
}
