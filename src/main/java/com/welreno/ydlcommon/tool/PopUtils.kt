/*
 * Builds the menu in code on every call. It is a dark vertical list inside a focusable popup 130dp
 * wide, with three rows 44dp tall. A click on a row closes the popup and then runs that row's
 * action through the app's router. The popup is returned so the caller can dismiss it.
 */
package com.welreno.ydlcommon.tool

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * The title bar's "more" menu: messages (the main screen's message tab), home, and the service
 * chat. It opens at the top right of anchor, moved by x and y.
 */
object PopUtils {

    private const val MESSAGE_TAB = 3

    @JvmStatic
    fun showMoreItem(activity: Activity, anchor: View, x: Int, y: Int): PopupWindow {
        val density = activity.resources.displayMetrics.density
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        list.setBackgroundColor(Color.parseColor("#4A4A4A"))
        // The last argument makes the popup focusable, so it takes the window's focus while shown.
        val popup = PopupWindow(list, (130 * density).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The router is resolved once per menu; if the app's router class cannot be found, this
        // throws ClassNotFoundException before anything is shown.
        val route = YdlCommonRouterManager.getYdlCommonRoute()
        fun item(text: String, action: () -> Unit) {
            val view = TextView(activity)
            view.text = text
            view.setTextColor(Color.WHITE)
            view.textSize = 15f
            view.gravity = Gravity.CENTER_VERTICAL
            view.setPadding((16 * density).toInt(), 0, 0, 0)
            view.setOnClickListener {
                // Dismissing first closes the menu even when the action opens another screen.
                popup.dismiss()
                action()
            }
            list.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        }
        // The unread flag is read once, when the menu is built, so the label does not change while
        // the menu is open.
        item(if (route.isHasUnread) "消息(新)" else "消息") {
            route.cleanUnReadNum()
            route.startMain(activity, MESSAGE_TAB, "")
        }
        item("首页") { route.startMain(activity, 0, "") }
        item("客服") { route.setMoreService(activity) }
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        // y is moved 56dp further down; with density 3 and y = 10, the top edge sits 178px below
        // the window top, x px in from the right edge.
        popup.showAtLocation(anchor, Gravity.TOP or Gravity.END, x, y + (56 * density).toInt())
        return popup
    }
}
