/*
 * Shows one ad's image in a dialog. A tap on the image opens the ad's link, tells the callback and
 * dismisses. A closeable ad also gets a close button that tells the callback and dismisses. Both
 * paths pass the ad's id.
 */
package com.jalvitra.welreno.advertisepop

import advertise.AdvertiseBean
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalvitra.welreno.R

/**
 * 广告弹窗：展示广告图片，点击图片打开广告链接（与挂件的点击相同）后关闭，可关闭的广告带关闭按钮。
 * 点击和关闭都告诉 [PopupCallback]，由它放出关联的挂件；返回键和点击外部不关闭。
 */
class PopupDialog(private val activity: Activity, private val advertise: AdvertiseBean,
                  private val callback: PopupCallback) : Dialog(activity, R.style.activityDialog) {

    interface PopupCallback {
        fun onClick(advertiseId: String?)

        fun close(advertiseId: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advertise_popup_dialog)
        setCancelable(false)
        val image = findViewById<ImageView>(R.id.iv_advertise_popup)
        // Glide loads the image into the view asynchronously, tied to the activity's lifecycle.
        Glide.with(activity).load(advertise.content.url).into(image)
        image.setOnClickListener {
            AdvertisePopQueueUtils.openJumpUrl(activity, advertise)
            callback.onClick(advertise.id)
            dismiss()
        }
        // For an ad that cannot be closed, the close view keeps whatever visibility the layout
        // gives it, so tapping the image is the way out.
        if (advertise.closeable) {
            val close = findViewById<View>(R.id.iv_popup_close)
            close.visibility = View.VISIBLE
            close.setOnClickListener {
                callback.close(advertise.id)
                dismiss()
            }
        }
    }
}
