/*
 * Inflates or binds activity_answer_report and keeps eleven of its views as final fields, all set
 * once in the constructor. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to the component overloads. Those pass the layout id on to ViewDataBinding,
 * which builds the concrete binding.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.question.R;

/**
 * Typed access to the views of activity_answer_report: the score header, the totals, the two
 * action buttons and the answer card list.
 */
public abstract class ActivityAnswerReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvErrorReport;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSumAccuracy;

  @NonNull
  public final TextView tvSumAchievement;

  @NonNull
  public final TextView tvSumCorrect;

  @NonNull
  public final TextView tvSumError;

  @NonNull
  public final TextView tvSumScore;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected ActivityAnswerReportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flRoot, RecyclerView rvResults, TextView tvAnalysis, TextView tvErrorReport, TextView tvScore, TextView tvSumAccuracy, TextView tvSumAchievement, TextView tvSumCorrect, TextView tvSumError, TextView tvSumScore, TextView tvTime) {
    // ActivityAnswerReportBindingImpl passes 0 here, because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    // Each assignment copies the view that was found for its id, so the fields are never null
    // after construction.
    this.rvResults = rvResults;
    this.tvAnalysis = tvAnalysis;
    this.tvErrorReport = tvErrorReport;
    this.tvScore = tvScore;
    this.tvSumAccuracy = tvSumAccuracy;
    this.tvSumAchievement = tvSumAchievement;
    this.tvSumCorrect = tvSumCorrect;
    this.tvSumError = tvSumError;
    this.tvSumScore = tvSumScore;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so ordinary callers never have to build one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated view takes its layout params from it, and attachToRoot
    // decides whether it is added as a child.
    return ViewDataBinding.<ActivityAnswerReportBinding>inflateInternal(inflater, R.layout.activity_answer_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view; the caller places the root, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the result is never attached, so the report header and list
    // stay free for the caller to add.
    return ViewDataBinding.<ActivityAnswerReportBinding>inflateInternal(inflater, R.layout.activity_answer_report, null, false, component);
  }

  public static ActivityAnswerReportBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_answer_report.
    return (ActivityAnswerReportBinding)bind(component, view, R.layout.activity_answer_report);
  }
}
