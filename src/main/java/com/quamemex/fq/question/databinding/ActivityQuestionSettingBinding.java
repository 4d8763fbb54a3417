/*
 * Declares thirteen final view fields of activity_question_setting and the static inflate and bind
 * overloads that produce them. The concrete subclass maps each id to a slot from 1 to 13 and
 * passes the slots in the same order as this constructor's parameters. The field, parameter and
 * slot orders must therefore stay aligned. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and each path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_question_setting.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.question.R;

/**
 * Typed access to the views of activity_question_setting: font size, auto-next and auto-analysis
 * switches, the data-fix entry and its course picker layer.
 */
public abstract class ActivityQuestionSettingBinding extends ViewDataBinding {
  /**
   * Slot 1, from the id cons_next_remark; the field name is camel case while the id is not, as
   * with next_step_btn and tv_size_content.
   */
  @NonNull
  public final LinearLayout consNextRemark;

  /**
   * A FrameLayout from slot 2, so a different root class at that id would fail the subclass's
   * cast.
   */
  @NonNull
  public final FrameLayout flShowHidePop;

  /**
   * A LinearLayout from slot 3, id llFixData.
   */
  @NonNull
  public final LinearLayout llFixData;

  /**
   * Slot 4, id next_step_btn; it is a TextView, not a Button.
   */
  @NonNull
  public final TextView nextStepBtn;

  /**
   * A RecyclerView from slot 5; it has no adapter or layout manager until a caller sets one, since
   * executeBindings binds nothing.
   */
  @NonNull
  public final RecyclerView rvPop;

  /**
   * switchAnalysis and switchNext are ImageViews in slots 6 and 7, so they keep no checked state
   * of their own.
   */
  @NonNull
  public final ImageView switchAnalysis;

  @NonNull
  public final ImageView switchNext;

  /**
   * tvFixData and tvFixDataTip take slots 8 and 9.
   */
  @NonNull
  public final TextView tvFixData;

  @NonNull
  public final TextView tvFixDataTip;

  /**
   * tvSize1, tvSize2 and tvSize3 take slots 10, 11 and 12 in that order.
   */
  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  /**
   * Slot 13, from the id tv_size_content.
   */
  @NonNull
  public final TextView tvSizeContent;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected ActivityQuestionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout consNextRemark, FrameLayout flShowHidePop, LinearLayout llFixData, TextView nextStepBtn, RecyclerView rvPop, ImageView switchAnalysis, ImageView switchNext, TextView tvFixData, TextView tvFixDataTip, TextView tvSize1, TextView tvSize2, TextView tvSize3, TextView tvSizeContent) {
    // The assignments follow the parameter list; for example, the fifth parameter receives
    // bindings[5] and becomes rvPop.
    super(_bindingComponent, _root, _localFieldCount);
    this.consNextRemark = consNextRemark;
    this.flShowHidePop = flShowHidePop;
    this.llFixData = llFixData;
    this.nextStepBtn = nextStepBtn;
    this.rvPop = rvPop;
    this.switchAnalysis = switchAnalysis;
    this.switchNext = switchNext;
    this.tvFixData = tvFixData;
    this.tvFixDataTip = tvFixDataTip;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSizeContent = tvSizeContent;
  }

  @NonNull
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new root.
    return ViewDataBinding.<ActivityQuestionSettingBinding>inflateInternal(inflater, R.layout.activity_question_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionSettingBinding>inflateInternal(inflater, R.layout.activity_question_setting, null, false, component);
  }

  public static ActivityQuestionSettingBinding bind(@NonNull View view) {
    // Wraps an already inflated root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_question_setting.
    return (ActivityQuestionSettingBinding)bind(component, view, R.layout.activity_question_setting);
  }
}
