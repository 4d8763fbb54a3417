// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): the host activity of a
// Flutter page. Nothing is rendered here: the content is a plain empty frame that only names the page
// (no Flutter UI). It extends AppCompatActivity so that the project's lifecycle-aware code, popups and
// status-bar helpers work on it as they do on its other screens.
package io.flutter.embedding.android;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FlutterActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    FrameLayout root = new FrameLayout(this);
    TextView label = new TextView(this);
    label.setText("Flutter page " + describePage() + " (not rendered here)");
    label.setTextColor(Color.DKGRAY);
    label.setGravity(Gravity.CENTER);
    root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    setContentView(root);
  }

  /** Text shown on the empty content; subclasses name their page. */
  protected String describePage() {
    return "";
  }

  protected FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
    String mode = getIntent() == null ? null
        : getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE);
    return mode == null ? FlutterActivityLaunchConfigs.BackgroundMode.opaque
        : FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode);
  }

  public String getCachedEngineId() {
    return getIntent() == null ? null : getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID);
  }

  public boolean shouldDestroyEngineWithHost() {
    return getIntent() != null
        && getIntent().getBooleanExtra(FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false);
  }
}
