/*
 * Shows a share dialog that lets the user send one piece of content (URL, title, text, cover image
 * and optional mini-program id and path) to a chosen target. The create factory stores these
 * values in the fragment's arguments. onCreate sets the dialog style, and onCreateView inflates
 * the layout and hands it to initView. initView reads the arguments back, looks up the views into
 * the nullable fields, calls updateUI to apply the light or dark look, and wires a click handler
 * for each target. onStart then stretches the dialog window over the whole screen.
 */
package com.obtenia.view

import android.app.Activity
import android.graphics.Color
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

import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.webview.R
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.obtenia.ydlcommon.base.BaseActivity

import loading.LoadingDialogUtil

class ShareMeditationDialog : DialogFragment() {

    /**
     * Each view field stays null until initView looks it up, so every use goes through a safe
     * call.
     */
    private var llRootLayout: ConstraintLayout? = null
    private var cslLayout: ConstraintLayout? = null
    private var llWeChat: LinearLayout? = null
    private var llCircleOfFriends: LinearLayout? = null
    private var llSave: LinearLayout? = null
    private var llQQZone: LinearLayout? = null
    private var llQQFriend: LinearLayout? = null

    private var ivWeChat: ImageView? = null
    private var tvWeChat: TextView? = null
    private var ivCircleOfFriends: ImageView? = null
    private var tvCircleOfFriends: TextView? = null
    private var ivQQZone: ImageView? = null
    private var tvQQZone: TextView? = null
    private var ivQQFriend: ImageView? = null
    private var tvQQFriend: TextView? = null
    private var tvCancel: TextView? = null

    companion object {
        const val TAG = "ShareMeditationDialog"
        private const val KEY_SHARE_DARK_MODE = "key_share_dark_mode"
        private const val KEY_SHARE_URL = "key_share_url"
        private const val KEY_SHARE_TITLE = "key_share_title"
        private const val KEY_SHARE_CONTENT = "key_share_content"
        private const val KEY_SHARE_COVER = "key_share_cover"
        private const val KEY_SHARE_MINI_ID = "key_share_mini_id"
        private const val KEY_SHARE_MINI_PATH = "key_share_mini_path"

        /**
         * Putting the values into arguments, rather than fields, lets the framework restore them
         * when it re-creates the fragment. The title, URL, content and cover parameters are
         * non-null, so a dialog built here always has those four keys set. miniId and miniPath may
         * be stored as null.
         */
        fun create(
            isDarkMode: Boolean,
            shareUrl: String,
            shareTitle: String,
            shareContent: String,
            shareCover: String,
            miniId: String?,
            miniPath: String?
        ): ShareMeditationDialog {
            val bundle = Bundle()
            bundle.putBoolean(KEY_SHARE_DARK_MODE, isDarkMode)
            bundle.putString(KEY_SHARE_URL, shareUrl)
            bundle.putString(KEY_SHARE_TITLE, shareTitle)
            bundle.putString(KEY_SHARE_CONTENT, shareContent)
            bundle.putString(KEY_SHARE_COVER, shareCover)
            bundle.putString(KEY_SHARE_MINI_ID, miniId)
            bundle.putString(KEY_SHARE_MINI_PATH, miniPath)

            val dialog = ShareMeditationDialog()
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.share_meditation_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a non-null container, this two-argument inflate attaches the layout to the
        // container and returns the container. The later ID lookups then search from that returned
        // view.
        val view = inflater.inflate(R.layout.layout_share_meditation_dialog, container)
        initView(view)
        return view
    }

    private fun initView(
        view: View?
    ) {
        val isDarkMode = arguments?.getBoolean(KEY_SHARE_DARK_MODE)
        val shareUrl = arguments?.getString(KEY_SHARE_URL)
        val shareTitle = arguments?.getString(KEY_SHARE_TITLE)
        val shareContent = arguments?.getString(KEY_SHARE_CONTENT)
        val shareCover = arguments?.getString(KEY_SHARE_COVER)
        val shareMiniID = arguments?.getString(KEY_SHARE_MINI_ID)
        val shareMiniPath = arguments?.getString(KEY_SHARE_MINI_PATH)

        // The view with ID csl_share_layout goes into llRootLayout and is the one updateUI
        // repaints. The view with ID csl_root_layout goes into cslLayout and closes the dialog
        // when tapped.
        llRootLayout = view?.findViewById<ConstraintLayout>(R.id.csl_share_layout)
        cslLayout = view?.findViewById<ConstraintLayout>(R.id.csl_root_layout)
        llWeChat = view?.findViewById<LinearLayout>(R.id.ll_wechat_friend)
        llCircleOfFriends = view?.findViewById<LinearLayout>(R.id.ll_wechat_circle_of_friends)
        llSave = view?.findViewById<LinearLayout>(R.id.ll_save_picture)
        llQQZone = view?.findViewById<LinearLayout>(R.id.ll_qq_zone)
        llQQFriend = view?.findViewById<LinearLayout>(R.id.ll_qq_friend)

        ivWeChat = view?.findViewById<ImageView>(R.id.iv_wechat)
        tvWeChat = view?.findViewById<TextView>(R.id.tv_wechat)
        ivCircleOfFriends = view?.findViewById<ImageView>(R.id.iv_circle)
        tvCircleOfFriends = view?.findViewById<TextView>(R.id.tv_circle)
        ivQQZone = view?.findViewById<ImageView>(R.id.iv_qq_zone)
        tvQQZone = view?.findViewById<TextView>(R.id.tv_qq_zone)
        ivQQFriend = view?.findViewById<ImageView>(R.id.iv_qq)
        tvQQFriend = view?.findViewById<TextView>(R.id.tv_qq)

        tvCancel = view?.findViewById<TextView>(R.id.tv_cancel_share)
        // This must run after the lookups above, because updateUI only changes views already
        // stored in the fields.
        updateUI(isDarkMode == true)

        cslLayout?.setOnClickListener {
            dismiss()
        }

        //微信好友
        llWeChat?.setOnClickListener {
            // The WeChat friend target uses a separate ShareUtils call that also gets the
            // mini-program path, then the id, then a trailing null. The !! operators rely on the
            // four values create always stores.
            ShareUtils.shareSmailWeixin(
                activity as Activity, shareTitle!!,
                shareUrl!!, shareContent!!, shareCover!!, shareMiniPath, shareMiniID, null
            )
            // The host activity must be a BaseActivity, or this cast throws before dismiss runs.
            LoadingDialogUtil.setLoading(activity as BaseActivity, false, false)
            dismiss()
        }

        //微信朋友圈
        llCircleOfFriends?.setOnClickListener {
            // Unlike the friend target, the moments target, QQ zone and QQ chat all share one
            // shareTo call and differ only in the SHARE_MEDIA constant.
            ShareUtils.shareTo(
                SHARE_MEDIA.WEIXIN_CIRCLE, activity as Activity,
                shareTitle!!, shareUrl!!, shareContent!!, shareCover!!
            )
            LoadingDialogUtil.setLoading(activity as BaseActivity, false, false)
            dismiss()
        }

        //保存图片
        llSave?.setOnClickListener {
            dismiss()
        }

        //qq空间
        llQQZone?.setOnClickListener {
            // Same steps as the moments target: shareTo, then the BaseActivity loading call, then
            // dismiss.
            ShareUtils.shareTo(
                SHARE_MEDIA.QZONE, activity as Activity,
                shareTitle!!, shareUrl!!, shareContent!!, shareCover!!
            )
            LoadingDialogUtil.setLoading(activity as BaseActivity, false, false)
            dismiss()
        }

        //qq聊天
        llQQFriend?.setOnClickListener {
            // QQ chat follows the same three steps with SHARE_MEDIA.QQ.
            ShareUtils.shareTo(
                SHARE_MEDIA.QQ, activity as Activity,
                shareTitle!!, shareUrl!!, shareContent!!, shareCover!!
            )
            LoadingDialogUtil.setLoading(activity as BaseActivity, false, false)
            dismiss()
        }

        // Cancel closes the dialog without any share call.
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Both branches set the same background view, all four icons, the four labels and the cancel
     * text. Because of that, either call fully replaces whatever look was shown before. Any view
     * that was not found is skipped by its safe call.
     */
    private fun updateUI(isDarkMode: Boolean) {
        if (isDarkMode) {
            llRootLayout?.setBackgroundResource(R.drawable.bg_share_play_meditation_bottom_dark)

            ivWeChat?.setImageResource(R.drawable.ic_icon_weixin)
            ivCircleOfFriends?.setImageResource(R.drawable.ic_icon_friends)
            ivQQZone?.setImageResource(R.drawable.ic_icon_qqzone)
            ivQQFriend?.setImageResource(R.drawable.ic_icon_qq)

            // The four target labels share one fixed ARGB color per mode, and the cancel text gets
            // its own color.
            tvWeChat?.setTextColor(Color.parseColor("#FF84AACE"))
            tvCircleOfFriends?.setTextColor(Color.parseColor("#FF84AACE"))
            tvQQZone?.setTextColor(Color.parseColor("#FF84AACE"))
            tvQQFriend?.setTextColor(Color.parseColor("#FF84AACE"))

            tvCancel?.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            llRootLayout?.setBackgroundResource(R.drawable.bg_share_play_meditation_bottom)

            ivWeChat?.setImageResource(R.drawable.icon_meditation_share_wechat)
            ivCircleOfFriends?.setImageResource(R.drawable.icon_meditation_share_friends)
            ivQQZone?.setImageResource(R.drawable.icon_meditation_share_qqzone)
            ivQQFriend?.setImageResource(R.drawable.icon_meditation_share_qq)

            tvWeChat?.setTextColor(Color.parseColor("#FF666666"))
            tvCircleOfFriends?.setTextColor(Color.parseColor("#FF666666"))
            tvQQZone?.setTextColor(Color.parseColor("#FF666666"))
            tvQQFriend?.setTextColor(Color.parseColor("#FF666666"))

            tvCancel?.setTextColor(Color.parseColor("#FF242424"))
        }
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // In onStart the dialog and its window already exist, so this is a point where the window
        // size can be forced. Both dimensions are set to MATCH_PARENT, so the window fills the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
