package app

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The Application's context, for code that has none of its own.
 */
object AppContextProvider {
    @JvmStatic
    fun getAppContext(): Context = Utils.getApp()
}
