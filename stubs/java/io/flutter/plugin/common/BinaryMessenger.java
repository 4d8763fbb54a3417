// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): the engine's message pipe between
// the platform side and Dart. No Dart runs here, so messages are plain Java objects (a MethodCall, a Map,
// a reply envelope) instead of encoded bytes; DartExecutor is the one implementation.
package io.flutter.plugin.common;

public interface BinaryMessenger {

  /** Receives the (single) reply to a message; a null reply means "no handler / not implemented". */
  interface BinaryReply {
    void reply(Object reply);
  }

  /** Handles messages arriving on one channel. */
  interface BinaryMessageHandler {
    void onMessage(Object message, BinaryReply reply);
  }

  /** Sends a message to the other side without waiting for a reply. */
  void send(String channel, Object message);

  /** Sends a message to the other side; callback (may be null) receives the reply. */
  void send(String channel, Object message, BinaryReply callback);

  /** Registers (or with null removes) the handler for messages arriving on channel. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);
}
