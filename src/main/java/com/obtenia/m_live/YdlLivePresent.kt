/*
 * Runs the live-room screen as a ViewModel. It loads a live's detail from ILiveNetApiStore and
 * turns it into a PlayComponentDataBean for the GestureVideoController. From the shelf, sale,
 * price and unlock fields it decides whether to show the player, an unlock or purchase dialog, or
 * the cover. UI commands go out through the operate LiveData as Bundles keyed by SEND_MSG_OPERATE,
 * or through operateMap when a dialog listener travels with them; recommendation lists and
 * chat-moderation results have their own LiveData fields. liveDetail, stored by requestLiveDetail,
 * is the state most other methods read, so they return false, empty or null values until that
 * request has succeeded, and every subscription is added to mDisposables and disposed in
 * onCleared.
 */
package com.obtenia.m_live

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obtenia.js.api.IJsService
import com.obtenia.m_live.bean.LiveDetailRequestBean
import com.obtenia.m_live.bean.PlayComponentDataBean
import com.obtenia.m_live.bean.UserChatForbiddenInfo
import com.obtenia.m_live.recommend.CatalogTitleItem
import com.obtenia.m_live.recommend.ExpandableTitleItem
import com.obtenia.m_live.recommend.LiveRecommendContent
import com.obtenia.m_live.recommend.LiveRecommendItem
import com.obtenia.m_live.recommend.RecommendCourseItem
import com.obtenia.m_live.recommend.RecommendItem
import com.obtenia.m_live.utils.LiveTimeUtils
import com.obtenia.m_live.view.ShareDialog
import com.obtenia.player.PlayState
import com.obtenia.player.api.PlayControllerListener
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.utils.TimeUtil
import com.obtenia.ydlcommon.view.dialog.ChooseListDialogFragment
import com.welreno.course.bean.CourseCatalogBean
import config.UrlConfig
import api.StudyApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import ul.ToastUtil2
import com.obtenia.ydlnet.ApiFactory
import okhttp3.MediaType
import okhttp3.RequestBody
import com.obtenia.ydlcommon.modular.ServiceLocator
import user.UserSettingsManager

/**
 * Player callbacks such as report, back, login, share, full screen and reservation arrive through
 * PlayControllerListener. Most of them become operate commands for the hosting screen, so this
 * object sits between the controller and the UI without holding any view.
 */
class YdlLivePresent : ViewModel(),  PlayControllerListener,
    ShareDialog.InterruptListener {
    /**
     * Replaced on each successful detail response, null data included; stays null until the first
     * response arrives.
     */
    private var liveDetail: LiveDetailRequestBean? = null
    /**
     * Player controller assigned from outside. Every use goes through ?., so calls made before it
     * is assigned do nothing or yield null.
     */
    var controller: GestureVideoController? = null
    /**
     * Changed only by toggleFullScreenState, which flips it before sending OPERATE_FULL_SCREEN so
     * observers of that command read the new value.
     */
    var isFullScreen: Boolean = false;

    /**
     * Raw status string from the loaded detail, or null before any detail arrives.
     */
    val liveStatus get() = liveDetail?.liveStatus

    /**
     * Collects every subscription started in this class; onCleared calls clear(), which disposes
     * all of them and leaves the container reusable.
     */
    private val mDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Main command channel: each Bundle carries an operation name under SEND_MSG_OPERATE plus its
     * parameters. As LiveData it keeps only the latest Bundle, and several postValue calls made
     * before the main thread runs can collapse into one delivery.
     */
    val operate: MutableLiveData<Bundle> by lazy { MutableLiveData<Bundle>() }

    /**
     * Second command channel, used when the payload holds a LiveDialogFragment.LiveDialogListener
     * object next to the dialog texts. As with operate, the operation name sits under
     * SEND_MSG_OPERATE.
     */
    val operateMap: MutableLiveData<Map<String, Any>> by lazy { MutableLiveData<Map<String, Any>>() }

    //是否独立售卖数据
    val independentSaleLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }


    //发送课程列表
    val courseLives: MutableLiveData<List<RecommendItem>> by lazy { MutableLiveData<List<RecommendItem>>(ArrayList()) }
    //发送课程列表
    val sendRecommendCourseList: MutableLiveData<List<RecommendItem>> by lazy { MutableLiveData<List<RecommendItem>>(ArrayList()) }
    // 课程信息
    val courseInfo: MutableLiveData<List<v8.RecommendItem>> by lazy { MutableLiveData<List<v8.RecommendItem>>(ArrayList()) }
    //用户聊天禁言状态
    val userChatForbiddenInfoLiveData : MutableLiveData<UserChatForbiddenInfo> by lazy { MutableLiveData<UserChatForbiddenInfo>() }
    //禁言结果
    val forbidChatLiveData : MutableLiveData<String> by lazy { MutableLiveData<String>() }
    //解禁结果
    val unForbidChatLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    //删除聊天记录结果 true 删除成功 false 删除失败
    val deleteLiveChatMsgLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * Copied from the detail in requestLiveDetail before OPERATE_INIT_CHATROOM is sent, so
     * observers of that command can read it here.
     */
    var chatRoomId = ""
    /**
     * Set as soon as requestLiveDetail gets a non-empty id, before any response, and set again
     * when the detail arrives.
     */
    var liveId = ""
    var assistantUid = ""
    /**
     * Copied from the detail just before OPERATE_GET_COUPONLISTPAGE is sent, which lets observers
     * read it from this field when that command arrives.
     */
    var couponListPage: String? = ""

    //查询课程目录
    var mQueryCoursesSubscription: Disposable? = null
    /**
     * Disposed at the start of requestLivesAndCourses, so only one lives-and-courses load can
     * write to courseLives at a time.
     */
    private var mRequestLivesAndCourses: Disposable? = null
    //获取用户禁言状态
    var mgetUserChatForbiddenInfoSubscription:Disposable? = null
    //禁言用户
    var forbidChatSubscription: Disposable?=null
    //解禁用户
    var unForbidChatSubscription:Disposable? = null
    //删除聊天消息
    var deleteLiveChatMsgSubscription:Disposable? = null
    //跳转小程序
    var getMiniInfoSubscription: Disposable? = null

    /**
     * 直播状态操作
     */
    fun operateLiveState(context: Context, state:PlayState, call: () -> Unit){
        // Request body for the operate endpoint. The live id comes from the controller and is an
        // empty string when there is no controller or no bound id.
        val map = HashMap<String,Any>()
        map[REQUEST_BODY_LIVE_ID] = controller?.currentLiveId()?:""
        // The event name is the state's stateName upper-cased with the default locale; for
        // example, a name "abc" is sent as "ABC".
        map[REQUEST_BODY_OPERATE_EVENT] = state.stateName.toUpperCase(Locale.getDefault())
        mDisposables.add(ApiFactory.create(ILiveNetApiStore::class.java).operate(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The callback runs only when code is the string "200" and data is true. Any other
                // reply shows the server's message as a toast, and network errors are only
                // printed.
                if (it.code == "200"&&it.data){
                    call.invoke()
                } else{
                    ToastUtils.showShort(it.msg)
                }
            }, { it.printStackTrace() }))
    }

    /**
     * liveDetail 数据
     * lastBean 上一个数据 直播可能会复用control，需要赋值上一份有效数据。这里不要为空
     */
    private fun liveDetailToDataBean(
        liveDetail: LiveDetailRequestBean?,
        lastBean: PlayComponentDataBean,
        liveId: String
    ): PlayComponentDataBean {
        // Without a detail the previous bean is returned unchanged, so the controller is updated
        // with the data it already holds.
        if (liveDetail == null) return lastBean
        /**
         * 释放之前直播的群聊
         */
        val lastRoom = lastBean.chatRoomId
        // Leaves the previous chat room only when it had an id and the new detail names a
        // different room. Reloading the same live keeps the group membership.
        if (!TextUtils.isEmpty(lastRoom)) {
            if (lastRoom != liveDetail.chatRoomId) {
                controller?.quitGroup2(lastRoom)
            }
        }

        // The user id needs a logged-in user record: if getUserInfo() returns null, !! throws
        // NullPointerException, while a null uid becomes an empty string. The playback-valid flag
        // follows the same rule as isValidTime: a null expiry is valid, otherwise the parsed
        // expiry must be later than now.
        val dataBean = PlayComponentDataBean(
            liveId, liveDetail.title, liveDetail.imgDetail,
            liveDetail.supportPlayback, liveDetail.startTimeCountdown, liveDetail.reservation,
            liveDetail.disableScreenshot, UserSettingsManager.getUserInfo()!!.uid ?: "",
            liveDetail.playbackLink, liveDetail.pullStreamInfo?.rtmp ?: "",
            liveDetail.playbackEffectiveTime == null || LiveTimeUtils.getTimeLongFromServerString(
                liveDetail.playbackEffectiveTime
            ) > System.currentTimeMillis()
            , liveDetail.chatRoomId
        )
        // Play type is carried over only from a valid previous bean; otherwise the new bean keeps
        // the value it was built with.
        if (!lastBean.isInValid) {
            // 上一个状态有效的时候 才赋值数据
            dataBean.playType = lastBean.playType
        }
        // Maps the server status string to a PlayState through PLAY_STATE_INIT.getPlayState.
        dataBean.playState = PlayState.PLAY_STATE_INIT.getPlayState(liveDetail.liveStatus)
        // When the new status maps to playback and the previous bean was valid, the previous play
        // state is kept, so reloading during playback does not replace the state the player
        // already holds.
        if (dataBean.playState === PlayState.PLAY_STATE_PLAYBACK && !lastBean.isInValid) {
            //直播在回放，上一个状态数据是有效时间状态
            dataBean.playState = lastBean.playState
        }
        // Checked last so it overrides every state chosen above: an empty user id always gives
        // PLAY_STATE_UNLOGIN, whatever the live status.
        if (TextUtils.isEmpty(dataBean.userId)) {
            dataBean.playState = PlayState.PLAY_STATE_UNLOGIN
        }
        return dataBean
    }

    /**
     * Applies a detail once the user may watch. The screenshot lock comes first, then the input
     * panel rules, then a forced play-state refresh chosen by liveStatus. Status strings are
     * compared ignoring case, and a status that matches none of the five branches gets no refresh.
     */
    private fun liveShow(detail: LiveDetailRequestBean) {
        ToastUtil2.debug(TAG, "播放流程")
        // Only the disable command exists here; a false flag sends nothing.
        if (detail.disableScreenshot) {
            ToastUtil2.debug(TAG, "禁止录屏")
            sendMainValue(OPERATE_DISABLE_SCREENSHOT)
        }
        /**
         * 助教打开输入栏
         * 其他人在房间不允许聊天时禁用输入
         */
        if (isLiveAssistant()) {
            // Assistants get the input panel. Everyone else gets OPERATE_DISABLE_INPUT_PANEL,
            // followed by OPERATE_DISABLE_INPUT when the room forbids chat, so two commands arrive
            // in that order.
            sendMainValue(OPERATE_ENABLE_INPUT_PANEL)
        } else {
            sendMainValue(OPERATE_DISABLE_INPUT_PANEL)
            if (!detail.enableChat) {
                // 房间不允许聊天
                sendMainValue(OPERATE_DISABLE_INPUT)
            }
        }

        //根据状态显示不同的界面
        when {
            "create".equals(detail.liveStatus, true) -> {
                /*预览*/
                ToastUtil2.debug(TAG, "预览状态")
                // Preview needs no extra action; the forced refresh lets the controller redraw
                // from the data updated in requestLiveDetail.
                controller?.refreshPlayState(force = true)
            }
            "stop".equals(detail.liveStatus, true) -> {
                /*直播结束状态*/
                ToastUtil2.debug(TAG, "结束状态")
                // In this branch the support, link and expiry checks only write debug logs. Every
                // path through them reaches the same forced refresh below.
                if (detail.supportPlayback) {
                    ToastUtil2.debug(TAG, "支持回放")
                    if (!TextUtils.isEmpty(detail.playbackLink)) {
                        ToastUtil2.debug(TAG, "配置好回放地址")
                        if (isValidTime(detail.playbackEffectiveTime)) {
                            ToastUtil2.debug(TAG, "回放地址在有效期")
                        }
                    } else {
                        ToastUtil2.debug(TAG, "没有配置回放地址")
                    }
                } else {
                    ToastUtil2.debug(TAG, "不支持回放，结束直播")
                }
                controller?.refreshPlayState(force = true)
            }
            "playback".equals(detail.liveStatus, true) -> {
                /*直播回放状态*/
                ToastUtil2.debug(TAG, "正在回放")
                // startPlayback is called only when the expiry passes isValidTime, and always
                // before the refresh. An expired replay gets the refresh alone.
                if (isValidTime(detail.playbackEffectiveTime)) {
                    ToastUtil2.debug(TAG, "回放有效期有效")
                    controller?.startPlayback()/*可以回放，去播放*/
                    controller?.refreshPlayState(force = true)
                } else {
                    ToastUtil2.debug(TAG, "回放有效期无效")
                    controller?.refreshPlayState(force = true)
                }
            }
            "start".equals(detail.liveStatus, true) -> {
                /*直播开启状态*/
                ToastUtil2.debug(TAG, "正在播放直播")
                // Live and suspended states, like preview, rely on the forced refresh alone.
                controller?.refreshPlayState(force = true)
            }
            "suspend".equals(detail.liveStatus, true) -> {
                /*直播暂停状态*/
                ToastUtil2.debug(TAG, "直播暂停")
                controller?.refreshPlayState(force = true)
            }
        }
    }

    // 是否为无效状态
    fun isInValidPlay(): Boolean {
        //只有init才没数据
        return controller?.currentData()?.playState == PlayState.PLAY_STATE_INIT
    }

    /**
     * 举报
     */
    @SuppressLint("CheckResult")
    override fun report(context: Context) {
        //举报页面
        reportData(context as AppCompatActivity)
    }

    /**
     * Loads the report reasons, lists them in a ChooseListDialogFragment and, when one is picked,
     * reports the live's actorId. Success is code 0 in both requests here, unlike the string "200"
     * checks used elsewhere in this class.
     */
    private fun reportData(activity: AppCompatActivity) {
        val fragment = ChooseListDialogFragment.newInstance("")
        val disposable = ApiFactory.create(ILiveNetApiStore::class.java).getReasonItem()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code != 0) {
                    ToastUtils.showShort(response.msg)
                    return@subscribe
                }
                // Reasons arrive as a Gson LinkedTreeMap from id to label. It keeps insertion
                // order, so index i in both lists built below refers to the same reason.
                val map = response.data as LinkedTreeMap<String, String>
                val reportReasonsId = ArrayList<String>()
                val reportReasons = ArrayList<String>()
                for ((key, value) in map) {
                    reportReasonsId.add(key)
                    reportReasons.add(value)
                }
                fragment.setNames(reportReasons)
                // The picked position indexes both lists: position 2 sends the third id as "type"
                // while the user saw the third label.
                fragment.setListener { position ->
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("type", reportReasonsId[position])
                    // toUid is the actorId as a string. With no detail loaded, Gson adds the
                    // property as JSON null.
                    jsonObject.addProperty("toUid", liveDetail?.actorId?.toString())
                    val reportDisposable = ApiFactory.create(ILiveNetApiStore::class.java)
                        .reportChat(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            if (result.code == 0) {
                                ToastUtils.showShort("举报成功")
                            } else {
                                ToastUtils.showShort("举报失败")
                            }
                        }, { it.printStackTrace() })
                    // The inner report request is tracked as well, so onCleared also cancels a
                    // report that is still in flight.
                    mDisposables.add(reportDisposable)
                }
                // The dialog opens only after the reasons arrive; a non-zero code or a network
                // error shows no dialog.
                fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
            }, { it.printStackTrace() })
        mDisposables.add(disposable)
    }

    /**
     * 举报指定用户
     */
    fun reportData(mActivity: FragmentActivity, uid: String) {
        // Same flow as the private reportData, except that the reported user is the given uid
        // instead of the live's actor.
        val fragment = ChooseListDialogFragment.newInstance("")
        val disposable = ApiFactory.create(ILiveNetApiStore::class.java).getReasonItem()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code != 0) {
                    ToastUtils.showShort(response.msg)
                    return@subscribe
                }
                val map = response.data as LinkedTreeMap<String, String>
                val reportReasonsId = ArrayList<String>()
                val reportReasons = ArrayList<String>()
                for ((key, value) in map) {
                    reportReasonsId.add(key)
                    reportReasons.add(value)
                }
                fragment.setNames(reportReasons)
                fragment.setListener { position ->
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("type", reportReasonsId[position])
                    jsonObject.addProperty("toUid", uid)
                    val reportDisposable = ApiFactory.create(ILiveNetApiStore::class.java)
                        .reportChat(jsonObject)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            if (result.code == 0) {
                                ToastUtils.showShort("举报成功")
                            } else {
                                ToastUtils.showShort("举报失败")
                            }
                        }, { it.printStackTrace() })
                    mDisposables.add(reportDisposable)
                }
                fragment.show(mActivity.supportFragmentManager, fragment.javaClass.simpleName)
            }, { it.printStackTrace() })
        mDisposables.add(disposable)
    }

    /**
     * A null expiry means there is no limit and counts as valid. Otherwise the server time string
     * is parsed to milliseconds and must be strictly later than now, so an expiry equal to the
     * current millisecond is already invalid.
     */
    private fun isValidTime(playbackEffectiveTime: String?): Boolean {
        return playbackEffectiveTime == null || LiveTimeUtils.getTimeLongFromServerString(
            playbackEffectiveTime
        ) > System.currentTimeMillis()
    }

    /**
     * Entry point of the screen: loads the detail for liveId and routes the UI. An empty id
     * returns before any field changes. Off-shelf lives get a closing dialog, independently sold
     * lives go straight to liveShow, and otherwise courseInfo decides between cover, free play,
     * unlock notice and purchase dialog.
     */
    fun requestLiveDetail(context: AppCompatActivity, liveId: String) {
        if (liveId.isEmpty()) return
        this.liveId = liveId
        mDisposables.add(
            ApiFactory.create(ILiveNetApiStore::class.java)
                .requestLiveDetail(liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored first, so that the helpers called below, for example isLiveAssistant
                    // inside liveShow, read the new detail.
                    liveDetail = it.data
                    // Must be compared before bindLiveId rebinds the controller; after binding,
                    // the ids would always match.
                    if (controller?.currentLiveId() != liveId) sendMainValue(OPERATE_CHANGE_LIVE_ID)
                    controller?.bindLiveId(liveId)
                    // The controller's current data must be a PlayComponentDataBean, or the cast
                    // throws ClassCastException. It serves as lastBean, which drives the chat room
                    // release and the play type carry-over.
                    controller?.let { playController ->
                        playController.updateData(
                            liveDetailToDataBean(
                                liveDetail,
                                playController.currentData() as PlayComponentDataBean,
                                liveId
                            )
                        )
                    }

                    // A response without data stops after the controller update. No commands are
                    // sent apart from a possible OPERATE_CHANGE_LIVE_ID.
                    liveDetail?.let { detail ->
                        this.liveId = liveId /*记录当前直播ID*/
                        sendMainValue(OPERATE_INIT_DETAIL) /*设置详情*/

                        // Not on the shelf: shows a one-button dialog whose button closes the
                        // live, then returns before the chat room setup, so no group join happens.
                        if (!detail.shelf) {
                            ToastUtil2.debug(TAG, "没上架")
                            /*下架状态，弹框提示,退出界面*/
                            val map = HashMap<String, Any>()
                            map[SEND_MSG_OPERATE] = OPERATE_SHOW_LIVE_DIALOG
                            map[LIVE_DIALOG_BUNDLE_CONTENT] = "直播内容已下架"
                            map[LIVE_DIALOG_BUNDLE_RIGHT] = "知道了"
                            map[LIVE_DIALOG_MAP_CLICK_LISTENER] =
                                object : LiveDialogFragment.LiveDialogListener {
                                    override fun onRightClick() {
                                        // The base handler runs first, then closeLive sends
                                        // OPERATE_CLOSE_LIVE.
                                        super.onRightClick()
                                        closeLive()
                                    }

                                    override fun onLeftClick() {
                                        super.onLeftClick()
                                    }
                                }
                            sendMainMap(map)

                            // Leaves only the subscribe lambda, which ends the handling of this
                            // response.
                            return@subscribe
                        }
                        /*初始化直播间*/
                        chatRoomId = detail.chatRoomId
                        assistantUid = detail.assistantUid
                        couponListPage = detail.couponListPage
                        // couponListPage is assigned before this command, so observers can read it
                        // from the field.
                        sendMainValue(OPERATE_GET_COUPONLISTPAGE)
                        // Joins the group after chatRoomId and assistantUid are set and before
                        // OPERATE_INIT_CHATROOM is sent.
                        controller?.loginAndJoin(true)
                        sendMainValue(OPERATE_INIT_CHATROOM)

                        if (detail.isEnableCoupon) {
                            /*能使用优惠劵*/
                            sendMainValue(OPERATE_ENABLE_COUPON)
                        }
                        // Posted even on the main thread, so it is delivered after the commands
                        // above, which operate received through setValue.
                        independentSaleLiveData.postValue(detail.independentSale)
                        if (detail.independentSale) {
                            ToastUtil2.debug(TAG, "独立售卖")
                            //独立售卖
                            liveShow(detail)
                            val courseIds = detail.recommend.relationCourseIds
                            val liveIds = detail.recommend.relationLiveIds
                        } else {
                            ToastUtil2.debug(TAG, "非独立售卖")
                            // Not independently sold. A missing courseInfo shows the cover. A
                            // salesPrice above 0, with null read as 0.0, means paid content; any
                            // other price plays for free, so null or 0.0 goes straight to
                            // liveShow.
                            if (detail.courseInfo != null) {
                                if ((detail.courseInfo.salesPrice ?: 0.0) > 0.0) {

                                    // Paid content with performance true plays subject to chapter
                                    // unlocking; with performance false the user is asked to buy.
                                    if (detail?.courseInfo != null && detail.courseInfo.performance) {
                                        //检测是否在章节解锁中
                                        if (detail.courseInfo.unlock?.not() == true) {
                                            // Runs only when unlock is exactly false. A null
                                            // unlock takes the else branch and plays.
                                            ToastUtil2.debug(TAG, "提示解锁")
                                            var bundle = Bundle()
                                            bundle.putString(SEND_MSG_OPERATE, OPERATE_SHOW_LIVE_DIALOG)
                                            bundle.putString(
                                                LIVE_DIALOG_BUNDLE_CONTENT, "章节未解锁，请按顺序完成学习"
                                            )
                                            bundle.putString(LIVE_DIALOG_BUNDLE_RIGHT, "知道了")
                                            // The unlock notice has only a right button and no
                                            // listener. The player is then refreshed without
                                            // liveShow, so none of liveShow's commands are sent.
                                            sendMainValue(bundle)
                                            bundle.clear()
                                            bundle.putString(
                                                SEND_MSG_IMG_DETAIL,
                                                detail.imgDetail
                                            )
                                            controller?.refreshPlayState(force = true)
                                        } else {
                                            ToastUtil2.debug(TAG, "已解锁")
                                            //显示播放器
                                            liveShow(detail)
                                        }
                                    } else {
                                        ToastUtil2.debug(TAG, "提示购买")
                                        // The purchase dialog travels through operateMap because
                                        // the listener object goes with it.
                                        val map = HashMap<String, Any>()
                                        map[SEND_MSG_OPERATE] = OPERATE_SHOW_LIVE_DIALOG
                                        map[LIVE_DIALOG_BUNDLE_CONTENT] = "付费内容，请购买后观看"
                                        map[LIVE_DIALOG_BUNDLE_RIGHT] = "去购买"
                                        map[LIVE_DIALOG_BUNDLE_LEFT] = "取消"
                                        map[LIVE_DIALOG_MAP_CLICK_LISTENER] =
                                            object : LiveDialogFragment.LiveDialogListener {
                                                override fun onRightClick() {
                                                    // The right button opens the course's H5 detail page
                                                    // for a result under JUMP_BUY_REQUEST_CODE, using
                                                    // the activity captured from requestLiveDetail's
                                                    // argument.
                                                    NewH5Activity.startForResult(
                                                        context, H5Params(
                                                            UrlConfig.h5BaseUrl() + "h5-course/detail/" + detail.courseInfo.courseId
                                                        ), JUMP_BUY_REQUEST_CODE
                                                    )
                                                }

                                                // The left button closes the live.
                                                override fun onLeftClick() {
                                                    closeLive()
                                                }
                                            }
                                        sendMainMap(map)
                                        // The refresh runs right after the dialog is sent,
                                        // whichever button is pressed later.
                                        controller?.refreshPlayState(force = true)
                                    }
                                } else {
                                    //显示播放器
                                    liveShow(detail)
                                }
                            } else {
                                //显示封面
                                ToastUtil2.debug(TAG, "显示封面")
                                var bundle = Bundle()
                                bundle.putString(SEND_MSG_IMG_DETAIL, detail.imgDetail)
                                // Without course info only the refresh runs. liveShow is skipped,
                                // so no screenshot or input commands are sent.
                                controller?.refreshPlayState(force = true)
                            }

                        }
                    }
                }, { it.printStackTrace() }))
    }

    /**
     * Wraps a bare operation name in a Bundle and logs it; commands without parameters use this
     * overload.
     */
    private fun sendMainValue(operate: String) {
        ToastUtil2.debug(TAG, "sendMainValue $operate")
        val bundle = Bundle()
        bundle.putString(SEND_MSG_OPERATE, operate)
        sendMainValue(bundle)
    }

    private fun sendMainMap(map: Map<String, Any>) {
        // On the main thread setValue delivers at once and in call order. Other threads use
        // postValue, which may merge several maps posted before the main thread runs into the last
        // one.
        if (Thread.currentThread() === Looper.getMainLooper().thread) operateMap.setValue(map) else operateMap.postValue(
            map
        )
    }

    /**
     * msg 要加消息体
     */
    fun sendMainValue(msg: Bundle) {
        // Same thread rule as sendMainMap. Callers must put the operation name under
        // SEND_MSG_OPERATE themselves.
        if (Thread.currentThread() === Looper.getMainLooper().thread) operate.setValue(
            msg
        ) else operate.postValue(msg)
    }


    /** 全屏切换 */
    override fun toggleFullScreenState() {
        // Flipped before the command is sent so observers read the updated value.
        isFullScreen = !isFullScreen
        sendMainValue(OPERATE_FULL_SCREEN)
    }

    override fun interrupt() {

    }

    override fun back() {
        sendMainValue(OPERATE_BACK)
    }

    /**
     * Also called by the buttons of the off-shelf and purchase dialogs built in requestLiveDetail.
     */
    override fun closeLive() {
        sendMainValue(OPERATE_CLOSE_LIVE)
    }

    override fun login() {
        sendMainValue(OPERATE_LOGIN)
    }

    override fun shareLive() {
        // Share payload: start time formatted with LiveTimeUtils.FORMAT_DATE3 through
        // parseDateOrDefault, then image, summary, title, link and status. Summary and title fall
        // back to empty strings, while image, link and status stay null when missing.
        val bundle = Bundle()
        bundle.putString(SEND_MSG_OPERATE, OPERATE_SHARE_LIVE)
        bundle.putString(
            SEND_MSG_BUNDLE_KEY_START_TIME, LiveTimeUtils.parseDateOrDefault(
                liveDetail?.startTime
            ) { SimpleDateFormat(LiveTimeUtils.FORMAT_DATE3, Locale.getDefault()).format(it) }
        )
        bundle.putString(SEND_MSG_IMAGE_SHARE, liveDetail?.imgShare)
        bundle.putString(SEND_MSG_KEY_SUMMARY, liveDetail?.summary ?: "")
        bundle.putString(SEND_MSG_BUNDLE_KEY_TITLE, liveDetail?.title ?: "")
        bundle.putString(SEND_MSG_SHARE_URL, liveDetail?.shareUrl)
        bundle.putString(SEND_MSG_LIVE_STATUS, liveDetail?.liveStatus)
        sendMainValue(bundle)
    }

    fun showBitmapShare() {
        // Image-share variant: it adds imgDetail, leaves out summary and status, and uses an
        // empty-string fallback for the share URL instead of the title.
        val bundle = Bundle()
        bundle.putString(SEND_MSG_OPERATE, OPERATE_SHARE_BITMAP_LIVE)
        bundle.putString(
            SEND_MSG_BUNDLE_KEY_START_TIME, LiveTimeUtils.parseDateOrDefault(
                liveDetail?.startTime
            ) { SimpleDateFormat(LiveTimeUtils.FORMAT_DATE3, Locale.getDefault()).format(it) }
        )
        bundle.putString(SEND_MSG_IMAGE_SHARE, liveDetail?.imgShare)
        bundle.putString(SEND_MSG_IMG_DETAIL, liveDetail?.imgDetail)
        bundle.putString(SEND_MSG_BUNDLE_KEY_TITLE, liveDetail?.title)
        bundle.putString(SEND_MSG_SHARE_URL, liveDetail?.shareUrl ?: "")
        sendMainValue(bundle)
    }

    override fun showSpeechChoices() {
        sendMainValue(OPERATE_SHOW_SPEECH_CHOICES)
    }

    override fun showJoinGroupFail() {
        sendMainValue(OPERATE_SHOW_JOIN_GROUP_FAIL)
    }

    fun enableInput(): Boolean {
        // False until a detail with enableChat is loaded.
        return liveDetail?.enableChat ?: false
    }

    fun enableCoupon(): Boolean {
        return liveDetail?.isEnableCoupon ?: false
    }

    //是否为助教
    fun isLiveAssistant(): Boolean {
        // Compares the detail's assistantUid with the logged-in uid. A null result from
        // getUserInfo() makes the !! throw NullPointerException.
        return liveDetail?.assistantUid == UserSettingsManager.getUserInfo()!!.uid
    }

    /**
     * 初始化直播詳情
     */
    fun initLive() {
        // Delegates to the controller; does nothing while none is assigned.
        controller?.onReset()
    }

    // 登录并加入群组
    fun joinGroupCheck() {
        controller?.loginAndJoin(true)
    }

    fun addGroupListener() {
        controller?.registerGroupListener()
    }

    /**
     * Calls the controller's onRelease; nothing else is released here.
     */
    fun removeGroupListener() {
        //释放
        controller?.onRelease()
    }

    /**
     * Builds the catalog of the live's course. Without course info the id is an empty string and
     * the request is still sent. There is no observeOn, so results are handled on the io thread,
     * which is why courseInfo is updated with postValue.
     */
    @SuppressLint("CheckResult")
    fun queryCourses(context: Context) {
        // Cancels an earlier catalog load so that its chapters cannot be posted after the new
        // request starts.
        mQueryCoursesSubscription?.dispose()
        val courseId = liveDetail?.courseInfo?.courseId?.toString() ?: ""
        mQueryCoursesSubscription = StudyApi.getCourseCatalogList(courseId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                val result = ArrayList<v8.RecommendItem>()
                // On a code other than "200" nothing is posted and the server message is shown.
                if (it.code == "200") {
                    val courseCatalogBeans = it.data
                    // The catalog title item is added only when at least one chapter exists.
                    if (!courseCatalogBeans.isNullOrEmpty()) {
                        result.add(CatalogTitleItem("课程目录"))
                    }
                    // Each chapter becomes an expandable title labelled chapterId plus one, so
                    // chapterId 0 shows "第1节". Its sections become children indexed from 0.
                    courseCatalogBeans?.forEach { bean ->
                        val item = ExpandableTitleItem("第${bean.chapterId + 1}节")
                        bean.sections?.forEachIndexed { index, bean ->
                            val section = bean as CourseCatalogBean
                            val time = TimeUtil.formatTime(section.resourcesDuration)
                            // Progress is currentProgress divided by resourcesDuration, converted
                            // with toInt(); a zero duration gives 0 without dividing.
                            val progress = if (section.resourcesDuration == 0L) 0
                            else (section.currentProgress / section.resourcesDuration).toInt()
                            // Any code not listed below, 0 included, is shown as Live.
                            val type =
                                //类型: 1-文章 2-语音 3-视频 其他-直播
                                when (section.resourcesType) {
                                    1 -> LiveRecommendContent.Type.Text
                                    2 -> LiveRecommendContent.Type.Audio
                                    3 -> LiveRecommendContent.Type.Video
                                    else -> LiveRecommendContent.Type.Live
                                }
                            item.addSubItem(
                                LiveRecommendContent(
                                    index, section.title ?:"",
                                    time,
                                    progress,
                                    type,
                                    section.courseId.toString()
                                )
                            )
                        }
                        result.add(item)
                        // Posted after each chapter as a copy of the growing list, so observers may
                        // see partial lists; the last post holds every chapter.
                        courseInfo.postValue(ArrayList(result))
                    }
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }, { it.printStackTrace() })
        mQueryCoursesSubscription?.let { mDisposables.add(it) }
    }


    /**
     * 请求直播和课程
     */
    fun requestLivesAndCourses() {
        // Disposes a running load first; the new one builds a fresh list.
        mRequestLivesAndCourses?.dispose()

        // Without a detail or a recommend block nothing is requested, and courseLives keeps its
        // last value.
        liveDetail?.let { detail ->
            detail.recommend?.let { recommend ->
                //直播
                val result = ArrayList<RecommendItem>()
                // Both requests append to the same result list. Lives come first: a no-argument
                // LiveRecommendItem header is added only when at least one live comes back,
                // followed by one item per live. A code other than "200" adds nothing but still
                // emits true, so the chain goes on.
                val liveObservable = if (recommend.relationLiveIds?.isNotEmpty() == true) {
                    ApiFactory.create(ILiveNetApiStore::class.java)
                        .requestLives(liveIds = recommend.relationLiveIds)
                        .subscribeOn(Schedulers.io())
                        .map {
                            if (it.code == "200") {
                                val list = it.data.list
                                if (list.isNotEmpty()) {
                                    result.add(LiveRecommendItem())
                                }

                                list.forEach { item ->
                                    result.add(LiveRecommendItem(item))
                                }
                            }
                            return@map true
                        }
                } else {
                    // An empty id list emits a single true without a request, so concatWith still
                    // reaches the course step.
                    Observable.just(true)
                }


                // Asks for the first page of 10 courses with clientType "1". Its header and items
                // follow the lives, because concatWith subscribes to this source only after the
                // live source completes.
                val coursesObservable = if (recommend.relationCourseIds?.isNotEmpty() == true) {
                    ApiFactory.create(ILiveNetApiStore::class.java)
                        .queryCourses(mapOf("pageNo" to "1", "clientType" to "1", "pageSize" to "10", "courseIds" to recommend.relationCourseIds))
                        .subscribeOn(Schedulers.io())
                        .map {
                            if (it.code == "200") {
                                val dataList = it.data.list
                                if (dataList.isNotEmpty()) {
                                    result.add(RecommendCourseItem())
                                }

                                dataList.forEach { item ->
                                    result.add(
                                        RecommendCourseItem(
                                            item
                                        )
                                    )
                                }
                            }
                            return@map true
                        }
                } else {
                    Observable.just(true)
                }

                // onNext runs once per emitted true, so the same list object is posted after the
                // lives step and again after the courses step. After an error, the items gathered
                // so far are still posted.
                mRequestLivesAndCourses = liveObservable
                    .concatWith(coursesObservable)
                    .subscribe({
                        courseLives.postValue(result)
                    }, {
                        ToastUtil2.debug(TAG, "queryCourses error ")
                        courseLives.postValue(result)
                    })
            }

        }

        // Added after subscribing so that onCleared can cancel it.
        mRequestLivesAndCourses?.let {
            mDisposables.add(it)
        }

    }



    /**
     * 请求发送课程列表
     */

    fun requestSendCourseList(){
        // Loads the courses available for sending. Unlike requestLivesAndCourses it adds no header
        // and no clientType, and it handles results on the main thread. A null detail, recommend
        // block or course id list posts an empty list right away; an empty but non-null id list is
        // still requested.
        val result = ArrayList<RecommendItem>()
        if(liveDetail!=null&&liveDetail?.recommend!=null&&liveDetail?.recommend?.relationCourseIds!=null){
            val disposable = ApiFactory.create(ILiveNetApiStore::class.java)
                .queryCourses(mapOf("pageNo" to "1", "pageSize" to "10", "courseIds" to liveDetail!!.recommend!!.relationCourseIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a "200" reply posts. Other codes and errors leave
                    // sendRecommendCourseList unchanged.
                    if (it.code == "200") {
                        val dataList = it.data.list
                        dataList.forEach { item ->
                            result.add(
                                RecommendCourseItem(
                                    item
                                )
                            )
                        }
                        sendRecommendCourseList.postValue(result)
                    }
                }, { it.printStackTrace() })

            mDisposables.add(disposable)
        }else{
            sendRecommendCourseList.postValue(result)
        }
    }

    /** 预约 */
    override fun reservation() {
        // Reserves the controller's current live; the id is an empty string when none is bound.
        val map = HashMap<String, Any>()
        map[REQUEST_BODY_LIVE_ID] = controller?.currentLiveId() ?: ""
        mDisposables.add(
            ApiFactory.create(ILiveNetApiStore::class.java).reservation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val bundle = Bundle()
                    // On "200" the controller's current data is marked with the returned flag,
                    // null counting as false.
                    if (it.code == "200") {
                        ToastUtil2.debug(TAG, "reservation success")
                        //预约成功
                        controller?.currentData()?.hasReservation = it.data
                            ?: false
                        bundle.putLong(
                            SEND_MSG_BUNDLE_KEY_START_TIME, LiveTimeUtils.getTimeLongFromServerString(
                                liveDetail?.startTime ?: "0"
                            )
                        )
                        bundle.putBoolean(SEND_MSG_RESERVATION, it.data ?: false)
                    }
                    // Runs after every reply, successful or not, switching the controller to the
                    // preview state.
                    controller?.switchPlayState(PlayState.PLAY_STATE_PREVIEW, true)
                }, {
                    it.printStackTrace()
                    // Network errors also switch to the preview state.
                    controller?.switchPlayState(PlayState.PLAY_STATE_PREVIEW, true)
                })
        )
    }

    /**
     * 删除聊天信息
     */
    fun deleteLiveChatMessage(liveId:String, msgId:Long){
        // Cancels an earlier delete so that only the newest request reports its result.
        deleteLiveChatMsgSubscription?.dispose()

        val map = HashMap<String,Any>()
        map["liveId"] = liveId
        map["offset"]=msgId
        // The JSON body looks like {"liveId":"12","offset":34}, where offset carries the message
        // id.
        val json = Gson().toJson(map)
        val deleteLiveChatMessageRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        deleteLiveChatMsgSubscription = ApiFactory.create(ILiveNetApiStore::class.java)
            .deleteLiveChatMessage(deleteLiveChatMessageRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // true only for code "200"; any other code, or an error, sets false.
                deleteLiveChatMsgLiveData.value = it.code=="200"
            },{
                deleteLiveChatMsgLiveData.value = false
                it.printStackTrace()
            })

        deleteLiveChatMsgSubscription?.let { mDisposables.add(it) }
    }

    /**
     * 禁言聊天用户
     */
    fun forbidChat(liveId:String, userId:String, nickName:String){
        // Cancels an earlier forbid request, so only the newest result reaches forbidChatLiveData.
        forbidChatSubscription?.dispose()

        val map = HashMap<String, Any>()
        map["liveId"] = liveId
        map["userId"] = userId
        // operationType "1" forbids chat; unForbidChat sends "2" to the same endpoint.
        map["operationType"] = "1"
        val json = Gson().toJson(map)
        val forbidUserRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        forbidChatSubscription = ApiFactory.create(ILiveNetApiStore::class.java)
            .setUserChatForbiddenStatus(forbidUserRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == "200") {
                    // The success text ends with the nickname; other codes and errors share one
                    // retry message.
                    forbidChatLiveData.value = "您已成功禁言"+nickName
                } else {
                    forbidChatLiveData.value = "禁言失败，请稍后重试"
                }
            },{
                forbidChatLiveData.value = "禁言失败，请稍后重试"
                it.printStackTrace()
            })
        forbidChatSubscription?.let { mDisposables.add(it) }
    }

    /**
     * 用户解除禁言
     */
    fun unForbidChat(liveId:String,userId:String){
        unForbidChatSubscription?.dispose()

        var map = HashMap<String, Any>()
        map["liveId"] = liveId
        map["userId"] = userId
        // Same body as forbidChat except for operationType "2", which lifts the ban.
        map["operationType"] = "2"
        val json = Gson().toJson(map)
        val unForbidUserRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        unForbidChatSubscription = ApiFactory.create(ILiveNetApiStore::class.java)
            .setUserChatForbiddenStatus(unForbidUserRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // true only for code "200"; other codes and errors set false.
                unForbidChatLiveData.value = it.code == "200"
            },{
                unForbidChatLiveData.value = false
                it.printStackTrace()
            })
        unForbidChatSubscription?.let { mDisposables.add(it) }
    }


    override fun onCleared() {
        super.onCleared()
        // clear() disposes every tracked subscription, the stored per-request ones included, so no
        // callback writes to LiveData after the ViewModel is cleared.
        mDisposables.clear()
    }

    /**
     * 获取用户禁言状态
     */
    fun getUserChatForbiddenInfo(liveId: String, userId: String) {
        // Cancels an earlier status query so that an older reply cannot overwrite a newer one.
        mgetUserChatForbiddenInfoSubscription?.dispose()

        mgetUserChatForbiddenInfoSubscription = ApiFactory.create(ILiveNetApiStore::class.java)
            .getUserChatForbiddenInfo(liveId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == "200") {
                    // Publishes the server's status object. Failures only show a toast and leave
                    // the LiveData as it was.
                    userChatForbiddenInfoLiveData.value = it.data
                } else {
                    ToastUtils.showShort("获取用户禁言状态失败,请稍后重试")
                }
            }, {
                ToastUtils.showShort("获取用户禁言状态失败,请稍后重试")
                it.printStackTrace()
            })
        mgetUserChatForbiddenInfoSubscription?.let { mDisposables.add(it) }
    }

    /**
     * 获取小程序信息并跳转小程序
     */
    fun getMiniInfo(activity: Activity) {
        getMiniInfoSubscription?.dispose()
        getMiniInfoSubscription =
            ApiFactory.create(ILiveNetApiStore::class.java).getMiniInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        // Only the first entry of the list is used; a null or empty list does
                        // nothing.
                        if (!it.data.isNullOrEmpty()) {
                            // The WXAPI instance uses the app id supplied by the IJsService from
                            // ServiceLocator.
                            val api = WXAPIFactory.createWXAPI(
                                activity,
                                ServiceLocator.get(IJsService::class.java).getWXAppId()
                            )
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = it.data[0].appletId
                            // The path carries the entry's ffrom value and the logged-in uid, so a
                            // null user record throws here.
                            req.path =
                                "pages/code/code?ffrom=" + it.data[0].ffrom + "&uid=" + UserSettingsManager.getUserInfo()!!.uid
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            api.sendReq(req)
                        }
                    } else {
                        // Non-"200" codes and errors show the same toast.
                        ToastUtils.showShort("获取解禁信息失败")
                    }
                }, {
                    ToastUtils.showShort("获取解禁信息失败")
                    it.printStackTrace()
                })
        getMiniInfoSubscription?.let {
            mDisposables.add(it)
        }
    }

    /**
     * OPERATE_* values are operation names stored under SEND_MSG_OPERATE. SEND_MSG_* and
     * LIVE_DIALOG_* name the parameters placed next to them in the same Bundle or map.
     */
    companion object {
        private const val TAG: String = "YdlLivePresent"
        //直播-操作类型
        const val OPERATE_BACK = "back"
        const val OPERATE_CLOSE_LIVE = "closeLive"
        const val OPERATE_LOGIN = "login"
        const val OPERATE_CHANGE_LIVE_ID = "changeLiveId"
        const val OPERATE_INIT_DETAIL = "initDetail"
        const val OPERATE_INIT_CHATROOM = "initChatRoom"
        const val OPERATE_SHARE_LIVE = "shareLive"
        const val OPERATE_SHARE_BITMAP_LIVE = "shareBitmapLive"
        const val OPERATE_DISABLE_SCREENSHOT = "disable_screenshot"

        const val OPERATE_DISABLE_INPUT = "disableInput"
        //助教才打开输入栏，主播不打开
        const val OPERATE_ENABLE_INPUT_PANEL = "enableInputPanel"
        const val OPERATE_DISABLE_INPUT_PANEL = "disableInputPanel"
        const val OPERATE_FULL_SCREEN = "showFullScreen"
        //显示演讲选择弹窗
        const val OPERATE_SHOW_SPEECH_CHOICES =  "showSpeechChoices"
        //加入群组失败
        const val OPERATE_SHOW_JOIN_GROUP_FAIL = "showJoinGroupFail"
        //显示直播弹窗
        const val OPERATE_SHOW_LIVE_DIALOG = "showLiveDialog"
        const val OPERATE_GET_COUPONLISTPAGE = "couponListPage"
        const val OPERATE_ENABLE_COUPON = "enableCoupon"


        //参数key
        const val SEND_MSG_OPERATE = "operate"
        const val SEND_MSG_BUNDLE_KEY_START_TIME = "startTime"
        const val SEND_MSG_IMAGE_SHARE = "imgShare"
        const val SEND_MSG_KEY_SUMMARY = "summary"
        const val SEND_MSG_BUNDLE_KEY_TITLE = "title"
        /**
         * Same key string as SEND_MSG_BUNDLE_KEY_TITLE, so both constants address one Bundle
         * entry.
         */
        const val SEND_MSG_TITLE = "title"
        const val SEND_MSG_SHARE_URL = "shareUrl"
        const val SEND_MSG_LIVE_STATUS = "liveStatus"
        const val SEND_MSG_RESERVATION = "reservation"
        const val SEND_MSG_IMG_DETAIL = "imgDetail"
        //是否含有截图数据
        const val SEND_MSG_HAS_SHARE_BITMAP = "hasShareBitmap"
        const val SEND_MSG_LIVE_LINK = "liveLink"
        const val SEND_MSG_PLAY_BACK_LINK = "playbackLink"
        //是否支持回放
        const val SEND_MSG_SUPPORT_PLAYBACK = "supportPlayback"


        const val LIVE_DIALOG_BUNDLE_LEFT = "liveDialogLeft"
        const val LIVE_DIALOG_BUNDLE_TITLE = "liveDialogTitle"
        const val LIVE_DIALOG_BUNDLE_CONTENT = "liveDialogContent"
        const val LIVE_DIALOG_BUNDLE_TAG = "liveDialogTAG"
        const val LIVE_DIALOG_BUNDLE_RIGHT = "liveDialogRight"
        /**
         * Key of the listener object. It is only ever placed in operateMap payloads.
         */
        const val LIVE_DIALOG_MAP_CLICK_LISTENER = "liveDialogClick"

        //请求参数
        const val REQUEST_BODY_LIVE_ID = "liveId"
        /**
         * Event key of operateLiveState's body; REQUEST_BODY_LIVE_ID is also used by reservation.
         */
        const val REQUEST_BODY_OPERATE_EVENT = "event"

        // h5 购买页请求码
        const val JUMP_BUY_REQUEST_CODE = 1121
    }
}
