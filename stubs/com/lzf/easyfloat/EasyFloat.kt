/*
 * Stand-in for EasyFloat (com.lzf.easyfloat): float windows kept by tag. A window shows its layout
 * over the top activity's content at the set place; a tap on it is handed to the layout's
 * callback; dismissing it removes it and tells the registered dismiss callback.
 */
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lzf.easyfloat.enums.ShowPattern

class EasyFloat {

    class Callbacks {
        internal var onDismiss: (() -> Unit)? = null

        fun dismiss(action: () -> Unit) {
            onDismiss = action
        }
    }

    class Builder(private val context: Context) {
        private var layout: View? = null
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

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setTag(tag: String) = apply { this.tag = tag }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setLocation(x: Int, y: Int) = apply {
            this.x = x
            this.y = y
        }

        fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            val view = layout ?: return
            val key = tag ?: view.javaClass.name
            dismiss(key, true)
            val host = (context as? Activity) ?: ActivityUtils.getTopActivity() ?: return
            val content = host.findViewById<ViewGroup>(android.R.id.content)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = x
            params.topMargin = y
            content.addView(view, params)
            floats[key] = Window(view, callbacks)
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
