/*
 * Builds the bottom share panel in code and turns a tap on a platform into one Umeng ShareAction.
 * The companion's factories store title, url, desc and cover, plus optional mini program, trend
 * and tracking keys, in the fragment arguments; share reads them back and picks the media in
 * order: decoded imageBase64, the cover as an image, a WeChat mini program page, then a web link.
 * The image settings and both listeners are plain fields set on the instance before show, not part
 * of the arguments.
 */
package com.obtenia.ydlcommon.view.dialog

import android.app.Activity
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * The share panel: WeChat, Moments, QQ and Qzone, and for a trend also "publish as trend". A
 * page is shared as a web link, or to WeChat as a mini program page when a mini program path is
 * given, or as an image when the dialog shares an image (imageBase64).
 */
@Suppress("DEPRECATION")
class YDLShareDialog : DialogFragment() {

    interface ShareListener {
        fun onShareSuccessed(share_media: SHARE_MEDIA)
        fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable)
    }

    fun interface ShareTypeListener {
        /** 1: publish as a trend. */
        fun onShareType(shareType: Int)
    }

    /**
     * Set directly or by a non-empty imageBase64; makes share send an image instead of a link.
     */
    private var imageShare = false
    private var imageBase64: String? = null
    private var shareListener: ShareListener? = null
    private var shareTypeListener: ShareTypeListener? = null

    fun setImageShare(imageShare: Boolean) {
        this.imageShare = imageShare
    }

    fun setImageBase64(imageBase64: String?) {
        this.imageBase64 = imageBase64
        // Only turns the flag on: a null or empty value leaves imageShare as it was.
        if (!imageBase64.isNullOrEmpty()) imageShare = true
    }

    fun setShareListener(listener: ShareListener?) {
        shareListener = listener
    }

    fun setShareTypeListener(listener: ShareTypeListener?) {
        shareTypeListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the dialog's title area so only the panel shows.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        // The list order is the button order; each button gets an equal share of the row width and
        // is 72 dp tall.
        val items = arrayListOf(
            "微信" to SHARE_MEDIA.WEIXIN,
            "朋友圈" to SHARE_MEDIA.WEIXIN_CIRCLE,
            "QQ" to SHARE_MEDIA.QQ,
            "QQ空间" to SHARE_MEDIA.QZONE
        )
        for ((label, platform) in items) {
            row.addView(item(label) { share(platform) }, LinearLayout.LayoutParams(0, (72 * density).toInt(), 1f))
        }
        // Of the factories, only newTrendShareDialog sets this key; it adds a fifth equal cell
        // that calls shareTypeListener with 1 and closes the panel without sharing.
        if (arguments?.getBoolean(ARG_TREND) == true) {
            row.addView(item("发布动态") {
                shareTypeListener?.onShareType(1)
                dismissAllowingStateLoss()
            }, LinearLayout.LayoutParams(0, (72 * density).toInt(), 1f))
        }
        root.addView(row)
        root.addView(item("取消") { dismissAllowingStateLoss() },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        return root
    }

    private fun item(label: String, onClick: () -> Unit): TextView {
        val view = TextView(activity)
        view.text = label
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.parseColor("#333333"))
        view.setOnClickListener { onClick() }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is built, hence onStart: a transparent
        // background, bottom gravity and full width place the panel along the bottom edge.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setGravity(Gravity.BOTTOM)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun share(platform: SHARE_MEDIA) {
        // Missing arguments fall back to an empty Bundle, so every getString below returns null.
        val args = arguments ?: Bundle()
        // With no activity, nothing is shared and the panel is not dismissed.
        val host = activity ?: return
        // Tracked only when an event name was stored; element is the platform's enum name in lower
        // case, such as weixin_circle.
        args.getString(ARG_EVENT)?.let { event ->
            EventTracker.onEvent(event, hashMapOf(
                "part" to args.getString(ARG_PART),
                "position" to args.getString(ARG_POSITION),
                "element" to platform.name.lowercase()
            ))
        }
        val title = args.getString(ARG_TITLE)
        val url = args.getString(ARG_URL)
        val desc = args.getString(ARG_DESC)
        val cover = args.getString(ARG_COVER)
        val action = ShareAction(host).setPlatform(platform)
        val base64 = imageBase64
        // Branches are checked top to bottom, so an image share wins over the mini program and the
        // link on every platform, and the mini program applies to WEIXIN only.
        when {
            imageShare && !base64.isNullOrEmpty() ->
                action.withMedia(UMImage(host, Base64.decode(base64.substringAfter(","), Base64.DEFAULT)))
            // imageShare without image data shares the cover as the image.
            imageShare -> action.withMedia(UMImage(host, cover))
            platform == SHARE_MEDIA.WEIXIN && !args.getString(ARG_PATH).isNullOrEmpty() -> {
                val min = UMMin(url)
                min.title = title
                min.description = desc
                min.thumb = UMImage(host, cover)
                min.path = args.getString(ARG_PATH)
                // userName carries the miniProgramId given to the factory.
                min.userName = args.getString(ARG_MINI_ID)
                action.withMedia(min)
            }
            else -> {
                val web = UMWeb(url)
                web.title = title
                web.description = desc
                web.thumb = UMImage(host, cover)
                action.withMedia(web)
            }
        }
        // onStart and onCancel do nothing, so only a result or an error reaches shareListener.
        action.setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA) {}
            override fun onResult(platform: SHARE_MEDIA) {
                shareListener?.onShareSuccessed(platform)
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                shareListener?.onShareFailed(platform, t)
            }

            override fun onCancel(platform: SHARE_MEDIA) {}
        }).share()
        // Closes the panel without waiting for the callback; dismissAllowingStateLoss does not
        // throw if the host's state is already saved.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_URL = "url"
        private const val ARG_DESC = "desc"
        private const val ARG_COVER = "cover"
        private const val ARG_PATH = "path"
        private const val ARG_MINI_ID = "miniId"
        private const val ARG_TREND = "trend"
        private const val ARG_PART = "part"
        private const val ARG_POSITION = "position"
        private const val ARG_EVENT = "event"

        /** The factory itself, for callers that reach it as YDLShareDialog.factory. */
        val factory: Companion
            get() = this

        /**
         * Each factory goes through build; fill adds its extra keys to the same Bundle after the
         * four common ones.
         */
        private fun build(title: String?, url: String?, desc: String?, cover: String?, fill: Bundle.() -> Unit = {}): YDLShareDialog {
            val dialog = YDLShareDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_URL, url)
            args.putString(ARG_DESC, desc)
            args.putString(ARG_COVER, cover)
            args.fill()
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun newInstance(activity: Activity?, title: String?, url: String?, desc: String?, cover: String?): YDLShareDialog =
            build(title, url, desc, cover)

        /** Shares to WeChat as the mini program page path of miniProgramId. */
        @JvmStatic
        fun newInstance(
            activity: Activity?, title: String?, url: String?, desc: String?, cover: String?,
            path: String?, miniProgramId: String?, miniProgram: Boolean
        ): YDLShareDialog = build(title, url, desc, cover) {
            // With miniProgram false no path is stored, so WeChat also gets a web link.
            if (miniProgram) {
                putString(ARG_PATH, path)
                putString(ARG_MINI_ID, miniProgramId)
            }
        }

        /** As the mini program share, and each tap is tracked as event with part and position. */
        @JvmStatic
        fun newInstance(
            activity: Activity?, title: String?, url: String?, desc: String?, cover: String?,
            path: String?, miniProgramId: String?, part: String?, position: String?, event: String?
        ): YDLShareDialog = build(title, url, desc, cover) {
            // Stored without a miniProgram flag, so a non-empty path makes WeChat shares use the
            // mini program unless an image is shared; a null event turns tracking off.
            putString(ARG_PATH, path)
            putString(ARG_MINI_ID, miniProgramId)
            putString(ARG_PART, part)
            putString(ARG_POSITION, position)
            putString(ARG_EVENT, event)
        }

        /**
         * Same arguments as the five-argument newInstance: a plain link share.
         */
        @JvmStatic
        fun newCourseInstance(activity: Activity?, title: String?, url: String?, desc: String?, cover: String?): YDLShareDialog =
            build(title, url, desc, cover)

        /**
         * The mini program flag follows the path: a null or empty path gives a link share.
         */
        @JvmStatic
        fun newMiniProgramInstance(
            activity: Activity?, title: String?, url: String?, desc: String?, cover: String?,
            path: String?, miniProgramId: String?
        ): YDLShareDialog = newInstance(activity, title, url, desc, cover, path, miniProgramId, !path.isNullOrEmpty())

        @JvmStatic
        fun newCommentListInstance(
            activity: Activity?, title: String?, url: String?, desc: String?, cover: String?,
            path: String?, miniProgramId: String?, miniProgram: Boolean
        ): YDLShareDialog = newInstance(activity, title, url, desc, cover, path, miniProgramId, miniProgram)

        /**
         * Another plain link share with only the four common keys.
         */
        @JvmStatic
        fun newShareDialog(activity: Activity?, title: String?, url: String?, desc: String?, cover: String?): YDLShareDialog =
            build(title, url, desc, cover)

        /** The panel with "publish as trend" beside the platforms. */
        @JvmStatic
        fun newTrendShareDialog(activity: Activity?, title: String?, url: String?, cover: String?, desc: String?): YDLShareDialog =
            build(title, url, desc, cover) { putBoolean(ARG_TREND, true) }

        @JvmStatic
        fun create(activity: Activity?, title: String?, url: String?, desc: String?, cover: String?): YDLShareDialog =
            build(title, url, desc, cover)
    }
}
