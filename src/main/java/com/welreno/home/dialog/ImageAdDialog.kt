/*
 * Shows a full-image ad dialog on a transparent window that ignores the back key and outside
 * touches, so only the close button dismisses it. Tapping the image reports the click and then
 * opens the link, and the dialog stays open. The image is loaded after both listeners are
 * attached.
 */
package com.welreno.home.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_image.module.ImageLoader
import com.obtenia.ydl_router.manager.Router
import com.welreno.home.R
import java.lang.ref.WeakReference

class ImageAdDialog(activit: Activity, imgUrl: String?, linkUrl: String?, title: String?) : Dialog(activit, R.style.activityDialog) {

    private var imageUrl: String? = null
    private var linkUrl: String? = null
    private var title: String? = null
    private var activityRef: WeakReference<Activity>? = null

    init {
        this.imageUrl = imgUrl
        this.linkUrl = linkUrl
        this.title = title
        this.activityRef = WeakReference(activit)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // initViews has to run after setContentView, because findViewById only finds views in the
        // inflated layout.
        setContentView(R.layout.home_dialog_activity)

        initViews()
    }

    private fun initViews() {
        findViewById<View>(R.id.img_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view:View?) {
                BuryPointClickAgent.onClick(view)
                this@ImageAdDialog.dismiss()
            }
        })
        findViewById<View>(R.id.img_activity).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view:View?) {
                BuryPointClickAgent.onClick(view)
                // http 链接用内置网页打开，其余交给路由处理
                if (linkUrl != null && linkUrl!!.startsWith("http")) {
                    NewH5Activity.start(context, H5Params(linkUrl!!, null))
                } else {
                    // Receives linkUrl unchanged, including null.
                    Router.router(linkUrl)
                }
            }
        })
        ImageLoader.with(context).load(imageUrl).into(findViewById<View>(R.id.img_activity) as ImageView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

    }
}
