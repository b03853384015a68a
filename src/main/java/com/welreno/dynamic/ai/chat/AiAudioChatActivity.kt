/*
 * Runs a hands-free voice chat loop with an AI model. AsrUtils streams partial recognized text,
 * and each partial restarts a silence timer; when the timer fires, the text goes to the view
 * model. Streamed reply chunks come back through mChatListLD and are buffered until the stream
 * ends, then TtsUtils speaks them. When playback finishes, listening() restarts recognition. The
 * flags mIsStarted, mSSEIsReceive and mIdentifying are shared by these callbacks to coordinate the
 * loop. A 63-second RxJava heartbeat calls aiChatHeat, and mChatHeartLD updates the
 * remaining-minutes label. initSpeech must run before listening(), which starts AsrUtils.
 */
package com.welreno.dynamic.ai.chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.AsrUtils
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.DeviceUtils
import com.obtenia.ydlcommon.utils.EndWordsUtils
import com.obtenia.ydlcommon.utils.LogUtil
import com.obtenia.ydlcommon.utils.TtsUtils
import com.welreno.dynamic.R
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.bean.AiModel
import com.welreno.dynamic.databinding.ActivityAiAudioChatBinding
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import lj.NumberUtils
import ext.invisible
import ext.visible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * @Description:语音聊天
 */
@Route(path = AiAudioChatActivity.ROUTE_PATH_AI_AUDIO_ACTIVITY)
class AiAudioChatActivity : BaseActivityWithViewBinding<ActivityAiAudioChatBinding>(),
    View.OnClickListener {

    /**
     * The status text is compared with CLICK_INTERRUPT in onClick, so these strings double as
     * state for the interrupt button.
     */
    companion object {
        const val ROUTE_PATH_AI_AUDIO_ACTIVITY = "/ai/audio"
        const val CLICK_INTERRUPT: String = "点击打断"
        const val CLICK_RESTORE: String = "点击恢复"

        /**
         * Passes the two parcelables under the keys "aiInfo" and "aiMode", which initViewAndData
         * reads back. Either may be null.
         */
        fun open(aiAboutUserInfo: AiAboutUserInfo?, aiModel: AiModel?) {
            ARouter.getInstance().build(ROUTE_PATH_AI_AUDIO_ACTIVITY)
                .withParcelable("aiInfo", aiAboutUserInfo)
                .withParcelable("aiMode", aiModel)
                .navigation()
        }
    }

    /**
     * 获取viewModel
     */
    private val mViewModel by lazy {
        // The factory wraps an AiChatViewModel built with this activity when mViewModel is first
        // accessed.
        ViewModelProvider(
            this,
            BaseViewModel.provideViewModel(AiChatViewModel(this))
        )[AiChatViewModel::class.java]
    }

    /**
     * Each field keeps the latest show or hide set. visibleAnim cancels invisibleAnimatorSet and
     * invisibleAnim cancels animatorSet, so a new show stops a running hide and the reverse.
     * Because the fields are shared, a running show on one view also blocks a show on another view
     * for its 200 ms.
     */
    private var animatorSet: AnimatorSet? = null
    private var invisibleAnimatorSet: AnimatorSet? = null

    //倒计时
    private var mCountDownDisposable: Disposable? = null
    /**
     * This is the silence timer that checkIsTalking restarts; when it completes, the recognized
     * text is sent. mCountDownDisposable above is the heartbeat interval instead, and it is null
     * whenever no heartbeat is running.
     */
    private var mCountDownDispose: Disposable? = null

    //语音播放标识
    private var mIdentifying = false

    //SSE推送标识
    private var mSSEIsReceive = false

    //语音聊天开启/暂停标识
    private var mIsStarted = true


    /**
     * 语音服务回调文本
     */
    private var mAudioText = ""
    /**
     * Accumulates streamed reply chunks until the stream closes, then is passed whole to
     * TtsUtils.speak. It is cleared on playback end, synthesis error, recognition reset, interrupt
     * and pause.
     */
    private var mTextWaitingForVoice = ""

    /**
     * 判断是否是说完话
     */
    private fun checkIsTalking() {
        // Disposing the previous timer on every partial result means the message is sent only
        // after no new partial has arrived for the full delay.
        mCountDownDispose?.dispose()
        // A trailing character flagged as an end word waits 1500 ms, anything else 1000 ms. For
        // example, text whose last character has a true flag gets 1500 ms. Empty text never counts
        // as ended.
        val isEnd =
            if (mAudioText.isNotEmpty()) {
                checkBannedEndWords(mAudioText.last())
            } else {
                false
            }
        // The timer emits once and then completes, so all the work sits in the completion callback
        // on the main thread. Errors are ignored.
        mCountDownDispose = Observable.timer(if (isEnd) 1500 else 1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {},
                {
                    LogUtil.log("发送识别后的消息内容给ai:${mAudioText}")
                    // After sending, recognition is cancelled. It only restarts through
                    // listening(), after playback ends or after a recognition or synthesis error.
                    mViewModel.sendMsg(mAudioText)
                    AsrUtils.cancel()
                    binding.ivRecordIcon.visible()
                    // Setting CLICK_INTERRUPT makes a tap on clInterrupt take the interrupt branch
                    // in onClick while the reply is pending.
                    binding.tvAudioStatusText.text = CLICK_INTERRUPT
                    binding.tvAudioStatusText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_99fff
                        )
                    )
                    binding.svgSpeakAnim.pauseAnimation()
                    binding.svgSpeakAnim.invisible()
                    visibleAnim(binding.ivAiThink)
                    // The thinking GIF is loaded by Glide only the first time. Later turns restart
                    // the drawable that is already loaded.
                    if (binding.ivAiThink.drawable != null) {
                        val drawable = binding.ivAiThink.drawable as GifDrawable
                        drawable.start()
                    } else {
                        Glide.with(this).asGif().load(R.drawable.ic_cloud_anim).into(binding.ivAiThink)
                    }
                }
            )
    }

    /**
     * Uses the character's UTF-16 code as an index into the flag array. Codes at or past the array
     * length count as not an end word; for example, with 128 flags, a code of 0x4F60 returns
     * false.
     */
    private fun checkBannedEndWords(word: Char): Boolean {
        val endWordsFlag = EndWordsUtils.getEndWordsFlags()
        return if (word.code < endWordsFlag.size) {
            endWordsFlag[word.code]
        } else {
            false
        }
    }

    /**
     * Does nothing unless a heartbeat is running. Otherwise it reports aiChatHeat(2), then
     * disposes and nulls the interval so the next countDownStart can begin a fresh one.
     */
    private fun countDownEnd() {
        if (mCountDownDisposable == null) {
            return
        }
        mViewModel.aiChatHeat(2)
        mCountDownDisposable?.dispose()
        mCountDownDisposable = null
    }

    /**
     * 开始倒计时
     */
    private fun countDownStart() {
        // The heartbeat starts only when allCanChatTime, converted by NumberUtils.toIntOrDefault,
        // is above zero.
        val aboutUserInfo = mViewModel.mAiUserInfo
        if (NumberUtils.toIntOrDefault(aboutUserInfo?.allCanChatTime) > 0) {
            // Because listening() runs on every turn, this null check stops the intervals from
            // stacking and stops aiChatHeat(1) from being sent more than once per session.
            if (mCountDownDisposable == null) {
                mViewModel.aiChatHeat(1)
                mCountDownDisposable =
                    Observable.interval(63, 63, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            mViewModel.aiChatHeat(3)
                        }
            }
        }
    }


    /**
     * 渐变消失
     */
    private fun invisibleAnim(view: View) {
        // Skipped while a hide animation runs or the view is already invisible; only the latest set
        // is kept, so only one hide runs at a time across all views.
        if (invisibleAnimatorSet?.isRunning != true && view.visibility != View.INVISIBLE) {
            animatorSet?.cancel()

            // Scales from full size to zero around the view's current pivot, which visibleAnim
            // sets to the bottom-left corner.
            val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f)
            val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f)
            val hideSet = AnimatorSet().apply {
                invisibleAnimatorSet = this
            }
            hideSet.playTogether(animatorX, animatorY)
            hideSet.interpolator = AccelerateInterpolator()
            hideSet.duration = 200
            hideSet.start()
            // HideViewListener sets the view INVISIBLE only when the set ends. Until then the view
            // stays VISIBLE while it shrinks, so the visibility check above still lets another
            // hide be requested once this set stops running.
            hideSet.addListener(HideViewListener(view))
        }

    }

    /**
     * 渐变出现
     */
    private fun visibleAnim(view: View) {
        // The show is skipped while any show set is running or when the view is already visible.
        if (animatorSet?.isRunning != true && view.visibility != View.VISIBLE) {
            invisibleAnimatorSet?.cancel()

            // The view must be visible before scaling starts. The pivot at bottom-left makes it
            // grow from that corner. If the view has not been measured yet, measuredHeight is 0
            // and the pivot falls at the top-left.
            view.visible()
            view.pivotX = 0f
            view.pivotY = view.measuredHeight.toFloat()

            val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f)
            val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f)
            val showSet = AnimatorSet().apply {
                animatorSet = this
            }
            showSet.playTogether(animatorX, animatorY)
            showSet.interpolator = DecelerateInterpolator()
            showSet.duration = 200
            showSet.start()

        }

    }

    /**
     * 开始监听语音
     */
    private fun listening() {
        //切换状态
        mIsStarted = true
        // Switches the UI to the listening state: pause icon, prompt text, and the white speaking
        // animation in place of the record icon.
        binding.ivAudioAction.setImageResource(R.drawable.ic_audio_chat_pause)
        binding.tvAudioStatusText.text = "你说吧，我在听呢"
        binding.tvAudioStatusText.setTextColor(ContextCompat.getColor(this, R.color.white))

        binding.svgSpeakAnim.visible()
        binding.ivRecordIcon.invisible()
        // The white SVGA is decoded from assets only once, through VideoItemCallback, which sets
        // it and starts it. After that the decoded item is just restarted.
        if (binding.svgSpeakAnim.drawable == null) {
            mSvgaParser.decodeFromAssets("audio_white.svga",
                VideoItemCallback(binding)
            )
        } else {
            binding.svgSpeakAnim.startAnimation()
        }
        //开始语音转文字
        speechToText()
        //开始倒计时
        countDownStart()
    }

    /**
     * AI文本转语音
     */
    private fun textToSpeech(replyMsg: String) {
        LogUtil.log("ai回复的内容:$replyMsg")
        // Reply chunks that arrive while the chat is paused are dropped without being buffered.
        if (!mIsStarted) {
            return
        }
        // These two fixed fallback replies replace any buffered text and close the stream, so they
        // are spoken on their own right away.
        if (replyMsg == "十分抱歉，我的状态有些不稳定，正在自我调整中，请稍后再试试~" || replyMsg == "不好意思，不太理解你刚刚说的内容，可以再换个方式说说吗？") {
            mTextWaitingForVoice = replyMsg
            mSSEIsReceive = false
        } else {
            // "[DONE]" closes the stream and is not buffered. For example, the chunks "你好", "呀",
            // "[DONE]" are spoken once, as "你好呀", when the third chunk arrives, because the
            // observer sets mSSEIsReceive to true before each call.
            if (replyMsg != "[DONE]") {
                mTextWaitingForVoice += replyMsg
            } else {
                mSSEIsReceive = false
            }
        }

        // While chunks are still streaming this method only buffers. Speech starts once the stream
        // is closed.
        if (!mSSEIsReceive) {
            //开始播放
            mIdentifying = true
            binding.ivRecordIcon.visible()
            binding.tvAudioStatusText.text = CLICK_INTERRUPT

            visibleAnim(binding.flAiSpeakAnim)

            // The blue SVGA is decoded once. A decode error is ignored, so speech still starts
            // without the animation.
            if (binding.svgAiSpeakAnim.drawable == null) {
                mSvgaParser.decodeFromAssets("audio_blue.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        binding.svgAiSpeakAnim.setVideoItem(videoItem)
                        binding.svgAiSpeakAnim.startAnimation()
                    }

                    override fun onError() {
                    }
                })
            } else {
                binding.svgAiSpeakAnim.startAnimation()
            }
            TtsUtils.speak(mTextWaitingForVoice)
        }
    }

    /**
     * 语音服务初始化
     */
    private fun initSpeech() {
        //语音转文字服务
        AsrUtils.init(
            this,
            BaseApp.getApp().getGlobalConfig().isDebug(),
            ServiceLocator.getService(IUserService::class.java).userInfo?.uid.toString(),
            DeviceUtils.getDeviceId(),
            object : AsrUtils.AsrListener {
                /**
                 * 初始化错误
                 */
                override fun onInitError() {
                    // If the recognizer fails to initialize, a toast is shown and the screen
                    // closes.
                    ToastUtils.showShort("服务异常，请检查网络后重试")
                    finish()
                }

                /**
                 * 识别出结果
                 */
                override fun onRecognized(recString: String) {
                    // A blank final result resets all turn state and restarts listening. Non-blank
                    // final results are not used here; sending is driven by the silence timer fed
                    // from onRecognizing.
                    if (recString.isBlank()) {
                        LogUtil.log("语音识别结果为空，重新开启语音转文字")
                        mCountDownDispose?.dispose()
                        //清空
                        mAudioText = ""
                        mTextWaitingForVoice = ""
                        mIdentifying = false
                        mSSEIsReceive = false
                        //重新开启监听
                        binding.svgAiSpeakAnim.pauseAnimation()
                        invisibleAnim(binding.flAiSpeakAnim)
                        listening()
                    }
                }

                /**
                 * 正在识别的返回
                 */
                override fun onRecognizing(recTempString: String) {
                    // Ignored once the activity is finishing. Each non-blank partial replaces
                    // mAudioText rather than appending to it, and then restarts the silence timer.
                    if (!isFinishing) {
                        binding.tvAudioStatusText.text = "倾听中..."
                        if (recTempString.isNotBlank()) {
                            mAudioText = recTempString
                            checkIsTalking()
                        }
                    }
                }

                /**
                 * 语音识别发生异常:重新开启监听
                 */
                override fun onRecognizeError() {
                    // A recognition error resets the turn the same way a blank result does and
                    // restarts listening.
                    LogUtil.log("语音识别报错，重新开启语音转文字")
                    ToastUtils.showShort("服务异常，请检查网络后重试")
                    mCountDownDispose?.dispose()
                    //清空
                    mAudioText = ""
                    mTextWaitingForVoice = ""
                    mIdentifying = false
                    mSSEIsReceive = false
                    //重新开启监听
                    binding.svgAiSpeakAnim.pauseAnimation()
                    invisibleAnim(binding.flAiSpeakAnim)
                    listening()
                }
            }
        )
        //文字转语音服务
        TtsUtils.init(
            this,
            BaseApp.getApp().getGlobalConfig().isDebug(),
            ServiceLocator.getService(IUserService::class.java).userInfo?.uid.toString(),
            DeviceUtils.getDeviceId(),
            object : TtsUtils.TtsListener {
                /**
                 * 初始化错误
                 */
                override fun onInitError() {
                    // If speech synthesis fails to initialize, the screen closes, just as it does
                    // for the recognizer.
                    ToastUtils.showShort("服务异常，请检查网络后重试")
                    finish()
                }

                /**
                 * 播放结束
                 */
                override fun onPlayFinish(utteranceId: String) {
                    LogUtil.log("播放结束：${mTextWaitingForVoice}")
                    // When paused, the restore prompt is shown. Listening restarts only while the
                    // chat is running and no new reply stream has opened during playback
                    // (mSSEIsReceive is false).
                    if (!isFinishing) {
                        if (!mIsStarted) {
                            binding.ivRecordIcon.visible()
                            binding.tvAudioStatusText.text = CLICK_RESTORE
                        }
                        mIdentifying = false
                        mTextWaitingForVoice = ""
                        if (!mSSEIsReceive && mIsStarted) {
                            LogUtil.log("播放结束，重新开启语音转文字")
                            binding.svgAiSpeakAnim.pauseAnimation()
                            invisibleAnim(binding.flAiSpeakAnim)
                            listening()
                        }
                    }
                }

                /**
                 * 音频合成错误回调
                 */
                override fun onSynthesisError() {
                    // A synthesis error is handled like the end of playback, plus a toast.
                    LogUtil.log("音频合成报错")
                    ToastUtils.showShort("服务异常，请检查网络后重试")
                    if (!isFinishing) {
                        if (!mIsStarted) {
                            binding.ivRecordIcon.visible()
                            binding.tvAudioStatusText.text = CLICK_RESTORE
                        }
                        mIdentifying = false
                        mTextWaitingForVoice = ""
                        if (!mSSEIsReceive && mIsStarted) {
                            LogUtil.log("音频合成报错，重新开启语音转文字")
                            binding.svgAiSpeakAnim.pauseAnimation()
                            invisibleAnim(binding.flAiSpeakAnim)
                            listening()
                        }
                    }
                }

                /**
                 * 音频合成开始第一次数据
                 */
                override fun onPlayStart(utteranceId: String) {
                    LogUtil.log("播放开始：${mTextWaitingForVoice}")
                }
            }
        )
    }

    /**
     * Requires AsrUtils.init from initSpeech to have run first.
     */
    private fun speechToText() {
        AsrUtils.start()
    }


    /**
     * Created lazily; both the white and the blue SVGA decodes share this parser.
     */
    private val mSvgaParser by lazy {
        SVGAParser(this)
    }


    /**
     * initSpeech runs first so that AsrUtils is ready before listening() is called at the end of
     * this method.
     */
    override fun initViewAndData(savedInstanceState: Bundle?) {

        //初始化语音服务
        initSpeech()

        // The keys match open(). A missing extra leaves the field null, and the labels then show
        // an empty name and the text "null" for the minutes.
        mViewModel.mAiModel = intent?.getParcelableExtra("aiMode")
        mViewModel.mAiUserInfo =
            intent?.getParcelableExtra("aiInfo")
        binding.tvAiName.text = mViewModel.mAiModel?.modelName ?: ""
        binding.tvRemainingTime.text =
            "今日剩余聊天时长 ${mViewModel.mAiUserInfo?.allCanChatTime}分钟"


        //监听文本回复
        mViewModel.mChatListLD.observe(this) {
            // Null values are ignored. Any other message marks the stream as receiving, even when
            // aiSide is empty and is then dropped.
            it ?: return@observe
            mSSEIsReceive = true
            if (it.message.aiSide == "") {
                return@observe
            }
            // While paused, replies neither hide the thinking animation nor reach textToSpeech.
            if (mIsStarted) {
                invisibleAnim(binding.ivAiThink)
                // The safe cast leaves a non-GIF drawable alone; a GIF that is running is stopped.
                val drawable = binding.ivAiThink.drawable as? GifDrawable
                if (drawable?.isRunning == true) {
                    drawable.stop()
                }
                //播放回复文本
                textToSpeech(it.message.aiSide)
            }

        }
        mViewModel.mChatHeartLD.observe(this) {
            when (it?.status) {
                // On success the server's allCanChatTime replaces the local value.
                ApiRequestStatus.SUCCESS -> {
                    val aboutUserInfo = mViewModel.mAiUserInfo
                    if (aboutUserInfo != null) {
                        aboutUserInfo.allCanChatTime = it.data?.allCanChatTime
                        binding.tvRemainingTime.text =
                            "今日剩余聊天时长 ${aboutUserInfo.allCanChatTime}分钟"
                    }
                }
                // On error the local count drops by one minute; for example, 10 becomes 9 after a
                // failed heartbeat.
                ApiRequestStatus.ERROR -> {
                    val aboutUserInfo = mViewModel.mAiUserInfo
                    if (aboutUserInfo != null) {
                        aboutUserInfo.allCanChatTime = aboutUserInfo.allCanChatTime!! - 1
                        binding.tvRemainingTime.text =
                            "今日剩余聊天时长 ${aboutUserInfo.allCanChatTime}分钟"
                    }
                }
                else -> {}
            }

        }
        // All five clickable views go to onClick, which tells them apart by id.
        binding.ivBack.setOnClickListener(this)
        binding.clInterrupt.setOnClickListener(this)
        binding.ivAudioAction.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.vRestore.setOnClickListener(this)
        //检查录音权限
        if (!XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {

                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // A partial grant does not start listening.
                        if (allGranted) {
                            listening()
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        ToastUtils.showShort("请在应用权限中打开麦克风权限")
                        XXPermissions.startPermissionActivity(this@AiAudioChatActivity, permissions)
                    }

                })
        } else {
            listening()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both back and close just finish; onDestroy releases the speech services.
            R.id.iv_back, R.id.iv_close -> finish()
            R.id.v_restore -> {
                // Restore acts only while the chat is paused.
                if (!mIsStarted) {
                    listening()
                }
            }
            R.id.cl_interrupt -> {
                // The button's meaning depends on the current status text. With CLICK_INTERRUPT,
                // playback and the thinking animation stop, and listening restarts only if
                // mViewModel.mIsGetReply is true, after the reply request is cancelled. With any
                // other text, listening restarts directly.
                if (binding.tvAudioStatusText.text == CLICK_INTERRUPT) {
                    mIdentifying = false
                    mTextWaitingForVoice = ""
                    binding.ivRecordIcon.invisible()
                    invisibleAnim(binding.ivAiThink)
                    invisibleAnim(binding.flAiSpeakAnim)
                    TtsUtils.cancel()
                    if (mViewModel.mIsGetReply) {
                        //取消请求
                        mViewModel.cancelAiReplyRequest()
                        listening()
                    }
                } else {
                    listening()
                }
            }
            R.id.iv_audio_action -> {
                //debounce
                if (ClickUtils.isFastDoubleClick()) return
                // Pausing clears both text buffers and shows the restore prompt. It stops the
                // heartbeat (sending aiChatHeat(2)), playback, recognition and the reply request,
                // and sets mIsStarted to false last.
                if (mIsStarted) {
                    mTextWaitingForVoice = ""
                    mAudioText = ""
                    //切换状态
                    binding.ivAudioAction.setImageResource(R.drawable.ic_audio_chat_start)
                    binding.ivRecordIcon.visible()
                    binding.tvAudioStatusText.text = CLICK_RESTORE
                    binding.svgSpeakAnim.pauseAnimation()
                    binding.svgSpeakAnim.invisible()
                    invisibleAnim(binding.ivAiThink)
                    invisibleAnim(binding.flAiSpeakAnim)
                    //结束倒计时
                    countDownEnd()
                    //取消语音播放
                    TtsUtils.cancel()
                    //取消语音转文字
                    AsrUtils.cancel()
                    //取消请求
                    mViewModel.cancelAiReplyRequest()
                    //切换状态
                    mIsStarted = false
                } else {
                    // Resuming goes through listening(), which already sets mIsStarted to true.
                    listening()
                    mIsStarted = true
                }

            }
        }
    }

    /**
     * Releases both speech services, cancels and drops both animation sets, and stops the SVGA
     * animations with clearing. It then ends the heartbeat, which still sends aiChatHeat(2) if one
     * is running, and disposes the silence timer before super.onDestroy.
     */
    override fun onDestroy() {
        //释放服务
        TtsUtils.release()
        AsrUtils.release()
        animatorSet?.cancel()
        animatorSet = null

        invisibleAnimatorSet?.cancel()
        invisibleAnimatorSet = null

        binding.svgSpeakAnim.stopAnimation(true)
        binding.svgAiSpeakAnim.stopAnimation(true)
        //结束倒计时
        countDownEnd()
        mCountDownDispose?.dispose()
        mCountDownDispose = null
        super.onDestroy()

    }

    override fun getViewBinding(): ActivityAiAudioChatBinding =
        ActivityAiAudioChatBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }
}
