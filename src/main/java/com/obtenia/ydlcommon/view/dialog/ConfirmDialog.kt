/*
 * Lays the dialog out in code as a padded vertical column: title, message, then a row with the
 * cancel and sure texts. The four texts start empty and are filled through the setters, each of
 * which returns the dialog so calls can be chained before show().
 */
package com.obtenia.ydlcommon.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A question with two answers: a title, a message, and the cancel and sure buttons, which hand
 * the choice to the listener (the dialog stays open until the listener closes it).
 */
class ConfirmDialog(context: Context, private val listener: OnConfirmListener) : Dialog(context) {

    interface OnConfirmListener {
        fun onCancel()
        fun onSure()
    }

    private val title = TextView(context)
    private val message = TextView(context)
    private val cancel = TextView(context)
    private val sure = TextView(context)

    init {
        // 16 dp in pixels (48 at density 3): the outer padding and each button's side padding;
        // half of it goes above and below the buttons and above the message.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        title.textSize = 18f
        title.setTextColor(Color.BLACK)
        message.setPadding(0, pad / 2, 0, pad)
        cancel.setPadding(pad, pad / 2, pad, pad / 2)
        sure.setPadding(pad, pad / 2, pad, pad / 2)
        sure.setTextColor(Color.parseColor("#FF7043"))
        cancel.setOnClickListener { listener.onCancel() }
        sure.setOnClickListener { listener.onSure() }
        val buttons = LinearLayout(context)
        // END gravity pushes both buttons to the end side, cancel first.
        buttons.gravity = Gravity.END
        buttons.addView(cancel)
        buttons.addView(sure)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(pad, pad, pad, pad)
        content.addView(title)
        content.addView(message)
        content.addView(buttons)
        setContentView(content)
    }

    fun setTitleText(text: String): ConfirmDialog {
        title.text = text
        return this
    }

    fun setMessageText(text: String): ConfirmDialog {
        message.text = text
        return this
    }

    fun setCancelText(text: String): ConfirmDialog {
        cancel.text = text
        return this
    }

    fun setSureText(text: String): ConfirmDialog {
        sure.text = text
        return this
    }
}
