// Stand-in for the Flutter engine (io.flutter): an Activity that shows one FlutterView, made by
// createFlutterView when a subclass gives one, else a plain one.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.view.FlutterNativeView;
import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = createFlutterView(this);
        if (flutterView == null) {
            flutterView = new FlutterView(this, null, createFlutterNativeView());
            setContentView(flutterView);
        }
        flutterView.setInitialRoute(getIntent().getStringExtra("route"));
    }

    public FlutterView createFlutterView(Context context) {
        return null;
    }

    public FlutterNativeView createFlutterNativeView() {
        return new FlutterNativeView();
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }
}
