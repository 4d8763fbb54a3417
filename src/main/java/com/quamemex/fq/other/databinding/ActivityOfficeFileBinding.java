/*
 * Gives typed fields for the pdfView frame, toolbar and page hint text of the office-file layout,
 * and static factories that inflate that layout or attach to a view already inflated from it. The
 * shorter inflate overloads and bind(view) add the library's default binding component and call
 * the overloads that take one. ViewDataBinding does the inflation and the view lookup. The
 * concrete subclass passes the views in through the protected constructor.
 */
package com.quamemex.fq.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.other.R;

/**
 * Typed access to the views of activity_office_file.
 */
public abstract class ActivityOfficeFileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pdfView;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final TextView tvPageTip;

  protected ActivityOfficeFileBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout pdfView, Toolbar tool, TextView tvPageTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.tool = tool;
    this.tvPageTip = tvPageTip;
  }

  @NonNull
  public static ActivityOfficeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated views are added to root.
    return ViewDataBinding.<ActivityOfficeFileBinding>inflateInternal(inflater, R.layout.activity_office_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfficeFileBinding>inflateInternal(inflater, R.layout.activity_office_file, null, false, component);
  }

  public static ActivityOfficeFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficeFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_office_file; the cast narrows the library's generic
    // result to this type.
    return (ActivityOfficeFileBinding)bind(component, view, R.layout.activity_office_file);
  }
}
