/*
 * Inflates or binds activity_ask_question_list without exposing any child view, so only the root
 * from getRoot is usable. The overloads without a component pass DataBindingUtil's default
 * component on to the ones that take it, and those give the layout id to ViewDataBinding.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Binding of activity_ask_question_list, which no code reads views from; it only lets the module mapper bind the layout.
 */
public abstract class ActivityAskQuestionListBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, because the layout has no views with ids to keep.
   */
  protected ActivityAskQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, with parent and attach choice left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the new view its layout params, and attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<ActivityAskQuestionListBinding>inflateInternal(inflater, R.layout.activity_ask_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above, but with no parent at all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return a detached root.
    return ViewDataBinding.<ActivityAskQuestionListBinding>inflateInternal(inflater, R.layout.activity_ask_question_list, null, false, component);
  }

  public static ActivityAskQuestionListBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_ask_question_list for the cast to hold.
    return (ActivityAskQuestionListBinding)bind(component, view, R.layout.activity_ask_question_list);
  }
}
