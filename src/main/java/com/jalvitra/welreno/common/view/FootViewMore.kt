/*
 * Shows a footer whose body holds either the tappable text_more view or the text_null view. The
 * constructor inflates the layout and looks up the body and both texts. setnullLayout then shows
 * the body and picks one of the two texts, and hideLayout hides the whole body.
 * setMoreClickListener attaches a handler to text_more only. Each method first offers the call to
 * the shared PatchProxy redirect and runs its own body only if the redirect does not take it.
 */
package com.jalvitra.welreno.common.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R

/**
 * Des 更多加载的FootView
 */
class FootViewMore(context: Context) : RelativeLayout(context) {
    /**
     * Public and nullable, so callers may reach these views directly; they stay null until
     * initView runs, and because no cast is made, a missing id leaves null, which the ?. calls
     * skip.
     */
    var lin_body: LinearLayout? = null
    var text_more: TextView? = null
    var text_null: TextView? = null

    init {
        inflate(context, R.layout.view_foot_view_more, this)
        initView()
    }

    /**
     * Public, so it can be called again; each call repeats the lookups against the current
     * children.
     */
    fun initView() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11496, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11496, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            lin_body = this.findViewById(R.id.lin_body)
            text_more = this.findViewById(R.id.text_more)
            text_null = this.findViewById(R.id.text_null)
        }
    }

    /**
     * 加载更多时点击事件
     *
     * @param lis
     */
    fun setMoreClickListener(lis: View.OnClickListener) {
        // Only text_more gets the listener, so taps on text_null or elsewhere in lin_body do not
        // reach it.
        if (PatchProxy.isSupport(arrayOf(lis), this, changeQuickRedirect, false, 11497, arrayOf(View.OnClickListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(lis), this, changeQuickRedirect, false, 11497, arrayOf(View.OnClickListener::class.java), Void.TYPE)
        } else {
            text_more?.setOnClickListener(lis)
        }
    }

    /**
     * 是否加载更多
     */
    fun setnullLayout(flag: Boolean) {
        // The Boolean goes into the argument array as a byte, 1 for true and 0 for false, while
        // its declared type stays Boolean.
        if (PatchProxy.isSupport(arrayOf<Any>(if (flag) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 11498, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(if (flag) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 11498, arrayOf(Boolean::class.java), Void.TYPE)
        } else {
            // Showing the body first lets this undo hideLayout; then exactly one text is visible:
            // true shows text_null and hides text_more, false the reverse.
            lin_body?.visibility = View.VISIBLE
            if (flag) {
                text_null?.visibility = View.VISIBLE
                text_more?.visibility = View.GONE
            } else {
                text_null?.visibility = View.GONE
                text_more?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏布局
     */
    fun hideLayout() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11499, arrayOf<Class<*>?>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11499, arrayOf<Class<*>?>(), Void.TYPE)
        } else {
            // Only lin_body is hidden; the two texts keep their own visibility until the next
            // setnullLayout call sets them again.
            lin_body?.visibility = View.GONE
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
