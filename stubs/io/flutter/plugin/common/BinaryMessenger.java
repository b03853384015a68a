// Stand-in for the Flutter engine (io.flutter): where channels register their handlers and the
// engine hands Dart's calls on.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** What the engine does when Dart calls a method on a channel; false when no handler is set. */
    boolean send(String channel, MethodCall call, MethodChannel.Result result);
}
