package urlutil

import android.net.Uri

/**
 * Builds the address an H5 page is opened with.
 */
object UrlUtils {

    /**
     * The url with the app's common query (the JS handler's suffix params, "a=1&b=2") appended;
     * a blank suffix leaves the url as it is.
     */
    @JvmStatic
    fun getSuffix(url: String?, suffix: String?): String {
        val base = url ?: ""
        if (suffix.isNullOrBlank() || base.isEmpty()) return base
        val query = suffix.trimStart('?', '&')
        val fragment = base.indexOf('#')
        val head = if (fragment < 0) base else base.substring(0, fragment)
        val tail = if (fragment < 0) "" else base.substring(fragment)
        val joiner = if (Uri.parse(head).query == null) (if (head.endsWith("?")) "" else "?") else "&"
        return head + joiner + query + tail
    }
}
