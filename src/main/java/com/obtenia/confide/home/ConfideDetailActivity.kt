/*
 * Shows a listener's detail page: an H5 page in a ProgressWebView, plus a native footer of call
 * and chat buttons whose look and click action depend on a dial status fetched from
 * ConfideHomeApi. The launch helpers write Intent extras. initDataAndEvent reads those extras or a
 * JSON routerParam, builds jumpUrl, binds the footer in onShowReady, requests the dial status and
 * sets up the web view. onLoadDialStatus stores uid, lineStatus, expertUrl and mBuyUrl, and the
 * footer click handlers read them at click time. Until that response arrives, a click sees
 * lineStatus 0 and the uid from the launch data. EventBus events rebuild the web view, and
 * shouldOverridePayUrl sends payment URLs to external apps or reloads them with a Referer header.
 */
package com.obtenia.confide.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import codec.ConfideIdCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.obtenia.confide.R
import com.obtenia.confide.home.fragment.NewConfideHomeFragment
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.webview.ProgressWebView
import com.obtenia.webview.TellData
import com.obtenia.webview.WebViewHelper
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.common.view.RxTextViewVerticalMore
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService
import config.UrlConfig
import user.UserSettingsManager
import de.greenrobot.event.EventBus
import dialog.CommonDialog
import event.EventMessage
import event.WebReloadEvent
import com.obtenia.ydlnet.ApiFactory
import com.obtenia.confide.api.IConfideService
import im.ImManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jsbridge.JavascriptHandler
import org.json.JSONObject
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3
import urlutil.UrlUtils
import com.welreno.ydlcommon.utils.ViewUtils

@Route(path = "/confide/expert_detail")
class ConfideDetailActivity : BaseActivity() {
    lateinit var close_webview_Icon: View
    lateinit var line: View
    lateinit var rl_title: View
    /**
     * Assigned in initDataAndEvent; webViewInit, loadUrl and onDestroy all work on it.
     */
    lateinit var wv_content: ProgressWebView
    lateinit var text_title: TextView
    /**
     * Address of the H5 page; initDataAndEvent appends doctorId as a query parameter, and loadUrl
     * adds the bridge's suffix parameters before loading.
     */
    lateinit var jumpUrl: String
    /**
     * JavaScript bridge created in webViewInit and exposed to the page as javascriptHandler;
     * loadUrl reads its suffix parameters, and each webViewInit call creates a new one.
     */
    var mJtoJHandle: JavascriptHandler? = null
    /**
     * Footer container and its child views, bound in onShowReady and restyled by onLoadDialStatus,
     * querySubscribeDoctorStatus and subscribeDoctorStatus.
     */
    lateinit var itemView: View
    lateinit var layoutCall: View
    lateinit var layoutChat: View
    lateinit var tvInService: TextView
    lateinit var tvPrivateChat: TextView
    lateinit var tvCall: TextView
    lateinit var ivCall: ImageView
    lateinit var tvMarquee: RxTextViewVerticalMore
    lateinit var tvDiscountPrice: TextView
    lateinit var tvDiscountPrice1: TextView
    /**
     * Listener's user id as a string, first taken from the launch data and then replaced by the
     * dial-status response; the footer converts it with toLong or toInt, and the reminder requests
     * send "0" when it is null.
     */
    var uid: String? = null
    /**
     * Dial state from getDialStatus: 1 callable, 3 busy, 5 and 6 offline, per the existing
     * comments. It stays 0 before the response, and a response without confideLine sets 2; the
     * footer has no branch for 0 or 2.
     */
    var lineStatus: Int = 0
    lateinit var doctorId: String
    /**
     * True between onResume and onPause.
     */
    private var hasOnResume: Boolean = false
    lateinit var ivShare: ImageView
    /**
     * Starts as the expert_url extra, then onLoadDialStatus replaces it with linkUrl, or "" when
     * that is missing.
     */
    lateinit var expertUrl: String
    /**
     * Used in the share path and, for routerParam launches, to build jumpUrl through
     * ConfideIdCodec.
     */
    var mConfideId: String? = null
    /**
     * Purchase page opened in NewH5Activity when the quick-confide check in the call handler
     * reports false; if it is null, nothing opens.
     */
    private var mBuyUrl: String? = null
    /**
     * Launch type: 0 makes checkAndShowQuickConfideDialog receive 2, and any other value makes it
     * receive 4.
     */
    var mConfideType: Int = 0

    /**
     * Extra keys shared by the launch helpers and initDataAndEvent, so writer and reader must use
     * the same constants.
     */
    companion object{
        private const val KEY_JUMP_URL = "jumpUrl"
        private const val KEY_DOCTOR_ID = "doctor_id"
        private const val EXPERT_URL = "expert_url"
        private const val KEY_UID = "uid"
        private const val KEY_CONFIDE_ID = "confide_id"
        private const val TRACK_SOURCE = "track_source"
        private const val TRACK_SOURCE_ID = "track_sourceId"
        private const val CONFIDE_TYPE = "CONFIDE_TYPE"

        /**
         * Starts the page without confide id or tracking data, so initDataAndEvent reads those as
         * "" and the type as 0. The uid extra is written only when uid is non-null; otherwise it
         * is read back as null.
         */
        fun launch(activity: FragmentActivity,
                   jumpUrl: String,
                   doctorId: String,
                   uid: String? = null,
                   expertUrl: String = "") {
            Intent(activity, ConfideDetailActivity::class.java).apply {
                putExtra(KEY_JUMP_URL, jumpUrl)
                putExtra(KEY_DOCTOR_ID, doctorId)
                uid?.let {
                    putExtra(KEY_UID, it)
                }
                putExtra(EXPERT_URL, expertUrl)
                activity.startActivity(this)
            }
        }
        /**
         * Same as launch, but also passes the confide id, the two tracking values and the confide
         * type that initDataAndEvent reads in its non-router branch.
         */
        fun launchWithTrack(activity: FragmentActivity, jumpUrl: String, doctorId: String, uid: String? = null, expertUrl: String = "", confideId: String ,trackSource:String = "", trackSourceId:String = "", confideType: Int? = 0) {
            Intent(activity, ConfideDetailActivity::class.java).apply {
                putExtra(KEY_JUMP_URL, jumpUrl)
                putExtra(KEY_DOCTOR_ID, doctorId)
                uid?.let {
                    putExtra(KEY_UID, it)
                }
                putExtra(EXPERT_URL, expertUrl)
                putExtra(KEY_CONFIDE_ID, confideId)
                putExtra(TRACK_SOURCE, trackSource)
                putExtra(TRACK_SOURCE_ID, trackSourceId)
                putExtra(CONFIDE_TYPE, confideType)
                activity.startActivity(this)
            }
        }
    }
    override fun layoutResId(): Int = R.layout.confide_activity_confide_detail

    override fun setStatusBarBlackFont(): Boolean {
        return true
    }
    override fun turnOnImmersiveStatusBar(): Boolean = true

    /**
     * Filled only from launchWithTrack extras; they stay "" for routerParam launches.
     */
    var trackSource:String = ""
    var trackSourceId: String = ""
    @SuppressLint("CheckResult")
    override fun initDataAndEvent() {
        // Footer views must be bound first, because the dial-status response and onResume both
        // touch layoutCall and its children.
        onShowReady()

        intent?.let {
            // Router launches carry JSON with doctorId, uid and confidedId; optString yields ""
            // for a missing key, so uid becomes "" here rather than null.
            if (it.hasExtra("routerParam")) {
                val routParam = it.getStringExtra("routerParam")
                val jsonObject = JSONObject(routParam)
                doctorId = jsonObject.optString("doctorId")
                uid = jsonObject.optString("uid")
                mConfideId = jsonObject.optString("confidedId")
                jumpUrl = UrlConfig.appConfig.getH5Host() + ConfideIdCodec.codec.toDetailPath(mConfideId)
            } else {
                // Missing extras fall back to "", except uid, which stays null when absent.
                jumpUrl = it.getStringExtra(KEY_JUMP_URL) ?: ""
                doctorId = it.getStringExtra(KEY_DOCTOR_ID) ?: ""
                expertUrl = it.getStringExtra(EXPERT_URL) ?: ""
                uid = it.getStringExtra(KEY_UID)
                mConfideId = it.getStringExtra(KEY_CONFIDE_ID) ?: ""
                trackSource = it.getStringExtra(TRACK_SOURCE) ?: ""
                trackSourceId = it.getStringExtra(TRACK_SOURCE_ID) ?: ""
                mConfideType = it.getIntExtra(CONFIDE_TYPE, 0)
            }
            // Adds doctorId with the right separator: "a/b" with doctorId 12 becomes
            // "a/b?doctorId=12", and "a/b?k=1" becomes "a/b?k=1&doctorId=12".
            jumpUrl = "$jumpUrl${if (jumpUrl.contains("?")) "&" else "?"}doctorId=$doctorId"
        }
        // Fetches the dial status that drives the footer; onLoadDialStatus skips the request for a
        // blank id or "0".
        onLoadDialStatus(doctorId)
        wv_content = findViewById(R.id.wv_content)
        close_webview_Icon = findViewById(R.id.close_webview_Icon)
        text_title = findViewById(R.id.text_title)
        ivShare = findViewById(R.id.iv_share)
        // Share logs a click, requires login, then looks up the listener's avatar before opening
        // the share dialog.
        ivShare.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf(
                    "part" to "listener_detail_$doctorId",
                    "position" to "top_column",
                    "element" to "share"))
            // When the login helper returns false, the share stops here.
            if (!ImManager.loginByOneKeyLogin(this, true)) {
                return@setOnClickListener
            }
            // Fallback avatar, kept unless a 200 response carries a non-blank head.
            var avatar = "https://img.cdn.example/v2/images/avatar_default.png"
            ApiFactory.create(ConfideHomeApi::class.java)
                .getConfideDoctorInfo(doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        // A blank or null head leaves the fallback avatar in place.
                        it.data.base.head?.apply {
                            if (isNotBlank()) {
                                avatar = this
                            }
                        }
                    }
                    share(avatar)
                }, {
                    // The error path also shares, with the fallback avatar, so a failed lookup
                    // still opens the dialog.
                    share(avatar)
                })
        }
        line = findViewById(R.id.line)
        rl_title = findViewById(R.id.rl_title)
        // The close icon only finishes the activity.
        close_webview_Icon.setOnClickListener { finish() }
        // Applies settings, installs the bridge and loads jumpUrl.
        webViewInit(wv_content)
        // The title bar is shown for normal pages; for URLs containing payPage=1 these views keep
        // the visibility the layout gives them.
        if (!jumpUrl.contains("payPage=1")) {
            rl_title.visibility = View.VISIBLE
            text_title.visibility = View.VISIBLE
            close_webview_Icon.visibility = View.VISIBLE
            line.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with EventBus; the two onEvent methods are found by name and run on each
        // posted EventMessage or WebReloadEvent.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Stops the marquee flipping, then tears down the web view and unregisters from EventBus
        // after the base class's onDestroy.
        tvMarquee.stopFlipping()
        super.onDestroy()
        wv_content.destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds the web view: new settings, a new bridge and a fresh load of jumpUrl.
     */
    fun onEvent(msg: EventMessage) {
        webViewInit(wv_content)
    }

    override fun onPause() {
        super.onPause()
        hasOnResume = false
    }

    override fun onResume() {
        super.onResume()
        hasOnResume = true
        // Refreshes the footer on return only when layoutCall is visible, so a changed busy or
        // offline state is picked up.
        if (doctorId.isNotBlank() && layoutCall.visibility == View.VISIBLE) {
            onLoadDialStatus(doctorId)
        }
    }

    fun onEvent(msg: WebReloadEvent) {
        webViewInit(wv_content)
    }

    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    private fun onLoadDialStatus(id: String, isQueue: Boolean = false) {
        // Blank ids and "0" are not requested, so the footer stays as the layout defines it.
        if (id.isNullOrBlank()){
            return
        }
        if (id == "0"){
            return
        }
        ApiFactory.create(ConfideHomeApi::class.java).getDialStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        // The server's uid replaces the launch value, so later call, chat and
                        // reminder actions use it.
                        uid = it.data.uid.toString()
                        ViewUtils.hide(tvInService)
                        // When confideLine is missing the value is 2, which matches no branch
                        // below, so the footer is not restyled.
                        lineStatus = it.data?.confideLine ?: 2
                        expertUrl = it.data?.linkUrl ?: ""
                        mBuyUrl = it.data?.buyUrl
                        val listenFree = it.data?.listenFree ?: false
                        val discountContent = it.data?.discountContent
                        when (lineStatus) {
                            1 -> {  // 可以拨打咨询
                                ViewUtils.show(layoutCall)
                                // Callable has three looks: free shows tvInService, a discount
                                // shows tvCall plus the flipping marquee, and otherwise
                                // tvInService shows the normal label. Example: listenFree false
                                // and discountContent "x" set both discount views to "x" and start
                                // the marquee.
                                if (listenFree) {
                                    ViewUtils.hide(tvMarquee)
                                    ViewUtils.show(tvInService)
                                    ViewUtils.hide(tvCall)
                                    tvInService.text = "免费倾诉"
                                } else if (!TextUtils.isEmpty(discountContent)) {
                                    ViewUtils.hide(tvInService)
                                    ViewUtils.show(tvCall)
                                    tvCall.text = "立即倾诉"
                                    ViewUtils.show(tvMarquee)
                                    tvDiscountPrice.text = discountContent
                                    tvDiscountPrice1.text = discountContent
                                    tvMarquee.startFlipping()
                                } else {
                                    ViewUtils.hide(tvMarquee)
                                    ViewUtils.show(tvInService)
                                    ViewUtils.hide(tvCall)
                                    tvInService.text = "立即倾诉"
                                }
                                tvPrivateChat.text = "私聊"
                                ivCall.visibility = View.VISIBLE
                                layoutCall.background = getDrawable(R.drawable.confide_line_bg_1)
                            }
                            3 -> {  // 繁忙中
                                ViewUtils.show(layoutCall)
                                ViewUtils.show(tvInService)
                                ViewUtils.hide(tvCall)
                                ViewUtils.hide(tvMarquee)
                                tvInService.text = "服务中，空闲提醒我"
                                ivCall.visibility = View.INVISIBLE
                                layoutCall.background = getDrawable(R.drawable.confide_line_bg_3)
                                // After showing the remind-me label, this may replace it with the
                                // reminder-set label and a grey background if a reminder already
                                // exists.
                                querySubscribeDoctorStatus()
                            }
                            5, 6 ->{  // 离线状态
                                ViewUtils.show(layoutCall)
                                ViewUtils.show(tvInService)
                                ViewUtils.hide(tvCall)
                                ViewUtils.hide(tvMarquee)
                                tvInService.text = "已离线，上线提醒我"
                                ivCall.visibility = View.INVISIBLE
                                layoutCall.background = getDrawable(R.drawable.confide_offline_book_bg)
                                // Same check as the busy case, for the offline look.
                                querySubscribeDoctorStatus()
                            }
                        }
                        // Uses the doctorId from the response, not the launch value.
                        EventTracker.onEvent("page_visit", hashMapOf(
                                "part" to "listener_recommend_detail_${it.data.doctorId}",
                                "position" to "",
                                "element" to ""))
                    } else {
                        if (!it.msg.isNullOrEmpty()) {
                            ToastUtil3.show(it.msg)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Binds the footer views inside the included layout and wires the call and chat handlers.
     * These handlers read lineStatus, uid and mBuyUrl when clicked, not when they are set up.
     */
    private fun onShowReady() {
        itemView = findViewById(R.id.include_confide_btn)
        layoutCall = itemView.findViewById(R.id.layoutCall)
        layoutChat = itemView.findViewById(R.id.layoutChat)
        tvInService = itemView.findViewById(R.id.tv_in_service)
        tvPrivateChat = itemView.findViewById(R.id.tv_private_chat)
        tvCall = itemView.findViewById(R.id.tvCall)
        ivCall = itemView.findViewById(R.id.ivCall)
        tvMarquee = itemView.findViewById(R.id.tv_marquee)
        tvDiscountPrice = itemView.findViewById(R.id.tv_discount_price)
        tvDiscountPrice1 = itemView.findViewById(R.id.tv_discount_price1)
        // 拨打电话或预约
        val userService = ServiceLocator.get(IUserService::class.java)
        layoutCall.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // The tracked content is the label the user actually sees: tvInService's text when it
            // is visible, otherwise tvCall's.
            val call = if (tvInService.visibility == View.VISIBLE) tvInService.text.toString() else tvCall.text?.toString()
                    ?: ""
            EventTracker.onEvent("content_click", hashMapOf(
                    "part" to "listener_detail_$doctorId",
                    "position" to "foot_floatingr",
                    "element" to "remind_button",
                    "content" to call
            ))
            if (!ImManager.loginByOneKeyLogin(this, true)) {
                return@setOnClickListener
            }
            // Users without a bound phone get a dialog that cannot be cancelled; the positive
            // button opens the binding page, and the click does nothing else either way.
            if (!userService.isBindPhone()) {
                CommonDialog(this)
                    .message("为了您的账号安全，请绑定手机号")
                    .negativeButton("取消") {
                    }
                    .positiveButton("确定") {
                        userService.wxBindToInputhonePage(this)
                    }
                    .cancelable(false).show()
                return@setOnClickListener

            }
            // The action depends on status: 1 runs the quick-confide check and opens mBuyUrl when
            // the callback gets false; 3 requests a reminder for when the listener is free (type
            // 1); 5 and 6 request one for when they come online (type 2). Any other status does
            // nothing.
            when (lineStatus) {
                1 -> {  // 可以拨打咨询
                    // A null uid is sent as 0; the source tag is listen_button.
                    ServiceLocator.get(IConfideService::class.java).checkAndShowQuickConfideDialog(this, uid?.toLong()
                            ?: 0, if(mConfideType == 0) 2 else 4, "listen_button") { isIdenCheck ->
                        if (!isIdenCheck) {
                            mBuyUrl?.let { NewH5Activity.start(this, H5Params(it, "")) }
                        }
                    }
                }
                3 -> {  // 繁忙中
                    subscribeDoctorStatus(1)
                }
                5, 6 ->  // 离线状态
                    subscribeDoctorStatus(2)
            }

        }
        // 私聊
        layoutChat.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            if (!ImManager.loginByOneKeyLogin(this, true)) {
                return@setOnClickListener
            }
            // Chat needs a known uid. When the listener is callable, the quick-confide check runs
            // first and the session opens only if its callback gets false; otherwise the P2P
            // session opens directly.
            uid?.let { uId ->
                if (lineStatus == 1){
                    ServiceLocator.get(IConfideService::class.java).checkAndShowQuickConfideDialog(this,uId.toLong(),if (mConfideType == 0) 2 else 4,"private_chat"){isIdenCheck ->
                        if (!isIdenCheck) {
                            // Tracking values come from NewConfideHomeFragment, not from this
                            // activity's trackSource fields.
                            ServiceLocator.get(IImService::class.java).startP2PSession(this, 2, uId.toInt(), 0, NewConfideHomeFragment.trackSource, NewConfideHomeFragment.trackSourceId)
                        }
                    }
                }else{
                    ServiceLocator.get(IImService::class.java).startP2PSession(this, 2, uId.toInt(), 0, NewConfideHomeFragment.trackSource, NewConfideHomeFragment.trackSourceId)
                }

            }
            // Logged whether or not a chat was opened; the current user's uid falls back to ""
            // when there is no user info.
            EventTracker.onEvent("private_chat_click", HashMap<String, String>().apply {
                put("part", "listener_detail_$doctorId")
                put("position", "foot_floatingr")
                put("element", "private_chat")
                put("uid", UserSettingsManager.getUserInfo()?.uid ?: "")
                put("doctor_id", doctorId)
            })
        }
    }

    /**
     * 查询是否已设置对医生的提醒
     */
    @SuppressLint("CheckResult")
    private fun querySubscribeDoctorStatus() {
        // Sends the listener uid, or "0" when it is null. A 200 response with non-empty data means
        // a reminder exists, so the label and background switch to the reminder-set look; empty
        // data, other codes and errors leave the footer unchanged.
        ApiFactory.create(ConfideHomeApi::class.java)
                .querySubscribeDoctorStatus(uid ?: "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        if (!it.data.isNullOrEmpty()) {
                            tvInService.text = "已设置提醒"
                            layoutCall.background = getDrawable(R.drawable.confide_line_bg_d7d7d7)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * 分享到微信程序
     */
    private fun share(avatar: String) {
        // The base URL is the H5 host plus "listen", and the mini-program path carries mConfideId
        // as listenerId; the dialog is shown through the platform fragmentManager.
        val baseUrl = "${UrlConfig.appConfig.getH5Host()}listen"
        val path = "/pages/confide/confide?listenerId=${mConfideId}&ffrom=listen_wechatapplet_adr_listen_main_share"
        YDLShareDialog.newInstance(this,
                "心语-电话倾诉热线，新人首单免费",
                baseUrl,
                "心语心理服务平台让天下人更快乐",
                avatar,
                path,
                "YOUR_MINI_PROGRAM_ID",
                true
        ).show(fragmentManager, "share")
    }

    /**
     * Makes the 4.4.3/4.4.4 redirect below run at most once for this activity.
     */
    private var firstVisitWXH5PayUrl = true

    private fun shouldOverridePayUrl(view: WebView, url: String): Boolean {
        when {
            url.startsWith("weixin://") -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil3.show("该手机没有安装微信")
                }

                return true
            }
            // Same hand-off for alipay prefixes, except that a failure is silent.
            url.startsWith("alipays://") || url.startsWith("alipay") -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                }

                return true
            }
            url.contains("wx.tenpay.com") -> {
                //特殊处理 拦截微信支付
                val redirectUri = Uri.parse(Uri.parse(url).getQueryParameter("redirect_url") ?: return false)
                val referrer = redirectUri.scheme + "://" + redirectUri.host

                var isLoading = false

                // On 4.4.3 and 4.4.4, the first time only, a small HTML page with the referrer as
                // base URL runs a script that navigates to the pay URL; this path returns false.
                if ("4.4.3" == Build.VERSION.RELEASE || "4.4.4" == Build.VERSION.RELEASE) {
                    if (firstVisitWXH5PayUrl) {
                        view.loadDataWithBaseURL(referrer,
                                "<script>window.location.href=\"$url\";</script>",
                                "text/html",
                                "utf-8",
                                null)
                        firstVisitWXH5PayUrl = false
                    }
                } else {
                    // On other versions the URL is reloaded with the Referer header, and true
                    // stops the web view from also loading it without the header.
                    val extraHeaders = HashMap<String, String>(1)
                    extraHeaders["Referer"] = referrer
                    view.loadUrl(url, extraHeaders)
                    isLoading = true
                }
                return isLoading
            }
            // Other URLs containing "alipay" load in the web view as is.
            url.contains("alipay") -> {
                //不做处理 可直接启动支付宝app
                return false
            }
        }
        return false
    }

    @SuppressLint("CheckResult")
    private fun subscribeDoctorStatus(type: Int) {
        val params = HashMap<String, Any?>()
        params["type"] = type
        val user = UserSettingsManager.getUserInfo()!!
        params["uid"] = user.uid
        params["doctorUid"] = uid ?: "0"
        ApiFactory.create(ConfideHomeApi::class.java)
                .subscribeDoctorStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        ViewUtils.show(tvInService)
                        ViewUtils.hide(tvCall)
                        tvInService.text = "已设置提醒"
                        ivCall.visibility = View.GONE
                        layoutCall.background = getDrawable(R.drawable.confide_line_bg_d7d7d7)
                    }
                    ToastUtil3.show(it.msg)
                }, {
                    it.printStackTrace()
                })
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    private fun webViewInit(wv_content: ProgressWebView) {
        val settings = wv_content.settings
        //设置webview支持使用js
        settings.javaScriptEnabled = true
        //设置编码集
        settings.defaultTextEncodingName = "GBK"
        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true
        // App cache is kept in the activity's cache directory; file access is disabled, and mixed
        // HTTP content is never loaded.
        settings.setAppCachePath(cacheDir?.absolutePath.toString())
        settings.allowFileAccessFromFileURLs = false
        settings.setAppCacheEnabled(true)
        settings.allowFileAccess = false
        settings.blockNetworkImage = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        wv_content.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // The bridge is registered as javascriptHandler before loadUrl, so the page can use it
        // from its first load, and loadUrl reads its suffix parameters.
        mJtoJHandle = WebViewHelper.instance.getJsHandlerProvider().getJavascripHandler(this, wv_content, TellData())
        wv_content.addJavascriptInterface(mJtoJHandle, "javascriptHandler")
        loadUrl()

        // At the top of the page the parent may intercept the gesture; otherwise the web view
        // keeps it. Returning false still lets the web view handle the touch.
        wv_content.setOnTouchListener { _, _ ->
            if (!wv_content.canScrollVertically(-1)) {
                wv_content.requestDisallowInterceptTouchEvent(false)
            } else {
                wv_content.requestDisallowInterceptTouchEvent(true)
            }
            false
        }

        wv_content.webViewClient = object : WebViewClient() {
            //覆盖方法
            override fun shouldOverrideUrlLoading(webview: WebView, url: String?): Boolean {
                // Null or blank URLs load normally; all others go through the payment checks.
                if (url == null || url.isBlank()) {
                    return false
                } else {
                    return shouldOverridePayUrl(webview, url)
                }
            }
        }
        //设置WebChromeClient
        wv_content.webChromeClient = object : WebChromeClient() {
            // Returning true marks the file chooser request as handled by this client.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                return true
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {}

            fun openFileChooserWithCallback(valueCallback: ValueCallback<Uri>) {}

            fun openFileChooserWithAccept(valueCallback: ValueCallback<*>, acceptType: String?) {}

            //处理弹出窗口
            override fun onJsAlert(webView: WebView, url: String, message: String, jsResult: JsResult): Boolean {
                return super.onJsAlert(webView, url, message, jsResult)
            }

            // The page's document title becomes the native title text.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                text_title.text = title
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    /**
     * Returns 0 for a blank uid; otherwise returns the unread count from the IM service obtained
     * through ARouter.
     */
    fun getUnReadByUid(uid: String): Int {
        if (uid.isNullOrBlank()) return 0
        return ARouter.getInstance().navigation(IImService::class.java).getUnReadByUid(uid)
    }

    /**
     * Passes jumpUrl and the bridge's suffix parameters to UrlUtils.getSuffix and loads the
     * resulting URL; the parameters are null when there is no bridge.
     */
    private fun loadUrl() = with(jumpUrl) {
        val url = UrlUtils.getSuffix(this, mJtoJHandle?.getSuffixParams())
        wv_content.loadUrl(url)
    }
}
