/*
 * Gives a typed binding for layout_question_state even though it exposes no views, so callers can
 * still inflate the layout through data binding or wrap a root that is already inflated. The four
 * inflate overloads reduce to two inflateInternal calls. One uses the given parent and attach
 * flag, and the other inflates with no parent. The shorter forms supply the default component from
 * DataBindingUtil.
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
 * Binding of layout_question_state, which no code reads views from; it only lets the module mapper bind the layout.
 */
public abstract class LayoutQuestionStateBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only forwards root, component and the watched
   * field count, which the concrete subclass sets to 0.
   */
  protected LayoutQuestionStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutQuestionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuestionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuestionStateBinding>inflateInternal(inflater, R.layout.layout_question_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuestionStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuestionStateBinding>inflateInternal(inflater, R.layout.layout_question_state, null, false, component);
  }

  public static LayoutQuestionStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the mapper returns a binding made for layout_question_state, so
    // view must be the root of that layout.
    return (LayoutQuestionStateBinding)bind(component, view, R.layout.layout_question_state);
  }
}
