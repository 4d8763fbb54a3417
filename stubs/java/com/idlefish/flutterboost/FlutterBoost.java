// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost): the router between native pages
// and Flutter pages on one shared engine. No Dart runs here. setup() makes the engine and hands it to
// the callback; the Flutter side's requests (open a native or Flutter page, close a page, send an
// event) arrive as messages on the engine's DartExecutor channels named below, which a test can
// dispatch; what native code sends to Flutter (events, page pushes and pops) goes out on the
// FlutterRouterApi channels and is recorded by the DartExecutor. Events from Flutter reach the
// listeners registered with addEventListener.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.idlefish.flutterboost.containers.FlutterContainerManager;
import com.idlefish.flutterboost.containers.FlutterViewContainer;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FlutterBoost {
  public static final String ENGINE_ID = "flutter_boost_default_engine";

  // Flutter -> native (messages are Maps)
  public static final String CHANNEL_PUSH_NATIVE_ROUTE = "dev.flutter.pigeon.NativeRouterApi.pushNativeRoute";
  public static final String CHANNEL_PUSH_FLUTTER_ROUTE = "dev.flutter.pigeon.NativeRouterApi.pushFlutterRoute";
  public static final String CHANNEL_POP_ROUTE = "dev.flutter.pigeon.NativeRouterApi.popRoute";
  public static final String CHANNEL_SEND_EVENT_TO_NATIVE = "dev.flutter.pigeon.NativeRouterApi.sendEventToNative";
  // native -> Flutter (messages are Maps)
  public static final String CHANNEL_SEND_EVENT_TO_FLUTTER = "dev.flutter.pigeon.FlutterRouterApi.sendEventToFlutter";
  public static final String CHANNEL_PUSH_ROUTE = "dev.flutter.pigeon.FlutterRouterApi.pushRoute";
  public static final String CHANNEL_REMOVE_ROUTE = "dev.flutter.pigeon.FlutterRouterApi.removeRoute";
  public static final String CHANNEL_FLUTTER_POP_ROUTE = "dev.flutter.pigeon.FlutterRouterApi.popRoute";

  private static final String TAG = "FlutterBoost";
  private static final FlutterBoost INSTANCE = new FlutterBoost();

  private Application application;
  private FlutterEngine engine;
  private FlutterBoostDelegate delegate;
  private Activity topActivity;
  private final LinkedList<Activity> activities = new LinkedList<>();
  private final Map<String, LinkedList<EventListener>> listeners = new LinkedHashMap<>();

  public interface Callback {
    void onStart(FlutterEngine engine);
  }

  public static FlutterBoost instance() {
    return INSTANCE;
  }

  public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
    if (engine == null || application != this.application) {
      // once per Application (a new one, e.g. in the next test, gets a fresh engine and tracker)
      this.application = application;
      engine = new FlutterEngine(application);
      registerChannels(engine.getDartExecutor());
      activities.clear();
      topActivity = null;
      synchronized (listeners) {
        listeners.clear();
      }
      application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }
    this.delegate = delegate;
    if (callback != null) callback.onStart(engine);
  }

  public FlutterEngine getEngine() {
    return engine;
  }

  /** The activity created, started or resumed last that is not destroyed; null when none. */
  public Activity currentActivity() {
    return topActivity;
  }

  /** Opens a Flutter page: the delegate decides how (FlutterBoost's open). */
  public void open(FlutterBoostRouteOptions options) {
    requireSetup();
    delegate.pushFlutterRoute(options);
  }

  /** Closes the Flutter page with this uniqueId: Flutter is told to pop it and its container finishes. */
  public void close(String uniqueId) {
    requireSetup();
    Map<String, Object> msg = new HashMap<>();
    msg.put("uniqueId", uniqueId);
    engine.getDartExecutor().send(CHANNEL_FLUTTER_POP_ROUTE, msg);
    FlutterViewContainer container = FlutterContainerManager.instance().findContainerById(uniqueId);
    if (container != null) container.finishContainer(null);
  }

  public ListenerRemover addEventListener(final String key, final EventListener listener) {
    synchronized (listeners) {
      LinkedList<EventListener> list = listeners.get(key);
      if (list == null) {
        list = new LinkedList<>();
        listeners.put(key, list);
      }
      list.add(listener);
    }
    return new ListenerRemover() {
      @Override
      public void remove() {
        synchronized (listeners) {
          LinkedList<EventListener> list = listeners.get(key);
          if (list != null) list.remove(listener);
        }
      }
    };
  }

  /** Sends an event to the Flutter side (recorded by the engine's DartExecutor). */
  public void sendEventToFlutter(String key, Map<String, Object> args) {
    requireSetup();
    Map<String, Object> msg = new HashMap<>();
    msg.put("key", key);
    msg.put("arguments", args);
    engine.getDartExecutor().send(CHANNEL_SEND_EVENT_TO_FLUTTER, msg);
  }

  /** Tells Flutter to show a page in a container that appeared. */
  public void onContainerCreated(FlutterViewContainer container) {
    if (engine == null) return;
    Map<String, Object> msg = new HashMap<>();
    msg.put("pageName", container.getUrl());
    msg.put("uniqueId", container.getUniqueId());
    msg.put("arguments", container.getUrlParams());
    engine.getDartExecutor().send(CHANNEL_PUSH_ROUTE, msg);
  }

  /** Tells Flutter to drop the page of a container that went away. */
  public void onContainerDestroyed(FlutterViewContainer container) {
    if (engine == null) return;
    Map<String, Object> msg = new HashMap<>();
    msg.put("pageName", container.getUrl());
    msg.put("uniqueId", container.getUniqueId());
    engine.getDartExecutor().send(CHANNEL_REMOVE_ROUTE, msg);
  }

  private void requireSetup() {
    if (engine == null || delegate == null) throw new IllegalStateException("FlutterBoost.setup() was not called");
  }

  private void dispatchEvent(String key, Map<String, Object> args) {
    List<EventListener> copy;
    synchronized (listeners) {
      LinkedList<EventListener> list = listeners.get(key);
      copy = list == null ? new ArrayList<EventListener>() : new ArrayList<>(list);
    }
    if (copy.isEmpty()) Log.w(TAG, "no listener for event " + key);
    for (EventListener l : copy) l.onEvent(key, args);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object message) {
    return message instanceof Map ? (Map<String, Object>) message : new HashMap<String, Object>();
  }

  @SuppressWarnings("unchecked")
  private static FlutterBoostRouteOptions options(Object message) {
    Map<String, Object> m = map(message);
    Object args = m.get("arguments");
    Object opaque = m.get("opaque");
    return new FlutterBoostRouteOptions.Builder()
        .pageName((String) m.get("pageName"))
        .arguments(args instanceof Map ? (Map<String, Object>) args : new HashMap<String, Object>())
        .uniqueId((String) m.get("uniqueId"))
        .opaque(!(opaque instanceof Boolean) || (Boolean) opaque)
        .build();
  }

  private void registerChannels(BinaryMessenger messenger) {
    messenger.setMessageHandler(CHANNEL_PUSH_NATIVE_ROUTE, new BinaryMessenger.BinaryMessageHandler() {
      @Override
      public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
        delegate.pushNativeRoute(options(message));
        reply.reply(StandardMethodCodec.encodeSuccessEnvelope(null));
      }
    });
    messenger.setMessageHandler(CHANNEL_PUSH_FLUTTER_ROUTE, new BinaryMessenger.BinaryMessageHandler() {
      @Override
      public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
        delegate.pushFlutterRoute(options(message));
        reply.reply(StandardMethodCodec.encodeSuccessEnvelope(null));
      }
    });
    messenger.setMessageHandler(CHANNEL_POP_ROUTE, new BinaryMessenger.BinaryMessageHandler() {
      @Override
      public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
        FlutterViewContainer c = FlutterContainerManager.instance().findContainerById((String) map(message).get("uniqueId"));
        if (c != null) c.finishContainer(null);
        reply.reply(StandardMethodCodec.encodeSuccessEnvelope(null));
      }
    });
    messenger.setMessageHandler(CHANNEL_SEND_EVENT_TO_NATIVE, new BinaryMessenger.BinaryMessageHandler() {
      @Override
      public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
        Map<String, Object> m = map(message);
        Object args = m.get("arguments");
        dispatchEvent((String) m.get("key"), args instanceof Map ? map(args) : new HashMap<String, Object>());
        reply.reply(StandardMethodCodec.encodeSuccessEnvelope(null));
      }
    });
  }

  private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      activities.remove(activity);
      activities.add(activity);
      topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
      topActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
      topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
      activities.remove(activity);
      if (topActivity == activity) topActivity = activities.isEmpty() ? null : activities.getLast();
    }
  }
}
