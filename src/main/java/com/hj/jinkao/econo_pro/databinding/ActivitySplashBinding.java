/*
 * Declares the typed handle to the splash layout: the banner and the join text view as final
 * fields. It also declares static inflate and bind entry points, and each one goes through
 * ViewDataBinding with R.layout.activity_splash, so the registered mapper chooses the concrete
 * class. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.hj.jinkao.econo_pro.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hj.jinkao.econo_pro.R;
// Generated binding for the activity_splash layout.
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner bannerGuide;
  @NonNull
  public final android.widget.TextView tvJoin;
  /**
   * _localFieldCount goes straight to the base class. The two view fields are set once here and
   * never reassigned.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner bannerGuide, android.widget.TextView tvJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerGuide = bannerGuide;
    this.tvJoin = tvJoin;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, and false is passed for attaching, so the caller must add the returned
    // root to a view tree itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the view's tag first. A view not inflated from activity_splash therefore
    // throws there instead of reaching this cast.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
