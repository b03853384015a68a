/*
 * Shows a full-width share panel anchored to the bottom of the screen, with share targets,
 * optional post, delete, report and back-home actions, and a cancel button. A caller builds it
 * through style1 to style4, which store the chosen layout in the companion's typeStyle before
 * creating the instance. Each time the dialog resumes, initView wires the taps and initParams
 * hides rows and sets fixed item widths according to that shared typeStyle. Share taps go through
 * ShareUtils, and the results are forwarded to IShareCallBack. The other taps send a CLICK_ code
 * to ICallBack and close the dialog. Apart from the constructors and onDestroyView, each method
 * first asks PatchProxy.isSupport; when it returns true, accessDispatch handles the call and the
 * body is skipped.
 */
package com.welreno.ydlcommon.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R
import com.obtenia.ydlcommon.actions.share.ShareActionCallBack
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.welreno.ydlcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.dialog_share.*

class YDLShareDialog : DialogFragment {
    // Gets a CLICK_ code from the post, delete, report and back-home taps; while it is null those
    // taps only dismiss the dialog.
    private var mCallback: ICallBack? = null
    // Gets the results forwarded from ShareUtils by share(); while it is null, share results are
    // dropped.
    private var mShareCallBack: IShareCallBack? = null

    // Used by share() in preference to the activity the fragment is attached to.
    private var mActivity: Activity? = null
    private var shareTitle: String? = null
    private var shareUrl: String? = null
    private var shareContent: String? = null
    private var shareHead: String? = null

    // The share values live only in fields and are not put in an arguments Bundle, so an instance
    // the framework recreates through the no-arg constructor starts with all of them null.
    @SuppressLint("ValidFragment")
    constructor(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?) : super() {
        this.mActivity = activity
        this.shareTitle = shareTitle
        this.shareUrl = shareUrl
        this.shareContent = shareContent
        this.shareHead = shareHead
    }

    // This leaves activity and all share fields null. share() then falls back to the attached
    // activity, and without a title or url a share tap only closes the dialog.
    constructor() : super()

    // callBack gets one of CLICK_DYNAMIC, CLICK_DELETE, CLICK_REPORT or CLICK_BACKHOME, called
    // just before the dialog dismisses itself.
    interface ICallBack {
        fun callBack(type: Int)
    }

    // Gets the ShareActionCallBack results for whichever platform share() was called with, often
    // after the dialog has already closed.
    interface IShareCallBack {
        fun onShareSuccessed(share_media: SHARE_MEDIA)

        fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable)
    }


    // Sets up the dialog window before the layout is inflated, so its size, position and animation
    // come from these attributes and not from the XML root.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (PatchProxy.isSupport(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 11658, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 11658, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java) as View
        } else {
            // The title feature must be dropped before the dialog's content is set, and that
            // happens after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Clears the decor view's padding so the panel can reach both screen edges when the
            // width is MATCH_PARENT.
            dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
            val window = dialog!!.window
            val lp = window!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM

            lp.windowAnimations = R.style.BottomDialogAnimation
            window.attributes = lp
            // A ColorDrawable built with no color is transparent, which replaces the default
            // framed dialog background.
            window.setBackgroundDrawable(ColorDrawable())
            // Passing a null parent means the XML root's own layout params are ignored; the window
            // attributes above decide the size.
            return inflater!!.inflate(R.layout.dialog_share, null)
        }
    }

    // The views are available by this point. Both steps run again on every resume, which sets the
    // listeners and layout params again with the same values.
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 11659, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 11659, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onResume()
            initView()
            initParams()
        }
    }

    // Fixed width in pixels of each share item placed by setStyle and initParams. It is computed
    // once, when the instance is constructed.
    private var dp55 = RxImageTool.dip2px(55f)

    // spacing between the four share items, whose total width is 260dp
    private var llmargin = (ScreenUtil.screenWidth - RxImageTool.dip2px(260f)) / 3
    // Inset in pixels at the outer ends of a row. For llmargin above, a screenWidth of 1080 with
    // dip2px(260f) giving 780 yields (1080 - 780) / 3 = 100; the integer division drops any
    // remainder, and a screen narrower than 260dp gives a negative margin.
    private var dp7 = RxImageTool.dip2px(7.5f)

    // Adjusts the inflated layout for the current typeStyle. Each branch other than TYPE1 replaces
    // the XML params of the first row through setStyle.
    private fun initParams() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 11660, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 11660, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // typeStyle is shared by every instance and reflects the last style factory called.
            // Its default of 0 matches no branch, so the XML layout is left as it is.
            when (typeStyle) {
                // Keeps the first row, including the post action, as laid out in XML and hides the
                // whole second row.
                TYPE1 -> {
                    ll_layout2.visibility = View.GONE
                }
                // Hides the post and report actions, leaving delete and back-home in the second
                // row.
                TYPE2 -> {
                    ll_dynamic.visibility = View.GONE
                    ll_report.visibility = View.GONE
                    setStyle()
                    //delete
                    val deleteParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Delete starts at the same dp7 inset as the first row and is spaced from the
                    // next item by llmargin.
                    deleteParams.setMargins(dp7, 0, llmargin, 0)
                    deleteParams.weight = 0f
                    ll_delete.layoutParams = deleteParams
                }
                // Mirror of TYPE2 with the roles swapped: report stays, delete is hidden, and
                // report gets the same params delete gets there.
                TYPE3 -> {
                    ll_dynamic.visibility = View.GONE
                    ll_delete.visibility = View.GONE
                    setStyle()
                    //report
                    val reportParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
                    reportParams.setMargins(dp7, 0, llmargin, 0)
                    reportParams.weight = 0f
                    ll_report.layoutParams = reportParams
                }
                // Only the four share targets stay visible.
                TYPE4 -> {
                    ll_dynamic.visibility = View.GONE
                    ll_layout2.visibility = View.GONE
                    setStyle()
                }
            }
        }
    }

    // Gives the four share targets a fixed dp55 width with weight 0, so they do not stretch. The
    // row then spans 2 * dp7 + 4 * dp55 + 3 * llmargin; for example, with dp7 = 22, dp55 = 165 and
    // llmargin = 100 that is 44 + 660 + 300 = 1004 pixels.
    private fun setStyle() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 11661, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 11661, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            //weixin
            val weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the first item gets the outer left inset; the items after it are spaced by
            // llmargin on their left.
            weixinParams.setMargins(dp7, 0, 0, 0)
            weixinParams.weight = 0f
            ll_weixin.layoutParams = weixinParams

            //friends
            val friendsParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
            friendsParams.setMargins(llmargin, 0, 0, 0)
            friendsParams.weight = 0f
            ll_friends.layoutParams = friendsParams

            //qqzone
            val qqzoneParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
            qqzoneParams.setMargins(llmargin, 0, 0, 0)
            qqzoneParams.weight = 0f
            ll_qqzone.layoutParams = qqzoneParams

            //qq
            val qqParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The last item also gets the outer right inset, closing the row symmetrically.
            qqParams.setMargins(llmargin, 0, dp7, 0)
            qqParams.weight = 0f
            ll_qq.layoutParams = qqParams

            // Requests a redraw of the first row after its items got new params.
            ll_layout.invalidate()
            //backhome
            val backhomeParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Back-home gets no margins, so any spacing before it comes from the item placed ahead
            // of it.
            backhomeParams.setMargins(0, 0, 0, 0)
            backhomeParams.weight = 0f
            ll_backhome.layoutParams = backhomeParams
        }
    }

    // Replaces any earlier listener. Set it before the user taps, because the listeners read
    // mCallback at tap time.
    fun setCallBack(callback: ICallBack) {
        if (PatchProxy.isSupport(arrayOf<Any>(callback), this, changeQuickRedirect, false, 11662, arrayOf<Class<*>>(ICallBack::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(callback), this, changeQuickRedirect, false, 11662, arrayOf<Class<*>>(ICallBack::class.java), Void.TYPE)
        } else {
            this.mCallback = callback
        }
    }

    // Replaces any earlier listener. It is read when ShareUtils reports a result, not when share()
    // is called.
    fun setShareCallBack(callBack: IShareCallBack) {
        if (PatchProxy.isSupport(arrayOf<Any>(callBack), this, changeQuickRedirect, false, 11663, arrayOf<Class<*>>(IShareCallBack::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(callBack), this, changeQuickRedirect, false, 11663, arrayOf<Class<*>>(IShareCallBack::class.java), Void.TYPE)
        } else {
            this.mShareCallBack = callBack
        }
    }

    // Attaches click handling to every action view. The delete, report and back-home handlers are
    // attached only for TYPE2 and TYPE3.
    private fun initView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 11664, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 11664, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            //发表动态
            ll_dynamic
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 11647, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 11647, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                // The explicit null check and the safe call both only skip the
                                // callback; dismiss() runs either way.
                                if (mCallback != null) {
                                    mCallback?.callBack(CLICK_DYNAMIC)
                                }
                                dismiss()
                            }
                        }
                    })

            //微信好友
            ll_weixin
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11648, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11648, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                // Each share target differs only in the SHARE_MEDIA value passed
                                // to share().
                                share(SHARE_MEDIA.WEIXIN)
                            }
                        }
                    })

            //微信朋友圈
            ll_friends
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11649, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11649, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                share(SHARE_MEDIA.WEIXIN_CIRCLE)
                            }
                        }
                    })

            //qq空间
            ll_qqzone
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11650, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11650, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                share(SHARE_MEDIA.QZONE)
                            }
                        }
                    })

            //qq
            ll_qq
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11651, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11651, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                share(SHARE_MEDIA.QQ)
                            }
                        }
                    })
            // TYPE1 and TYPE4 hide the whole second row, so its views get no listeners there; with
            // typeStyle 0 they stay visible but do nothing on tap.
            if (TYPE2 == typeStyle || TYPE3 == typeStyle) {
                ll_delete
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11652, arrayOf(View::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11652, arrayOf(View::class.java), Void.TYPE)
                                } else {
                                    if (mCallback != null) {
                                        mCallback?.callBack(CLICK_DELETE)
                                    }
                                    dismiss()
                                }
                            }
                        })

                ll_report
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11653, arrayOf(View::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11653, arrayOf(View::class.java), Void.TYPE)
                                } else {
                                    if (mCallback != null) {
                                        mCallback?.callBack(CLICK_REPORT)
                                    }
                                    dismiss()
                                }
                            }
                        })

                ll_backhome
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11654, arrayOf(View::class.java), Void.TYPE)) {
                                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11654, arrayOf(View::class.java), Void.TYPE)
                                } else {
                                    if (mCallback != null) {
                                        mCallback?.callBack(CLICK_BACKHOME)
                                    }
                                    dismiss()
                                }
                            }
                        })
            }

            // Cancel only dismisses; it reports nothing to either callback.
            tv_cancel
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 11655, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 11655, arrayOf(View::class.java), Void.TYPE)
                            } else {
                                dismiss()
                            }
                        }
                    })
        }
    }

    // Needs an activity, shareTitle and shareUrl; without them the tap only closes the dialog.
    // Content and head may be null.
    private fun share(platform: SHARE_MEDIA) {
        if (PatchProxy.isSupport(arrayOf<Any>(platform), this, changeQuickRedirect, false, 11665, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(platform), this, changeQuickRedirect, false, 11665, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
        } else {
            // For a recreated instance mActivity is null, so this falls back to the attached
            // activity, which may also be null.
            val host = mActivity ?: activity
            val title = shareTitle
            val url = shareUrl
            if (host == null || title == null || url == null) {
                dismiss()
                return
            }
            // The null checks above let title and url be passed as non-null values, while content
            // and head are passed through as they are.
            ShareUtils.shareTo(platform, host, title, url, shareContent, shareHead)
            // A new listener object is set on each share. It forwards to whatever mShareCallBack
            // this dialog holds when the result arrives.
            ShareUtils.setCallBack(object : ShareActionCallBack {
                override fun onShareSuccessed(share_media: SHARE_MEDIA) {
                    if (PatchProxy.isSupport(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 11656, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(share_media), this, changeQuickRedirect, false, 11656, arrayOf<Class<*>>(SHARE_MEDIA::class.java), Void.TYPE)
                    } else {
                        if (mShareCallBack != null) {
                            mShareCallBack?.onShareSuccessed(share_media)
                        }
                    }
                }

                override fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable) {
                    if (PatchProxy.isSupport(arrayOf<Any>(share_media, throwable), this, changeQuickRedirect, false, 11657, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Throwable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(share_media, throwable), this, changeQuickRedirect, false, 11657, arrayOf<Class<*>>(SHARE_MEDIA::class.java, Throwable::class.java), Void.TYPE)
                    } else {
                        if (mShareCallBack != null) {
                            mShareCallBack?.onShareFailed(share_media, throwable)
                        }
                    }
                }
            })
            // Dismisses right after the share is started, without waiting for its result.
            dismiss()
        }
    }

    // Only calls super; it releases nothing of its own.
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val TYPE1 = 1//无删除
        /**
         * Hides the post and report actions; the second row keeps delete and back-home.
         */
        const val TYPE2 = 2
        /**
         * Hides the post and delete actions; the second row keeps report and back-home.
         */
        const val TYPE3: Int = 3
        /**
         * Hides the post action and the whole second row, showing only the four share targets.
         */
        const val TYPE4 = 4
        const val CLICK_DYNAMIC = 1//发表动态
        const val CLICK_DELETE = 2//删除
        const val CLICK_REPORT = 3//举报
        const val CLICK_BACKHOME = 4//返回首页
        /**
         * Holds one value for all instances, so creating a second dialog with another factory
         * changes how the first one lays itself out on its next resume.
         */
        var typeStyle = 0

        /**
         * Each style factory sets typeStyle and then calls the five-argument constructor. The
         * order only matters because initParams reads typeStyle later, in onResume.
         */
        fun style1(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11643, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                            , String::class.java, String::class.java), YDLShareDialog::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11643, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                        , String::class.java, String::class.java), YDLShareDialog::class.java) as YDLShareDialog
            } else {
                typeStyle = TYPE1
                return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
            }
        }

        /**
         * Same as style1, but selects TYPE2.
         */
        fun style2(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11644, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                            , String::class.java, String::class.java), YDLShareDialog::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11644, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                        , String::class.java, String::class.java), YDLShareDialog::class.java) as YDLShareDialog
            } else {
                typeStyle = TYPE2
                return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
            }
        }

        /**
         * Same as style1, but selects TYPE3.
         */
        fun style3(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11645, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                            , String::class.java, String::class.java), YDLShareDialog::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11645, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                        , String::class.java, String::class.java), YDLShareDialog::class.java) as YDLShareDialog
            } else {
                typeStyle = TYPE3
                return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
            }
        }

        /**
         * Same as style1, but selects TYPE4.
         */
        fun style4(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11646, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                            , String::class.java, String::class.java), YDLShareDialog::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(activity, shareTitle, shareUrl, shareContent, shareHead), this, changeQuickRedirect, false, 11646, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java
                        , String::class.java, String::class.java), YDLShareDialog::class.java) as YDLShareDialog
            } else {
                typeStyle = TYPE4
                return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
            }
        }
    }
}
