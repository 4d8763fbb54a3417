/*
 * Declares the WebView field of fragment_answer_web and the static inflate and bind overloads that
 * create the binding. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent(). All of them reach ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_answer_web, which return the generated subclass that fills webView.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;

/**
 * Typed access to the question page's WebView in fragment_answer_web.
 */
public abstract class FragmentAnswerWebBinding extends ViewDataBinding {
  /**
   * Final, so it always refers to the WebView from this inflated tree; any settings or content
   * must be applied by the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field order; the subclass passes each view from the slot its id maps to.
   */
  protected FragmentAnswerWebBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    // The field is assigned after the superclass is initialized with the component, the root and
    // the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentAnswerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and keeps the caller's attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to root, and the binding is still what is
    // returned.
    return ViewDataBinding.<FragmentAnswerWebBinding>inflateInternal(inflater, R.layout.fragment_answer_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching the root is up to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML may not be applied.
    return ViewDataBinding.<FragmentAnswerWebBinding>inflateInternal(inflater, R.layout.fragment_answer_web, null, false, component);
  }

  public static FragmentAnswerWebBinding bind(@NonNull View view) {
    // Wraps an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_answer_web.
    return (FragmentAnswerWebBinding)bind(component, view, R.layout.fragment_answer_web);
  }
}
