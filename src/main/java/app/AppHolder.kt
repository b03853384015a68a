package app

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * The running Application, for code that has no context of its own.
 */
object AppHolder {
    @JvmStatic
    fun getApp(): Application = Utils.getApp()

    /** The same, read as a property. */
    val app: Application
        @JvmName("app") get() = getApp()
}
