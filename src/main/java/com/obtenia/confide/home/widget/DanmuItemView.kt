/*
 * A single barrage row, inflated from a layout with an avatar image and a text line.
 * setDanmuEntity binds a bean to the row: it loads the avatar, sets the text and wires click
 * routing and tracking. It then measures the row at its natural size, so DanmuView can read
 * measuredWidth and measuredHeight before the row is added to any parent.
 */
package com.obtenia.confide.home.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.obtenia.confide.R
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.bean.ConfideBarragesBean
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.data.http.api.EventTracker
import kotlin.jvm.JvmOverloads

/**
 * 弹幕item
 */
class DanmuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The bound bean is kept here so DanmuView can move it back to its pending queue when this
     * row's animation ends.
     */
    var danmu: ConfideBarragesBean? = null

    private var tv_barrages: TextView? = null
    private var iv_pic: ImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.confide_home_barragess_item, this, true)
        tv_barrages = findViewById(R.id.tv_barrages)
        iv_pic = findViewById(R.id.iv_pic)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any view Animation still attached when the row leaves the window.
        clearAnimation()
    }

    fun setDanmuEntity(danmu: ConfideBarragesBean) {
        this.danmu = danmu
        try {
            // Precondition: the context must be an Activity; a failed cast is caught below. A
            // destroyed Activity skips binding, since Glide refuses to load into one.
            if(!(context as Activity).isDestroyed) {
                iv_pic?.let { Glide.with(context).load(danmu.head).into(it) }
                tv_barrages?.text = danmu.content
                setOnClickListener {
                    danmu.url?.also {
                        // Routing goes by substring in this order: a URL containing "ydl-user"
                        // goes to the router, else any URL containing "http" opens the detail
                        // page, and any other URL is only tracked.
                        if(it.contains("ydl-user")){
                            RouterManager.router(it)
                        }else if (it.contains("http")){
                            ConfideDetailActivity.launch((context as FragmentActivity), it, danmu.doctorId, danmu.doctorUid, "")
                        }
                    }
                    // The click is tracked on every tap, including when url is null.
                    EventTracker.onEvent("content_click",
                        hashMapOf("part" to "listener_list_page",
                            "position" to "barrage_site",
                            "element" to "barrage",
                            "content" to danmu.content
                        )
                    )
                }
                // UNSPECIFIED specs let the row take its content size; DanmuView reads this right
                // away for the layout params and the scroll distance.
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            }
        } catch (e: Exception) {
            // A failure leaves the row partly bound and only printed.
            e.printStackTrace()
        }
    }
}
