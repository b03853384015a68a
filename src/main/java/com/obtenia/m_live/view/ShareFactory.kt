package com.obtenia.m_live.view

import androidx.fragment.app.FragmentActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.BaseMediaObject
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * One entry of the share sheet: its icon and label, and the platform it shares to. The sheet may
 * take a choice itself (copy the link, make a picture, save it); every other entry shares through
 * the platform and then tells the sheet that it is done.
 */
abstract class ShareFactory {

    interface ShareResultListener {
        /** True when the sheet handled the entry itself, so nothing is shared. */
        fun onChoose(shareFactory: ShareFactory): Boolean

        fun result()
    }

    private var resultListener: ShareResultListener? = null

    fun setResultListener(listener: ShareResultListener) {
        resultListener = listener
    }

    abstract fun type(): Int

    abstract fun iconRes(): Int

    abstract fun label(): String

    open fun shareMedia(): SHARE_MEDIA? = null

    fun share(activity: FragmentActivity, media: BaseMediaObject?) {
        val listener = resultListener
        if (listener?.onChoose(this) == true) return
        val platform = shareMedia() ?: return
        val action = ShareAction(activity).setPlatform(platform)
        when (media) {
            is UMWeb -> action.withMedia(media)
            is UMImage -> action.withMedia(media)
        }
        action.setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onResult(platform: SHARE_MEDIA) {
                listener?.result()
            }
            override fun onError(platform: SHARE_MEDIA, t: Throwable) {}
            override fun onCancel(platform: SHARE_MEDIA) {}
        }).share()
    }
}
