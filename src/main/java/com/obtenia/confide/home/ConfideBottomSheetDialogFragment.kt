/*
 * Shows a web page inside a draggable bottom sheet, with a floating action bar pinned under it for
 * one listener, identified by doctorId and uid. showBottomSheetDialog stores the arguments and
 * shows the sheet. onCreateDialog runs before onCreateView, so onShowReady inflates the bar first;
 * the show listener later adds the bar to the window and sizes the sheet. onViewCreated reads the
 * arguments, requests the dial status and sets up the web view. The status code from the server,
 * kept in lineStatus, drives both the bar's look and where a tap goes, while EventBus events
 * registered in onCreate can restyle, reload or re-point the panel until onDestroy.
 */
package com.obtenia.confide.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.obtenia.confide.R
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.ProgressWebView
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.utils.TimeUtils
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus
import urlutil.UrlUtils
import jsbridge.JavascriptHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.HashMap
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.common.tools.DimenUtils
import com.welreno.ydlcommon.utils.ViewUtils
import event.EventMessage
import webevents.EventMessage2
import toast.ErrorToast
import im.ImManager
import com.obtenia.ydlnet.ApiFactory
import ul.ToastUtil2
import toast.ToastUtil3
import com.netease.nimlib.sdk.RequestCallback
import com.obtenia.ydlcommon.modular.ServiceLocator
import panelevents.UpdateChangeEvent
import panelevents.VisibilityEvent
import dialog.CommonDialog

class ConfideBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Bound in onViewCreated and destroyed in onDestroy; JavaScript calls reach the page only
     * through callJsFun.
     */
    lateinit var wv_content: ProgressWebView
    /**
     * Obtained in the show listener, so it stays null until the sheet is on screen; callers go
     * through ?. for that reason.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    lateinit var rl_title: View
    lateinit var close_webview_Icon: View
    lateinit var text_title: TextView
    lateinit var line: View
    /**
     * Page address loaded into the sheet; a "payPage=1" substring switches to a fixed-height,
     * non-hideable layout without the title row, and its host decides which links stay in the
     * panel.
     */
    lateinit var jumpUrl: String
    /**
     * Lets the script-redirect workaround in shouldOverridePayUrl run once per fragment; after the
     * first use it is false for good.
     */
    private var firstVisitWXH5PayUrl = true
    lateinit var doctorId: String
    lateinit var expertUrl: String
    /**
     * IM account of the listener, used for the unread count and for chat; an UpdateChangeEvent
     * replaces it.
     */
    var uid: String? = null
    /**
     * Decides whether layoutChange is visible when the sheet appears, and adds "recommend_" into
     * the tracking part string.
     */
    var shouldShow: Boolean?= false

    /**
     * Posts to the view's queue so the call runs on its UI thread after pending work; for example
     * "handleNext()" becomes "javascript:handleNext()". Exceptions are printed and dropped.
     */
    private fun callJsFun(view: ProgressWebView, script: String) {
        val buffer = StringBuffer("javascript:").append(script)
        view.post { try { view.loadUrl(buffer.toString()) } catch (e: Exception) { e.printStackTrace() } }
    }
    /**
     * Created in webViewInit just before loadUrl, so its suffix params are present on the first
     * load.
     */
    var mJtoJHandle: JavascriptHandler? = null
    /**
     * Adds the handler's suffix params to jumpUrl through UrlUtils.getSuffix before loading.
     */
    private fun loadUrl() {
        var url: String = jumpUrl
        url = UrlUtils.getSuffix(url, mJtoJHandle?.getSuffixParams())
        wv_content.loadUrl(url)
    }
    /**
     * Returns 0 for a blank uid without asking the IM service; the result is pushed into the page
     * as setUnRead(n).
     */
    fun getUnReadByUid(uid: String):Int{
        if (uid.isNullOrBlank()) return 0
        return ARouter.getInstance().navigation(IImService::class.java).getUnReadByUid(uid)
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
        EventBus.getDefault().register(this)
    }
    /**
     * Runs before onCreateView and onViewCreated, so the bar views exist by the time onViewCreated
     * starts onLoadDialStatus.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        onShowReady()
        // Runs once the window is shown, after onViewCreated has bound rl_title and the other
        // title views that this listener touches.
        dialog.setOnShowListener {
            if (shouldShow == true){
                layoutChange.visibility = View.VISIBLE
            }else{
                layoutChange.visibility = View.GONE
            }
            // The bar goes into the window, not the sheet, so it stays at the bottom while the
            // sheet is dragged; its bottom margin equals the navigation bar height so it sits
            // above that bar.
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight(context)
            dialog.window?.addContentView(itemView, layoutParams)
            // Stored in the bottomSheet field so setMaxHeight can resize the container later; the
            // !! assumes the material layout supplied it.
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            this@ConfideBottomSheetDialogFragment.bottomSheet = bottomSheet
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Peek height is 70% of the screen height, rounded; a 2000 px screen gives 1400.
            behavior?.peekHeight = (Math.round(resources.displayMetrics.heightPixels.toFloat() * 0.7f))
            // Pay pages get a 450 dp sheet that cannot be dragged away and has no title row; any
            // other page may grow to the full screen height.
            if (jumpUrl.contains("payPage=1")){
                setMaxHeight(DimenUtils.dp2px(450f))
                behavior?.setHideable(false)
                rl_title.visibility = View.GONE
            }else{
                setMaxHeight(resources.displayMetrics.heightPixels)
            }
            // Expanded shows a white sheet with title and close button and hides the divider;
            // dragging switches to the drawable background, hides title and close, and shows the
            // divider; collapsed shows the divider. Other states leave the views as they are.
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            view.background = ColorDrawable(Color.WHITE)
                            // The title row stays hidden on pay pages in every state.
                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                                text_title.visibility = View.VISIBLE
                                close_webview_Icon.visibility = View.VISIBLE
                                line.visibility = View.GONE
                            }
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            view.setBackgroundResource(R.drawable.confide_bottom_webview)
                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                            }
                            close_webview_Icon.visibility = View.GONE
                            text_title.visibility= View.GONE
                            line.visibility = View.VISIBLE
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (!jumpUrl.contains("payPage=1")) {
                                rl_title.visibility = View.VISIBLE
                            }
                            line.visibility = View.VISIBLE
                        }
                    }
                }
                override fun onSlide(view: View, slideOffset: Float) {

                }
            })


        }
        return dialog
    }

    /**
     * Stops the web view and ends event delivery; events sent after this point no longer reach the
     * handlers.
     */
    override fun onDestroy() {
        super.onDestroy()
        wv_content.destroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * The material design_bottom_sheet container, null until the show listener finds it.
     */
    var bottomSheet: FrameLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.confide_webview, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Missing arguments fall back to empty strings, so the lateinit strings are always set. The
     * status request starts before the web view setup, so the bar can fill in while the page
     * loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.track("ydl_experts_detail_popupwindows_page", "ydl_experts_detail_popupwindows_page_visit")
        jumpUrl = arguments?.getString(KEY_JUMP_URL)?:""
        doctorId = arguments?.getString(KEY_DOCTOR_ID)?:""
        expertUrl = arguments?.getString(EXPERT_URL)?:""
        shouldShow = arguments?.getBoolean(KEY_SHOULD_SHOW)?:false
        uid = arguments?.getString(KEY_UID)?:null
        onLoadDialStatus(doctorId)
        wv_content = view.findViewById<ProgressWebView>(R.id.wv_content)
        close_webview_Icon = view.findViewById(R.id.close_webview_Icon)
        text_title = view.findViewById(R.id.text_title)
        line = view.findViewById(R.id.line)
        rl_title = view.findViewById(R.id.rl_title)
        // The close button dismisses the whole dialog, bar included.
        close_webview_Icon.setOnClickListener {
            dismiss()
        }
        webViewInit(wv_content)
    }
    /**
     * True only between onResume and onPause; VisibilityEvent is ignored outside that window.
     */
    private var hasOnResume = false
    /**
     * Forces the pay-page layout (450 dp, not hideable, no title), then reads bit flags: 0x01
     * shows the call button and 0x02 the change button. For example flags 3 shows both, 2 shows
     * only change, and 0 hides both.
     */
    fun onEventMainThread(event: VisibilityEvent) {
        if (!hasOnResume) return
        val flag = event.flags
        setMaxHeight(DimenUtils.dp2px(450f))
        rl_title.visibility = View.GONE
        // The sheet stays hideable if it has not been shown yet.
        behavior?.let {
            behavior?.setHideable(false)
        }
        layoutCall.visibility = if ((flag and 0x01) == 0x01) View.VISIBLE else View.GONE
        layoutChange.visibility = if ((flag and 0x02) == 0x02) View.VISIBLE else View.GONE
    }
    /**
     * Despite the parameter name, sets the container's layout height and asks for a new layout;
     * does nothing until bottomSheet has been found.
     */
    private fun setMaxHeight(peekHeight: Int) {
        val bottomSheetLayoutParams = bottomSheet?.layoutParams
        if (bottomSheetLayoutParams != null) {
            bottomSheetLayoutParams.height = peekHeight
        }
        bottomSheet?.requestLayout()
    }
    /**
     * Works on the views rather than on the base flag: it turns tapping outside into a cancel and
     * lets the sheet be swiped away, or removes both. The sheet container is dereferenced with !!,
     * so this needs a dialog window that already holds it.
     */
    override fun setCancelable(cancelable: Boolean) {
        val dialog = dialog
        val touchOutside = dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)
        val bottomSheet = dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (cancelable) {
            touchOutside?.setOnClickListener {
                if (dialog != null && dialog.isShowing) {
                    dialog.cancel()
                }
            }
            BottomSheetBehavior.from(bottomSheet!!).isHideable = true
        } else {
            touchOutside?.setOnClickListener(null)
            BottomSheetBehavior.from(bottomSheet!!).isHideable = false
        }
    }
    override fun onPause() {
        super.onPause()
        hasOnResume = false
    }
    /**
     * Refreshes the status when coming back to the foreground, so the bar label matches the
     * listener's current state; skipped while the bar is hidden or no doctorId is known.
     */
    override fun onResume() {
        super.onResume()
        hasOnResume = true
        if (doctorId.isNotBlank() && layoutCall.visibility == View.VISIBLE) {
            onLoadDialStatus(doctorId, false)
        }
    }

    /**
     * Floating bar inflated in onShowReady; every view from here to tvConfidePackageDiscount lives
     * inside it.
     */
    lateinit var itemView:View
    lateinit var layoutCall:View
    lateinit var tvCall:TextView
    lateinit var ivCall:ImageView
    lateinit var tvTime:TextView
    lateinit var layoutChange:View
    lateinit var layoutBottom:View
    private lateinit var tvFree: TextView
    private lateinit var tvFreeTwo: TextView
    private lateinit var tvDiscount: TextView
    private lateinit var tvConfidePackageDiscount: TextView
    /**
     * Server status code for the listener; stays 0 until the first successful response, and 0
     * makes a tap on the bar do nothing. Defaults to 2 when the response has no value.
     */
    var lineStatus = 0



    /**
     * Skips blank ids and "0", fetches on the io scheduler and updates views on the main thread. A
     * non-"200" code shows the server message; errors are only printed. When togChat is true,
     * statuses 2 and 3 also open a chat with uid.
     */
    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    private fun onLoadDialStatus(doctorId: String, togChat: Boolean = false) {
        if (doctorId.isNullOrBlank()||doctorId == "0") return
        ApiFactory.create(ConfideHomeApi::class.java).getDialStatus(doctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.code == "200"){
                    layoutCall.visibility = View.VISIBLE
                    lineStatus = it.data?.confideLine?:2
                    expertUrl = it.data?.linkUrl?:""
                    // Purchase page opened by a tap when the status is 1 or 4.
                    mBuyUrl= it.data?.buyUrl
                    val maxCouponAmount: Double = it.data?.maxCouponAmount?:0.0
                    val listenFree = it.data?.listenFree?:false
                    val discountContent = it.data?.discountContent
                    // Price labels apply only to status 1. discountContent wins; otherwise the
                    // coupon is formatted with at most two decimals (75.5 stays "75.5", 60.0
                    // becomes "60"). With listenFree, 50 or more shows the free label with the
                    // amount and exactly 0 shows the second free label; 0.01 to 49.99 shows
                    // neither. Without it, any positive amount shows the discount label.
                    if (lineStatus == 1) {
                        if (!TextUtils.isEmpty(discountContent)) {
                            ViewUtils.show(tvConfidePackageDiscount)
                            tvConfidePackageDiscount.text = discountContent
                        } else {
                            val money = DecimalFormat("#.##").format(maxCouponAmount)
                            if (listenFree) {
                                if (BigDecimal(money) >= BigDecimal(50)) {
                                    ViewUtils.show(tvFree)
                                    SpanUtils.with(tvFree)
                                        .append("限免")
                                        .setFontSize(13, true)
                                        .append(" 已优惠${money}元")
                                        .setFontSize(10, true)
                                        .create()
                                } else if (BigDecimal(money) == BigDecimal(0)) {
                                    ViewUtils.show(tvFreeTwo)
                                }
                            } else {
                                if (BigDecimal(money) > BigDecimal(0)) {
                                    ViewUtils.show(tvDiscount)
                                    tvDiscount.text = "已优惠${money}元"
                                }
                            }
                        }
                    }

                    // Each status picks the label, the hint, the icon and the background; any
                    // value outside 1 to 6 leaves the bar unchanged.
                    when(lineStatus){
                        1 ->{
                            tvCall.text = "立即倾诉"
                            tvTime.visibility = View.GONE
                            ivCall.visibility = View.VISIBLE
                            layoutCall.background = context?.getDrawable(R.drawable.confide_line_bg_1)
                        }
                        2 ->{
                            tvCall.text = "已离线"
                            tvTime.visibility = View.VISIBLE
                            ivCall.visibility = View.GONE
                            tvTime.text= "(点击邀请上线)"
                            layoutCall.background = context?.getDrawable(R.drawable.confide_line_bg_2)
                            if (togChat){
                                if (!uid.isNullOrBlank()){
                                    ServiceLocator.get(IImService::class.java).startChat(requireActivity(), uid!!, 0, 0)
                                }
                            }
                        }
                        3 ->{
                            tvCall.text = "通话中"
                            tvTime.visibility = View.VISIBLE
                            ivCall.visibility = View.GONE
                            tvTime.text = "(点击留言)"
                            layoutCall.background = context?.getDrawable(R.drawable.confide_line_bg_3)
                            if (togChat){
                                ToastUtil3.show("对方正在通话中，请稍后拨打")
                                if (!uid.isNullOrBlank()){
                                    ServiceLocator.get(IImService::class.java).startChat(requireActivity(), uid!!, 0, 0)
                                }
                            }
                        }
                        4 ->{
                            tvCall.text = "继续倾诉"
                            ivCall.visibility = View.VISIBLE
                            layoutCall.background = context?.getDrawable(R.drawable.confide_line_bg_1)
                            // The server value is in seconds and TimeUtils.format gets
                            // milliseconds; 90 becomes 90000. When it is missing, tvTime keeps
                            // whatever visibility it had.
                            val remainingSeconds = it.data?.remainingTime?.remainingTime
                            if (remainingSeconds != null) {
                                tvTime.visibility = View.VISIBLE
                                val times = TimeUtils.format(remainingSeconds * 1000)
                                tvTime.text = "(剩余${times})"
                            }
                        }
                        5 ->{
                            tvCall.text = "已离线，可预约"
                            tvTime.visibility = View.GONE
                            ivCall.visibility = View.GONE
                            layoutCall.background = context?.getDrawable(R.drawable.confide_offline_book_bg)
                        }
                        6 ->{
                            tvCall.text = "已离线，可留言"
                            tvTime.visibility = View.GONE
                            ivCall.visibility = View.GONE
                            layoutCall.background = context?.getDrawable(R.drawable.confide_offline_book_bg)
                        }
                    }
                    /**
                     * 数据traking
                     */
                    val pageStatusBuilder = HashMap<String, String>()
                    // Uses the doctorId from the response, not the field; the !! relies on data
                    // being present on a "200" reply.
                    pageStatusBuilder.put("part", "listener_recommend_detail_" + it.data!!.doctorId)
                    pageStatusBuilder.put("position", "")
                    pageStatusBuilder.put("element", "")
                    EventTracker.onEvent("page_visit",pageStatusBuilder)
                }else{
                    if (!it.msg.isNullOrEmpty()) ToastUtil3.show(it.msg)
                }
                }, {
                    it.printStackTrace()
            })
    }
    private var  mBuyUrl:String? = null
    /**
     * Called from onCreateDialog; the bar is inflated without a parent because the show listener
     * adds it to the window later.
     */
    private fun onShowReady(){
        //实例化
        itemView = LayoutInflater.from(context).inflate(R.layout.confide_bottom_two, null, false)
        layoutCall = itemView.findViewById(R.id.layoutCall)
        layoutChange = itemView.findViewById(R.id.layoutChat)
        layoutBottom = itemView.findViewById(R.id.layoutBottom)
        tvCall = itemView.findViewById(R.id.tvCall)
        ivCall = itemView.findViewById(R.id.ivCall)
        tvTime = itemView.findViewById(R.id.tvTime)
        tvFree=itemView.findViewById(R.id.tv_free)
        tvFreeTwo=itemView.findViewById(R.id.tv_free_two)
        tvDiscount=itemView.findViewById(R.id.tv_discount)
        tvConfidePackageDiscount=itemView.findViewById(R.id.tv_confide_package_discount)

        //设置监听器
        val loginHelper = ServiceLocator.get(IUserService::class.java)
        // Tracks the tap, then requires login and then a bound phone before acting. Statuses 1 and
        // 4 fall through to the purchase page; 3 and 6 open a chat and send a fixed message; 5
        // follows expertUrl; anything else does nothing.
        layoutCall.setOnClickListener{
            Analytics.track("ydl_experts_detail_popupwindows_page", "ydl_experts_detail_popupwindows_page_visit")

            /**
             * 数据traking
             */
            val pageStatusBuilder = HashMap<String, String>()
            // shouldShow true with doctorId "12" gives "listener_recommend_detail_12"; false gives
            // "listener_detail_12".
            pageStatusBuilder.put("part", "listener" + "_" + (if(shouldShow == true) "recommend" + "_" else "") +"detail" + "_" + doctorId)
            pageStatusBuilder.put("position", "foot_floatingr")
            pageStatusBuilder.put("element", "listen_button")
            pageStatusBuilder.put("content",tvCall.text?.toString() ?: "")
            EventTracker.onEvent("content_click",pageStatusBuilder)

            // A false return from the login check ends the tap here.
            if (!ImManager.loginByOneKeyLogin(requireContext(), true)) {
                return@setOnClickListener
            } else if (!loginHelper.isBindPhone()) {
                //未绑定手机号
                CommonDialog(requireContext())
                    .setMessage("为了您的账号安全，请绑定手机号")
                    .setNegativeButton("取消") {
                    }
                    .setPositiveButton("确定") {
                        loginHelper.wxBindToInputhonePage(requireActivity())
                    }.setCancelable(false).show()
                return@setOnClickListener
            }
            when(lineStatus){
                1, 4 ->{

                }
                3,6 ->{
                    val session = uid
                    // Without a uid there is no chat session, so nothing is opened or sent.
                    if (session.isNullOrBlank()) return@setOnClickListener
                    val fragmentActivity = activity ?: return@setOnClickListener
                    (ARouter.getInstance().navigation(IImService::class.java))?.startChatBySessionId(fragmentActivity, session)
                    ServiceLocator.get(IImService::class.java).createTextMessage(session, "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", object : RequestCallback<Void> {
                        override fun onSuccess(v: Void?) {}
                        override fun onException(e: Throwable?) {
                            ErrorToast.show("发送异常")
                        }
                        override fun onFailed(code: Int) {
                            ErrorToast.show(when (code) {
                                7101 -> "对方不方便接待，信息发送失败"
                                else-> "发送失败"
                            })
                        }
                    })
                    return@setOnClickListener
                }
                5 ->{
                    if (TextUtils.isEmpty(expertUrl)) return@setOnClickListener
                    val uri = Uri.parse(expertUrl)
                    if (uri == null || TextUtils.isEmpty(uri.host)) return@setOnClickListener
                    // Only the "h5" host is handled: its "params" query value is URL-decoded and
                    // passed to the /h5/h5 route; any other host is ignored.
                    if(uri.host == "h5") {
                        var params: String? = ""
                        try {
                            // A missing params value goes to the NullPointerException branch,
                            // which shows its own toast.
                            params = URLDecoder.decode(uri.getQueryParameter("params"),"UTF-8")
                            ARouter.getInstance().build("/h5/h5")
                                .withSerializable("routerParam", params)
                                .navigation()
                        } catch (e: NullPointerException) {
                            ToastUtil2.show("params参数为空")
                        } catch (e: UnsupportedEncodingException) {
                            ToastUtil2.show("解码错误")
                        } catch (e: UnsupportedOperationException) {
                            ToastUtil2.show("这不是一个uri格式的地址")
                        }
                    }

                    return@setOnClickListener
                }
                else -> return@setOnClickListener
            }
            // Reached only for statuses 1 and 4; nothing opens when no buyUrl arrived.
            mBuyUrl?.run {
                NewH5Activity.start(context, H5Params(this, ""))
            }
        }

        // Tracks the tap and asks the page for its next item through handleNext().
        layoutChange.setOnClickListener {
            /**
             * 数据traking
             */
            val pageStatusBuilder = HashMap<String, String>()
            pageStatusBuilder.put("part", "listener" + "_"+(if(shouldShow == true) "recommend" + "_" else "" )+"detail" + "_" + doctorId)
            pageStatusBuilder.put("position", "foot_floatingr")
            pageStatusBuilder.put("element", "re_recommend")
            EventTracker.onEvent("common_click",pageStatusBuilder)

            callJsFun(wv_content, "handleNext()")
        }
    }

    /**
     * Returns true when the URL is handled outside the web view and false to let the web view load
     * it. App payment schemes go to an external intent. Pay-gateway links are reloaded with a
     * Referer header, and other hosts open externally.
     */
    private fun shouldOverridePayUrl(webview :WebView, url:String ):Boolean{
        //处理 weixin:// alipays:// alipay://
        if (url.startsWith("weixin://")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                // Starting the intent fails when no installed app handles the scheme, so the error
                // becomes a toast.
                ToastUtil3.show("该手机没有安装微信")
            }
            return true
        } else if (url.startsWith("alipays://") || url.startsWith("alipay")) {
            //如果是支付宝的链接需要呼起支付页面
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {

            }
            return true
        } else if (url.contains("wx.tenpay.com")) {
            val uri = Uri.parse(url)
            // Without redirect_url there is nothing to build a Referer from, so the web view loads
            // the link as is.
            val redirect_url = uri.getQueryParameter("redirect_url") ?: return false
            val redirectUri = Uri.parse(redirect_url)
            // Keeps only scheme and host of the redirect target, dropping path and query, as the
            // Referer value.
            var redirectUrl = redirectUri.scheme + "://" + redirectUri.host
            // On Android 4.4.3 and 4.4.4, a small page under the redirect origin sets
            // window.location to the pay URL instead of passing a header. This happens once,
            // guarded by firstVisitWXH5PayUrl, and returns false.
            if ("4.4.3" == Build.VERSION.RELEASE || "4.4.4" == Build.VERSION.RELEASE) {

                if (firstVisitWXH5PayUrl) {
                    webview.loadDataWithBaseURL(redirectUrl,
                            "<script>window.location.href=\"$url\";</script>", "text/html", "utf-8", null)
                    firstVisitWXH5PayUrl = false
                }
                return false
            }
            val map = HashMap<String, String>(1)
            map.put("Referer", redirectUrl)
            //Referer ——是用来检查访问的来源
            webview.loadUrl(url, map)
            return true
        } else {

            if (url.contains("alipay")) {//支付宝支付页面
                return false
            }
            //本站页面在面板中打开, 其它网站的链接交给浏览器
            if (!url.startsWith("http") || Uri.parse(url).host.equals(Uri.parse(jumpUrl).host, true)) return false
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
            }
            return true
        }
    }
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun webViewInit(wb:ProgressWebView) {
        val wss = wb.settings
        wss.setJavaScriptEnabled(true)
        wss.setDefaultTextEncodingName("GBK")
        wss.setDomStorageEnabled(true)
        val cacheDirPath = context?.cacheDir?.absolutePath
        wss.setAppCachePath("$cacheDirPath")
        wss.setAllowFileAccessFromFileURLs(false)
        wss.setAppCacheEnabled(true)
        wss.setAllowFileAccess(true)
        wss.setBlockNetworkImage(false)
        wb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        val jsCallData = TellData()
        mJtoJHandle = WebViewHelper.mWebServiceGen.getJavascripHandler(requireActivity(), wb, jsCallData)
        wb.addJavascriptInterface(mJtoJHandle, "javascriptHandler")
        loadUrl()
        // At the top of the page the parent may intercept, so a downward drag moves the sheet;
        // anywhere else the web view keeps the gesture. Returning false still lets the web view
        // handle the event.
        wb.setOnTouchListener { v, event ->
            if (!wb.canScrollVertically(-1)) {
                // 父布局消费事件, 到达顶部允许下拉
                wb.requestDisallowInterceptTouchEvent(false)
            } else {
                // 子控件消费事件
                wb.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
        wb.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webview: WebView, url: String?): Boolean {
                // A blank URL is left to the web view.
                if(url.isNullOrBlank()) return false
                return shouldOverridePayUrl(webview, url)
            }
        })
        wb.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //进度更新
                if(newProgress == 100){
                    // Runs at full progress; with a null uid the script becomes setUnRead(null).
                    callJsFun(wb, "setUnRead(${uid?.run { getUnReadByUid(this) }})")
                }
                super.onProgressChanged(view, newProgress)

            }

            override fun onJsAlert(webView: WebView, url: String, message: String, jsResult: JsResult): Boolean {
                return super.onJsAlert(webView, url, message, jsResult)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The title row mirrors the page title.
                text_title.text = title
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                return true
            }

            fun openFileChooser(valueCallback: ValueCallback<*>, acceptType: String?) {

            }

            fun openFileChooser(valueCallback: ValueCallback<Uri>) {

            }

            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>,
                acceptType: String,
                capture: String
            ) {

            }
        })
    }

    /**
     * 底部面板样式改变事件
     */
    fun onEventMainThread(event: UpdateChangeEvent) {
        updateChange(event.doctorId, event.title, event.uid, event.expertUrl)
    }
    private fun updateChange(doctorId: String, title: String, uid: String, expertUrl: String) {
        // "0" means no listener, so only the change button is hidden and the current state is
        // kept.
        if (doctorId == "0"){
            layoutChange.visibility = View.GONE
            return
        }
        // uid and doctorId are replaced before the reload so later taps and status refreshes use
        // the new listener.
        this.uid = uid
        text_title.text = title
        this.doctorId = doctorId
        onLoadDialStatus(doctorId)
        callJsFun(wv_content, "setUnRead(${getUnReadByUid(uid)})")
    }
    /**
     * Both message types rebuild the web view setup and reload jumpUrl.
     */
    fun onEvent(event: EventMessage){
        webViewInit(wv_content)
    }
    fun onEvent(event: EventMessage2){
        webViewInit(wv_content)
    }

    /**
     * Arguments are read back in onViewCreated, so they must be set before show; uid is left out
     * when null, so that key is absent and reads back as null.
     */
    fun showBottomSheetDialog(activity: FragmentActivity, jumpUrl: String, doctorId:String, shouldShow: Boolean = false, uid: String? = null,expertUrl:String = ""){
        arguments = Bundle().also{
            it.putString(KEY_JUMP_URL, jumpUrl)
            it.putString(KEY_DOCTOR_ID, doctorId)
            it.putBoolean(KEY_SHOULD_SHOW, shouldShow)
            uid?.run {
                it.putString(KEY_UID, this)
            }
            it.putString(EXPERT_URL,expertUrl)
        }
        show(activity.supportFragmentManager, "confide_bottom_showdialog")

    }

    /**
     * Bundle keys shared by showBottomSheetDialog and onViewCreated.
     */
    companion object {
        private const val KEY_JUMP_URL = "jumpUrl"
        private const val KEY_DOCTOR_ID = "doctor_id"
        private const val KEY_SHOULD_SHOW = "should_show"
        private const val KEY_UID = "uid"
        private const val EXPERT_URL = "expert_url"

    }
}
