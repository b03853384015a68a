/*
 * Wraps a PopupWindow so that showing it draws the host activity's window at half opacity, and
 * closing it restores full opacity. A subclass calls initPopupwindow, then shows the popup with
 * showAtLocation, showAsDropDown or showBottom. The activity Window captured at construction is
 * the state every show and dismiss path edits. Each method first asks PatchProxy whether
 * changeQuickRedirect takes the call, and if so returns accessDispatch's result without running
 * its own body.
 */
package com.welreno.common.view.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class BasePopupWindow(mContext: Activity) :
    View.OnTouchListener, PopupWindow.OnDismissListener {
    /**
     * Shared by all instances and starts out null; every method passes it to PatchProxy.isSupport
     * before running its local code.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var mView : View? = null
    var mContext : Activity? = null
    var popupWindow : PopupWindow? = null
    var window : Window? = null


    /**
     * Both popupWindow and window are set from the constructor argument, so the later window!!
     * reads depend on this block having run.
     */
    init {
        popupWindow = PopupWindow(mContext)
        window = mContext.getWindow()
        this.mContext = mContext
    }

    /**
     * Call before showing: without it, outside taps never reach onTouch and onDismiss is not
     * registered, so a popup closed without dismiss() leaves the activity dimmed.
     */
    open fun initPopupwindow() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13500,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13500,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        this.popupWindow!!.isTouchable = true
        this.popupWindow!!.setTouchInterceptor(this)
        // Needed for the popup to receive ACTION_OUTSIDE when the user taps beyond its bounds.
        this.popupWindow!!.isOutsideTouchable = true
        this.popupWindow!!.isFocusable = true
        this.popupWindow!!.setOnDismissListener(this)
    }

    /**
     * PopupWindow calls this after any close, so alpha returns to 1 even when dismiss() was
     * bypassed; after dismiss() it repeats the same reset.
     */
    override fun onDismiss() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13501,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13501,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        // The attributes are read, changed and assigned back, because assigning them is what
        // applies the new alpha to the window.
        val params = window!!.attributes
        params.alpha = 1F
        window!!.attributes = params
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Unlike the other methods, this passes the view, the event and a Boolean return type, and
        // the handed-off result becomes onTouch's return value.
        if (PatchProxy.isSupport(
                arrayOf<Any?>(v, event),
                this,
                changeQuickRedirect,
                false,
                13502,
                arrayOf<Class<*>>(View::class.java, MotionEvent::class.java),
                Boolean::class.javaPrimitiveType
            )
        ) {
            return PatchProxy.accessDispatch(
                arrayOf<Any?>(v, event),
                this,
                changeQuickRedirect,
                false,
                13502,
                arrayOf<Class<*>>(View::class.java, MotionEvent::class.java),
                Boolean::class.javaPrimitiveType
            ) as Boolean
        } else {
            // Example: a tap beyond the popup arrives as ACTION_OUTSIDE, dismiss() closes it and
            // restores alpha 1, and true consumes the event; any other or null event returns
            // false.
            if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                return true
            }
            return false
        }
    }

    /**
     * Restores full opacity directly, so the dim is undone even when initPopupwindow never
     * registered onDismiss.
     */
    open fun dismiss() {
        if (PatchProxy.isSupport(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13503,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                emptyArray<Any>(),
                this,
                changeQuickRedirect,
                false,
                13503,
                arrayOf<Class<*>>(),
                Void.TYPE
            )
            return
        }
        if (popupWindow != null) {
            this.popupWindow?.dismiss()
        }
        val params = window!!.attributes
        params.alpha = 1F
        window!!.attributes = params
    }

    /**
     * 在指定位置显示，并将窗口变暗
     */
    open fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(parent, gravity, x, y),
                this,
                changeQuickRedirect,
                false,
                13504,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(parent, gravity, x, y),
                this,
                changeQuickRedirect,
                false,
                13504,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
            return
        }
        // Dims before showing; alpha 0.5 stays on the activity window until dismiss or onDismiss
        // sets it back to 1.
        val params = window!!.attributes
        params.alpha = 0.5F
        window!!.attributes = params
        if (popupWindow != null) {
            this.popupWindow?.showAtLocation(parent, gravity, x, y)
        }
    }

    /**
     * 基于 anchor 显示
     *
     * @param anchor 参考视图
     * @param xoff   在 x 轴的偏移
     * @param yoff   在 y 轴的偏移
     */
    open fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(anchor, xoff, yoff),
                this,
                changeQuickRedirect,
                false,
                13505,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(anchor, xoff, yoff),
                this,
                changeQuickRedirect,
                false,
                13505,
                arrayOf<Class<*>>(
                    View::class.java,
                    Int::class.java,
                    Int::class.java
                ),
                Void.TYPE
            )
            return
        }
        // Same dimming as showAtLocation; the popup is placed below anchor, shifted by xoff and
        // yoff pixels.
        val params = window!!.attributes
        params.alpha = 0.5F
        window!!.attributes = params
        if (popupWindow != null) {
            this.popupWindow?.showAsDropDown(anchor, xoff, yoff)
        }
    }

    /**
     * Pins the popup to the bottom of the window holding v with no offset; it goes through
     * showAtLocation, so the dimming there applies too.
     */
    open fun showBottom(v: View) {
        if (PatchProxy.isSupport(
                arrayOf<Any>(v),
                this,
                changeQuickRedirect,
                false,
                13506,
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf<Any>(v),
                this,
                changeQuickRedirect,
                false,
                13506,
                arrayOf<Class<*>>(View::class.java),
                Void.TYPE
            )
            return
        }
        showAtLocation(v, Gravity.BOTTOM, 0, 0)
    }
}
