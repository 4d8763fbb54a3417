// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): here only the holder of the
// DartExecutor (the message pipe); no Dart code runs and nothing is rendered.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
  private final Context context;
  private final DartExecutor dartExecutor = new DartExecutor();
  private boolean destroyed;

  public FlutterEngine(Context context) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public void destroy() {
    destroyed = true;
  }

  public boolean isDestroyed() {
    return destroyed;
  }
}
