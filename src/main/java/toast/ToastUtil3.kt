/*
 * All toasts go through show(context, msg). It shows the toast directly when called on the main
 * thread and otherwise posts it there. The single-argument show and both showToast overloads only
 * delegate.
 */
package toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * Short toasts, shown on the main thread; an empty text shows nothing.
 */
object ToastUtil3 {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(msg: String?) {
        show(YdlCommonApp.getApp(), msg)
    }

    @JvmStatic
    fun show(context: Context?, msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        // Uses the application context so the caller's Activity is not kept. A null context falls
        // back to the app.
        val appContext = (context ?: YdlCommonApp.getApp()).applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(msg: String?) {
        show(msg)
    }

    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        show(context, msg)
    }

    /** Shown only when the app is a debuggable build */
    @JvmStatic
    fun showDebug(msg: String?) {
        val app = YdlCommonApp.getApp()
        // Checked against FLAG_DEBUGGABLE in the installed app's info, not against a build-time
        // constant.
        if (app.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            show(app, msg)
        }
    }
}
