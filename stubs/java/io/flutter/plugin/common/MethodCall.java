// Stand-in for Flutter's MethodCall (io.flutter.plugin.common): a method name plus its arguments, as the
// Dart side sends it over a MethodChannel.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    if (method == null) throw new IllegalArgumentException("method must not be null");
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T arguments() {
    return (T) arguments;
  }

  /** The value under key when the arguments are a Map; null when they are null. */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments == null) return null;
    if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
    throw new ClassCastException("arguments of " + method + " are not a Map");
  }

  public boolean hasArgument(String key) {
    if (arguments == null) return false;
    if (arguments instanceof Map) return ((Map<?, ?>) arguments).containsKey(key);
    throw new ClassCastException("arguments of " + method + " are not a Map");
  }

  @Override
  public String toString() {
    return "MethodCall(" + method + ", " + arguments + ")";
  }
}
