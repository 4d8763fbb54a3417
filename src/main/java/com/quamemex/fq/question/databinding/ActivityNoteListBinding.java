/*
 * Provides typed inflate and bind entry points for the activity_note_list layout and declares no
 * view fields. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_note_list. The short forms supply DataBindingUtil.getDefaultComponent() as the
 * component.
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
 * Binding of activity_note_list, which no code reads views from; it only lets the module mapper bind the layout.
 */
public abstract class ActivityNoteListBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, which sizes its observable-field
   * tracking from it; ActivityNoteListBindingImpl passes 0.
   */
  protected ActivityNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new root is not added to root, and root only supplies layout
    // params.
    return ViewDataBinding.<ActivityNoteListBinding>inflateInternal(inflater, R.layout.activity_note_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoteListBinding>inflateInternal(inflater, R.layout.activity_note_list, null, false, component);
  }

  /**
   * Wraps a root that was already inflated from activity_note_list, using the default component.
   */
  public static ActivityNoteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_note_list.
    return (ActivityNoteListBinding)bind(component, view, R.layout.activity_note_list);
  }
}
