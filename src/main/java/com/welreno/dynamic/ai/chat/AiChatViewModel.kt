/*
 * Runs an AI chat screen. sendMsg posts the user's text to a sensitive-word check, and when it
 * passes, getAiReply opens a server-sent-events stream. Each parsed chunk goes through
 * ChatMsgDispatcher, which spaces the chunks out before posting them to mChatListLD. A failure at
 * any stage posts a fixed apology message to that same LiveData. mIsGetReply is set when sending
 * starts and is cleared by a check rejection, an error, the stream closing or failing, or
 * cancelAiReplyRequest. Other calls load heart data, history pages and like state into their own
 * LiveData, and several methods send tracking events.
 */
package com.welreno.dynamic.ai.chat

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.data.DeviceData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.data.http.api.JsonUtils
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.blankj.utilcode.util.TimeUtils
import com.obtenia.ydlcommon.utils.livedata.SingleLiveEvent
import com.welreno.dynamic.ai.SensitiveCheckResult
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.bean.AiModel
import com.welreno.dynamic.common.net.AIChatApiStore
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.dynamic.viewmodel.AiViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import config.UrlConfig
import com.obtenia.ydlnet.ApiFactory
import com.obtenia.ydlcommon.utils.NetworkUtils
import ul.ToastUtil2
import aichat.ChatHeart
import aichat.ChatHistory
import model.ChatMessage
import aichat.ChatResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import observer.ApiObserver2
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import java.util.concurrent.TimeUnit

/**
 * owner is passed to RxLifecycleUtils.bindLifecycle for every Rx request here, so those requests
 * end with the owner's lifecycle.
 */
class AiChatViewModel(owner: LifecycleOwner) : AiViewModel(owner) {

    /**
     * Replaced on every sendMsg call; cancelAiReplyRequest disposes it so a pending check cannot
     * go on to start a stream.
     */
    var sendMsgDisposable : Disposable? = null

    /**
     * Receives streamed AI chunks through dispatcher and fixed apology or reject messages posted
     * directly; every wrapper built in this class passes true as its second argument.
     */
    val mChatListLD = SingleLiveEvent<ChatMsgWrapper<ChatMessage>>()
    /**
     * Shares mChatListLD, so a direct apology post can land between two delayed chunks.
     */
    val dispatcher = ChatMsgDispatcher(mChatListLD)


    val mChatHeartLD = ApiStateLivedata<ChatHeart>()
    val mLikeLD = SingleLiveEvent<ChatMessage>()
    val mAIChatHistoryLD = ApiStateLivedata<List<ChatHistory>>()
    companion object {
        // NETERROR is posted on offline, status, parse-result or stream failures; BLACK is posted
        // when the sensitive-word check rejects the text.
        const val NETERROR = "十分抱歉，我的状态有些不稳定，正在自我调整中，请稍后再试试~"
        const val BLACK = "不好意思，不太理解你刚刚说的内容，可以再换个方式说说吗？"
                private const val EVENT_PART = "ai_chat"
        private const val TAG = "AiChatActivity"

        const val QING_ZHOU_MODEL = "psy-chat-bot-qingzhou"
    }
    var mAiModel: AiModel? = null

    var mAiUserInfo: AiAboutUserInfo? = null

    /**
     * Read once on first use and cached; it falls back to an empty string, never null, so the null
     * guard in getAiReply is not reached from sendMsg.
     */
    private val userid : String by lazy {
        //userid 获取
        ServiceLocator.getService(IUserService::class.java).userInfo?.uid ?: ""
    }

    var isWaitingReply = false
    /**
     * True while a check or a reply stream is in flight; it is set by sendMsg and cleared on every
     * terminal path of the check and the stream.
     */
    var mIsGetReply = false
    /**
     * Kept so that cancelAiReplyRequest can cancel the latest stream.
     */
    var eventSource: RealEventSource? = null
    /**
     * Last heart response that succeeded; it can hold null if the server returned no data.
     */
    var lastAiChatHeart: ChatHeart? = null

    /**
     * type goes into send_type, while content_type is fixed at 1 and mgs is sent as content.
     */
    fun msgEvent(mgs:String,type:Int) {
        //{"part":ai_chat,"position":chat_area,"element":,"send_type":,"uid":,"doctor_id":,"assistant_id";,"content_type":,"content":}
        val data = HashMap<String,Any>()
        data["part"] = EVENT_PART
        data["position"] = "chat_area"
        data["element"] = ""
        data["send_type"] = type
        data["uid"] = userid
        data["doctor_id"] = ""
        data["assistant_id"] = "32104968"
        data["content_type"] = 1
        data["content"] = mgs
        EventTracker.onEvent("chat_msg",data)
    }

    /**
     * The same channel name is also sent as the ffrom header of the stream request.
     */
    private fun getConversationId(): String = DeviceData.ram.channelName

    private fun netNotGoodSendAiMsg() {
        // Uses postValue rather than setValue because callers run on IO and OkHttp threads.
        mChatListLD.postValue(ChatMsgWrapper(ChatMessage(aiSide = NETERROR),true))
    }

    fun sendMsg(msg:String,disposable : CompositeDisposable? = null){
        // When offline, the apology is posted at once and mIsGetReply is not changed.
        if(!NetworkUtils.isConnected(context)){
            netNotGoodSendAiMsg()
            return
        }
        mIsGetReply = true
        val data = JsonObject()
        data.addProperty("content",msg)
        // There is no observeOn, so both callbacks run on the IO thread, which is why they post
        // rather than set values.
        sendMsgDisposable = ApiFactory.create(NetApiStore::class.java)
            .checkSensitiveWords(data)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindLifecycle<ApiResponse<SensitiveCheckResult>>(owner))
            .subscribe (
                {
                    // The status is compared as the string "200"; any other code is handled like a
                    // network failure.
                    if(it.code!="200"){
                        mIsGetReply = false
                        netNotGoodSendAiMsg()
                        return@subscribe
                    }
                    ToastUtil2.debug(TAG,"level: ${it.data.level}")
                    // The comparison is against false, so a null passed value falls through to the
                    // else branch and a reply is requested.
                    if(it.data.passed == false){
                         mIsGetReply = false
                         mChatListLD.postValue(ChatMsgWrapper(ChatMessage(aiSide = BLACK),true))
                    } else {
                        // scene is empty when no model is set; mIsGetReply stays true until the
                        // stream closes or fails.
                        getAiReply(mAiModel?.scene ?: "",userid,msg)
                    }
                },
                {
                    mIsGetReply = false
                    netNotGoodSendAiMsg()
                    ToastUtil2.error(TAG,"sendMsg error: ${it.message}")
                }
            )
        // When the caller supplies a CompositeDisposable, the check subscription is added to it so
        // that disposing it stops the check too.
        sendMsgDisposable?.let { disposable?.add(it) }
    }

    fun resume() {
        val data = HashMap<String,Any>()
        data["part"] = EVENT_PART
        data["position"] = ""
        data["element"] = ""
        EventTracker.onEvent("page_visit",data)
    }

    fun finish() {
        //{"part":"ai_chat","position":"top_left_corner","element":"goback"}
        val data = HashMap<String,Any>()
        data["part"] = EVENT_PART
        data["position"] = "top_left_corner"
        data["element"] = "goback"

        EventTracker.onEvent("common_click",data)
    }

    /**
     * Caches the result in lastAiChatHeart before publishing it, so the cached value matches what
     * observers see.
     */
    fun aiChatHeat(type:Int){
        ApiFactory.create(NetApiStore::class.java).aiChatHeart(mapOf(Pair("type",type)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(owner))
            .subscribe(object : ApiObserver2<ChatHeart>() {
                override fun onSuccess(data: ChatHeart?) {
                    lastAiChatHeart = data
                    mChatHeartLD.setSuccess(data)
                }

                override fun onError(errorMsg: String?) {
                    mChatHeartLD.setError(errorMsg ?: "")
                }
            })
    }

    /**
     * The default userId applies only when a caller omits it; sendMsg always passes userid.
     */
    private fun getAiReply(scene:String,userId:String?="userid003",msg: String) {
        if(userId == null){
            ToastUtil2.warn(TAG, "userid is null")
            return
        }
        if(!NetworkUtils.isConnected(context)){
            mIsGetReply = false
            netNotGoodSendAiMsg()
            return
        }
        // The base URL is joined directly to the path, so it must end with a slash.
        val url = "${UrlConfig.appConfigHolder.getBaseUrl()}api/aichat/v2/chats"

        // The body has the shape {"dto":{appId,scene,input,conversationId,userId,stream:true}}.
        val jsonObject = JsonObject()
        val jsonSon = JsonObject()
        jsonSon.addProperty("appId","YOUR_APP_ID")
        jsonSon.addProperty("scene",scene)
        jsonSon.addProperty("input",msg)
        jsonSon.addProperty("conversationId",getConversationId())
        jsonSon.addProperty("userId",userId)
        jsonSon.addProperty("stream",true)
        jsonObject.add("dto",jsonSon)

        // 创建 OkHttpClient
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.MINUTES) // 流式输出耗时较长，读取超时设为 60 分钟
            .build()

        // 创建 Request
        val request =  Request.Builder()
            .url(url)
            .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
            .addHeader("ffrom", DeviceData.ram.channelName)
            .addHeader("isFromApp","1")
            .addHeader("clientType","1")
            .addHeader("osType","2")
            .addHeader("appName",BaseApp.getInstance().getGlobalConfig().getAppName())
            .build()

        // 创建 EventSource
        eventSource = RealEventSource(request, object : EventSourceListener() {
            // Only logs the open time; no UI state changes until data arrives.
            override fun onOpen(eventSource: EventSource, response: Response) {
                ToastUtil2.info(TAG, "getAiReply: SSE连接已打开 ${TimeUtils.millis2String(System.currentTimeMillis())}")
            }

            // Called on OkHttp's thread for each SSE frame, and each frame is parsed as one
            // ChatResponse.
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                // A blank frame posts an apology but leaves the stream open and mIsGetReply set.
                if (data.isNullOrBlank()){
                    netNotGoodSendAiMsg()
                    return
                }
                val chatResponse = JsonUtils.fromJson(data,ChatResponse::class.java)
                // The stream reports its status as the string "200", as the sensitive-word check
                // does.
                if(chatResponse.code!="200"){
                    netNotGoodSendAiMsg()
                    return
                }
                if(chatResponse.data == null){
                    netNotGoodSendAiMsg()
                    return
                }
                // Chunks with an empty aiSide are dropped silently, while a null aiSide is still
                // dispatched.
                if(chatResponse.data?.aiSide == ""){
                    return
                }
                // The hop to the UI thread orders offers from this side; the dispatcher's
                // serialized subject would accept any thread.
                ThreadUtils.runOnUiThread {
                    dispatcher.offer(ChatMsgWrapper(chatResponse.data!!,true))
                }
            }

            // A normal end of the stream; only the busy flag is cleared, and the UI learns of the
            // end from the "[DONE]" chunk.
            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                ToastUtil2.info(TAG, "getAiReply: SSE连接已关闭")
                mIsGetReply = false
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                // A user cancel fails with the message "Canceled" and shows no apology; any other
                // failure, including a null throwable, posts one.
                if(t?.message!="Canceled"){
                    netNotGoodSendAiMsg()
                }
                ToastUtil2.error(TAG, "getAiReply error: ${t?.message}")
                mIsGetReply = false
            }
        })

        eventSource?.connect(client)
    }

    /**
     * The check is disposed first so it cannot start a new stream, then the current stream is
     * cancelled and the flag cleared.
     */
    fun cancelAiReplyRequest() {
        sendMsgDisposable?.dispose()
        eventSource?.cancel()
        mIsGetReply = false
    }


    /**
     * start is sent as the maxId cursor while pageNo is always 1, so paging moves by maxId rather
     * than by page number.
     */
    fun getAIChatHistory(userId: String, start: Int, limit: Int) {
        val map = mapOf<String,Any>(
            "dto" to mapOf("userId" to userId,"maxId" to start,"pageSize" to limit,"pageNo" to 1,"appId" to "YOUR_APP_ID")
        )
        //{"dto":{"userId":"12345","maxId":1,"pageSize":20,"pageNo":1,"appId":"YOUR_APP_ID"}}
        ApiFactory.create(NetApiStore::class.java)
            .getAIChatHistory(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(owner))
            .subscribe(object : ApiObserver2<List<ChatHistory>>() {
                override fun onSuccess(data: List<ChatHistory>) {
                    mAIChatHistoryLD.setSuccess(data)
                }

                override fun onError(errorMsg: String) {
                    mAIChatHistoryLD.setError(errorMsg)
                }

            })

    }

    /**
     * msgId identifies the message to the action call, and isLike is sent as favourite. This uses
     * its own client built with the value 60.
     */
    fun isLike(msgId: Int,isLike:Int,position:Int) {
        //{"dto":{"favourite":1}}
        val map = mapOf<String,Any>(
            "dto" to mapOf("favourite" to isLike)
        )
        val client = UrlConfig.appConfigHolder.getHttpConfig().buildClient(60L)

        ApiFactory
            .create(AIChatApiStore::class.java,client)
            .action(map,msgId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(owner))
            .subscribe(object : ApiObserver2<ChatMessage>() {
                override fun onSuccess(c1: ChatMessage?) {
                    // Publishes a new message that holds only favourite and position rather than
                    // the server reply, so observers update the row at position.
                    mLikeLD.setValue(ChatMessage(favourite = isLike, position = position))
                }

                override fun onError(errorMsg: String) {
                }

            })

    }

    /**
     * Paces streamed chunks. The first chunk of a reply is posted at once, and each later chunk
     * waits minIntervalMs; concatMap holds the next chunk until the current delay ends. Example:
     * three chunks arriving together are posted at about 0, 70 and 140 ms.
     */
    class ChatMsgDispatcher(
        private val liveData: SingleLiveEvent<ChatMsgWrapper<ChatMessage>>,
        private val minIntervalMs: Long = 70
    ) {
        private val subject = PublishSubject.create<ChatMsgWrapper<ChatMessage>>()
        /**
         * Only touched inside concatMap, which handles one message at a time; a "[DONE]" chunk
         * resets it for the next reply.
         */
        private var isFirst = true

        /**
         * toSerialized lets offer be called from several threads without breaking the subject's
         * emission contract.
         */
        private val disposable = subject
            .toSerialized()
            .concatMap { msg ->
                // 使用 concatMap 确保消息按顺序处理
            if (isFirst){
                isFirst = false
                Observable.just(msg).
                doOnNext { dispatchedMsg ->
                    // 更新 LiveData，发送消息到 UI
                    liveData.postValue(dispatchedMsg)
                }
            } else{
                Observable.just(msg)
                                // 指定时间单位
                    .delay(minIntervalMs, TimeUnit.MILLISECONDS)
                    .doOnNext { dispatchedMsg ->
                        // 更新 LiveData，发送消息到 UI
                        liveData.postValue(dispatchedMsg)
                        // "[DONE]" is still posted to the UI as the end marker, and it re-arms the
                        // immediate first post for the next reply.
                        if(dispatchedMsg.message.aiSide == "[DONE]"){
                            isFirst = true
                        }
                    }
            }
        }
            .subscribeOn(Schedulers.io()) // 指定在 IO 线程执行
            .observeOn(AndroidSchedulers.mainThread()) // 指定在主线程观察数据变化
            .subscribe(
                {

                },
                { error ->
                    error.printStackTrace()
                    // 处理错误
                }
            )

        fun offer(msg: ChatMsgWrapper<ChatMessage>) {
            subject.onNext(msg)
        }

        /**
         * Disposes the whole pipeline; messages offered afterwards are not posted.
         */
        fun clear(){
            disposable.dispose()
        }

    }

}
