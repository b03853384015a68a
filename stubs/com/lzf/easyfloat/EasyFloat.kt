/*
 * Stand-in for EasyFloat (com.lzf.easyfloat): float windows kept by tag. A window shows its layout
 * over the top activity's content at the set place; a tap on it is handed to the layout's
 * callback (a layout given by id is handed to it once, to bind); the registered callbacks hear
 * of its creation, its touches and its dismissal.
 */
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lzf.easyfloat.enums.ShowPattern

class EasyFloat {

    class Callbacks {
        internal var onDismiss: (() -> Unit)? = null
        internal var onCreate: ((Boolean, String?, View?) -> Unit)? = null
        internal var onTouch: ((View, MotionEvent) -> Unit)? = null

        fun dismiss(action: () -> Unit) {
            onDismiss = action
        }

        fun createResult(action: (Boolean, String?, View?) -> Unit) {
            onCreate = action
        }

        fun touchEvent(action: (View, MotionEvent) -> Unit) {
            onTouch = action
        }
    }

    class Builder(private val context: Context) {
        private var layout: View? = null
        private var layoutId = 0
        private var bindView: ((View) -> Unit)? = null
        private var gravity = 0
        private var tag: String? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var dragEnable = false
        private var x = 0
        private var y = 0
        private val callbacks = Callbacks()

        fun setLayout(layout: View, invokeView: ((View) -> Unit)? = null) = apply {
            this.layout = layout
            if (invokeView != null) layout.setOnClickListener { invokeView(it) }
        }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            bindView = invokeView
        }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            x = offsetX
            y = offsetY
        }

        /** The stand-in shows and hides windows without animation. */
        fun setAnimator(animator: Any?) = this

        /**
         * Stored but never read in this stub, so every window goes into the top activity's content
         * view; in the library, FOREGROUND, BACKGROUND and ALL_TIME put the window in a
         * system-level float window shown outside the activity.
         */
        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setTag(tag: String) = apply { this.tag = tag }

        /**
         * Stored but never read in this stub, so the window stays where it was placed; the library
         * lets the user drag it when this is true.
         */
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setLocation(x: Int, y: Int) = apply {
            this.x = x
            this.y = y
        }

        fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            val host = (context as? Activity) ?: ActivityUtils.getTopActivity() ?: return
            val content = host.findViewById<ViewGroup>(android.R.id.content)
            val view = layout ?: (if (layoutId != 0) LayoutInflater.from(host).inflate(layoutId, content, false) else null) ?: return
            if (layout == null) bindView?.invoke(view)
            val key = tag ?: view.javaClass.name
            dismiss(key, true)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (gravity != 0) {
                params.gravity = gravity
                view.translationX = x.toFloat()
                view.translationY = y.toFloat()
            } else {
                params.leftMargin = x
                params.topMargin = y
            }
            callbacks.onTouch?.let { touch -> view.setOnTouchListener { v, event -> touch(v, event); true } }
            content.addView(view, params)
            floats[key] = Window(view, callbacks)
            callbacks.onCreate?.invoke(true, null, view)
        }
    }

    private class Window(val view: View, val callbacks: Callbacks)

    companion object {
        private val floats = LinkedHashMap<String, Window>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        @JvmStatic
        fun isShow(tag: String?): Boolean = floats.containsKey(tag)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null, force: Boolean = false) {
            val window = floats.remove(tag) ?: return
            (window.view.parent as? ViewGroup)?.removeView(window.view)
            window.callbacks.onDismiss?.invoke()
        }
    }
}
