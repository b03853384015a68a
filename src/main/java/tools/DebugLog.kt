package tools

import android.util.Log

/**
 * Debug logging under the caller's tag.
 */
object DebugLog {

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
