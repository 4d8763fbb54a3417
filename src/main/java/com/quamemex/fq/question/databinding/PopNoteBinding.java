/*
 * Declares typed access to the four views of the note editor layout and the static factories that
 * produce it. inflate builds a fresh tree from pop_note and bind wraps a tree already inflated
 * from it, with the overloads that take no component using DataBindingUtil's default one. NotePop
 * reads the text of etNote and listens to tvCancel and tvSubmit through these fields.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Typed access to the views of pop_note, the note editor of one question.
 */
public abstract class PopNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in field order, which differs from their mapping slots; PopNoteBindingImpl reorders
   * the slots when it calls this constructor.
   */
  protected PopNoteBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNote, TextView tvCancel, TextView tvSubmit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopNoteBinding>inflateInternal(inflater, R.layout.pop_note, root, attachToRoot, component);
  }

  @NonNull
  public static PopNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopNoteBinding>inflateInternal(inflater, R.layout.pop_note, null, false, component);
  }

  public static PopNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the binding class generated for pop_note.
    return (PopNoteBinding)bind(component, view, R.layout.pop_note);
  }
}
