/*
 * Gives typed access to the views of the activity_tiku_video_analysis layout: a status view, a
 * toolbar, a FrameLayout named msv and an RVideoView. inflate builds the layout and bind wraps a
 * tree that already exists, and every overload passes R.layout.activity_tiku_video_analysis to
 * ViewDataBinding. The four public final fields are assigned once in the constructor and only read
 * afterwards, so the video view can be reached directly through videoView.
 */
package com.quamemex.fq.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.question.R;
import com.welvoria.git.video.aliplayer.RVideoView;

public abstract class ActivityTikuVideoAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout msv;

  @NonNull
  public final View status;

  @NonNull
  public final Toolbar tool;

  @NonNull
  public final RVideoView videoView;

  /**
   * Stores the views the subclass has already found; _localFieldCount is passed straight through
   * to ViewDataBinding.
   */
  protected ActivityTikuVideoAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout msv, View status, Toolbar tool, RVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msv = msv;
    this.status = status;
    this.tool = tool;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityTikuVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikuVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is left
    // detached.
    return ViewDataBinding.<ActivityTikuVideoAnalysisBinding>inflateInternal(inflater, R.layout.activity_tiku_video_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTikuVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTikuVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTikuVideoAnalysisBinding>inflateInternal(inflater, R.layout.activity_tiku_video_analysis, null, false, component);
  }

  public static ActivityTikuVideoAnalysisBinding bind(@NonNull View view) {
    // Finds the binding of an existing tree with the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTikuVideoAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is of another
    // type.
    return (ActivityTikuVideoAnalysisBinding)bind(component, view, R.layout.activity_tiku_video_analysis);
  }
}
