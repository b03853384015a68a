/*
 * Wraps the youth Banner for image URL strings, with a circle indicator and setters that return
 * the banner for chaining. setImages builds an image adapter whose onBindView loads each URL
 * through the stored GlideImageLoader; setOnBannerListener passes only the position on to
 * OnBannerClickListener.
 */
package com.obtenia.ydlcommon.view.banner

import android.content.Context
import android.util.AttributeSet
import com.obtenia.ydlcommon.view.banner.listener.OnBannerClickListener
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * 轮播图：一组图片地址，由 GlideImageLoader 加载，自动轮播
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        com.youth.banner.Banner<String, BannerImageAdapter<String>>(context, attrs, defStyleAttr) {

    /**
     * Read each time a page binds; while it is null, bound pages get no image load.
     */
    private var imageLoader: GlideImageLoader? = null

    init {
        setIndicator(CircleIndicator(context))
    }

    fun setImageLoader(loader: GlideImageLoader): Banner {
        imageLoader = loader
        return this
    }

    fun setImages(urls: List<String>): Banner {
        // ArrayList(urls) copies the list, so later changes to the caller's list do not reach the
        // adapter.
        setAdapter(object : BannerImageAdapter<String>(ArrayList(urls)) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                imageLoader?.displayImage(holder.imageView.context, data, holder.imageView)
            }
        })
        return this
    }

    fun setOnBannerListener(listener: OnBannerClickListener): Banner {
        setOnBannerListener { _: String?, position: Int -> listener.OnBannerClick(position) }
        return this
    }

    /** 指示器离底部的距离（像素） */
    fun setIndicatorBottomPadding(bottom: Int): Banner {
        // Only the bottom margin is set; the other three are 0.
        setIndicatorMargins(IndicatorConfig.Margins(0, 0, 0, bottom))
        return this
    }

    fun startAutoPlay() {
        start()
    }

    fun stopAutoPlay() {
        stop()
    }
}
