/*
 * Exposes the single TextView nextStepBtn of pop_first_practice_anli, along with the static
 * factories that produce this binding. inflate either uses the caller's parent and attach flag or
 * inflates with no parent, and bind wraps a view already inflated from the same layout. Every
 * overload without a component argument supplies DataBindingUtil's default component. The concrete
 * subclass finds nextStepBtn by id and passes it to the protected constructor.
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
 * Typed access to the views of pop_first_practice_anli, step 1 of the case-question guide.
 */
public abstract class PopFirstPracticeAnliBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextStepBtn;

  protected PopFirstPracticeAnliBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextStepBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and assigned once here, so it points at the same view for the whole life
    // of the binding.
    this.nextStepBtn = nextStepBtn;
  }

  @NonNull
  public static PopFirstPracticeAnliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null there is nothing to attach to, so attachToRoot has no effect and the
    // inflated view is returned as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeAnliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopFirstPracticeAnliBinding>inflateInternal(inflater, R.layout.pop_first_practice_anli, root, attachToRoot, component);
  }

  @NonNull
  public static PopFirstPracticeAnliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopFirstPracticeAnliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopFirstPracticeAnliBinding>inflateInternal(inflater, R.layout.pop_first_practice_anli, null, false, component);
  }

  public static PopFirstPracticeAnliBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopFirstPracticeAnliBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopFirstPracticeAnliBinding)bind(component, view, R.layout.pop_first_practice_anli);
  }
}
