/*
 * Typed holder for the 14 id-bearing views of the activity_answer_report_tg layout, which include
 * a toolbar, a status view, score and count text views, a save-score row and an answer-card
 * RecyclerView. It also offers static factories to inflate or bind that layout. Each factory
 * routes to ViewDataBinding.inflateInternal or bind with R.layout.activity_answer_report_tg.
 * ActivityAnswerReportTgBindingImpl then passes every view into the protected constructor, which
 * stores each one in a final field for callers to read.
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

import com.quamemex.fq.question.R;
import com.ruffian.library.widget.RLinearLayout;

public abstract class ActivityAnswerReportTgBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout llSaveScore;

  @NonNull
  public final RecyclerView rvAnswerCard;

  /**
   * Declared as a plain View, so any widget type in the layout fits here, but a caller needs a
   * cast to reach anything beyond the View methods.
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

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreAverage;

  @NonNull
  public final TextView tvScoreMax;

  @NonNull
  public final TextView tvSubmitDate;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUseTime;

  /**
   * The parameters are positional, and ten of them are TextViews. The order of the casts in
   * ActivityAnswerReportTgBindingImpl is the only thing that ties each TextView to its id, so
   * reordering either side would compile and silently mix up the score fields.
   */
  protected ActivityAnswerReportTgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RLinearLayout llSaveScore, RecyclerView rvAnswerCard, View status,
      Toolbar tool, TextView tvBeatRate, TextView tvCorrectNum, TextView tvErrNum,
      TextView tvExamName, TextView tvScore, TextView tvScoreAverage, TextView tvScoreMax,
      TextView tvSubmitDate, TextView tvTotalNum, TextView tvUseTime) {
    // Initialises the base binding before the fields are assigned.
    // ActivityAnswerReportTgBindingImpl passes 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llSaveScore = llSaveScore;
    this.rvAnswerCard = rvAnswerCard;
    this.status = status;
    this.tool = tool;
    this.tvBeatRate = tvBeatRate;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrNum = tvErrNum;
    this.tvExamName = tvExamName;
    this.tvScore = tvScore;
    this.tvScoreAverage = tvScoreAverage;
    this.tvScoreMax = tvScoreMax;
    this.tvSubmitDate = tvSubmitDate;
    this.tvTotalNum = tvTotalNum;
    this.tvUseTime = tvUseTime;
  }

  /**
   * Uses the library's default component. A non-null root supplies layout params, and attachToRoot
   * decides whether the inflated view is added to it.
   */
  @NonNull
  public static ActivityAnswerReportTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id so inflateInternal inflates the views and returns the concrete
   * binding for them.
   */
  @Deprecated
  @NonNull
  public static ActivityAnswerReportTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerReportTgBinding>inflateInternal(inflater, R.layout.activity_answer_report_tg, root, attachToRoot, component);
  }

  /**
   * Without a parent, the returned root is left unattached and the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  public static ActivityAnswerReportTgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerReportTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with false attachment gives the no-parent inflation.
    return ViewDataBinding.<ActivityAnswerReportTgBinding>inflateInternal(inflater, R.layout.activity_answer_report_tg, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_answer_report_tg, because the
   * binding is chosen by that layout id.
   */
  public static ActivityAnswerReportTgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerReportTgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this class's concrete subclass.
    return (ActivityAnswerReportTgBinding)bind(component, view, R.layout.activity_answer_report_tg);
  }
}
