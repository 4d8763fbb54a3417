/*
 * Gives typed access to the pop_tool layout, whose binding exposes no view fields and only wraps
 * the root. The inflate overloads create the tree and its binding together, and the bind overloads
 * attach a binding to a view already inflated. Each short overload passes DataBindingUtil's
 * default component to the deprecated overload that takes one.
 */
package com.welvoria.ll.git.base_logic.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welvoria.ll.git.base_logic.R;
// Generated binding for the pop_tool layout.
public abstract class PopToolBinding extends ViewDataBinding {
  /**
   * A local field count of 0 from the subclass means nothing observable is tracked.
   */
  protected PopToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is used only to resolve the root's layout params.
    return ViewDataBinding.<PopToolBinding>inflateInternal(inflater, R.layout.pop_tool, parent, attachToParent, component);
  }

  @NonNull
  public static PopToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopToolBinding>inflateInternal(inflater, R.layout.pop_tool, null, false, component);
  }

  public static PopToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the pop_tool id, hence the cast; the
    // view must come from pop_tool.
    return (PopToolBinding)bind(component, view, R.layout.pop_tool);
  }
}
