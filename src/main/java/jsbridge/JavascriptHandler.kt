package jsbridge

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.AppUtils

/**
 * The object an H5 page reaches as window.javascriptHandler. The page sends each command as a
 * JSON string to sendDataToOC; getSuffixParams is the common query that the app adds to the
 * pages it opens ("a=1&b=2").
 */
abstract class JavascriptHandler {

    @JavascriptInterface
    abstract fun sendDataToOC(message: String?)

    open fun getSuffixParams(): String = "platform=android&version=" + AppUtils.getAppVersionName()
}
