/*
 * Declares typed access to the one view of the first-practice guide layout, plus the static
 * factories that produce it. The inflate overloads build a new view tree from pop_first_practice,
 * and the bind overloads wrap a tree already inflated from it. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component, which is null
 * unless one was set.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Typed access to the views of pop_first_practice, the first-practice guide.
 */
public abstract class PopFirstPracticeBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the implementation maps, so it always points into
   * this binding's root.
   */
  @NonNull
  public final TextView ivKnow;

  protected PopFirstPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKnow = ivKnow;
  }

  @NonNull
  public static PopFirstPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopFirstPracticeBinding>inflateInternal(inflater, R.layout.pop_first_practice, root, attachToRoot, component);
  }

  @NonNull
  public static PopFirstPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout parameters from
    // the layout file are not applied; the caller adds it to a parent.
    return ViewDataBinding.<PopFirstPracticeBinding>inflateInternal(inflater, R.layout.pop_first_practice, null, false, component);
  }

  public static PopFirstPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFirstPracticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopFirstPracticeBinding)bind(component, view, R.layout.pop_first_practice);
  }
}
