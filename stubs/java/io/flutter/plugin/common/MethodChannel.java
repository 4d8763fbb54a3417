// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common): named channel of method calls over a
// BinaryMessenger. Calls from Dart arrive as MethodCall messages; the handler's Result is sent back as a
// StandardMethodCodec envelope (null = not implemented), once only, as the engine does.
package io.flutter.plugin.common;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MethodChannel {
  private static final String TAG = "MethodChannel";
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** Calls a Dart method (no reply wanted). */
  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  /** Calls a Dart method; callback (may be null) gets the decoded reply. */
  public void invokeMethod(String method, Object arguments, final Result callback) {
    messenger.send(name, new MethodCall(method, arguments),
        callback == null ? null : new BinaryMessenger.BinaryReply() {
          @Override
          public void reply(Object reply) {
            StandardMethodCodec.decodeEnvelope(reply, callback);
          }
        });
  }

  public void setMethodCallHandler(final MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
      @Override
      public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
        final MethodCall call;
        try {
          call = (MethodCall) message;
        } catch (RuntimeException e) {
          Log.e(TAG + "#" + name, "Failed to decode message", e);
          reply.reply(StandardMethodCodec.encodeErrorEnvelope("error", e.getMessage(), null));
          return;
        }
        final AtomicBoolean done = new AtomicBoolean(false);
        try {
          handler.onMethodCall(call, new Result() {
            private void once() {
              if (done.getAndSet(true)) throw new IllegalStateException("Reply already submitted");
            }

            @Override
            public void success(Object result) {
              once();
              reply.reply(StandardMethodCodec.encodeSuccessEnvelope(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
              once();
              reply.reply(StandardMethodCodec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
              once();
              reply.reply(null);
            }
          });
        } catch (RuntimeException e) {
          // Unlike Flutter's MethodChannel, which sends the exception's stack trace as the error
          // details when a handler throws, this stub replies with null details. It also replies
          // only if the handler has not replied already.
          Log.e(TAG + "#" + name, "Failed to handle method call", e);
          if (!done.getAndSet(true)) {
            reply.reply(StandardMethodCodec.encodeErrorEnvelope("error", e.getMessage(), null));
          }
        }
      }
    });
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
