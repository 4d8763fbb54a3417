/*
 * Each pop_select_parts view tree comes with one binding that holds its RecyclerView. The inflate
 * overloads create the tree and the binding together, and the bind overloads wrap a view inflated
 * elsewhere. Each overload without a component passes DataBindingUtil's default component to the
 * deprecated overload that takes one.
 */
package com.welvoria.ll.git.base_logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvoria.ll.git.base_logic.R;

/**
 * Typed access to the views of pop_select_parts: the list of parts.
 */
public abstract class PopSelectPartsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass finds and casts rv before calling this, and it passes 0 because no observable
   * fields are tracked.
   */
  protected PopSelectPartsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static PopSelectPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the root is added to the given ViewGroup; otherwise that group
    // only resolves the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectPartsBinding>inflateInternal(inflater, R.layout.pop_select_parts, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectPartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectPartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag return a detached root whose size attributes were not
    // resolved against any container.
    return ViewDataBinding.<PopSelectPartsBinding>inflateInternal(inflater, R.layout.pop_select_parts, null, false, component);
  }

  public static PopSelectPartsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectPartsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the pop_select_parts id, hence the
    // cast; the view must have been inflated from that layout.
    return (PopSelectPartsBinding)bind(component, view, R.layout.pop_select_parts);
  }
}
