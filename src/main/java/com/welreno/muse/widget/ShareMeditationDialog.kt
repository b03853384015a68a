/*
 * Shows a full-screen share sheet for a meditation: a preview image plus buttons for WeChat
 * friends, WeChat Moments, QQ Zone, QQ friends, saving the picture, and cancelling. newInstance
 * packs the title, URL, content, image URL and mini-program id and path into the arguments bundle.
 * initView reads them back when the view is inflated and binds each button. Each share or save
 * action runs and then dismisses the dialog, and so does a tap on the root layout or on the cancel
 * text.
 */
package com.welreno.muse.widget

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.welreno.muse.R
import mq.ImageSaver

/**
 * @desc 休闲冥想页面分享
 */
//分享弹框

class ShareMeditationDialog : DialogFragment() {

    /**
     * These views are bound in initView; if the layout lacks an id, its field stays null and the
     * null-safe calls skip wiring that button.
     */
    private var llWeChat: LinearLayout? = null
    private var llCircleOfFriends: LinearLayout? = null
    private var llSave: LinearLayout? = null
    private var llQQZone: LinearLayout? = null
    private var llQQFriend: LinearLayout? = null
    private var ivSharePicture: ImageView? = null
    private var cslLayout: ConstraintLayout? = null
    private var tvShareContent: TextView? = null

    private fun initView(view: View) {
        // A missing arguments bundle or key falls back to an empty string, so the share calls
        // below never receive null.
        val shareImageUrl: String = arguments?.getString(KEY_SHARE_IMAGE_URL) ?: ""
        val shareTitle: String = arguments?.getString(KEY_SHARE_TITLE) ?: ""
        val shareContent: String = arguments?.getString(KEY_SHARE_CONTENT) ?: ""
        val shareUrl: String = arguments?.getString(KEY_SHARE_URL) ?: ""
        val shareMiniId: String = arguments?.getString(KEY_SHARE_MINI_ID) ?: ""
        val shareMiniPath: String = arguments?.getString(KEY_SHARE_MINI_PATH) ?: ""

        ivSharePicture = view.findViewById(R.id.iv_share_picture)
        tvShareContent = view.findViewById(R.id.tv_share_content)

        // glide加载图片
        ivSharePicture?.let {
            // The image at shareImageUrl fills the preview, and the same URL is passed again to
            // every share call below.
            Glide.with(view.context).load(shareImageUrl).into(it)
        }

        llWeChat = view.findViewById(R.id.ll_wechat_friend)
        llCircleOfFriends = view.findViewById(R.id.ll_wechat_circle_of_friends)
        llSave = view.findViewById(R.id.ll_save_picture)
        llQQZone = view.findViewById(R.id.ll_qq_zone)
        llQQFriend = view.findViewById(R.id.ll_qq_friend)
        cslLayout = view.findViewById(R.id.csl_root_layout)

        // 点击任意位置，退出页面
        cslLayout?.setOnClickListener {
            dismiss()
        }

        // 分享到微信
        llWeChat?.setOnClickListener {
            // Only the WeChat friend share receives the mini-program path and id. The other
            // targets go through shareTo with title, URL, content and image alone.
            ShareUtils.shareSmailWeixin(activity as Activity, shareTitle, shareUrl, shareContent, shareImageUrl, shareMiniPath, shareMiniId, null);
            dismiss()
        }

        // 分享到微信朋友圈
        llCircleOfFriends?.setOnClickListener {
            ShareUtils.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, activity as Activity, shareTitle, shareUrl, shareContent, shareImageUrl)
            dismiss()
        }

        // 保存至本地
        llSave?.setOnClickListener {
            // The layout is looked up at click time through requireView, and only the top layout
            // is passed to ImageSaver.save, not the whole dialog.
            val topLayout = requireView().findViewById<ConstraintLayout>(R.id.csl_layout_top)
            ImageSaver.save(topLayout)
            dismiss()
        }

        // 分享到QQ空间
        llQQZone?.setOnClickListener {
            ShareUtils.shareTo(SHARE_MEDIA.QZONE, activity as Activity, shareTitle, shareUrl, shareContent, shareImageUrl)
            dismiss()
        }

        // 分享给QQ好友
        llQQFriend?.setOnClickListener {
            ShareUtils.shareTo(SHARE_MEDIA.QQ, activity as Activity, shareTitle, shareUrl, shareContent, shareImageUrl)
            dismiss()
        }

        // 退出分享页面
        val tvCancelShare = view.findViewById<TextView>(R.id.tv_cancel_share)
        // This view is held as a local rather than a field, and the null-safe call matches the
        // other bindings.
        tvCancelShare?.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        /**
         * initView reads these bundle keys. newInstance writes the same strings as literals, so
         * renaming a key here means changing it there too.
         */
        private const val KEY_SHARE_TITLE: String = "key_share_title"
        private const val KEY_SHARE_CONTENT: String = "key_share_content"
        private const val KEY_SHARE_URL: String = "key_share_url"
        private const val KEY_SHARE_IMAGE_URL: String = "key_share_image_url"
        private const val KEY_SHARE_MINI_ID = "key_share_mini_id"
        private const val KEY_SHARE_MINI_PATH = "key_share_mini_path"

        const val TAG = "ShareMeditationDialog"

        /**
         * The parameter order differs from the order of the bundle writes, but each value goes to
         * its matching key; for example, shareUrl is stored under key_share_url.
         */
        fun newInstance(shareTitle: String
                        , shareUrl: String
                        , shareContent: String
                        , shareImageUrl: String
                        , miniId: String
                        , miniPath: String): ShareMeditationDialog {
            val args = Bundle()
            args.putString("key_share_title", shareTitle)
            args.putString("key_share_content", shareContent)
            args.putString("key_share_url", shareUrl)
            args.putString("key_share_image_url", shareImageUrl)
            args.putString("key_share_mini_id", miniId)
            args.putString("key_share_mini_path", miniPath)
            val fragment = ShareMeditationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same frameless style as QuitMeditationDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.share_meditation_dialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_share_meditation_dialog, container)

        initView(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        //重置Dialog的宽度
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val window = dialog?.window
        // Both dimensions match the parent, unlike the fixed-width quit dialog, so the window
        // spans the full available area.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
