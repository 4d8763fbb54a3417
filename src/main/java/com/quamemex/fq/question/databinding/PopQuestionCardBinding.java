/*
 * Declares typed access to the answer card layout: a close icon, two LinearLayout sections, the
 * RecyclerView of questions and a submit text. The static inflate overloads build a new tree from
 * pop_question_card and the bind overloads wrap one already inflated from it. Overloads without a
 * component argument forward to their deprecated twins with DataBindingUtil's default component.
 * Fields are final and set once in the constructor, so code holding the binding reaches the same
 * view objects for its whole life.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed access to the views of pop_question_card, the answer card.
 */
public abstract class PopQuestionCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Filled from mapping slot 4; it shows no rows until the caller gives it a layout manager and an
   * adapter, which nothing here sets.
   */
  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvSubmit;

  protected PopQuestionCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llNormal, LinearLayout llOther, RecyclerView rvQuestions, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llNormal = llNormal;
    this.llOther = llOther;
    this.rvQuestions = rvQuestions;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static PopQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopQuestionCardBinding>inflateInternal(inflater, R.layout.pop_question_card, root, attachToRoot, component);
  }

  @NonNull
  public static PopQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the layout file are not applied.
    return ViewDataBinding.<PopQuestionCardBinding>inflateInternal(inflater, R.layout.pop_question_card, null, false, component);
  }

  public static PopQuestionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopQuestionCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopQuestionCardBinding)bind(component, view, R.layout.pop_question_card);
  }
}
