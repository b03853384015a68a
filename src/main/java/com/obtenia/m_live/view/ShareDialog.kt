/*
 * Shows a sheet at the bottom of the screen that shares a web link to one of four social platforms
 * through the Umeng share SDK, with optional cancel, link and picture rows. It is set up in two
 * ways. The Builder sets the three row flags and the interrupt listener directly on a new
 * instance, while newInstance puts url, title, content and image into the fragment arguments.
 * onViewCreated reads those arguments into fields and wires each row, and a platform row calls
 * share, which builds the web payload from those fields and dismisses the dialog once the SDK
 * reports a result, an error or a cancel.
 */
package com.obtenia.m_live.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.obtenia.m_live.R

open class ShareDialog : DialogFragment() {

    /**
     * By default only the cancel row shows. The Builder is the only code here that changes these
     * flags.
     */
    private var showCancel: Boolean = true
    private var supportShareBitmap: Boolean = false
    private var supportShareLink: Boolean = false
    /**
     * These four fields are filled in onViewCreated from the arguments, so they stay null until
     * the view exists, and any key the caller did not supply stays null.
     */
    private var url: String? = null
    private var title: String? = null
    private var content: String? = null
    private var image: String? = null
    private var mInterruptListener: InterruptListener?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets up the window before the content view is attached. The attributes make it span the
        // full width at the bottom with no padding and a transparent background, so the layout
        // draws its own shape.
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialog?.window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes = lp
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The FrameLayout fallback only gives inflation a parent for layout params. attachToRoot
        // is false, so nothing is added to it.
        return inflater.inflate(R.layout.live_dialog_share, container ?: FrameLayout(requireContext()), false)
    }


    /**
     * Each setter returns the same Builder for chaining, and build copies the four values onto a
     * fresh ShareDialog.
     */
    class Builder {
        private var showCancel: Boolean = true
        private var supportShareBitmap: Boolean = false
        private var supportShareLink: Boolean = false
        private var mInterruptListener: InterruptListener? = null

        fun setInterruptListener(interruptListener: InterruptListener): Builder {
            this.mInterruptListener = interruptListener
            return this
        }

        fun canShowCancel(showCancel: Boolean): Builder {
            this.showCancel = showCancel
            return this
        }

        fun supportShareBitmap(supportShareBitmap: Boolean): Builder {
            this.supportShareBitmap = supportShareBitmap
            return this
        }

        fun supportShareLink(supportShareLink: Boolean): Builder {
            this.supportShareLink = supportShareLink
            return this
        }

        fun build(): ShareDialog {
            val dialog = ShareDialog()
            dialog.showCancel=showCancel
            dialog.supportShareBitmap=supportShareBitmap
            dialog.supportShareLink=supportShareLink
            dialog.mInterruptListener=mInterruptListener
            return dialog
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val linkArguments=arguments
        url = linkArguments?.getString(URL)
        title = linkArguments?.getString(TITLE)
        content = linkArguments?.getString(CONTENT)
        image = linkArguments?.getString(IMAGE)

        val tvCancel = view.findViewById<View>(R.id.tv_cancel_share)
        // GONE rather than INVISIBLE, so hidden rows take no space in the sheet.
        tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE//可取消
        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val llLink = view.findViewById<View>(R.id.ll_link)
        llLink.visibility = if (supportShareLink) View.VISIBLE else View.GONE//可复制链接
        llLink.setOnClickListener {
            ToastUtils.showShort("链接地址已复制")
        }

        val llBitmap = view.findViewById<View>(R.id.ll_bitmap)
        llBitmap.visibility = if (supportShareBitmap) View.VISIBLE else View.GONE//可生产图片
        // The picture row hands control to the listener and leaves the dialog open. With no
        // listener set, the tap does nothing.
        llBitmap.setOnClickListener {
            mInterruptListener?.interrupt()
        }

        val llWeiXin = view.findViewById<View>(R.id.ll_weixin)
        llWeiXin.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }

        val llFriends = view.findViewById<View>(R.id.ll_friends)
        llFriends.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }

        val llQqZone = view.findViewById<View>(R.id.ll_qqzone)
        llQqZone.setOnClickListener {
            share(SHARE_MEDIA.QZONE)
        }

        val llQq = view.findViewById<View>(R.id.ll_qq)
        llQq.setOnClickListener {
            share(SHARE_MEDIA.QQ)
        }
    }

    /**
     * Always sends a UMWeb link. For the Moments target the title becomes the title and the
     * content on two lines, so title "Live" and content "Tonight" give "Live\nTonight".
     */
    private fun share(type: SHARE_MEDIA) {
        val web = UMWeb(url)
        web.title = title
        if (type == SHARE_MEDIA.WEIXIN_CIRCLE) {//朋友圈：标题后附带内容
            web.title = "$title\n$content"
        }

        // A null image falls back to a fixed logo image for the thumbnail, and a null content
        // becomes an empty description.
        val umImage = UMImage(context, image ?: "http://static.cdn.example/v1/images/logo320.png")
        web.setThumb(umImage)
        web.description = content ?: ""

        // Every outcome except onStart closes the dialog. dismissAllowingStateLoss avoids an
        // exception if the callback arrives after the host has saved its state.
        ShareAction(activity).withMedia(web).setPlatform(type).setCallback(object : UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) {

            }

            override fun onResult(share_media: SHARE_MEDIA) {
                dismissAllowingStateLoss()
            }

            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                dismissAllowingStateLoss()
            }

            override fun onCancel(share_media: SHARE_MEDIA) {
                dismissAllowingStateLoss()
            }
        }).share()
    }


    /**
     * 中断接口
     */
    interface InterruptListener{
        fun interrupt()
    }


    companion object {
        private const val URL = "url"
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val IMAGE = "image"
        /**
         * Only sets arguments, so the row flags keep their defaults: the cancel row shows and the
         * link and picture rows are hidden.
         */
        fun newInstance(bundle: Bundle): DialogFragment {
            val dialog = ShareDialog()
            dialog.arguments = bundle
            return dialog
        }

        /**
         * A null value is stored as null and read back as null in onViewCreated.
         */
        fun newInstance(url: String?, title: String?, content: String?, image: String?): DialogFragment {
            val bundle = Bundle()
            bundle.putString(URL, url)
            bundle.putString(TITLE, title)
            bundle.putString(CONTENT, content)
            bundle.putString(IMAGE, image)
            return newInstance(bundle)
        }
    }
}
