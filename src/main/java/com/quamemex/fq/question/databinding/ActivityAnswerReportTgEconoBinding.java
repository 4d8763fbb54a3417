/*
 * Typed holder for the 17 id-bearing views of the activity_answer_report_tg_econo layout, together
 * with static factories to inflate or bind it. Compared with the plain report binding, it adds a
 * CircleProgressView and two action text views, tvReStart and tvLookAnswer. It also types
 * tvExamName and tvSubmitDate as RTextView. The factories route through ViewDataBinding with
 * R.layout.activity_answer_report_tg_econo, and ActivityAnswerReportTgEconoBindingImpl passes each
 * found view into the protected constructor, which stores them in final fields.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.quamemex.fq.question.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAnswerReportTgEconoBinding extends ViewDataBinding {
  /**
   * The progress view comes from a third-party library, so its class must be on the classpath for
   * the cast in the concrete binding to resolve.
   */
  @NonNull
  public final CircleProgressView cpv;

  @NonNull
  public final RLinearLayout llSaveScore;

  @NonNull
  public final RecyclerView rvAnswerCard;

  /**
   * A plain View field, so any widget type in the layout is accepted, but callers must cast it to
   * use anything beyond View methods.
   */
  @NonNull
  public final View status;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvBeatRate;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrNum;

  /**
   * Typed as RTextView, so if the layout used a plain TextView for this id, the cast in the
   * concrete binding would throw at construction. The same applies to the other RTextView fields.
   */
  @NonNull
  public final RTextView tvExamName;

  @NonNull
  public final RTextView tvLookAnswer;

  @NonNull
  public final RTextView tvReStart;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAverage;

  @NonNull
  public final TextView tvScoreMax;

  @NonNull
  public final RTextView tvSubmitDate;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Views are matched by position alone. Because there are nine TextViews and four RTextViews,
   * swapping two parameters of the same type would compile and bind the wrong view.
   * ActivityAnswerReportTgEconoBindingImpl passes 0 as the local field count.
   */
  protected ActivityAnswerReportTgEconoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressView cpv, RLinearLayout llSaveScore,
      RecyclerView rvAnswerCard, View status, Toolbar tool, TextView tvBeatRate,
      TextView tvCorrectNum, TextView tvErrNum, RTextView tvExamName, RTextView tvLookAnswer,
      RTextView tvReStart, TextView tvScore, TextView tvScoreAverage, TextView tvScoreMax,
      RTextView tvSubmitDate, TextView tvTotalNum, TextView tvUseTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpv = cpv;
    this.llSaveScore = llSaveScore;
    this.rvAnswerCard = rvAnswerCard;
    this.status = status;
    this.tool = tool;
    this.tvBeatRate = tvBeatRate;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrNum = tvErrNum;
    this.tvExamName = tvExamName;
    this.tvLookAnswer = tvLookAnswer;
    this.tvReStart = tvReStart;
    this.tvScore = tvScore;
    this.tvScoreAverage = tvScoreAverage;
    this.tvScoreMax = tvScoreMax;
    this.tvSubmitDate = tvSubmitDate;
    this.tvTotalNum = tvTotalNum;
    this.tvUseTime = tvUseTime;
  }

  /**
   * Uses the default component. The root provides layout params when it is present, and
   * attachToRoot controls whether the view is added to it.
   */
  @NonNull
  public static ActivityAnswerReportTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id so inflateInternal inflates the views and creates the concrete
   * binding.
   */
  @Deprecated
  @NonNull
  public static ActivityAnswerReportTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerReportTgEconoBinding>inflateInternal(inflater, R.layout.activity_answer_report_tg_econo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityAnswerReportTgEconoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerReportTgEconoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachment give the detached inflation.
    return ViewDataBinding.<ActivityAnswerReportTgEconoBinding>inflateInternal(inflater, R.layout.activity_answer_report_tg_econo, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_answer_report_tg_econo, since the
   * lookup uses that layout id.
   */
  public static ActivityAnswerReportTgEconoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerReportTgEconoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id picks this class's concrete subclass.
    return (ActivityAnswerReportTgEconoBinding)bind(component, view, R.layout.activity_answer_report_tg_econo);
  }
}
