/*
 * Shows a transparent, title-less dialog with a text title and a remotely loaded image. It closes
 * when its body is tapped, after the tap is reported, or by itself three seconds after its views
 * are built. The Timer is created during onCreate and cancelled once the dialog leaves the window,
 * so a pending task cannot fire after that.
 */
package com.welreno.home.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.home.R
import java.util.Timer
import java.util.TimerTask

class GuideDialog(context: Context, imgUrl: String?, title: String?) : Dialog(context, R.style.activityDialog) {
    private var imageUrl: String? = null
    private var title: String? = null
    private var timer: Timer? = null

    init {
        this.imageUrl = imgUrl
        this.title = title
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.home_dialog_guide_activity)
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    private fun initViews() {
        val bodyView = findViewById<View>(R.id.c_body)
        bodyView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view:View?) {
                BuryPointClickAgent.onClick(view)
                dismiss()
            }
        })
        val tv_title = findViewById<View>(R.id.tv_content) as TextView
        tv_title.text = title
        ImageLoader.with(context).load(imageUrl).into(findViewById<View>(R.id.img_activity) as ImageView)
        // 3 秒后自动关闭
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread, and Dialog.dismiss hands the work to
                // the dialog's handler.
                this@GuideDialog.dismiss()
            }
        }, 3000L)
    }
}
