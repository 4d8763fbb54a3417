/*
 * Declares the two view fields a caller reads after inflating activity_question_lib_tg, plus the
 * static inflate and bind overloads that create the binding. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). Each path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_question_lib_tg.
 * ActivityQuestionLibTgBindingImpl fills the final fields from its mapped slots: slot 1 is the
 * toolbar and slot 2 is the frame.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Binding of activity_question_lib_tg: the toolbar and the holder of the question library page.
 */
public abstract class ActivityQuestionLibTgBinding extends ViewDataBinding {
  /**
   * The FrameLayout from slot 2 (id flFragment); being final, it always refers to the view in this
   * inflated tree.
   */
  @NonNull
  public final FrameLayout flFragment;

  /**
   * The Toolbar from slot 1 (id tool); a view of another class at that id fails the subclass's
   * cast at construction.
   */
  @NonNull
  public final Toolbar tool;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected ActivityQuestionLibTgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragment, Toolbar tool) {
    // The superclass is set up first, and the fields are assigned afterward from the views the
    // subclass already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.tool = tool;
  }

  @NonNull
  public static ActivityQuestionLibTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the binding is returned even when attachToRoot is true, not the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionLibTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityQuestionLibTgBinding>inflateInternal(inflater, R.layout.activity_question_lib_tg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionLibTgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionLibTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's own layout params from the XML may be dropped by
    // LayoutInflater.
    return ViewDataBinding.<ActivityQuestionLibTgBinding>inflateInternal(inflater, R.layout.activity_question_lib_tg, null, false, component);
  }

  public static ActivityQuestionLibTgBinding bind(@NonNull View view) {
    // Wraps an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionLibTgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_question_lib_tg.
    return (ActivityQuestionLibTgBinding)bind(component, view, R.layout.activity_question_lib_tg);
  }
}
