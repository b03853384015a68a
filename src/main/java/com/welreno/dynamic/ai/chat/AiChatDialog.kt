/*
 * Runs a voice chat dialog with an AI model: speech recognition fills in the question, and a
 * countdown or the send button submits it through the shared AiChatViewModel. The streamed reply
 * is then assembled, shown and read aloud. The view moves through three states, listeningUI,
 * thinkingUI and aiReplyUI, and each one sets which groups are visible and whether the audio
 * button works. mRecognizedText, the countdown Disposable and the SpeechSdk instance are shared
 * between the recognition callbacks and the click handlers. Pressing the audio button stops speech
 * output and starts listening again, which closes the loop.
 */
package com.welreno.dynamic.ai.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.dynamic.R
import com.welreno.dynamic.ai.speech.SpeechSdk
import com.welreno.dynamic.databinding.DialogAiChatBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import model.ChatMessage
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils.hide
import com.welreno.ydlcommon.utils.ViewUtils.show
import java.util.concurrent.TimeUnit

class AiChatDialog : BaseDialogFragmentWithViewBinding<DialogAiChatBinding>() {
    /**
     * Scoped to the host activity, so the dialog observes the same chat and like LiveData that the
     * activity's view model holds.
     */
    private val mViewModel: AiChatViewModel by activityViewModels()
    /**
     * Length of the countdown, in seconds, before recognized speech is sent automatically.
     */
    private val mRTS = 60
    /**
     * Holds the final recognition segments, joined in order. Interim text is added to it only for
     * display, and resetAskAi clears it.
     */
    private var mRecognizedText = ""
    /**
     * Rating of the shown reply: 0 is none, 1 is liked, and any other value is treated as disliked
     * by the icon logic in the mLikeLD observer.
     */
    private var mFavourite: Int = 0
    /**
     * Non-null only while a countdown runs; countDown checks it so it never starts a second timer.
     */
    private var mCountDownDispose: Disposable? = null
    /**
     * Built on first use, which happens when onViewCreated calls listeningUI. The subscription key
     * is key1 followed by key2, and any missing config value becomes an empty string.
     */
    private val mSpeechSdk: SpeechSdk by lazy {
        SpeechSdk().apply {
            val subKey = (mViewModel.mAiModel?.configJsonObj?.key1 ?: "") + (mViewModel.mAiModel?.configJsonObj?.key2 ?: "")
            val region = mViewModel.mAiModel?.configJsonObj?.region ?: ""
            val voiceName = mViewModel.mAiModel?.configJsonObj?.voiceName ?: ""
            init(subKey, region, voiceName)
        }
    }
    /**
     * Id of the reply being rated; aiReplyUI sets it, and every isLike call passes it.
     */
    private var mChatMessageId: Int = 0
    /**
     * Given to the view model with each send request, and cleared in onDestroyView.
     */
    private val mDisposables = CompositeDisposable()

    /**
     * Leaves 40dp of horizontal margin in total.
     */
    override fun getWidth(): Int {
        return ScreenUtils.getScreenWidth() - NumberUtils.dp(40).toInt()
    }

    override fun getHeight(): Int {
        // 536 units per 375. If ScreenUtils.getScreenWidth() returns 375, the height is 536.
        return (ScreenUtils.getScreenWidth() / 375.0 * 536).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getY(): Int {
        return NumberUtils.dp(44).toInt()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAiChatBinding {
        return DialogAiChatBinding.inflate(inflater)
    }

    /**
     * Switches to the reply state for a complete reply. It resets the rating to 0 for the new
     * message, stops the sound wave and disables the audio button. The rating row and speech
     * appear only for a normal reply; for the two fixed fallback texts the row is hidden and the
     * button is enabled at once.
     */
    private fun aiReplyUI(message: ChatMessage) {
        mChatMessageId = message.id
        mFavourite = 0
        mViewModel.isLike(mChatMessageId, 0, -1)
        hide(binding.groupAsk)
        hide(binding.clAiTip)
        show(binding.tvAiReply)
        show(binding.ivAudio)
        binding.soundWave.cancelAnimation()
        isEnable(false)
        binding.tvAiReply.text = message.aiSide
        if (message.aiSide != "十分抱歉，我的状态有些不稳定，正在自我调整中，请稍后再试试~"
            && message.aiSide != "不好意思，不太理解你刚刚说的内容，可以再换个方式说说吗？"
        ) {
            show(binding.groupRepley)
            // A null tag on ivHorn means playback is on; when muted, the button is enabled without
            // speaking.
            if (binding.ivHorn.tag == null) {
                textToSpeech()
            } else {
                isEnable(true)
            }
        } else {
            hide(binding.groupRepley)
            isEnable(true)
        }
    }

    /**
     * Starts a one-second ticker that counts down from mRTS and sends the message when it reaches
     * zero.
     */
    private fun countDown() {
        if (mCountDownDispose == null) {
            show(binding.tvCountdown)
            // intervalRange(0, 61, ...) emits 0 at once and then 1 to 60 a second apart, so the
            // label first reads 60, and sendMsg runs on the tick where it equals 60, about 60
            // seconds later.
            mCountDownDispose = Observable.intervalRange(0, 1 + mRTS.toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val sendDown = mRTS - it
                    binding.tvCountdown.text = String.format("还剩 %ss 自动发送", sendDown)
                    // sendMsg disposes this timer, so the send happens once.
                    if (sendDown <= 0) {
                        sendMsg()
                    }
                }
        }
    }

    /**
     * Must run before a new countdown can start, because countDown does nothing while the
     * Disposable is set.
     */
    private fun countdownDispose() {
        hide(binding.tvCountdown)
        mCountDownDispose?.dispose()
        mCountDownDispose = null
    }

    /**
     * Dims the audio button to 20% opacity when it is disabled.
     */
    private fun isEnable(enable: Boolean) {
        binding.ivAudio.alpha = if (enable) 1f else 0.2f
        binding.ivAudio.isEnabled = enable
    }

    /**
     * Listening state: shows the question area centred, clears earlier text and starts
     * recognition. Called when the dialog opens and when the audio button is pressed.
     */
    private fun listeningUI() {
        show(binding.groupAsk)
        show(binding.clAiTip)
        hide(binding.tvAiReply)
        hide(binding.groupRepley)
        hide(binding.ivAudio)
        binding.iconListen.setImageResource(R.drawable.icon_listen)
        binding.tvAiTip.text = "我在听"
        binding.loadAnimator.startAnimation()
        binding.soundWave.playAnimation()
        binding.tvAskAi.apply {
            resetAskAi()
            setBackgroundResource(0)
            gravity = Gravity.CENTER
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.horizontalBias = 0.5f
                layoutParams = it
            }
        }
        speechToText()
    }

    private fun resetAskAi() {
        binding.tvAskAi.text = ""
        mRecognizedText = ""
    }

    /**
     * Stops recognition and the countdown before reading tvAskAi, so the content sent is what the
     * text view shows now, interim words included. The view then waits in the thinking state.
     */
    private fun sendMsg() {
        mSpeechSdk.stopContinuousRecognition()
        countdownDispose()
        val content = binding.tvAskAi.text.toString()
        mViewModel.sendMsg(content, mDisposables)
        thinkingUI()
    }

    /**
     * Reads the reply aloud and hides the listen-again link. The completion callback runs on the
     * UI thread and re-enables the audio button only if clAiTip is not visible, that is, if
     * listening or thinking has not started since.
     */
    private fun textToSpeech() {
        hide(binding.tvListen)
        mSpeechSdk.speech(binding.tvAiReply.text.toString()) {
            requireActivity().runOnUiThread {
                if (binding.clAiTip.visibility != View.VISIBLE) {
                    isEnable(true)
                    show(binding.tvListen)
                }
            }
        }
    }

    /**
     * Thinking state: the question stays visible as a bubble with its bias at 1, and the audio
     * button is shown but disabled until the reply arrives.
     */
    private fun thinkingUI() {
        hide(binding.groupAsk)
        show(binding.clAiTip)
        hide(binding.tvAiReply)
        hide(binding.groupRepley)
        show(binding.ivAudio)
        binding.iconListen.setImageResource(R.drawable.icon_think)
        binding.tvAiTip.text = "思考中"
        binding.loadAnimator.startAnimation()
        binding.soundWave.cancelAnimation()
        binding.tvAskAi.apply {
            setBackgroundResource(R.drawable.bg_16_19ffc972)
            gravity = Gravity.START
            (layoutParams as ConstraintLayout.LayoutParams).let {
                it.horizontalBias = 1f
                layoutParams = it
            }
        }
        isEnable(false)
    }

    /**
     * Clears pending requests and the timer, then stops and closes the speech engine before the
     * view is destroyed.
     */
    override fun onDestroyView() {
        mDisposables.clear()
        countdownDispose()
        mSpeechSdk.stopContinuousRecognition()
        mSpeechSdk.close()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toggles mute: tag 1 means muted and stops any speech in progress. Unmuting does not
        // replay the reply.
        binding.ivHorn.setOnClickListener {
            if (it.tag == null) {
                it.tag = 1
                binding.ivHorn.setImageResource(R.drawable.icon_horn_close)
                mSpeechSdk.stopSynthesizing()
            } else {
                it.tag = null
                binding.ivHorn.setImageResource(R.drawable.icon_horn_open)
            }
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Like toggles: from none or disliked it requests 1, and from liked it requests 0.
        binding.ivZan.setOnClickListener {
            if (mFavourite == 0 || mFavourite == 2) {
                mViewModel.isLike(mChatMessageId, 1, -1)
            } else {
                mViewModel.isLike(mChatMessageId, 0, -1)
            }
        }

        // Dislike toggles the same way, with 2 instead of 1.
        binding.ivCai.setOnClickListener {
            if (mFavourite == 0 || mFavourite == 1) {
                mViewModel.isLike(mChatMessageId, 2, -1)
            } else {
                mViewModel.isLike(mChatMessageId, 0, -1)
            }
        }

        binding.tvListen.setOnClickListener {
            if (binding.ivHorn.tag == null) {
                textToSpeech()
            } else {
                ToastUtils.showShort("当前语音播放已关闭，开启后可以再听哦。")
            }
        }

        // Clears the question and stops the countdown. Recognition keeps running, so the next
        // non-empty event starts a fresh 60-second countdown.
        binding.tvAgain.setOnClickListener {
            resetAskAi()
            countdownDispose()
        }

        // Refuses to send when the question view is empty.
        binding.llSend.setOnClickListener {
            if (binding.tvAskAi.length() == 0) {
                ToastUtils.showShort("不能发送空白哦，可以说说你最近的情况，我在听呢~")
            } else {
                sendMsg()
            }
        }

        // Stops any speech in progress, then returns to the listening state.
        binding.ivAudio.setOnClickListener {
            mSpeechSdk.stopSynthesizing()
            listeningUI()
        }

        // 154 units per 375. If ScreenUtils.getScreenWidth() returns 750, both max heights are 308.
        val height = (ScreenUtils.getScreenWidth() / 375.0 * 154).toInt()
        binding.tvAiReply.maxHeight = height
        binding.tvAskAi.maxHeight = height

        binding.tvAiName.text = mViewModel.mAiModel?.modelName ?: ""
        listeningUI()
        // Collects reply chunks across observer calls; it is reset after each complete reply.
        var msg = ""
        // ai 回复
        mViewModel.mChatListLD.observe(viewLifecycleOwner) { it ->
            it?.let {
                // Reply chunks collect in msg until the "[DONE]" marker. The whole text then
                // replaces aiSide before display, and msg is cleared for the next reply. The two
                // fixed replies come whole, with no marker after them.
                if (it.message.aiSide == "[DONE]") {
                    // For example, chunks "Hel" and "lo" followed by "[DONE]" give aiSide "Hello".
                    it.message.aiSide = msg
                    aiReplyUI(it.message)
                    msg = ""
                } else if (it.message.aiSide == AiChatViewModel.NETERROR || it.message.aiSide == AiChatViewModel.BLACK) {
                    aiReplyUI(it.message)
                    msg = ""
                } else {
                    msg += it.message.aiSide
                }
            }
        }

        mViewModel.mLikeLD.observe(viewLifecycleOwner) {
            // Updates that map to -1 are ignored, and the current rating is kept.
            if (NumberUtils.toInt(it?.favourite, -1) == -1) return@observe
            mFavourite = it?.favourite ?: 0
            // Only the chosen icon is shown at full opacity; with 0, both are dimmed.
            when (mFavourite) {
                0 -> {
                    binding.ivZan.apply {
                        setImageResource(R.drawable.ai_ic_chat_zan)
                        alpha = 0.6f
                    }
                    binding.ivCai.apply {
                        setImageResource(R.drawable.ai_ic_chat_cai)
                        alpha = 0.6f
                    }
                }
                1 -> {
                    binding.ivZan.apply {
                        setImageResource(R.drawable.ai_ic_chat_zan1)
                        alpha = 1f
                    }
                    binding.ivCai.apply {
                        setImageResource(R.drawable.ai_ic_chat_cai)
                        alpha = 0.6f
                    }
                }
                else -> {
                    binding.ivCai.apply {
                        setImageResource(R.drawable.ai_ic_chat_cai1)
                        alpha = 1f
                    }
                    binding.ivZan.apply {
                        setImageResource(R.drawable.ai_ic_chat_zan)
                        alpha = 0.6f
                    }
                }
            }
        }
    }

    /**
     * Interim and final results are handled on the UI thread through runOnUiThread, and empty
     * results are dropped.
     */
    private fun speechToText() {
        mSpeechSdk.startContinuousRecognition(object : SpeechSdk.OnEventImpl<String>() {
            override fun onCanceledEvent(result: String?) {
                // Shows a toast and logs the reason; the dialog stays in the listening state.
                ToastUtils.showShort("语音识别暂时不可用")
                LogUtil.error(result ?: "")
            }

            override fun onRecognizingEvent(result: String?) {
                result?.apply {
                    if (length == 0) return
                    requireActivity().runOnUiThread {
                        countDown()
                        // Interim text is shown after the segments already recognized. Every
                        // non-empty event starts the countdown if it isn't running.
                        binding.tvAskAi.text = mRecognizedText + this
                    }
                }
            }

            override fun onRecognizedEvent(result: String?) {
                result?.apply {
                    if (length == 0) return
                    requireActivity().runOnUiThread {
                        countDown()
                        // Only final segments are kept; for example, segments "a" then "b" give
                        // "ab".
                        mRecognizedText += this
                        binding.tvAskAi.text = mRecognizedText
                    }
                }
            }
        })
    }
}
