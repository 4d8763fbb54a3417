/*
 * Gives typed access to the pop_tip layout. It holds final fields for the title, the content text,
 * a cancel TextView and a confirm RTextView. The inflate overloads create the tree and the binding
 * together, the bind overloads wrap a view already inflated, and each short overload passes
 * DataBindingUtil's default component to its longer form.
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
// Generated binding for the pop_tip layout.
public abstract class PopTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final com.ruffian.library.widget.RTextView tvConfirm;
  @NonNull
  public final android.widget.TextView tvContent;
  @NonNull
  public final android.widget.TextView tvTitle;
  /**
   * The views arrive in name order (cancel, confirm, content, title), not in layout order; the
   * subclass must pass them in exactly this order, because each of the four parameters is stored
   * under the field with the same name.
   */
  protected PopTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, com.ruffian.library.widget.RTextView tvConfirm, android.widget.TextView tvContent, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the root is added to parent; if it is false, parent only resolves
    // the root's layout params.
    return ViewDataBinding.<PopTipBinding>inflateInternal(inflater, R.layout.pop_tip, parent, attachToParent, component);
  }

  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the root comes back detached, and its width and height attributes were not
    // resolved against any container.
    return ViewDataBinding.<PopTipBinding>inflateInternal(inflater, R.layout.pop_tip, null, false, component);
  }

  public static PopTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the pop_tip id, hence the cast; the
    // view must come from pop_tip.
    return (PopTipBinding)bind(component, view, R.layout.pop_tip);
  }
}
