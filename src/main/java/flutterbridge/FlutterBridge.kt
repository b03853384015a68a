package flutterbridge

import android.app.Activity
import androidx.fragment.app.Fragment
import io.flutter.view.FlutterView
import java.lang.ref.WeakReference

/**
 * The native side of the Flutter pages: remembers the screen and the view that show a Flutter page
 * now, so that calls coming from Dart reach them.
 */
object FlutterBridge {
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var viewRef: WeakReference<FlutterView>? = null

    val activity: Activity? get() = activityRef?.get() ?: fragmentRef?.get()?.activity
    val flutterView: FlutterView? get() = viewRef?.get()

    fun bindActivity(activity: Activity) {
        activityRef = WeakReference(activity)
        fragmentRef = null
        viewRef = (activity as? io.flutter.app.FlutterActivity)?.flutterView?.let { WeakReference(it) }
    }

    fun bindFragment(fragment: Fragment, flutterView: FlutterView) {
        fragmentRef = WeakReference(fragment)
        activityRef = null
        viewRef = WeakReference(flutterView)
    }
}
