/*
 * Shows a full-window confirmation with two buttons. The cancel button only hides the dialog. The
 * confirm button calls the supplied listener's onSure and then hides it. onCreate and both click
 * handlers first offer the call to PatchProxy, and they skip their own body when it reports the
 * call as supported.
 */
package com.welreno.dynamic.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.burypointlib.BuryPointClickAgent
import com.welreno.dynamic.R
import com.welreno.dynamic.dialog.listener.CancelFocusListener

/**
 * 取消关注确认弹窗
 */
class CancelFocusDialog : Dialog {
    val mContext: Context
    /**
     * Only the confirm button's handler calls this; the cancel button never reaches it.
     */
    val listener: CancelFocusListener

    constructor(mContext: Context, listener: CancelFocusListener) : super(mContext, R.style.dialog_default_style) {
        this.mContext = mContext
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 16713, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dynamic_cancel_focus_dialog_layout)
        // This runs after setContentView so the window already exists. The attributes are edited
        // and then assigned back, and that assignment is what applies the full width and height.
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.FILL_PARENT
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT
        window!!.attributes = layoutParams
        findViewById<TextView>(R.id.cancel_focus_dialog_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16714, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                BuryPointClickAgent.onClick(view)
                // hide() keeps the dialog and its views, so the same instance can be shown again
                // without onCreate running again.
                hide()
            }
        })

        findViewById<TextView>(R.id.cancel_focus_dialog_sure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 16715, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                BuryPointClickAgent.onClick(view)
                // onSure runs before hide, so the listener acts while the dialog is still on
                // screen.
                listener.onSure()
                hide()
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
