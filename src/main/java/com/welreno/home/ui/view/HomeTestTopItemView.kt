/*
 * Builds the large first card of the home test list. It is a vertical layout sized to the screen
 * width minus 30 dp, with its height in a fixed 143:345 ratio, and it shows the item's image, name
 * and tested count. bindData loads the image at that computed size with rounded corners and a
 * fade-in, and routes clicks to the HomeEventListener with the item's recommended link.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydl_image.config.ImageOptions
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.common.tools.ScreenUtils
import com.welreno.common.tools.DimenUtils
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.TestItem

/**
 * 首页测试步骤label
 */
class HomeTestTopItemView(private val mContext: Context, private var listener: HomeEventListener?) : LinearLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18162, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        orientation = VERTICAL
        // On a 1080 px wide screen at density 3, the width is 1080 - 90 = 990 px and the height is
        // 990 * 143 / 345 = 410 px after integer division.
        val width = (ScreenUtils.getScreenWidth(mContext) - 30 * ScreenUtils.getDensity(mContext)).toInt()
        val height = width * 143 / 345
        layoutParams = LayoutParams(width, height)
        View.inflate(mContext, R.layout.home_test_top_item_view, this)
    }

    fun bindData(bean: TestItem) {
        if (PatchProxy.proxy(arrayOf<Any>(bean), this, changeQuickRedirect, false, 18163, arrayOf<Class<*>>(TestItem::class.java), Void.TYPE).isSupported) {
            return
        }
        // The card size is recomputed from the same width-minus-30 dp rule and 143:345 ratio as in
        // initView, so the image is requested at the card's size.
        val width = ScreenUtils.getScreenWidth(mContext) - DimenUtils.dip2px(30f)
        val height = width * 143 / 345
        val options = ImageOptions()
        options.placeholderRes = R.drawable.platform_default_img //预加载的图片
        options.errorRes = R.drawable.platform_default_img //错误的图片
        options.cornerRadius = 6 //圆角
        options.isFadeIn = true //淡入动画
        ImageLoader.load(mContext, bean.shareImage, findViewById<ImageView>(R.id.homeModuleIntelligentTopViewImage), width, height, options)
        findViewById<TextView>(R.id.homeModuleIntelligentTopViewTitle).text = bean.name
        findViewById<TextView>(R.id.homeModuleIntelligentTopViewHits).text = bean.testNum.toString()
        // Each bind replaces the listener, so a click sends the link of the latest bound item.
        setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 18166, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                BuryPointClickAgent.onClick(v)
                listener?.onItemClick(bean.recommendLinkUrl)
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
