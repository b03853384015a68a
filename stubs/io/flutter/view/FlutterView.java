// Stand-in for the Flutter engine (io.flutter): the surface a Flutter page draws on (it draws
// nothing here); its messenger is its engine's.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterView extends SurfaceView implements BinaryMessenger {
    private final FlutterNativeView nativeView;
    private String initialRoute;

    public FlutterView(Context context, AttributeSet attrs, FlutterNativeView nativeView) {
        super(context, attrs);
        this.nativeView = nativeView != null ? nativeView : new FlutterNativeView();
    }

    public FlutterNativeView getFlutterNativeView() {
        return nativeView;
    }

    /**
     * This only stores the route, whereas Flutter's FlutterView hands it to the Dart side through
     * its navigation channel.
     */
    public void setInitialRoute(String route) {
        initialRoute = route;
    }

    public String getInitialRoute() {
        return initialRoute;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        nativeView.setMethodCallHandler(channel, handler);
    }

    @Override
    public boolean send(String channel, MethodCall call, MethodChannel.Result result) {
        return nativeView.send(channel, call, result);
    }
}
