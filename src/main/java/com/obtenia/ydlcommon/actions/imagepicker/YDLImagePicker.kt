/*
 * Opens PictureSelector's image-only gallery for an activity and passes the picked media to the
 * listener through forResult. startPicker sets the caller's limit, camera entry and single-pick
 * behaviour, and plugs in GlideEngine so that the picker's thumbnails, covers and grid cells are
 * loaded by Glide.
 */
package com.obtenia.ydlcommon.actions.imagepicker

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 相册选图：打开图片选择页，选好的图片交给 listener
 */
object YDLImagePicker {

    /**
     * @param maxNum 最多选几张
     * @param showCamera 列表里是否带拍照入口
     * @param directReturnSingle 只选一张时点中即返回
     */
    @JvmStatic
    fun startPicker(activity: AppCompatActivity, maxNum: Int, showCamera: Boolean, directReturnSingle: Boolean,
                    listener: OnResultCallbackListener<LocalMedia>) {
        // Each builder call only sets an option; the page opens at forResult, which also hands the
        // result to listener.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine)
                .setMaxSelectNum(maxNum)
                .isDisplayCamera(showCamera)
                .isDirectReturnSingle(directReturnSingle)
                .forResult(listener)
    }

    /** 选图页里的缩略图用 Glide 加载 */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            // override makes Glide decode the image at most maxWidth by maxHeight, so large photos
            // are not loaded at full size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            // Album covers and grid cells are cropped to fill the ImageView's box while keeping
            // the aspect ratio.
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            // Pausing and resuming act on all Glide requests tied to this context.
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
