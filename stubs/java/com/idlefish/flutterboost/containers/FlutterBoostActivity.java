// Stand-in for FlutterBoost's FlutterBoostActivity (com.idlefish.flutterboost.containers): the
// activity that hosts one Flutter page of the shared engine (url, url params, unique id from the
// intent of CachedEngineIntentBuilder). It shows no Flutter UI (see FlutterActivity); on create it tells
// Flutter to push its page and registers as a container; on destroy it tells Flutter to remove it.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FlutterBoostActivity extends FlutterActivity implements FlutterViewContainer {
  public static final String EXTRA_URL = "url";
  public static final String EXTRA_URL_PARAM = "url_param";
  public static final String EXTRA_UNIQUE_ID = "unique_id";
  public static final String ACTIVITY_RESULT_KEY = "ActivityResult";

  private String uniqueId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FlutterContainerManager.instance().addContainer(getUniqueId(), this);
    FlutterBoost.instance().onContainerCreated(this);
  }

  @Override
  protected void onDestroy() {
    FlutterContainerManager.instance().removeContainer(getUniqueId());
    FlutterBoost.instance().onContainerDestroyed(this);
    super.onDestroy();
  }

  @Override
  protected String describePage() {
    return String.valueOf(getUrl());
  }

  @Override
  public Activity getContextActivity() {
    return this;
  }

  @Override
  public String getUrl() {
    return getIntent() == null ? null : getIntent().getStringExtra(EXTRA_URL);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Object> getUrlParams() {
    Serializable p = getIntent() == null ? null : getIntent().getSerializableExtra(EXTRA_URL_PARAM);
    return p instanceof Map ? (Map<String, Object>) p : new HashMap<String, Object>();
  }

  @Override
  public String getUniqueId() {
    if (uniqueId == null) {
      String id = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_UNIQUE_ID);
      uniqueId = id != null ? id : UUID.randomUUID().toString() + "_" + getUrl();
    }
    return uniqueId;
  }

  @Override
  public void finishContainer(Map<String, Object> result) {
    if (result != null) {
      Intent data = new Intent();
      data.putExtra(ACTIVITY_RESULT_KEY, new HashMap<>(result));
      setResult(Activity.RESULT_OK, data);
    }
    finish();
  }

  public static class CachedEngineIntentBuilder {
    private final Class<? extends FlutterBoostActivity> activityClass;
    private final String cachedEngineId;
    private boolean destroyEngineWithActivity = false;
    private String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();
    private String url;
    private HashMap<String, Object> params;
    private String uniqueId;

    public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
      this(activityClass, FlutterBoost.ENGINE_ID);
    }

    public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass, String engineId) {
      this.activityClass = activityClass;
      this.cachedEngineId = engineId;
    }

    public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
      this.destroyEngineWithActivity = destroyEngineWithActivity;
      return this;
    }

    public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
      this.backgroundMode = backgroundMode.name();
      return this;
    }

    public CachedEngineIntentBuilder url(String url) {
      this.url = url;
      return this;
    }

    public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
      this.params = params == null ? null : new HashMap<>(params);
      return this;
    }

    public CachedEngineIntentBuilder uniqueId(String uniqueId) {
      this.uniqueId = uniqueId;
      return this;
    }

    public Intent build(Context context) {
      return new Intent(context, activityClass)
          .putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID, cachedEngineId)
          .putExtra(FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
          .putExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE, backgroundMode)
          .putExtra(EXTRA_URL, url)
          .putExtra(EXTRA_URL_PARAM, params)
          .putExtra(EXTRA_UNIQUE_ID, uniqueId);
    }
  }
}
