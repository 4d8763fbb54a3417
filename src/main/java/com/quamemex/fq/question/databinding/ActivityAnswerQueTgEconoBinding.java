/*
 * Exposes typed references to the views of the activity_answer_que_tg_econo layout, along with the
 * static entry points that produce them. Its set of views differs from the activity_answer_que_tg
 * binding: it adds status, tvScore and tvTitle, drops llNum and vSpaceLeft, and types tvType as a
 * plain TextView. The component-free inflate overloads take the default component from
 * DataBindingUtil and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout resource. The concrete subclass passes every
 * view to the protected constructor, which fixes them in final fields.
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

// Generated binding for the activity_answer_que_tg_econo layout.
public abstract class ActivityAnswerQueTgEconoBinding extends ViewDataBinding {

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
  public final LinearLayout msv;

  @NonNull
  public final Space spacePlaceholder;

  /**
   * A plain View, so only generic View calls are available on it.
   */
  @NonNull
  public final View status;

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
  public final TextView tvScore;

  @NonNull
  public final RTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain TextView, so the RTextView styling calls used on the other text views do not apply
   * here.
   */
  @NonNull
  public final TextView tvType;

  @NonNull
  public final ViewPager vpWebView;

  @NonNull
  public final ViewPagerBottomSheet vpWebView2;

  /**
   * Parameters follow alphabetical field order. The subclass passes views positionally, so adding
   * or moving a parameter here means changing its argument list in the same way.
   */
  protected ActivityAnswerQueTgEconoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout clContent, CountdownView countdownView,
      FrameLayout flDrag, RLinearLayout flTimer, FrameLayout flTool, LinearLayout llBottomSheet,
      LinearLayout llBottomTools, LinearLayout msv, Space spacePlaceholder, View status,
      Toolbar tool, TextView tvAllCount, TextView tvCurNum, TextView tvExamTime,
      RTextView tvQueryTable, RTextView tvQuestionAsk, RTextView tvQuestionCalculator,
      RTextView tvQuestionCard, RTextView tvQuestionCollect, RTextView tvQuestionNote,
      TextView tvScore, RTextView tvSubmit, TextView tvTitle, TextView tvType, ViewPager vpWebView,
      ViewPagerBottomSheet vpWebView2) {
    // The subclass passes 0 for _localFieldCount, as no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.countdownView = countdownView;
    this.flDrag = flDrag;
    this.flTimer = flTimer;
    this.flTool = flTool;
    this.llBottomSheet = llBottomSheet;
    this.llBottomTools = llBottomTools;
    this.msv = msv;
    this.spacePlaceholder = spacePlaceholder;
    this.status = status;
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
    this.tvScore = tvScore;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vpWebView = vpWebView;
    this.vpWebView2 = vpWebView2;
  }

  /**
   * A non-null parent supplies layout params, and attachToParent true also adds the root to it.
   */
  @NonNull
  public static ActivityAnswerQueTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerQueTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The component may be null and is handed on for binding adapters; the layout resource selects
    // the binding that is built.
    return ViewDataBinding.<ActivityAnswerQueTgEconoBinding>inflateInternal(inflater, R.layout.activity_answer_que_tg_econo, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAnswerQueTgEconoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends on the path with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerQueTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerQueTgEconoBinding>inflateInternal(inflater, R.layout.activity_answer_que_tg_econo, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_answer_que_tg_econo.
   */
  public static ActivityAnswerQueTgEconoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerQueTgEconoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the base method.
    return (ActivityAnswerQueTgEconoBinding)bind(component, view, R.layout.activity_answer_que_tg_econo);
  }
}
