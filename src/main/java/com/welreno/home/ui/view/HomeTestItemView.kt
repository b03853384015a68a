/*
 * Builds one vertical row of the home test list: it inflates the row layout into itself, fills in
 * the name, tested count and image from a TestItem, and passes clicks to the HomeEventListener
 * with the item's recommended link. The parent calls bindData on each bind and may then call
 * applyTopMargin or applyBottomMargin. Both margin methods edit the layout params kept from
 * initView and reapply them, so the margins stay set across later binds.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.common.tools.DimenUtils
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.TestItem
import android.widget.ImageView
import android.widget.TextView

/**
 * 首页测试步骤label
 */
class HomeTestItemView(private val mContext: Context, private var listener: HomeEventListener?) : LinearLayout(mContext) {
    /**
     * Kept so that the margin methods change the same params object that initView installed.
     */
    private var layoutParams: LayoutParams? = null

    init {
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18155, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setLayoutParams(layoutParams)
        // Inflating with this view as root attaches the layout's views as children, which bindData
        // then finds by id.
        View.inflate(mContext, R.layout.home_test_item_view, this)
    }

    fun bindData(bean: TestItem, hideLine: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(bean, (if (hideLine) 1 else 0).toByte()), this, changeQuickRedirect, false, 18156, arrayOf<Class<*>>(TestItem::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        findViewById<TextView>(R.id.tv_test_item_name).text = bean.name
        findViewById<TextView>(R.id.tv_tested_count).text = bean.testNum.toString()
        ImageLoader.load(mContext, bean.shareImage, findViewById<ImageView>(R.id.iv_test_item))
        val latestLine = findViewById<View>(R.id.view_test_line)
        // The parent passes true for the last row, so a divider line appears between rows but not
        // after the final one.
        if (hideLine) {
            latestLine.visibility = View.GONE
        } else {
            latestLine.visibility = View.VISIBLE
        }
        // Each bind replaces the previous listener, so a click always reports the link of the most
        // recently bound item.
        setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 18161, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                BuryPointClickAgent.onClick(v)
                listener?.onItemClick(bean.recommendLinkUrl)
            }
        })
    }

    fun applyTopMargin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18157, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // The 16 dp top margin is converted to pixels, and reapplying the params makes the parent
        // lay the row out again.
        if (layoutParams != null) {
            layoutParams!!.topMargin = DimenUtils.dp2px(16f)
        }
        setLayoutParams(layoutParams)
    }

    fun applyBottomMargin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18158, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        if (layoutParams != null) {
            layoutParams!!.bottomMargin = DimenUtils.dp2px(16f)
        }
        setLayoutParams(layoutParams)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
