/*
 * Thin static wrappers over android.util.Log and ToastUtil3. Each log method turns the message
 * into text and writes it at a fixed level, under either the shared "welreno" tag or the caller's
 * tag. show and showToast both hand the message to ToastUtil3.show. @JvmStatic lets Java callers
 * use these as plain static methods.
 */
package ul

import android.util.Log
import toast.ToastUtil3

/**
 * Log lines (under the caller's tag or a common one) and a short toast.
 */
object ToastUtil2 {

    private const val TAG = "welreno"

    @JvmStatic
    fun log(msg: String?) {
        // On a null String?, toString() gives the text "null", so a null message still produces a
        // log line.
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun debug(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun info(tag: String, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }

    /** Logs where the call came from */
    @JvmStatic
    fun trace(msg: String?) {
        // The Throwable is created but not thrown. Passing it makes Log append its stack trace,
        // which shows the call path that reached this method.
        Log.d(TAG, msg.toString(), Throwable(msg))
    }

    @JvmStatic
    fun show(msg: String?) {
        ToastUtil3.show(msg)
    }

    @JvmStatic
    fun showToast(msg: String?) {
        ToastUtil3.show(msg)
    }
}
