/*
 * Runs an AI chat screen whose setup happens in a fixed chain. The model list loads first and
 * picks the selected model, or the first one. Then the observers are attached and the user's AI
 * info is requested. When that info arrives, the header is drawn and the first history page loads,
 * and only after that does the heartbeat timer start. Sending a message adds the user's text and a
 * temporary placeholder, and blocks input until mChatListLD replaces the last item. Remaining chat
 * time comes in from user info, heartbeats and share results, goes to tvCountdown, and is checked
 * by isEnabled, which gates every input control.
 */
package com.welreno.dynamic.ai.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.KeyboardUtils
import com.obtenia.ydlcommon.view.dialog.ShareCommonDialog
import com.welreno.dynamic.R
import com.welreno.dynamic.bean.ActionContentJsonObj
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.bean.AiModel
import com.welreno.dynamic.databinding.AiChatActivityBinding
import com.welreno.dynamic.dialog.AiTaskDialog
import com.welreno.dynamic.dialog.QZTipPopupWindow
import com.welreno.dynamic.viewmodel.AiModelViewModel
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.common.tools.DimenUtils
import lj.NumberUtils
import aichat.ChatHeart
import aichat.ChatHistory
import model.ChatMessage
import com.welreno.ydlcommon.utils.ViewUtils
import ti.ChatSwitch
import config.UrlConfig
import ul.ToastUtil2

@Route(path = AiChatActivity.ROUTE_PATH_AI_MODEL_ACTIVITY)
class AiChatActivity : BaseActivityWithViewBinding<AiChatActivityBinding>(), View.OnClickListener {

    /**
     * Supplies only the model list that starts the setup chain in initViewAndData.
     */
    private val mAiModelViewModel: AiModelViewModel by viewModels {
        BaseViewModel.provideViewModel(AiModelViewModel(this))
    }

    /**
     * Internal so that AiKeyboardScrollListener can reach it. It is lazy and reads mViewModel, so
     * the first use builds both objects.
     */
    internal val mAiChatRecordAdapter: AiChatRecordAdapter by lazy {
        AiChatRecordAdapter(owner = this, viewModel = mViewModel, activity = this)
    }

    /**
     * Fetched through ViewModelProvider, so every access in this activity gets the same
     * AiChatViewModel from the activity's store.
     */
    private val mViewModel: AiChatViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.provideViewModel(AiChatViewModel(this)))
            .get(AiChatViewModel::class.java)
    }

    /**
     * Set after the first history response of any status. Later history results are then treated
     * as pull-to-refresh pages, and onResume starts refreshing user info.
     */
    private var chatHistoryInitialized: Boolean = false
    /**
     * Non-null exactly while the heartbeat timer runs. Both countDownStart and countDownEnd check
     * it, so repeated calls neither stack timers nor report a second end.
     */
    private var mCountDownDispos: Disposable? = null
    private var mBuyTimeTipsPop: PopupWindow? = null
    /**
     * Loaded from MMKV key "buy_time_pop_is_show" before contentUI first reads it.
     */
    private var mIsShowBuyTimeTips = false
    private var mAiTaskDialog: AiTaskDialog? = null
    private val CHAT_HISTORY_PAGE_SIZE = 10
    private var isForeground = false
    /**
     * Limits the tip check to the first reply this activity handles. The MMKV flag limits the tip
     * to one display per install.
     */
    private var checkedShowQZTip = false

    /**
     * Each history record becomes two wrappers, user side first and AI side second, and both carry
     * the record's id. For example, 3 records give 6 items in record order. Only the AI item gets
     * isFakeMsg = true and the favourite flag.
     */
    private fun adaptHistoryMsg(aiChatHistoryResponseBeans: List<ChatHistory>): List<ChatMsgWrapper<ChatMessage>> {
        val list = arrayListOf<ChatMsgWrapper<ChatMessage>>()
        aiChatHistoryResponseBeans.forEach { aiChatBean ->
            list.add(
                ChatMsgWrapper(
                    ChatMessage(aiSide = aiChatBean.userSide, id = aiChatBean.id),
                    isFakeMsg = false, isTemp = false
                )
            )
            list.add(
                ChatMsgWrapper(
                    ChatMessage(
                        aiSide = aiChatBean.aiSide,
                        id = aiChatBean.id,
                        favourite = aiChatBean.favourite
                    ), isFakeMsg = true, isTemp = false
                )
            )
        }
        return list
    }

    /**
     * Runs on every successful user-info result, including the refresh on each resume, so every
     * step here must tolerate repeating.
     */
    @SuppressLint("SetTextI18n")
    private fun contentUI() {
        binding.apply {
            // The adapter is attached only once, so later calls keep the existing list and scroll
            // position.
            if (rv.adapter == null) {
                rv.adapter = mAiChatRecordAdapter
            }

            tvAiName.text = mViewModel.mAiModel?.modelName
            tvCountdown.text = "${mViewModel.mAiUserInfo?.allCanChatTime}分钟"

            val aiModel = mViewModel.mAiModel
            tvTip.text = aiModel?.configJsonObj?.intro

            val et = et
            et.hint = aiModel?.configJsonObj?.placeholder
            // The watcher adjusts fl's padding as et's line count changes.
            et.addTextChangedListener(AiInputPaddingWatcher(this))

            // Runs before the popup logic so the controls match the time just loaded.
            isEnabled()
            // The popup appears when no time is left or when the saved flag is still false.
            // Example: flag false, 30 minutes left: shown. Next visit, flag true, 30 left:
            // skipped. Flag true, 0 left: shown again.
            val isShowBuyTimePop =
                mViewModel.mAiUserInfo?.allCanChatTime == 0 || !mIsShowBuyTimeTips
            if (isShowBuyTimePop) {
                // Built lazily once and reused. Outside touches dismiss it.
                if (mBuyTimeTipsPop == null) {
                    val view = LayoutInflater.from(this@AiChatActivity)
                        .inflate(R.layout.popup_buy_time_tips, null)
                    // Being focusable lets the popup take the outside tap that dismisses it.
                    mBuyTimeTipsPop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        isOutsideTouchable = true
                        isFocusable = true
                    }
                }
                // This is the same condition that makes tvCountdown visible in initViewAndData, so
                // the popup anchors only to a visible countdown.
                if (mViewModel.mAiModel?.scene == "psy-chat-bot-qingzhou" || !ChatSwitch.instance.isOn()) {
                    mBuyTimeTipsPop!!.showAsDropDown(
                        tvCountdown,
                        -DimenUtils.dp2px(10f),
                        0
                    )
                }
                // The flag is saved even when the scene check above suppressed the popup.
                MMKV.defaultMMKV().encode("buy_time_pop_is_show", true)
                mIsShowBuyTimeTips = true
            }
        }

    }

    /**
     * Returns early when the timer is stopped, so only a running session sends the end heartbeat
     * (code 2).
     */
    private fun countDownEnd() {
        if (mCountDownDispos == null) return
        mViewModel.aiChatHeat(2)
        mCountDownDispos?.dispose()
        mCountDownDispos = null
    }

    /**
     * Starts only when time is left and no timer is running, so calls from resume, dialog
     * dismissal and history loading share one timer. It sends code 1 at once, then code 3 every 63
     * seconds, with the first tick after 63 seconds. Results arrive through mChatHeartLD.
     */
    private fun countDownStart() {
        if (NumberUtils.orDefault(mViewModel.mAiUserInfo?.allCanChatTime) > 0 && mCountDownDispos == null) {
            mViewModel.aiChatHeat(1)
            // 定时上报对话心跳
            mCountDownDispos = Observable.interval(63L, 63L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mViewModel.aiChatHeat(3)
                }
        }
    }

    /**
     * Recomputes the enabled state of every input control from remaining time and isWaitingReply.
     * With no time left it also shows a toast and closes the "aiChat" dialog.
     */
    private fun isEnabled() {
        val isContent = NumberUtils.orDefault(mViewModel.mAiUserInfo?.allCanChatTime) > 0
        if (!isContent) {
            ToastUtils.showShort("已无可用时长，购买后可继续对话~")
            // "aiChat" is the tag AI_CHAT used when AiChatDialog is shown.
            if ((supportFragmentManager.findFragmentByTag("aiChat") as? DialogFragment)?.isVisible == true) {
                (supportFragmentManager.findFragmentByTag("aiChat") as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
        // Both conditions are needed. Example: time left but a reply still pending keeps the
        // controls disabled.
        val isEnabled = isContent && !mViewModel.isWaitingReply
        binding.apply {
            btnSend.isEnabled = isEnabled
            btnSend.alpha = if (isEnabled) 1f else 0.5f
            et.isEnabled = isEnabled
            et.alpha = if (isEnabled) 1f else 0.5f
            ivAudio.isEnabled = isEnabled
            ivAudio.alpha = if (isEnabled) 1f else 0.5f
            // viewFake covers the disabled controls. Its click handler in initViewAndData opens
            // the task dialog when time has run out.
            viewFake.visibility = if (isEnabled) View.GONE else View.VISIBLE
        }
    }

    private fun colorUI() {
        binding.apply {
        }
    }

    /**
     * msgEvent runs before the waiting check, so a rejected tap is still reported.
     */
    private fun sendMsg(content: String) {
        mViewModel.msgEvent(content, 1)
        if (mViewModel.isWaitingReply) {
            ToastUtil2.log("AiChatActivity", "isWaitingReply :true")
            return
        }
        // Empty text is only logged, and et is not cleared.
        if (!TextUtils.isEmpty(content)) {
            val item0 = ChatMsgWrapper(ChatMessage(aiSide = content))
            // This temporary placeholder must be the last item, because the reply observer fills
            // it in with replaceLastItem.
            val item1 = ChatMsgWrapper(ChatMessage(aiSide = ""), isFakeMsg = true, isTemp = true)
            val list = arrayListOf(item0, item1)
            // isWaitingReply is set before isEnabled so the controls lock during the request.
            mViewModel.isWaitingReply = true
            isEnabled()
            mAiChatRecordAdapter.addItems(list)
            binding.rv.smoothScrollToPosition(mAiChatRecordAdapter.itemCount - 1)
            mViewModel.sendMsg(content)
            binding.et.setText("")
        } else {
            ToastUtil2.log("AiChatActivity", "msg is empty")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndData(savedInstanceState: Bundle?) {
        // Acts only where tvCountdown is visible and only once user info shows no time left.
        // performClick goes through onClick's tv_countdown branch to open the task dialog.
        binding.viewFake.setOnClickListener {
            if (mViewModel.mAiModel?.scene == "psy-chat-bot-qingzhou" || !ChatSwitch.instance.isOn()) {
                if (mViewModel.mAiUserInfo != null && NumberUtils.orDefault(mViewModel.mAiUserInfo?.allCanChatTime) <= 0) {
                    binding.tvCountdown.performClick()
                }
            }
        }

        // Does nothing until lastAiChatHeart is seeded from user info. The insight link is also
        // required.
        binding.ivJumpQingzhou.setOnClickListener {
            val lastChatHeart = mViewModel.lastAiChatHeart
            val insightLink = mViewModel.mAiModel?.configJsonObj?.insightLink
            if (insightLink.isNullOrBlank().not() && lastChatHeart != null) {
                // Example: allChatTime 30 and allCanChatTime 12 give usedTime 18. The URL then
                // gets usedTime=1080&remainingTime=720. The minute counts are multiplied by 60,
                // and "&" is added, so the link must already contain a query.
                val usedTime = (lastChatHeart.allChatTime ?: 0) - (lastChatHeart.allCanChatTime ?: 0)
                val newUrl = "${mViewModel.mAiModel?.configJsonObj?.insightLink!!}&usedTime=${usedTime*60}&remainingTime=${(lastChatHeart.allCanChatTime ?: 0)*60}"
                val h5Params = H5Params(newUrl)
                h5Params.downRefresh = 0
                NewH5Activity.start(this, h5Params)
            }


        }

        // Everything else in setup waits for this result, because the chosen model decides scene,
        // visibility, audio and welcome text.
        mAiModelViewModel.mAiModelListLD.observe(this) {
            dismissProgressDialog()
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    // With no selectedModelId the first list entry is used. Otherwise the first
                    // entry with a matching id is used.
                    mViewModel.mAiModel = if (it?.data?.selectedModelId == null) (it?.data?.list?.get(0)) else it.data?.list?.first { el ->
                        el.id == it.data?.selectedModelId
                    }
                    // The "psy-chat-bot-qingzhou" scene shows countdown and jump icon. Other
                    // scenes show countdown and buy records only when ChatSwitch is off.
                    if (mViewModel.mAiModel?.scene == "psy-chat-bot-qingzhou") {
                        ViewUtils.visible(binding.tvCountdown)
                        ViewUtils.visible(binding.ivJumpQingzhou)
                    } else if (!ChatSwitch.instance.isOn()) {
                        ViewUtils.visible(binding.tvCountdown)
                        ViewUtils.visible(binding.tvBuyRecords)
                    }
                    Glide.with(this).load(mViewModel.mAiModel?.minPicture).into(binding.ivAiAvatar)
                    // The info passed in by navigateToChat is shown until getAiAboutUserInfo
                    // replaces it.
                    mViewModel.mAiUserInfo = intent?.getParcelableExtra(AI_INFO)

                    mIsShowBuyTimeTips =
                        MMKV.defaultMMKV().decodeBool("buy_time_pop_is_show", false)
                    (binding.rv.itemAnimator)?.changeDuration = 0
                    // With no item animator, each replaceLastItem update on rv is drawn without
                    // animation.
                    binding.rv.itemAnimator = null
                    mAiChatRecordAdapter.setRecyclerView(binding.rv)

                    val hasAudio = mViewModel.mAiModel?.configJsonObj?.hasAudio == true
                    if (hasAudio) {
                        ViewUtils.visible(binding.ivAudio)
                        binding.ivAudio.setOnClickListener(this@AiChatActivity)
                    }

                    // Updates are skipped while the "aiChat" dialog is visible, so that chat is
                    // not mirrored into this list. isWaitingReply also stays set.
                    mViewModel.mChatListLD.observe(this) { chatMsg ->
                        if (chatMsg == null) return@observe
                        val isShowAudioChat =
                            supportFragmentManager.findFragmentByTag("aiChat")?.isVisible == true
                        if (isShowAudioChat.not()) {
                            mViewModel.msgEvent(chatMsg.message.aiSide, 4)
                            // Each update clears the waiting flag, but controls re-enable only for
                            // the three values checked below. Other replies leave them as sendMsg
                            // set them.
                            mViewModel.isWaitingReply = false
                            mAiChatRecordAdapter.replaceLastItem(chatMsg)
                            if (!checkedShowQZTip) {
                                if (mViewModel.mAiModel?.scene == "psy-chat-bot-qingzhou") {
                                    if (!MMKV.defaultMMKV().decodeBool("MMKV_AI_QZ_TIP_SHOWN")) {
                                        XPopup.Builder(this@AiChatActivity)
                                            .isTouchThrough(true)
                                            .isDestroyOnDismiss(true)
                                            .atView(binding.ivJumpQingzhou)
                                            .hasShadowBg(false)
                                            .asCustom(
                                                QZTipPopupWindow(
                                                    this@AiChatActivity
                                                )
                                            ).show()
                                        MMKV.defaultMMKV().encode(
                                            "MMKV_AI_QZ_TIP_SHOWN",
                                            true
                                        ) // 青舟引导Flag
                                    }
                                    checkedShowQZTip = true
                                }
                            }
                            if (chatMsg.message.aiSide == "[DONE]" || chatMsg.message.aiSide == "十分抱歉，我的状态有些不稳定，正在自我调整中，请稍后再试试~" || chatMsg.message.aiSide == "不好意思，不太理解你刚刚说的内容，可以再换个方式说说吗？") {
                                isEnabled()
                            }

                        }
                    }

                    // A successful share task returns fresh user info. It is stored, posted on
                    // EventBus, and pushed to the task dialog and the countdown.
                    mViewModel.mAiShareLD.observe(this) { result ->
                        if (result?.status == ApiRequestStatus.SUCCESS) {
                            result.data?.let { info ->
                                mViewModel.mAiUserInfo = info
                                EventBus.getDefault().post(info)
                                mAiTaskDialog?.updateData(info)
                                binding.tvCountdown.text = "${info.allCanChatTime}分钟"
                            }
                            isEnabled()
                        }
                    }
                    // On success, the server's remaining time overwrites the local value. On
                    // error, the local value drops by one minute, for example 5 to 4. Either path
                    // re-runs isEnabled so that reaching 0 locks input.
                    mViewModel.mChatHeartLD.observe(this) {
                        when (it?.status) {
                            ApiRequestStatus.SUCCESS -> {
                                mViewModel.mAiUserInfo?.let { userInfo ->
                                    // 同步服务端用户信息
                                    userInfo.allCanChatTime = (it?.data)?.allCanChatTime
                                    binding.tvCountdown.text = "${userInfo.allCanChatTime}分钟"
                                    isEnabled()
                                }
                            }
                            ApiRequestStatus.ERROR -> {
                                mViewModel.mAiUserInfo?.let { userInfo ->
                                    userInfo.allCanChatTime = userInfo.allCanChatTime!! - 1
                                    binding.tvCountdown.text = "${userInfo.allCanChatTime}分钟"
                                    isEnabled()
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // These listeners are attached only after the model loads, so earlier taps do
                    // nothing.
                    binding.ivBack.setOnClickListener(this)
                    binding.btnSend.setOnClickListener(this)
                    binding.tvCountdown.setOnClickListener(this)
                    binding.tvBuyRecords.setOnClickListener(this)
                    KeyboardUtils.register(this, AiKeyboardScrollListener(this))

                    // Refresh stays off until the first history result enables it.
                    binding.srlChatMsg.setEnableLoadMore(false)
                    binding.srlChatMsg.setEnableRefresh(false)
                    // Pages backwards using the current user's uid and the id of item 0 as the
                    // cursor, or 0 when the list is empty.
                    binding.srlChatMsg.setOnRefreshListener { cb ->
                        mViewModel.getAIChatHistory(
                            ServiceLocator.get(IUserService::class.java).userInfo?.uid.toString(),
                            mAiChatRecordAdapter.getMsgId(0) ?: 0,
                            CHAT_HISTORY_PAGE_SIZE
                        )
                    }

                    // The first success draws the screen and starts history loading. Later
                    // successes, such as after resume, only restart the heartbeat. An error shows
                    // the message and closes the screen.
                    mViewModel.mAiUserLD.observe(this) {
                        when (it?.status) {
                            ApiRequestStatus.SUCCESS -> {
                                mViewModel.mAiUserInfo = it?.data
                                // Seeds the values the insight link needs before any heartbeat
                                // result arrives.
                                mViewModel.lastAiChatHeart = ChatHeart(
                                    it?.data?.allCanChatTime, it?.data?.allChatTime

                                )
                                contentUI()
                                if (!chatHistoryInitialized) {

                                    // Registered only on the first successful user-info result.
                                    // The same observer serves the first page and every
                                    // pull-to-refresh page.
                                    mViewModel.mAIChatHistoryLD.observe(this) {
                                        when (it?.status) {
                                            // On the first load, an error still shows the welcome
                                            // message and opens refresh. During a refresh it only
                                            // ends the refresh as failed.
                                            ApiRequestStatus.ERROR -> {
                                                if (chatHistoryInitialized) {
                                                    binding.srlChatMsg.finishRefresh(false)
                                                } else {
                                                    mAiChatRecordAdapter.addItem(
                                                        ChatMsgWrapper(
                                                            ChatMessage(
                                                                aiSide = mViewModel.mAiModel?.aiWelcomeContent
                                                                    ?: ""
                                                            ), isFakeMsg = true, isTemp = false
                                                        )
                                                    )
                                                    // Checks isForeground because onPause may have run
                                                    // while history was loading.
                                                    if (isForeground) countDownStart()
                                                    binding.srlChatMsg.setEnableRefresh(true)
                                                }
                                            }
                                            // The first page either shows the welcome message or
                                            // appends history and jumps to the bottom. Later pages
                                            // are prepended, nudged up 200 px, or answered with a
                                            // toast when empty.
                                            ApiRequestStatus.SUCCESS -> {
                                                val it = it?.data
                                                if (it != null) {
                                                    if (!chatHistoryInitialized) {
                                                        if (isForeground) {
                                                            countDownStart()
                                                        }
                                                        if (it.isEmpty()) {
                                                            mAiChatRecordAdapter.addItem(
                                                                ChatMsgWrapper(
                                                                    ChatMessage(
                                                                        aiSide = mViewModel.mAiModel?.aiWelcomeContent
                                                                            ?: ""
                                                                    ), isFakeMsg = true, isTemp = false
                                                                )
                                                            )
                                                        } else {
                                                            mAiChatRecordAdapter.addItems(
                                                                adaptHistoryMsg(
                                                                    it
                                                                )
                                                            )
                                                            binding.rv.scrollToPosition(
                                                                mAiChatRecordAdapter.itemCount - 1
                                                            )
                                                        }
                                                        binding.srlChatMsg.setEnableRefresh(true)
                                                    } else {
                                                        binding.srlChatMsg.finishRefresh()
                                                        if (it.isNotEmpty()) {
                                                            mAiChatRecordAdapter.addItems2Start(
                                                                adaptHistoryMsg(
                                                                    it
                                                                )
                                                            )
                                                            binding.rv.smoothScrollBy(0, -200)
                                                        } else {
                                                            ToastUtils.showShort("无更多历史消息")
                                                        }
                                                    }
                                                }
                                            }
                                            else -> {

                                            }
                                        }
                                        // Set after the branches so that they still read the
                                        // previous value. This happens for every status, including
                                        // loading.
                                        chatHistoryInitialized = true
                                    }
                                    // Cursor 0 requests the newest page.
                                    mViewModel.getAIChatHistory(
                                        it?.data?.uid.toString(),
                                        0,
                                        CHAT_HISTORY_PAGE_SIZE
                                    )
                                } else {
                                    // This is the path that restarts the heartbeat stopped in
                                    // onPause.
                                    if (isForeground) countDownStart()
                                }
                            }

                            ApiRequestStatus.ERROR -> {
                                if (!it?.errorMsg.isNullOrBlank()) {
                                    ToastUtils.showShort(it?.errorMsg)
                                }
                                finish()
                            }
                            else -> {

                            }
                        }
                    }

                    // Requested only after every observer above is attached, so no result is
                    // missed.
                    mViewModel.getAiAboutUserInfo()

                }
                // No model means no usable screen, so a failure closes it.
                ApiRequestStatus.ERROR -> {
                    ToastUtils.showShort("获取配置失败，请稍后重试")
                    finish()
                }
                else -> {

                }
            }
        }
        // Dismissed by the model-list observer on any status.
        showProgressDialog()
        mAiModelViewModel.getAiModelList()
    }

    /**
     * iv_back comes here too, so both exits notify the view model before closing.
     */
    override fun onBackPressed() {
        mViewModel.finish()
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_send -> {
                sendMsg(binding.et.text.toString())
            }
            R.id.iv_back -> {
                onBackPressed()
            }
            R.id.tv_buy_records -> {
                NewH5Activity.start(
                    this, H5Params(
                        "${UrlConfig.getBaseUrl()}ydl-h5-ssr/listen/aiOrder/list", null
                    )
                )
            }
            // The dialog is built once and reused. The heartbeat stops while it is open and
            // restarts from onDismiss.
            R.id.tv_countdown -> {
                mViewModel.mAiUserInfo?.let { it ->
                    if (mAiTaskDialog == null) {
                        mAiTaskDialog = AiTaskDialog(it)
                        mAiTaskDialog?.mListener = object : AiTaskDialog.DialogListener {
                            override fun onShare(shareJson: ActionContentJsonObj?) {
                                if (shareJson != null) {
                                    if (shareJson.client) {
                                        // The uid is appended without a separator. Example:
                                        // "pages/x?" becomes "pages/x?shareUid=123".
                                        shareJson.share?.minProgramPath =
                                            "${shareJson.share?.minProgramPath}shareUid=${
                                                ServiceLocator.get(IUserService::class.java).userInfo?.uid
                                            }"
                                    }
                                    if (shareJson.share != null) {
                                        showFragment(ShareCommonDialog.createInstance(shareJson.share!!), "share")
                                    }

                                }
                                // Runs even when shareJson is null, and its result comes back
                                // through mAiShareLD.
                                mViewModel.aiChatShareTask()
                            }

                            override fun onDismiss() {
                                countDownStart()
                            }

                        }
                    }
                    countDownEnd()
                    showFragment(mAiTaskDialog, "aiTaskShareDialog")
                    // Refreshes the reused dialog with the current info each time it opens.
                    mAiTaskDialog?.updateData(it)
                }
            }
            R.id.iv_audio -> {
                // A model that carries the speech service's settings talks in the chat dialog over
                // this page; the others on the voice chat page.
                if (mViewModel.mAiModel?.configJsonObj?.region.isNullOrEmpty()) {
                    AiAudioChatActivity.open(mViewModel.mAiUserInfo, mViewModel.mAiModel)
                } else {
                    showFragment(AiChatDialog(), AI_CHAT)
                }
            }
        }
    }


    /**
     * Stops the heartbeat whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        isForeground = false
        countDownEnd()
    }

    /**
     * Before history has loaded, the initial chain starts the heartbeat itself. After that, a
     * user-info refresh restarts it through the else branch of the user observer.
     */
    override fun onResume() {
        super.onResume()
        isForeground = true
        if (chatHistoryInitialized) {
            mViewModel.getAiAboutUserInfo()
            mViewModel.resume()
        }
    }

    /**
     * Scrolls rv to the last item whenever the keyboard opens. An empty list is skipped, since
     * index -1 is not valid.
     */
    private class AiKeyboardScrollListener(private val activity: AiChatActivity) : KeyboardUtils.KeyboardListener {
        override fun keyBoardShow(height: Int) {
            if (activity.mAiChatRecordAdapter.itemCount < 1) return
            activity.binding.rv.smoothScrollToPosition(activity.mAiChatRecordAdapter.itemCount - 1)
        }

        override fun keyBoardHide(height: Int) {
        }
    }

    override fun getViewBinding() = AiChatActivityBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }

    override fun setStatusBarBlackFont(): Boolean {
        return true
    }


    companion object {
        private const val TAG = "AiChatActivity"
        const val AI_INFO = "aiInfo"
        const val AI_MODE = "aiMode"
        private const val AI_CHAT = "aiChat"
        const val ROUTE_PATH_AI_MODEL_ACTIVITY = "/ai/home"


        fun navigateToChat(info: AiAboutUserInfo?, model: AiModel?) {
            ARouter.getInstance()
                .build(ROUTE_PATH_AI_MODEL_ACTIVITY)
                .withParcelable(AiChatActivity.AI_INFO, info)
                .withParcelable(AI_MODE, model)
                .navigation()
        }
    }
}
