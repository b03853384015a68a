package lj

import android.content.res.Resources

/**
 * Numbers from values that may be missing or text: a missing or unreadable value becomes the
 * default (0 unless given). Also dp to px by the display's density.
 */
object NumberUtils {

    /** The value as an Int: numbers are truncated, text is parsed, anything else is [default] */
    @JvmStatic
    @JvmOverloads
    fun toInt(value: Any?, default: Int = 0): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull() ?: value.trim().toDoubleOrNull()?.toInt() ?: default
        else -> default
    }

    @JvmStatic
    @JvmOverloads
    fun toIntOrDefault(value: Any?, default: Int = 0): Int = toInt(value, default)

    @JvmStatic
    fun toIntSafe(value: Any?): Int = toInt(value)

    @JvmStatic
    fun toIntSafely(value: Any?): Int = toInt(value)

    @JvmStatic
    @JvmOverloads
    fun orDefault(value: Any?, default: Int = 0): Int = toInt(value, default)

    @JvmStatic
    fun orZero(value: Any?): Int = toInt(value)

    @JvmStatic
    fun dp(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Int): Float = dp(dp)

    @JvmStatic
    fun dp2px(dp: Int): Float = dp(dp)

    /** The text cut to [max] characters, with "..." where it was cut; null becomes "" */
    @JvmStatic
    fun ellipsize(text: String?, max: Int): String {
        if (text == null) return ""
        return if (text.length > max) text.substring(0, max) + "..." else text
    }
}
