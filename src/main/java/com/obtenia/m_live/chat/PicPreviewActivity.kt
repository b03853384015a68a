/*
 * Loads the image named by the "url" intent extra into a full-screen view with Glide and keeps the
 * decoded bitmap once Glide reports it ready. Tapping the image or the back icon closes the
 * screen. A long press asks whether to save, and on confirm hands the kept bitmap to
 * ImageUtils.saveBitmap and holds the returned Disposable. onDestroy disposes that save, dismisses
 * the dialog and drops the bitmap.
 */
package com.obtenia.m_live.chat

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obtenia.m_live.R
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.ImageUtils
import io.reactivex.disposables.Disposable

class PicPreviewActivity : BaseActivity() {

    private val ivPic by lazy { findViewById<ImageView>(R.id.ivPic) }

    private val ivBack by lazy { findViewById<ImageView>(R.id.ivBack) }
    private var dialog: AlertDialog? = null
    /**
     * Stays null until onResourceReady runs, so a save confirmed before loading finishes passes
     * null to saveBitmap.
     */
    private var imgBitmap: Bitmap? = null
    private var disposable: Disposable? = null

    override fun layoutResId(): Int {
        return R.layout.activity_pic_preview
    }

    override fun initDataAndEvent() {
        val url = intent.getStringExtra("url")
        // A missing or empty url skips loading entirely, leaving the view blank and imgBitmap
        // null.
        if (url != null && url.isNotEmpty()) {
            Glide.with(this).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // keep the loaded bitmap so it can be saved on long click
                    imgBitmap = resource
                    // False here lets Glide still set the bitmap into ivPic; the listener only
                    // observes it.
                    return false
                }
            }).into(ivPic)
        }

        ivBack.setOnClickListener {
            finish()
        }

        ivPic.setOnClickListener { finish() }

        ivPic.setOnLongClickListener {
            // A new dialog is built on every long press and stored so both buttons and onDestroy
            // can dismiss it.
            dialog = AlertDialog.Builder(this).setMessage("是否要保存图片？").setNegativeButton("取消") { _, _ ->
                dialog?.dismiss()
            }.setPositiveButton("确定") { _, _ ->
                disposable = ImageUtils.saveBitmap(this@PicPreviewActivity, imgBitmap)
                dialog?.dismiss()
            }.create()
            dialog?.show()
            // Returning true consumes the long press, so the click listener's finish() does not
            // also fire.
            return@setOnLongClickListener true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        dialog?.dismiss()
        imgBitmap = null
    }

}
