/*
 * Gives typed access to the pop_course_update layout through two final fields, its RecyclerView
 * and its confirm TextView, which are set once by the constructor. The inflate overloads create
 * the views and the binding together, and the bind overloads wrap a view that was inflated
 * elsewhere. Each short overload passes DataBindingUtil's default component to its longer form.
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
// Generated binding for the pop_course_update layout.
public abstract class PopCourseUpdateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  @NonNull
  public final android.widget.TextView tvConfirm;
  /**
   * The subclass finds and casts both views before it calls this constructor, so the fields stay
   * fixed for the life of the binding.
   */
  protected PopCourseUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopCourseUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCourseUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent still resolves the root's layout params but the root is
    // not added to it.
    return ViewDataBinding.<PopCourseUpdateBinding>inflateInternal(inflater, R.layout.pop_course_update, parent, attachToParent, component);
  }

  @NonNull
  public static PopCourseUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCourseUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's size attributes have nothing to resolve against; the caller
    // must attach the returned root itself.
    return ViewDataBinding.<PopCourseUpdateBinding>inflateInternal(inflater, R.layout.pop_course_update, null, false, component);
  }

  public static PopCourseUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCourseUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the pop_course_update id, hence the
    // cast.
    return (PopCourseUpdateBinding)bind(component, view, R.layout.pop_course_update);
  }
}
