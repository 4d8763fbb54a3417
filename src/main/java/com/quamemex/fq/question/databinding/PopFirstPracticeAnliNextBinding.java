/*
 * Exposes the one TextView ivKnow of pop_first_practice_anli_next, together with static factories
 * for the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.pop_first_practice_anli_next, and bind wraps a root that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component.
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
 * Typed access to the views of pop_first_practice_anli_next, step 2 of the case-question guide.
 */
public abstract class PopFirstPracticeAnliNextBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivKnow;

  /**
   * The concrete subclass calls this with 0 watched fields and the view from id slot 1.
   */
  protected PopFirstPracticeAnliNextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKnow = ivKnow;
  }

  @NonNull
  public static PopFirstPracticeAnliNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeAnliNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopFirstPracticeAnliNextBinding>inflateInternal(inflater, R.layout.pop_first_practice_anli_next, root, attachToRoot, component);
  }

  @NonNull
  public static PopFirstPracticeAnliNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false) with the default component. The root is not attached,
    // and the layout_ attributes of its root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeAnliNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopFirstPracticeAnliNextBinding>inflateInternal(inflater, R.layout.pop_first_practice_anli_next, null, false, component);
  }

  public static PopFirstPracticeAnliNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFirstPracticeAnliNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is the one the mapper made for this layout, so passing a view from
    // another layout breaks the cast.
    return (PopFirstPracticeAnliNextBinding)bind(component, view, R.layout.pop_first_practice_anli_next);
  }
}
