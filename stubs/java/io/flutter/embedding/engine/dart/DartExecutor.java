// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): the engine's BinaryMessenger.
// No Dart VM runs here. Platform-side handlers are kept per channel; a test (or a start command) plays
// the Dart side through dispatchFromDart / invokeMethod, and everything the app sends towards Dart is
// recorded in getSentMessages(). As in the engine, messages reach handlers on the main thread and a
// reply must be given on the main thread, once.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {

  /** One message the app sent towards Dart. */
  public static final class SentMessage {
    public final String channel;
    public final Object message;

    SentMessage(String channel, Object message) {
      this.channel = channel;
      this.message = message;
    }

    @Override
    public String toString() {
      return channel + ": " + message;
    }
  }

  private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
  private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
  private final List<SentMessage> sent = Collections.synchronizedList(new ArrayList<SentMessage>());
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public BinaryMessenger getBinaryMessenger() {
    return this;
  }

  // ---------------------------------------------------------------- platform side (the app)

  @Override
  public void send(String channel, Object message) {
    send(channel, message, null);
  }

  @Override
  public void send(final String channel, final Object message, final BinaryReply callback) {
    sent.add(new SentMessage(channel, message));
    final BinaryMessageHandler dart;
    synchronized (this) {
      dart = dartHandlers.get(channel);
    }
    runOnMain(new Runnable() {
      @Override
      public void run() {
        if (dart != null) {
          dart.onMessage(message, callback == null ? new BinaryReply() {
            @Override
            public void reply(Object reply) {}
          } : callback);
        } else if (callback != null) {
          callback.reply(null); // nothing listens on the Dart side
        }
      }
    });
  }

  @Override
  public synchronized void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) handlers.remove(channel);
    else handlers.put(channel, handler);
  }

  // ---------------------------------------------------------------- Dart side (tests, start command)

  /** True when the app registered a handler for channel. */
  public synchronized boolean hasHandler(String channel) {
    return handlers.containsKey(channel);
  }

  /**
   * Delivers message to the app's handler of channel, as if Dart had sent it. The handler runs on the
   * main thread (at once when called there, else posted). reply (may be null) gets the app's answer;
   * with no handler it gets null, as the engine answers.
   */
  public void dispatchFromDart(final String channel, final Object message, final BinaryReply reply) {
    runOnMain(new Runnable() {
      @Override
      public void run() {
        final BinaryMessageHandler handler;
        synchronized (DartExecutor.this) {
          handler = handlers.get(channel);
        }
        final BinaryReply out = new PlatformReply(reply);
        if (handler == null) {
          out.reply(null);
        } else {
          handler.onMessage(message, out);
        }
      }
    });
  }

  /** Calls method on the app's MethodChannel named channel; result gets the decoded reply. */
  public void invokeMethod(String channel, String method, Object arguments, final MethodChannel.Result result) {
    dispatchFromDart(channel, new MethodCall(method, arguments), new BinaryReply() {
      @Override
      public void reply(Object reply) {
        if (result != null) StandardMethodCodec.decodeEnvelope(reply, result);
      }
    });
  }

  /** Plays a Dart-side handler for messages the app sends on channel (null removes it). */
  public synchronized void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) dartHandlers.remove(channel);
    else dartHandlers.put(channel, handler);
  }

  /** Everything the app has sent towards Dart, oldest first. */
  public List<SentMessage> getSentMessages() {
    synchronized (sent) {
      return new ArrayList<>(sent);
    }
  }

  public void clearSentMessages() {
    sent.clear();
  }

  private void runOnMain(Runnable r) {
    if (Looper.myLooper() == Looper.getMainLooper()) r.run();
    else mainHandler.post(r);
  }

  /** The engine's reply: once only, and only from the main thread. */
  private static final class PlatformReply implements BinaryReply {
    private final BinaryReply target;
    private final AtomicBoolean done = new AtomicBoolean(false);

    PlatformReply(BinaryReply target) {
      this.target = target;
    }

    @Override
    public void reply(Object reply) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
        throw new RuntimeException("Methods marked with @UiThread must be executed on the main thread. Current thread: "
            + Thread.currentThread().getName());
      }
      if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
      if (target != null) target.reply(reply);
    }
  }
}
