package ext

import android.content.res.Resources
import android.view.View

/** Makes the view visible (none: nothing). */
fun View?.show() {
    this?.visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE; none: nothing). */
fun View?.hide() {
    this?.visibility = View.GONE
}

/** This many dp in px, by the system display density. */
fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Float.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
