// Stand-in for Flutter's StandardMethodCodec (io.flutter.plugin.common): wraps a method call's outcome
// in a reply envelope. Here the envelope is a small Java object instead of bytes.
package io.flutter.plugin.common;

public final class StandardMethodCodec {
  private StandardMethodCodec() {}

  /** The reply of a method call that succeeded or failed; "not implemented" is a null reply. */
  public static final class Envelope {
    public final boolean success;
    public final Object result;
    public final String errorCode;
    public final String errorMessage;
    public final Object errorDetails;

    Envelope(boolean success, Object result, String errorCode, String errorMessage, Object errorDetails) {
      this.success = success;
      this.result = result;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
      this.errorDetails = errorDetails;
    }

    @Override
    public String toString() {
      return success ? "success(" + result + ")"
          : "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
    }
  }

  public static Envelope encodeSuccessEnvelope(Object result) {
    return new Envelope(true, result, null, null, null);
  }

  public static Envelope encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return new Envelope(false, null, errorCode, errorMessage, errorDetails);
  }

  /** Hands a reply envelope to result: success, error, or notImplemented for a null reply. */
  public static void decodeEnvelope(Object reply, MethodChannel.Result result) {
    if (reply == null) {
      result.notImplemented();
      return;
    }
    Envelope e = (Envelope) reply;
    if (e.success) result.success(e.result);
    else result.error(e.errorCode, e.errorMessage, e.errorDetails);
  }
}
