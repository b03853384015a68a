package mq

import android.util.DisplayMetrics
import kotlin.math.roundToInt

/**
 * Sizes of the meditation dialogs.
 */
object ScreenUtils {
    /**
     * dp as pixels on the screen that dm describes.
     */
    @JvmStatic
    fun dp(dm: DisplayMetrics, dp: Float): Int = (dp * dm.density).roundToInt()
}
