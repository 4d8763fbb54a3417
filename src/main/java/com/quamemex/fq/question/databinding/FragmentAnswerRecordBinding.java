/*
 * Declares the single RecyclerView field of fragment_answer_record and the static inflate and bind
 * overloads that build the binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each path ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_answer_record. FragmentAnswerRecordBindingImpl, shown below, maps id rv
 * to slot 1 and passes that slot to the constructor.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.question.R;

/**
 * Typed access to the record list of fragment_answer_record.
 */
public abstract class FragmentAnswerRecordBinding extends ViewDataBinding {
  /**
   * Comes from slot 1; it gets no adapter or layout manager here, because the subclass's
   * executeBindings binds nothing.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected FragmentAnswerRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new root.
    return ViewDataBinding.<FragmentAnswerRecordBinding>inflateInternal(inflater, R.layout.fragment_answer_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root, for example as a
    // fragment's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout params are applied.
    return ViewDataBinding.<FragmentAnswerRecordBinding>inflateInternal(inflater, R.layout.fragment_answer_record, null, false, component);
  }

  public static FragmentAnswerRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated root with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_answer_record.
    return (FragmentAnswerRecordBinding)bind(component, view, R.layout.fragment_answer_record);
  }
}
