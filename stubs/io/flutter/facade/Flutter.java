// Stand-in for the Flutter engine (io.flutter): makes the view of a Flutter page shown in a
// native screen.
package io.flutter.facade;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

public final class Flutter {
    private Flutter() {
    }

    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        FlutterView view = new FlutterView(activity, null, new FlutterNativeView());
        view.setInitialRoute(initialRoute);
        return view;
    }
}
