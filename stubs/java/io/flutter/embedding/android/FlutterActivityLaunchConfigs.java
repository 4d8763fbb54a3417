// Stand-in for Flutter's FlutterActivityLaunchConfigs (io.flutter.embedding.android): intent extra
// names and the background mode of a Flutter activity.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
  public static final String EXTRA_BACKGROUND_MODE = "background_mode";
  public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
  public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

  public enum BackgroundMode {
    opaque,
    transparent
  }

  private FlutterActivityLaunchConfigs() {}
}
