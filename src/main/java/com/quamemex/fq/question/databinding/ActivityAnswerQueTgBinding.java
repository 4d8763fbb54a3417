/*
 * Exposes typed references to the views of the activity_answer_que_tg layout, along with the
 * static entry points that produce them. The inflate overloads without a component fetch the
 * default component from DataBindingUtil and delegate to the deprecated overloads. Those overloads
 * hand the layout resource to ViewDataBinding.inflateInternal, and bind goes through the base
 * class with the same layout id. The concrete subclass supplies every view to the protected
 * constructor, which stores each one in a final field, so the references stay fixed for the
 * binding's lifetime.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import com.git.ry.third.countdownview.CountdownView;
import com.quamemex.fq.question.R;
import com.quamemex.fq.question.widget.ViewPagerBottomSheet;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

// Generated binding for the activity_answer_que_tg layout.
public abstract class ActivityAnswerQueTgBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final FrameLayout flDrag;

  @NonNull
  public final RLinearLayout flTimer;

  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llBottomTools;

  @NonNull
  public final RLinearLayout llNum;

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
  public final RTextView tvSubmit;

  @NonNull
  public final RTextView tvType;

  @NonNull
  public final View vSpaceLeft;

  @NonNull
  public final ViewPager vpWebView;

  @NonNull
  public final ViewPagerBottomSheet vpWebView2;

  /**
   * Parameters follow alphabetical field order, not layout order. The subclass passes views
   * positionally, so any parameter added or moved here must be matched in its argument list, or
   * its casts will send views to the wrong fields.
   */
  protected ActivityAnswerQueTgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clContent, CountdownView countdownView, FrameLayout flDrag,
      RLinearLayout flTimer, FrameLayout flTool, LinearLayout llBottomSheet,
      LinearLayout llBottomTools, RLinearLayout llNum, LinearLayout msv, Space spacePlaceholder,
      Toolbar tool, TextView tvAllCount, TextView tvCurNum, TextView tvExamTime,
      RTextView tvQueryTable, RTextView tvQuestionAsk, RTextView tvQuestionCalculator,
      RTextView tvQuestionCard, RTextView tvQuestionCollect, RTextView tvQuestionNote,
      RTextView tvSubmit, RTextView tvType, View vSpaceLeft, ViewPager vpWebView,
      ViewPagerBottomSheet vpWebView2) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.countdownView = countdownView;
    this.flDrag = flDrag;
    this.flTimer = flTimer;
    this.flTool = flTool;
    this.llBottomSheet = llBottomSheet;
    this.llBottomTools = llBottomTools;
    this.llNum = llNum;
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
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
    this.vSpaceLeft = vSpaceLeft;
    this.vpWebView = vpWebView;
    this.vpWebView2 = vpWebView2;
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it, and attachToParent
   * true also adds the root to that parent.
   */
  @NonNull
  public static ActivityAnswerQueTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerQueTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component, which may be null, is passed through for binding adapters. The layout
    // resource decides which binding the base class builds and returns.
    return ViewDataBinding.<ActivityAnswerQueTgBinding>inflateInternal(inflater, R.layout.activity_answer_que_tg, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, as suits setContentView.
   */
  @NonNull
  public static ActivityAnswerQueTgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerQueTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes parent to null and attachToParent to false; this is the path the one-argument overload
    // ends up on.
    return ViewDataBinding.<ActivityAnswerQueTgBinding>inflateInternal(inflater, R.layout.activity_answer_que_tg, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_answer_que_tg.
   */
  public static ActivityAnswerQueTgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerQueTgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base method returns a general ViewDataBinding.
    return (ActivityAnswerQueTgBinding)bind(component, view, R.layout.activity_answer_que_tg);
  }
}
