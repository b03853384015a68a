package ext

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import lj.NumberUtils

/** Shows the view. */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/** Removes the view from the layout. */
fun View?.gone() {
    this?.visibility = View.GONE
}

/** Hides the view but keeps its room in the layout. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** This many dp in px, by the system display density. */
fun Int.dp(): Float = this * Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** This many sp in px, by the system font scale. */
fun Int.sp2px(): Float = this * Resources.getSystem().displayMetrics.scaledDensity

/** A number or a number's text as an Int; missing or unreadable gives the default. */
fun Any?.toIntOrDefault(default: Int = 0): Int = NumberUtils.toInt(this, default)

fun Any?.intOrDefault(default: Int = 0): Int = NumberUtils.toInt(this, default)

fun Any?.toSafeInt(): Int = NumberUtils.toInt(this)

fun Any?.toInt(): Int = NumberUtils.toInt(this)

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Int?.orElse(other: Int): Int = this ?: other

/** A count for display: from 10000 on in units of ten thousand ("1.2w"). */
fun Any?.formatCount(): String {
    val n = NumberUtils.toInt(this)
    return if (n > 9999) "${n / 1000 / 10f}w" else n.toString()
}

/** The value as a number (0 when it is none). */
fun Any?.formatNumber(): Int = NumberUtils.toInt(this)

/** The text cut to [max] characters, with "..." where it was cut; null gives "". */
fun String?.limitLength(max: Int): String = NumberUtils.ellipsize(this, max)

fun String?.limit(max: Int): String = NumberUtils.ellipsize(this, max)

/** Puts the drawable left of the text. */
fun TextView.setDrawable(drawableRes: Int) {
    val d = ContextCompat.getDrawable(context, drawableRes)
    d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
    setCompoundDrawables(d, null, null, null)
}

/** Puts the drawable above the text. */
fun TextView.setTopDrawable(drawableRes: Int) {
    val d = ContextCompat.getDrawable(context, drawableRes)
    d?.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
    setCompoundDrawables(null, d, null, null)
}
