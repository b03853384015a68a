/*
 * Drives the chat panel of a live room. It loads paged chat history over HTTP and receives live
 * messages through a Tencent IM listener, and shows both in one LiveChatAdapter whose items wrap
 * either a V2TIMMessage or a TencentHistoryMsgItem. onViewCreated wires the views, click handlers
 * and view-model observers; the "initChatRoom" operate event then resets paging, registers the
 * message listener and rebuilds the bottom function grid for the current live status. Quoting,
 * previewing and sending all use one custom-message shape: a JSON object whose integer "type" is
 * 1001 for a coupon or 1002 for a course, and whose "data" is a nested JSON string. latestOffset
 * and hasMoreHistoryMsg are shared by the first load and every upward fetch, so they must be reset
 * together before a room is initialised again.
 */
package com.obtenia.m_live.chat

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMTextElem
import com.obtenia.m_live.ILiveNetApiStore
import com.obtenia.m_live.LiveDialogFragment
import com.obtenia.m_live.PreviewReferMsgActivity
import com.obtenia.m_live.R
import com.obtenia.m_live.YdlLivePresent
import com.obtenia.m_live.bean.BodyBean
import com.obtenia.m_live.bean.CustomV2TIMImage
import com.obtenia.m_live.bean.LiveCouponDatum
import com.obtenia.m_live.bean.LiveRecommendCourseBean
import com.obtenia.m_live.bean.ReferencedMessage
import com.obtenia.m_live.bean.TIMImage
import com.obtenia.m_live.bean.TencentHistoryMsgItem
import com.obtenia.m_live.bean.TencentImHistoryMsg
import com.obtenia.m_live.dialog.ForbidChatDialog
import com.obtenia.m_live.recommend.RecommendCourseItem
import com.obtenia.m_live.utils.KeyboardUtils
import com.obtenia.m_live.view.MsgPopWindow
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.actions.imagepicker.YDLImagePicker
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.data.http.api.JsonUtils
import com.obtenia.ydlcommon.utils.PermissionHelper
import com.obtenia.ydlcommon.view.dialog.ChooseListDialogFragment
import com.welreno.course.CourseUrls
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import logger.CallLogger
import com.obtenia.ydlnet.ApiFactory
import user.UserSettingsManager
import com.welreno.ydlcommon.utils.ViewUtils

class LiveChatFragment : Fragment(R.layout.fragment_live_chat) {
    /**
     * Created lazily on first access. This one YdlLivePresent supplies the room id, live status,
     * role checks and every LiveData observed in onViewCreated.
     */
    internal val viewModel by lazy { createViewModel<YdlLivePresent>() }

    /**
     * Set to false once a history page returns fewer than 50 raw items. It is reset to true only
     * when the room is initialised again.
     */
    private var hasMoreHistoryMsg: Boolean = true
    /**
     * Offset of the last raw item in the latest history page, passed as the after argument of the
     * next upward fetch. A value of 0 requests the newest page.
     */
    private var latestOffset = 0L
    internal lateinit var chatAdapter: LiveChatAdapter
    internal lateinit var inputPanel: ChatInputPanel
    private lateinit var noCommentView: View
    /**
     * Holds the action popup shown by the last long press on a message bubble. Each new long press
     * replaces it.
     */
    internal var mMsgPop: BasePopupView? = null
    private lateinit var rv: RecyclerView
    private lateinit var etInput: EditText
    private lateinit var llReferMsg: LinearLayout
    private lateinit var tvReferContent: TextView
    private lateinit var ibReferDelete: ImageView
    private lateinit var inputLayout: View

    /**
     * This exact list instance backs bottomAdapter. initChatRoom clears and refills it for each
     * live status and hands the same instance back to the adapter.
     */
    internal val inputFunction =
            mutableListOf(FunctionType.PICTURE, FunctionType.COUPON, FunctionType.START_LIVE)
    internal lateinit var bottomAdapter: BottomFunctionAdapter

    private lateinit var ivAdd: ImageView

    companion object {
        private const val TAG = "livechat"

        /**
         * Base function sets per live status. initChatRoom inserts COUPON at index 1 when coupons
         * are enabled, and appends COURSE_RECOMMEND after the status switch.
         */
        private val notStart = listOf(FunctionType.PICTURE, FunctionType.START_LIVE)
        internal val started =
                listOf(FunctionType.PICTURE, FunctionType.PAUSE_LIVE, FunctionType.STOP_LIVE)
        internal val paused =
                listOf(FunctionType.PICTURE, FunctionType.CONTINUE_LIVE, FunctionType.STOP_LIVE)
        internal val stop = listOf(FunctionType.PICTURE, FunctionType.START_LIVE)
    }

    /**
     * Built on the first course-list emission and reused after that; later lists are pushed in
     * through setData.
     */
    var recommendCourseDialogFragment: RecommendCourseDialogFragment? = null

    /**
     * Makes sure the sendRecommendCourseList observer is registered only once. Clicks after the
     * first one only request the list again.
     */
    private var courseListObserved = false

    /**
     * The last confirmation dialog created by operateDialogTip. Before a new one is built, this
     * one is dismissed if it is still visible.
     */
    private var operaDialog: LiveDialogFragment? = null

    /**
     * Kept so it can be removed when the room is initialised again and in onDestroy. Without that,
     * the listener built for the previous room would stay registered with the message manager.
     */
    private lateinit var msgListener: V2TIMAdvancedMsgListener


    /**
     * Empties the quote bar, hides it and clears the reference held by the input panel. It is used
     * by the bar's delete button.
     */
    internal fun clearQuoteMessage() {
        tvReferContent.text = ""
        ViewUtils.hide(llReferMsg)
        inputPanel.setReferMessage(null)
    }

    /**
     * Takes the text after the last dash of a message id and parses it as a Long. For "a-12-345"
     * it returns 345. With no dash, lastIndexOf gives -1, so the whole id is parsed. Quoted bodies
     * store this value as random, and isDeletedMsg checks it.
     */
    internal fun getMsgIdSuffix(msgID: String?): Long {
        var msgIdSuffix = ""
        if (!msgID.isNullOrBlank()) {
            msgIdSuffix = msgID.substring(msgID.lastIndexOf("-") + 1, msgID.length)
        }
        return msgIdSuffix.toLong()
    }


    /**
     * Binds the input panel and adapter to the current room, swaps the IM listener, loads the
     * first history page and rebuilds the bottom function grid from the live status. It runs on
     * each "initChatRoom" operate event, after onViewCreated has set up the views and adapters.
     */
    private fun initChatRoom() {
        val chatRoomId = viewModel.chatRoomId
        var log = "initChatRoom chatRoomId  $chatRoomId"
        inputPanel.setRoomId(chatRoomId)
        chatAdapter.mainSpeakerId = viewModel.assistantUid
        // Removes the previous room's listener before a new one is added, so a room switch never
        // leaves two listeners delivering messages into the same adapter.
        if (::msgListener.isInitialized) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        }
        msgListener = MessageListener(chatRoomId, this)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        // latestOffset is 0 right after an "initChatRoom" event, so this loads the newest page and
        // scrolls to the bottom.
        reqHistoryMsg(latestOffset)


        // The status is compared in lower case. For "start" with coupons enabled, the list becomes
        // PICTURE, COUPON, PAUSE_LIVE, STOP_LIVE, and COURSE_RECOMMEND is then appended. A status
        // matching none of the branches leaves the current list as it is.
        var liveStatus = viewModel.liveStatus?.lowercase()
        when (liveStatus) {
            "start" -> {
                inputFunction.clear()
                inputFunction.addAll(started)
                if (viewModel.enableCoupon()) {
                    // Index 1 places COUPON right after PICTURE, which is always the first entry
                    // of each base set.
                    inputFunction.add(1, FunctionType.COUPON)
                }
            }
            "suspend" -> {
                inputFunction.clear()
                inputFunction.addAll(paused)
                if (viewModel.enableCoupon()) {
                    inputFunction.add(1, FunctionType.COUPON)
                }
            }
            "stop" -> {
                inputFunction.clear()
                inputFunction.addAll(stop)
                if (viewModel.enableCoupon()) {
                    inputFunction.add(1, FunctionType.COUPON)
                }
            }
            "create" -> {
                inputFunction.clear()
                inputFunction.addAll(notStart)
                if (viewModel.enableCoupon()) {
                    inputFunction.add(1, FunctionType.COUPON)
                }
            }
            else -> {
            }
        }
        // Appended in every case, so the course recommendation button is always the last cell.
        inputFunction.add(FunctionType.COURSE_RECOMMEND)
        // The same list instance is passed back in, so the adapter redraws from the refilled
        // contents.
        bottomAdapter.setNewData(inputFunction)
        // The input row is hidden only when input is disabled and the user is also not the live
        // assistant; assistants always keep it.
        inputLayout.visibility = if (!viewModel.enableInput() && !viewModel.isLiveAssistant())
            View.GONE else View.VISIBLE
        // The add button that opens the function grid is only for the live assistant.
        ivAdd.visibility = if (viewModel.isLiveAssistant()) View.VISIBLE else View.GONE
    }


    /**
     * Shows one confirmation dialog at a time. Any visible earlier dialog is dismissed first, and
     * the callback runs through DialogCallback when the dialog reports its action. The tag is the
     * fragment-manager tag for the new dialog.
     */
    private fun operateDialogTip(content: String, rightText: String, leftText: String, tag: String, callback: () -> Unit) {
        operaDialog?.takeIf {
            it.isVisible
        }?.dismiss()
        operaDialog = LiveDialogFragment.LiveDialogBuilder().setContent(content).setRightText(rightText).setLeftText(leftText)
                .setListener(DialogCallback(callback)).build()
        operaDialog?.show(requireActivity().supportFragmentManager, tag)
    }


    /**
     * Turns a chat item into a ReferencedMessage for the input panel. It also builds the preview
     * text "nickname：summary" for the quote bar, then collapses the function panel and shows the
     * keyboard. Live messages and history items carry the same data in different shapes, so each
     * shape has its own branch.
     */
    internal fun quoteMessage(message: Any) {
        val referencedMessage = ReferencedMessage()
        val bodyBean = BodyBean()
        var content = ""
        when (message) {
            is V2TIMMessage -> {
                when (message.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        // The preview text is the sender nickname, a full-width colon, then the
                        // message text.
                        content = "${message.nickName}：${message.textElem.text}"
                        bodyBean.textElem = V2TIMTextElem().also {
                            it.text = message.textElem.text
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        content = "${message.nickName}：[图片]"
                        // The URL of the first entry of the image list is used, and the small
                        // image is the same object as the big one.
                        bodyBean.bigImage = CustomV2TIMImage(message.imageElem.imageList.first().url)
                        bodyBean.smallImage = bodyBean.bigImage
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        // Custom payloads are UTF-8 style bytes holding the {type, data} JSON
                        // written by sendCoupon and sendCourse. If the data is null, only the
                        // common fields below get filled.
                        val customData = message.customElem.data
                        customData?.let {
                            val customMessage = String(it)
                            val parseObject = JSON.parseObject(customMessage)
                            val type = parseObject.getIntValue("type")
                            val customMessageData = parseObject.getString("data")
                            // Type 1001 shows the coupon name and 1002 the course title, each with
                            // a fixed fallback label. Any other type leaves only the nickname
                            // prefix.
                            content = "${message.nickName}：" + when (type) {
                                1001 -> {
                                    val liveCouponData = JSON.parseObject(customMessageData, LiveCouponDatum::class.java)
                                    "[优惠券]${liveCouponData.name ?: "优惠券"}"
                                }
                                1002 -> {
                                    val sendCourseData =
                                            JSON.parseObject(customMessageData, LiveRecommendCourseBean::class.java)
                                    "[课程]${sendCourseData.title ?: "课程"}"
                                }
                                else -> ""
                            }
                            bodyBean.customType = type
                            bodyBean.customData = customMessageData
                        }
                    }
                }
                bodyBean.elemType = message.elemType
                bodyBean.nickName = message.nickName
                // A blank nickname is logged together with the current user's uid, to help trace
                // quotes that have no sender name.
                if (bodyBean.nickName.isBlank()) {
                    CallLogger.getInstance().log("LIVE", "引用发送即时消息昵称：${UserSettingsManager.getUserInfo()?.uid ?: ""}")
                }
                bodyBean.faceURL = message.faceUrl
                // Stores the numeric msgID suffix as random. History items already carry the same
                // key, so deleted-message checks work the same way for both sources.
                bodyBean.random = getMsgIdSuffix(message.msgID)
                // The IM sequence number identifies the quoted message. History items use their
                // offset in this place.
                referencedMessage.seq = message.seq
                referencedMessage.body = bodyBean
                inputPanel.setReferMessage(referencedMessage)
            }
            is TencentHistoryMsgItem -> {
                val msgBody = message.msgBody
                // For history items, the sender nickname and avatar are read from the customData
                // JSON instead of from the message itself.
                val customBody = JSON.parseObject(message.customData)
                val nickName = customBody?.getString("nickname") ?: ""
                // A reference is built only for bodies with exactly one element. Any other size
                // still updates the quote bar and keyboard below, but sets no reference.
                if (msgBody != null && msgBody.size == 1) {
                    content = when (msgBody[0].msgType) {
                        "TIMTextElem" -> {
                            val text = msgBody[0].msgContent?.getAsJsonPrimitive("Text")?.asString
                            bodyBean.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                            bodyBean.textElem = V2TIMTextElem().also {
                                it.text = text
                            }
                            "$nickName：$text"
                        }
                        "TIMImageElem" -> {
                            // msgContent is a Gson JsonObject. It is serialised back to a string
                            // and parsed by fastjson into TIMImage.
                            val timImage = JSON.parseObject(if (msgBody[0].msgContent == null) "" else
                                Gson().toJson(msgBody[0].msgContent),
                                    TIMImage::class.java)
                            // Takes the first image info if the parse produced an array, otherwise
                            // null, which leaves the CustomV2TIMImage URL null.
                            val tIMImageItem = if (timImage != null && timImage.imageInfoArray != null)
                                timImage.imageInfoArray.firstOrNull() else null
                            bodyBean.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                            bodyBean.bigImage = CustomV2TIMImage(tIMImageItem?.url)
                            bodyBean.smallImage = bodyBean.bigImage
                            "$nickName：[图片]"
                        }
                        "TIMCustomElem" -> {
                            // The "Data" primitive holds the same {type, data} JSON that live
                            // custom elements carry as bytes. If it is missing, the preview
                            // becomes empty and no elemType is set.
                            msgBody[0].msgContent?.getAsJsonPrimitive("Data")?.asString
                                    ?.let {
                                        val parseObject = JSON.parseObject(it)
                                        val type = parseObject.getIntValue("type")
                                        val dataString = parseObject.getString("data")
                                        val typeContent = when (type) {
                                            1001 -> {
                                                val liveCouponData =
                                                        JSON.parseObject(dataString, LiveCouponDatum::class.java)
                                                "[优惠券]${liveCouponData.name ?: "优惠券"}"
                                            }
                                            1002 -> {
                                                val sendCourseData =
                                                        JSON.parseObject(dataString, LiveRecommendCourseBean::class.java)
                                                "[课程]${sendCourseData.title ?: "课程"}"
                                            }
                                            else -> ""
                                        }
                                        bodyBean.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                                        bodyBean.customType = type
                                        bodyBean.customData = dataString
                                        "$nickName：$typeContent"
                                    } ?: ""
                        }
                        else -> ""
                    }
                    bodyBean.nickName = nickName
                    if (bodyBean.nickName.isBlank()) {
                        CallLogger.getInstance().log("LIVE", "引用发送历史消息昵称：${UserSettingsManager.getUserInfo()?.uid ?: ""}")
                    }
                    bodyBean.faceURL = customBody?.getString("header") ?: ""
                    bodyBean.random = message.random
                    // The history offset serves as the sequence number, and 0 is used when it is
                    // missing.
                    referencedMessage.seq = message.offset?.toLong() ?: 0L
                    referencedMessage.body = bodyBean
                    inputPanel.setReferMessage(referencedMessage)
                }
            }
        }
        // Collapses the function panel and opens the keyboard after a 500 ms delay. Then the
        // preview text is shown.
        inputPanel.collapse()
        KeyboardUtils.showSoftInput(etInput, 500L)
        tvReferContent.text = content
        ViewUtils.show(llReferMsg)
    }

    /**
     * Filter predicate for history pages. A null body is dropped. A custom element of type 1002
     * (course) is kept only if its clientTypes array contains 1, and an empty or missing array
     * drops it. Everything else is kept. Example: a course with clientTypes [2] is dropped, and
     * one with [1, 2] is kept.
     */
    private fun removeNoSupportMsg(msgBody: List<TencentImHistoryMsg>?): Boolean {
        if (msgBody == null) {
            return false
        }
        if (msgBody[0].msgType == "TIMCustomElem") {
            val content = msgBody[0].msgContent?.getAsJsonPrimitive("Data")?.asString
            val customData = JSON.parseObject(content)
            val type = customData.getIntValue("type")
            // Value 1 in clientTypes is the same rule the quote-preview click applies before it
            // opens a course page.
            if (type == 1002) {
                val clientTypes = customData.getJSONObject("data").getJSONArray("clientTypes")
                if (clientTypes.isNullOrEmpty()) {
                    return false
                }
                return clientTypes.contains(1)
            }
        }
        // Text, image and non-course custom messages always pass.
        return true
    }

    @SuppressLint("CheckResult")
    private fun reqHistoryMsg(after: Long) {
        // The fetching flag is set only for upward fetches, so the adapter does not start another
        // page while this one is in flight.
        if (after != 0L) {
            chatAdapter.isUpFetching = true
        }
        ApiFactory.create(ILiveNetApiStore::class.java)
                .liveChatHistory(viewModel.controller?.getLiveId(), after, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The flag is cleared on both success and error, so a failed page does
                            // not block later fetches.
                            if (chatAdapter.isUpFetching) {
                                chatAdapter.isUpFetching = false
                            }
                            if (it.code == "200") {
                                var chatHistoryList: List<TencentHistoryMsgItem> = it.data
                                if (chatHistoryList.isNotEmpty()) {
                                    // Unsupported entries are removed for display only; the paging
                                    // decisions below still use the raw it.data.
                                    chatHistoryList = chatHistoryList.filter { item ->
                                        removeNoSupportMsg(item.msgBody)
                                    }
                                }
                                // Paging uses the raw count, not the filtered one. If 50 items
                                // come back and 4 are filtered out, 46 are shown and more pages
                                // are still requested. If 30 come back, upward fetching is turned
                                // off.
                                hasMoreHistoryMsg = it.data.size >= 50
                                chatAdapter.setUpFetchEnable(hasMoreHistoryMsg)
                                // The next offset comes from the last raw item, even if that item
                                // was filtered out, so the next page continues after it.
                                it.data.lastOrNull()?.offset?.apply {
                                    latestOffset = this.toLong()
                                }
                                if (chatHistoryList.isNotEmpty()) {
                                    // Older pages go in at position 0, above everything already
                                    // shown, including live messages added since.
                                    chatAdapter.addData(0, chatHistoryList.map { item ->
                                        ChatListItem(item)
                                    }.toList())
                                    // Only the first page scrolls to the bottom. Upward fetches
                                    // keep the reader's place.
                                    if (after == 0L) {
                                        scrollToBottom()
                                    }
                                }
                                // The placeholder is attached only when nothing has been shown
                                // after a successful response.
                                if (chatAdapter.data.size == 0) {
                                    chatAdapter.emptyView = noCommentView
                                }
                            } else {
                                // A non-"200" code shows the server message and leaves the list
                                // and paging state unchanged.
                                ToastUtils.showShort(it.msg)
                            }
                        },
                        {
                            // Network errors are only printed. The list and paging state stay as
                            // they were, so the next trigger retries from the same offset.
                            it.printStackTrace()
                            if (chatAdapter.isUpFetching) {
                                chatAdapter.isUpFetching = false
                            }
                        }
                )
    }

    /**
     * Puts the last item at the top edge with offset 0, which in a short list shows the whole
     * list.
     */
    private fun scrollToBottom() {
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(chatAdapter.itemCount - 1, 0)
    }

    /**
     * Opens the image picker on the host activity, which must be an AppCompatActivity because of
     * the cast. Results go to MediaResultListener, which holds this fragment.
     */
    internal fun selectImage() {
        YDLImagePicker.startPicker(
                activity as AppCompatActivity,
                9,
                true,
                false,
                MediaResultListener(this)
        )
    }

    /**
     * Checks MANAGE_EXTERNAL_STORAGE through XXPermissions. If it is granted, the picker opens
     * directly. If not, PermissionHelper asks with a rationale text and a settings hint, and
     * ImagePermissionListener reacts to the outcome.
     */
    private fun selectImageClicked() {
        if (XXPermissions.isGranted(requireActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            selectImage()
        } else {
            PermissionHelper.requestPermission(requireActivity(), "使用发送图片功能需要您授权存储(媒体/文件)权限用于发送图片",
                    "请先到应用设置中开启存储(媒体/文件)权限以保证发送图片功能正常", ImagePermissionListener(this), Permission.MANAGE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Wiring order matters here. The adapter and views are built first, and inputPanel is created
     * last because it binds to views found above. initChatRoom runs only later, from the operate
     * observer, and by then everything it touches has been set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rv = view.findViewById(R.id.rv)
        chatAdapter = LiveChatAdapter(
                mutableListOf(),
                couponListPage = viewModel.couponListPage.orEmpty()
        ).apply {
            // The up-fetch listener loads the next older page from latestOffset whenever the
            // adapter triggers it near the top.
            setStartUpFetchPosition(2)
            setUpFetchListener {
                reqHistoryMsg(latestOffset)
            }
            // Child clicks are dispatched by view id. Item data is either a live V2TIMMessage or a
            // TencentHistoryMsgItem, and each id has a branch for each of them.
            setOnItemChildClickListener { adapter, view, position ->
                val chatListItem = getItem(position)
                if (chatListItem != null) {
                    when (view.id) {
                        R.id.fl_refer_layoutContainer -> {
                            // Resolves the message this item quotes. The result is null when the
                            // quoted message was deleted, when the item is flagged as having a
                            // deleted reference, or when the item has an unknown type. Null means
                            // the tap does nothing.
                            val referenceMessage: ReferencedMessage? = when (chatListItem.data) {
                                is V2TIMMessage -> {
                                    val referenceMessageJson =
                                            JSON.parseObject(chatListItem.data.cloudCustomData)
                                    referenceMessageJson.getJSONObject("referencedMessage")
                                            .toJavaObject(ReferencedMessage::class.java)
                                            .takeIf {
                                                // Deletion is checked by the quoted body's random,
                                                // the msgID suffix recorded when the quote was
                                                // built.
                                                !chatAdapter.isDeletedMsg(it.body!!.random)
                                            }
                                }
                                is TencentHistoryMsgItem -> {
                                    val parseObject = JSON.parseObject(chatListItem.data.customData)
                                    val referencedMessage = parseObject.getJSONObject("referencedMessage")
                                            .toJavaObject(ReferencedMessage::class.java)
                                    // History items also carry a server-side flag that marks the
                                    // quoted message as deleted.
                                    if (chatListItem.data.isDeleteReference) {
                                        null
                                    } else {
                                        //是否被删除
                                        if (!chatAdapter.isDeletedMsg(referencedMessage.body!!.random)) {
                                            referencedMessage
                                        } else {
                                            null
                                        }
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                            // Opens a preview that matches the quoted body's element type: a text
                            // viewer, an H5 page for a coupon or course, or the picture viewer.
                            if (referenceMessage != null) {
                                val body = referenceMessage.body!!
                                when (body.elemType) {
                                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                        PreviewReferMsgActivity.start(
                                                requireActivity(),
                                                referenceMessage.body!!.textElem?.text
                                        )
                                    }
                                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                        val customData = referenceMessage.body!!.customData
                                        when (referenceMessage.body!!.customType) {
                                            // A coupon opens its receive page, and an empty URL is
                                            // used when the page is missing.
                                            1001 -> {
                                                val liveCouponDatum =
                                                        JSON.parseObject(customData, LiveCouponDatum::class.java)
                                                NewH5Activity.start(
                                                        context,
                                                        H5Params(liveCouponDatum.couponReceivePage ?: "")
                                                )
                                            }
                                            1002 -> {
                                                val parseObject =
                                                        JSON.parseObject(customData, LiveRecommendCourseBean::class.java)
                                                val clientTypes = parseObject.clientTypes
                                                // A course opens only when clientTypes contains 1,
                                                // the same rule removeNoSupportMsg uses for history.
                                                // Otherwise a toast says the course cannot be
                                                // viewed.
                                                if (clientTypes.isNullOrEmpty()) {
                                                    ToastUtils.showShort("无法查看该课程")
                                                } else {
                                                    if (clientTypes.contains(1)) {
                                                        NewH5Activity.start(
                                                                context,
                                                                H5Params("${CourseUrls.getCourseDetailUrl()}${parseObject.id}?liveId=${viewModel.liveId}")
                                                        )
                                                    } else {
                                                        ToastUtils.showShort("无法查看该课程")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Quoted images preview the big image URL saved when the quote
                                    // was built.
                                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                        val intent = Intent(requireActivity(), PicPreviewActivity::class.java)
                                        intent.putExtra("url", referenceMessage.body!!.bigImage?.url)
                                        requireActivity().startActivity(intent)
                                    }
                                }
                            }
                        }
                        // Tapping the bubble itself opens a preview of that message. Deleted
                        // messages are ignored.
                        R.id.layoutContainer -> {
                            if (chatListItem.data is V2TIMMessage) {
                                // Live messages count as deleted when their msgID suffix was
                                // recorded through isDeletedMsg.
                                if (chatAdapter.isDeletedMsg(getMsgIdSuffix(chatListItem.data.msgID))) {
                                    return@setOnItemChildClickListener
                                }
                                when (chatListItem.data.elemType) {
                                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                        PreviewReferMsgActivity.start(requireActivity(), chatListItem.data.textElem.text)
                                    }
                                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                        // The first image in the list is previewed, and an empty
                                        // list does nothing.
                                        val imageMessageBean =
                                                chatListItem.data.imageElem.imageList
                                        imageMessageBean?.apply {
                                            if (this.isNotEmpty()) {
                                                val intent =
                                                        Intent(requireActivity(), PicPreviewActivity::class.java)
                                                intent.putExtra(
                                                        "url",
                                                        imageMessageBean.first().getUrl()
                                                )
                                                requireActivity().startActivity(intent)
                                            }
                                        }
                                    }
                                    else -> {
                                        // Any element type other than text or image is handled as
                                        // a custom {type, data} payload here.
                                        val customData = chatListItem.data.customElem.data
                                        val customMessage = String(customData)
                                        val parseObject = JSON.parseObject(customMessage)
                                        val type = parseObject.getIntValue("type")
                                        val customMessageData = parseObject.getString("data")
                                        when (type) {
                                            1001 -> {
                                                val liveCouponDatum =
                                                        JSON.parseObject(customMessageData, LiveCouponDatum::class.java)
                                                NewH5Activity.start(
                                                        context,
                                                        H5Params(liveCouponDatum.couponReceivePage ?: "")
                                                )
                                            }
                                            1002 -> {
                                                val sendCourseData =
                                                        JSON.parseObject(customMessageData, LiveRecommendCourseBean::class.java)
                                                NewH5Activity.start(
                                                        context,
                                                        H5Params("${CourseUrls.getCourseDetailUrl()}${sendCourseData?.id}?liveId=${viewModel.liveId}")
                                                )
                                                // After a course page is opened, a course_click
                                                // event records the live id, the chat position and
                                                // the course id.
                                                val hashMap = HashMap<String, String>()
                                                hashMap["part"] = "live_detail_${viewModel.liveId}"
                                                hashMap["position"] = "chat"
                                                hashMap["element"] = "course"
                                                hashMap["doctor_id"] = ""
                                                hashMap["course_id"] = sendCourseData.id
                                                hashMap["type"] = "课程"
                                                EventTracker.onEvent(
                                                        "course_click",
                                                        hashMap
                                                )
                                            }
                                        }
                                    }
                                }
                            } else if (chatListItem.data is TencentHistoryMsgItem) {
                                // History messages count as deleted either by their random key or
                                // by their own isDelete flag, and both cases ignore the tap.
                                if (chatAdapter.isDeletedMsg(chatListItem.data.random)) {
                                    return@setOnItemChildClickListener
                                } else if (chatListItem.data.isDelete) {
                                    return@setOnItemChildClickListener
                                }
                                // History items that reach the list are expected to have a body,
                                // and only the first element decides the preview.
                                val msgBody = chatListItem.data.msgBody!!
                                when (msgBody[0].msgType) {
                                    "TIMTextElem" -> {
                                        PreviewReferMsgActivity.start(
                                                requireActivity(),
                                                msgBody[0].msgContent?.getAsJsonPrimitive("Text")?.asString
                                        )
                                    }
                                    "TIMImageElem" -> {
                                        // Same re-serialisation as in quoteMessage, but parsed
                                        // through JsonUtils.
                                        val timImage = JsonUtils.fromJson(
                                                if (msgBody[0].msgContent
                                                        == null
                                                ) ""
                                                else Gson().toJson(msgBody[0].msgContent),
                                                TIMImage::class.java
                                        )
                                        val tIMImageItem = timImage.imageInfoArray.firstOrNull()
                                        val url = tIMImageItem?.url

                                        val intent = Intent(requireActivity(), PicPreviewActivity::class.java)
                                        intent.putExtra("url", url)
                                        requireActivity().startActivity(intent)
                                    }
                                    "TIMCustomElem" -> {
                                        val parseObject = JSON.parseObject(
                                                msgBody[0].msgContent?.getAsJsonPrimitive("Data")?.asString
                                        )
                                        val type = parseObject.getIntValue("type")
                                        val dataString = parseObject.getString("data")
                                        when (type) {
                                            1001 -> {
                                                val liveCouponDatum =
                                                        JSON.parseObject(dataString, LiveCouponDatum::class.java)
                                                NewH5Activity.start(
                                                        context,
                                                        H5Params(liveCouponDatum.couponReceivePage ?: "")
                                                )
                                            }
                                            1002 -> {
                                                val sendCourseData =
                                                        JSON.parseObject(dataString, LiveRecommendCourseBean::class.java)
                                                NewH5Activity.start(
                                                        context,
                                                        H5Params("${CourseUrls.getCourseDetailUrl()}${sendCourseData?.id}?liveId=${viewModel.liveId}")
                                                )
                                                val hashMap = HashMap<String, String>()
                                                hashMap["part"] = "live_detail_${viewModel.liveId}"
                                                hashMap["position"] = "chat"
                                                hashMap["element"] = "course"
                                                hashMap["doctor_id"] = ""
                                                hashMap["course_id"] = sendCourseData.id
                                                hashMap["type"] = "课程"
                                                EventTracker.onEvent(
                                                        "course_click",
                                                        hashMap
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Tapping an avatar lets the live assistant open ban controls for that
                        // sender. For everyone else it does nothing.
                        R.id.ivAvatar -> {
                            val userId = when {
                                chatListItem.data is V2TIMMessage -> {
                                    chatListItem.data.sender
                                }
                                chatListItem.data is TencentHistoryMsgItem -> {
                                    chatListItem.data.fromAccount
                                }
                                else -> {
                                    null
                                }
                            }
                            if (userId == null) return@setOnItemChildClickListener
                            // The assistant's own messages are skipped. The ban dialog opens
                            // later, from userChatForbiddenInfoLiveData.
                            if (viewModel.isLiveAssistant()) {
                                if (viewModel.assistantUid != userId) {
                                    viewModel.getUserChatForbiddenInfo(
                                            liveId = viewModel.liveId,
                                            userId = userId
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Long press: on the avatar it offers a report; on the bubble it opens the action
            // popup. It always returns true, which consumes the gesture.
            setOnItemChildLongClickListener { adapter, view, position ->
                val chatListItem = getItem(position)
                if (chatListItem != null) {
                    val userId: String?
                    val seq: Long
                    var isDeletedSelf = false
                    when {
                        chatListItem.data is V2TIMMessage -> {
                            userId = chatListItem.data.sender
                            seq = chatListItem.data.seq
                            // isDeletedSelf stops the action popup for messages already deleted in
                            // this session.
                            isDeletedSelf = chatAdapter.isDeletedMsg(getMsgIdSuffix(chatListItem.data.msgID))
                        }
                        chatListItem.data is TencentHistoryMsgItem -> {
                            userId = chatListItem.data.fromAccount
                            // History items use their offset as the sequence number passed to the
                            // actions.
                            seq = chatListItem.data.offset!!

                            if (chatListItem.data.isDelete || chatAdapter.isDeletedMsg(chatListItem.data.random)) {
                                isDeletedSelf = true
                            }
                        }
                        else -> {
                            userId = null
                            // Unknown item types get a null user and a sequence of -1.
                            seq = -1
                        }
                    }
                    val itemId = view.id
                    // The report list has two entries. Only index 0 (report) calls reportData, and
                    // a missing user id is passed as an empty string.
                    if (itemId == R.id.ivAvatar) {
                        val reportDialog = ChooseListDialogFragment.newInstance("")
                        reportDialog.setNames(listOf("举报", "取消"))
                        reportDialog.setListener { index ->
                            if (index == 0) {
                                viewModel.reportData(requireActivity(), userId ?: "")
                            }
                        }
                        reportDialog.showFragment(requireActivity(), reportDialog, "ChooseListDialogFragment")
                    } else if (itemId == R.id.layoutContainer) {
                        // Deleted messages get no popup. The popup gets the assistant and input
                        // flags so it can choose which actions to show.
                        if (!isDeletedSelf) {
                            // MessageActionListener receives this item together with its sequence
                            // and user id, each wrapped in a Ref holder.
                            mMsgPop = XPopup.Builder(requireActivity()).isTouchThrough(true)
                                    .isDestroyOnDismiss(true)
                                    .atView(view)
                                    .hasShadowBg(false).asCustom(
                                            MsgPopWindow(
                                                    requireActivity(),
                                                    viewModel.isLiveAssistant(),
                                                    viewModel.enableInput(),
                                                    MessageActionListener(
                                                            this@LiveChatFragment,
                                                            chatListItem,
                                                            kotlin.jvm.internal.Ref.LongRef().also { it.element = seq },
                                                            kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = userId }
                                                    )
                                            )
                                    ).show()
                        }
                    }
                }
                // Consumes the long press so that no click follows it.
                true
            }
        }

        // These observers use the activity as lifecycle owner, so they stay active for as long as
        // the activity does. Each forbidden-info result opens a ForbidChatDialog whose actions go
        // to ForbidChatListener.
        viewModel.userChatForbiddenInfoLiveData.observe(requireActivity()) {
            ForbidChatDialog(
                    liveId = viewModel.liveId,
                    userId = it.userId.toString(),
                    name = it.nickName,
                    userType = it.userType,
                    isForbidden = it.isBanned,
                    forbidChatClickListener = ForbidChatListener(this@LiveChatFragment, it)
            ).showNow(requireActivity().supportFragmentManager, "ForbidChat")
        }
        // Ban results arrive as a message string, and a blank string shows nothing.
        viewModel.forbidChatLiveData.observe(requireActivity()) {
            if (it.isNotBlank()) {
                ToastUtils.showShort(it)
            }
        }
        // Unban and delete results are booleans, mapped to a success toast or a retry toast.
        viewModel.unForbidChatLiveData.observe(requireActivity()) {
            if (it) {
                ToastUtils.showShort("解除禁言成功")
            } else {
                ToastUtils.showShort("解除禁言失败，请稍后重试")
            }
        }
        viewModel.deleteLiveChatMsgLiveData.observe(requireActivity()) {
            if (it) {
                ToastUtils.showShort("消息删除成功")
            } else {
                ToastUtils.showShort("消息删除失败，请稍后重试")
            }
        }

        val ivGetCoupon = view.findViewById<ImageView>(R.id.ivGetCoupon)

        // Activity-scoped operate events: a new coupon list page is pushed into the adapter, and a
        // live id change refreshes the coupon button.
        viewModel.operate.observe(requireActivity()) { bundle ->
            when (bundle.getString("operate")) {
                "couponListPage" -> {
                    chatAdapter.couponListPage = viewModel.couponListPage.orEmpty()
                }
                "changeLiveId" -> {
                    ivGetCoupon.visibility = if (viewModel.enableCoupon()) View.VISIBLE else View.GONE
                }
            }
        }

        rv.adapter = chatAdapter
        rv.layoutManager = LinearLayoutManager(context)
        // Inflated with rv as parent only for layout params, without attaching it. The adapter
        // shows it as the empty view after a load that yields nothing.
        noCommentView = layoutInflater.inflate(R.layout.list_text_empty_view, rv, false)
        noCommentView.findViewById<ImageView>(R.id.iv_pic)
                .setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_no_content))
        noCommentView.findViewById<TextView>(R.id.tv_content).text = "还没有人发言哦~"

        val btnSwitch = view.findViewById<SwitchMaterial>(R.id.btnSwitch)
        // Toggles the adapter filter that limits the list to the main speaker, set in initChatRoom
        // from assistantUid.
        btnSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            chatAdapter.enableOnlyShowMainSpeaker(isChecked)
        }

        etInput = view.findViewById(R.id.etInput)
        llReferMsg = view.findViewById(R.id.ll_refer_msg)
        tvReferContent = view.findViewById(R.id.tv_refer_content)
        ibReferDelete = view.findViewById(R.id.ib_refer_delete)
        ivAdd = view.findViewById(R.id.ivAdd)
        // Initial visibility follows the same rules that initChatRoom applies again once the room
        // is known.
        ivAdd.visibility = if (viewModel.isLiveAssistant()) View.VISIBLE else View.GONE
        inputLayout = view.findViewById<View>(R.id.inputLayout).apply {
            visibility = if (!viewModel.enableInput() && !viewModel.isLiveAssistant())
                View.GONE else View.VISIBLE
        }

        val rvInputFunction = view.findViewById<RecyclerView>(R.id.rvInputFunction)
        ivGetCoupon.visibility = if (viewModel.enableCoupon()) View.VISIBLE else View.GONE
        // Opens the coupon list page in the H5 activity, or an empty URL if none is set.
        ivGetCoupon.setOnClickListener {
            NewH5Activity.start(context, H5Params(viewModel.couponListPage ?: ""))
        }

        ibReferDelete.setOnClickListener {
            clearQuoteMessage()
        }

        // The function grid has 4 columns and reads directly from inputFunction.
        rvInputFunction.layoutManager = GridLayoutManager(context, 4)
        bottomAdapter = BottomFunctionAdapter(inputFunction).apply {
            setOnItemClickListener { adapter, _, position ->
                when (adapter.getItem(position) as? FunctionType) {
                    FunctionType.PICTURE -> {
                        selectImageClicked()
                    }
                    FunctionType.COUPON -> {
                        // The coupon picker is a child dialog that gets the current live id
                        // through its arguments.
                        CouponDialogFragment().apply {
                            arguments = Bundle().also {
                                it.putString("liveId", this@LiveChatFragment.viewModel.controller?.getLiveId())
                            }
                            show(this@LiveChatFragment.childFragmentManager, "CouponDialogFragment")
                        }
                    }
                    FunctionType.COURSE_RECOMMEND -> {
                        // Each click asks for a fresh list. The observer below is attached only on
                        // the first click, so later emissions reuse it.
                        viewModel.requestSendCourseList()
                        if (courseListObserved) return@setOnItemClickListener
                        courseListObserved = true
                        viewModel.sendRecommendCourseList.observe(requireActivity()) {
                            // Keeps only RecommendCourseItem entries from the emitted list.
                            val courseList = it.mapNotNull { item ->
                                if (item is RecommendCourseItem) {
                                    item
                                } else {
                                    null
                                }
                            }
                            // The dialog is created once and then refreshed, so repeated clicks
                            // show the same instance with new data.
                            if (recommendCourseDialogFragment == null) {
                                recommendCourseDialogFragment = RecommendCourseDialogFragment(courseList)
                            } else {
                                recommendCourseDialogFragment!!.setData(courseList)
                            }

                            recommendCourseDialogFragment!!.showFragment(
                                    this@LiveChatFragment,
                                    recommendCourseDialogFragment!!,
                                    "CouponDialogFragment"
                            )
                        }
                    }
                    FunctionType.START_LIVE -> {
                        // Each live-state change first asks for confirmation. The matching state
                        // handler runs as the callback with this fragment, and the tag names the
                        // dialog in the fragment manager.
                        operateDialogTip("确定直播准备就绪，立即开始？", "等下再说",
                                "确定", "startLive", PlayingStateHandler(this@LiveChatFragment))
                    }
                    FunctionType.STOP_LIVE -> {
                        operateDialogTip("确定结束直播？", "等下再说",
                                "确定", "stopLive", EndStateHandler(this@LiveChatFragment))
                    }
                    FunctionType.PAUSE_LIVE -> {
                        operateDialogTip("确定暂停直播？", "等下再说",
                                "确定", "pauseLive", PausedStateHandler(this@LiveChatFragment))
                    }
                    FunctionType.CONTINUE_LIVE -> {
                        operateDialogTip("确定继续直播？", "等下再说",
                                "确定", "continueLive", RestoreStateHandler(this@LiveChatFragment))
                    }
                    null -> {}
                }
            }
        }
        rvInputFunction.adapter = bottomAdapter

        // Creates the input panel over the chat adapter with SendFailureListener for failed sends,
        // then binds its views. attach needs the host activity to be a BaseActivity.
        inputPanel = ChatInputPanel(
                chatAdapter,
                SendFailureListener(this)
        ).also {
            it.bindAddView(ivAdd)
            it.bindInputView(etInput)
            it.bindReferViews(llReferMsg, tvReferContent)
            it.bindFunctionView(rvInputFunction)
            it.bindRecyclerView(rv)
            it.attach(activity?.window?.decorView, requireActivity() as BaseActivity)
        }

        // Tied to the view lifecycle. These events drive room setup and input availability after
        // the views exist.
        viewModel.operate.observe(viewLifecycleOwner) { bundle ->
            when (bundle.getString("operate").orEmpty()) {
                "initChatRoom" -> {
                    // Paging state and list contents are reset before initChatRoom, so its first
                    // fetch starts at offset 0 on an empty list.
                    latestOffset = 0L
                    hasMoreHistoryMsg = true
                    chatAdapter.setNewData(mutableListOf())
                    initChatRoom()
                }
                "enableInputPanel" -> {
                    ivAdd.visibility = View.VISIBLE
                }
                "disableInputPanel" -> {
                    ivAdd.visibility = View.GONE
                }
                "disableInput" -> {
                    inputLayout.visibility = View.GONE
                }
                "enableCoupon" -> {
                    ivGetCoupon.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Unregisters the IM listener, if one was ever created, so no messages arrive after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        if (::msgListener.isInitialized) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        }
        super.onDestroy()
    }

    /**
     * Sends a coupon as a custom message. Example: {"type":1001,"data":"{...coupon json...}"},
     * where data is a JSON string, which is the form the quote and click handlers parse back with
     * getString("data").
     */
    internal fun sendCoupon(json: LiveCouponDatum) {
        val customMessage = mapOf(
                Pair("type", 1001),
                Pair("data", JSON.toJSONString(json))
        )
        // The send callback ignores its code and message, so this method shows no feedback of its
        // own.
        inputPanel.sendCustomMessage(
                JSON.toJSONString(customMessage).toByteArray(),
                inputPanel.createSendCallback { _: Int, _: String -> }
        )
    }

    /**
     * A null course shows a toast and sends nothing. Otherwise the course goes out with type 1002
     * in the same nested shape as coupons.
     */
    internal fun sendCourse(json: LiveRecommendCourseBean?) {
        if (json == null) {
            ToastUtils.showShort("课程不存在")
            return
        }
        val customMessage = mapOf(
                Pair("type", 1002),
                Pair("data", JSON.toJSONString(json))
        )
        inputPanel.sendCustomMessage(
                JSON.toJSONString(customMessage).toByteArray(),
                inputPanel.createSendCallback { _: Int, _: String -> }
        )
    }
}
