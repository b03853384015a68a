/*
 * Binds one expert intro item, a video or an audio clip described by a VideoViewModel, to its
 * layout and drives its playback. onBind stores the model and wires the buttons for calling,
 * chatting, reviews, sharing, detail pages and play/pause, and most clicks also send an analytics
 * event. onAttach takes an IjkVideoView, inserts it into the item, loops playback and starts a
 * poller that mirrors the player position onto the seek bar. onDetach stops that poller, releases
 * the player and removes the view. onBind must run before onAttach, because onAttach reads the
 * model to decide whether to start the voice animation.
 */
package com.obtenia.confide.intro

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import androidx.fragment.app.FragmentActivity

import com.obtenia.ydlcommon.modular.ServiceLocator

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.dou361.ijkplayer.widget.IjkVideoView
import com.obtenia.confide.databinding.ItemExpertIntroBinding
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.modular.service.ConfideWebServiceImpl
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.LogUtil
import com.obtenia.ydlcommon.view.dialog.YDLShareDialog
import com.welreno.im.api.service.IImService
import com.welreno.user.api.service.IUserService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

import com.obtenia.ydlcommon.utils.Analytics

import com.welreno.ydlcommon.utils.ViewUtils

import im.ImManager

import config.UrlConfig

import tv.danmaku.ijk.media.player.IjkMediaPlayer

import ul.ToastUtil2

import codec.ConfideIdCodec

class ItemIntroHolder(binding: ItemExpertIntroBinding) : BindingViewHolder<ItemExpertIntroBinding>(binding) {
    companion object {
        private const val TAG = "ItemIntroHolder"
    }

    /**
     * Player view set by onAttach. It is null until then, and onDetach releases the player but
     * keeps this reference.
     */
    private var video: IjkVideoView? = null
    /**
     * Model from the last onBind. onAttach and the poller read isVideo from it.
     */
    private var vm: VideoViewModel? = null
    /**
     * Subscription of the position poller, disposed in stopTiming.
     */
    private var disposable: Disposable? = null
    /**
     * True while the user drags the seek bar, so the poller does not write progress and pull the
     * thumb back under the finger.
     */
    @Volatile
    private var isTouch = false
    fun onAttach(videoView: IjkVideoView) {
        video = videoView
        binding.videoView.addView(videoView)
        // Sizes the seek bar to the media duration in player milliseconds. This is the same unit
        // the poller writes and seekTo reads. A duration of 0 or less hides the bar instead.
        video?.setOnPreparedListener { mp ->
            with(mp) {
                val duration = duration.toInt()
                if (duration > 0) {
                    binding.seekbar.max = duration
                } else {
                    binding.seekbar.visibility = View.GONE
                }
            }
        }
        // Loops playback: at the end it rewinds to 0 and starts again.
        video?.setOnCompletionListener {
            video?.seekTo(0)
            video?.start()
        }
        // Errors are only logged, and returning true marks them as handled.
        video?.setOnErrorListener { _, what, extra ->
            LogUtil.d("ItemIntroHolder", "onError:$what,$extra")
            true
        }
        // Polling starts as soon as the view is attached, even before the player is prepared.
        // Ticks that read position 0 change nothing.
        startTiming()
        // vm comes from onBind, so the voice animation starts here only when onBind ran first. The
        // condition (an audio item with a play URL) matches the voicePlay visibility rule at the
        // end of onBind.
        vm?.apply {
            if (!isVideo && !playUrl.isNullOrBlank()) {
                binding.voicePlay.start()
            }
        }
    }

    fun onBind(item: VideoViewModel) {
        this.vm = item
        // Audio items show the cover image over the player area, and video items hide it.
        if (item.isVideo) {
            binding.ivCover.visibility = View.GONE
        } else {
            binding.ivCover.visibility = View.VISIBLE
        }
        binding.layoutCall.setOnClickListener {
            // Nothing happens, not even the event, unless ImManager.loginByOneKeyLogin returns
            // true.
            if (ImManager.loginByOneKeyLogin(itemView.context, true)) {
                // Chooses the action by lineStatus. 2 or 3 opens a chat by uid, 5 follows
                // linkedUrl, and 6 opens a chat by session id. Any other value opens buyUrl in an
                // H5 page when it is set.
                when (item.lineStatus.get()) {
                    2, 3 -> {
                        (itemView.context as? Activity)?.let { ctx ->
                            ServiceLocator.getService(IImService::class.java)
                                    .startChat(ctx, item.uid!!, 0, 0)
                        }
                    }
                    5 -> {
                        if (!TextUtils.isEmpty(item.linkedUrl.get())) {
                            val uri = Uri.parse(item.linkedUrl.get())
                            if (uri != null && !TextUtils.isEmpty(uri.host)) {
                                val host = uri.host
                                if (host == "h5") {
                                    try {
                                        // A missing params query makes decode throw
                                        // NullPointerException. getQueryParameter throws
                                        // UnsupportedOperationException on non-hierarchical URIs.
                                        // Both are caught below and shown as toasts.
                                        val params = URLDecoder.decode(uri.getQueryParameter("params"), "UTF-8")
                                        ARouter.getInstance()
                                                .build("/h5/h5")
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
                            }
                        }
                    }
                    6 -> {
                        // Unlike the 2/3 branch, a blank uid is checked first here, and the IM
                        // service comes from ARouter rather than from ServiceLocator.
                        if (!item.uid.isNullOrBlank()) {
                            (itemView.context as? Activity)?.let { ctx ->
                                ARouter.getInstance().navigation(IImService::class.java)
                                        ?.startChatBySessionId(ctx, item.uid!!)
                            }
                        }
                    }
                    else -> item.buyUrl?.let { url ->
                        NewH5Activity.start(itemView.context as? Activity, H5Params(
                                url,
                                ""))
                    }
                }
                // Sent after every branch, with the call button's current text as content.
                EventTracker.onEvent("content_click", hashMapOf<String, Any>(
                        "part" to "publicity_video_${item.doctorId}",
                        "position" to "foot_floatingr",
                        "element" to "listen_button",
                        "content" to binding.tvCall.text,
                        "publisher" to ""
                ))
            }
        }
        binding.btnChat.setOnClickListener { v ->
            (v.context as? Activity)?.let { context ->
                if (item.uid?.isNotEmpty() == true) {
                    EventTracker.onEvent("private_chat_click", hashMapOf<String, Any>(
                            "part" to "publicity_video_${item.doctorId}",
                            "position" to "right_column",
                            "element" to "private_chat",
                            "uid" to (ServiceLocator.getService(IUserService::class.java).userInfo?.uid ?: ""),
                            "doctor_id" to (item.doctorId ?: "")
                    ))
                    ServiceLocator.getService(IImService::class.java)
                            .startChat(context, item.uid!!, 0, 0)
                }
            }
        }
        binding.btnEvaluate.setOnClickListener {
            // Without a doctorId the button does nothing. The comment page path is built from
            // doctorId and confideId (empty when null) and appended to the base URL.
            item.doctorId?.let {
                EventTracker.onEvent("common_click", hashMapOf<String, Any>(
                        "part" to "publicity_video_${item.doctorId}",
                        "position" to "right_column",
                        "element" to "comment"
                ))
                val uid = it
                val url = "${UrlConfig.appConfig.baseUrl()}${ConfideIdCodec.commentPath(uid, item.confideId ?: "")}"
                NewH5Activity.start(itemView.context, H5Params(url, ""))
            }
        }
        // Name and avatar both open the detail page without the pay flag. They differ only in the
        // analytics event they send.
        binding.tvName.setOnClickListener {
            Analytics.track(
                    "listen_counselor_popupwindows_page",
                    "popupwindows_page_visit",
                    item.confideId ?: "", "4"
            )
            showDoctorDetail(item, false)
        }
        binding.ivAvatar.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf<String, Any>(
                    "part" to "publicity_video_${item.doctorId}",
                    "position" to "right_column",
                    "element" to "avatar",
                    "publisher" to ""
            ))
            showDoctorDetail(item, false)
        }
        binding.vDisableClick.setOnClickListener {
            //禁止点击
        }
        binding.btnShare.setOnClickListener { v ->
            (v.context as? Activity)?.let { activity ->
                EventTracker.onEvent("common_click", hashMapOf<String, Any>(
                        "part" to "publicity_video_${item.doctorId}",
                        "position" to "right_column",
                        "element" to "share",
                        "publisher" to ""
                ))

                val baseUrl = UrlConfig.appConfig.baseUrl()
                // Example: doctorId 12 and confideId "34" give "<base>experts/12?id=34". A blank
                // confideId leaves off the query.
                var url = "${baseUrl}experts/${item.doctorId}"
                if (!item.confideId.isNullOrBlank()) {
                    url += "?id=${item.confideId}"
                }
                // The share title joins name and title with an underscore.
                YDLShareDialog.newInstance(activity,
                        "${item.name.get()}_${item.title.get()}",
                        url,
                        "晴川心理服务平台让天下人更快乐",
                        item.avatar.get(),
                        genMinProgramPath(url),
                        "MINI_PROGRAM_ID_PLACEHOLDER",
                        "publicity_video_${item.doctorId}",
                        "share_popup_layer", "common_click")
                        .show(activity.fragmentManager, "share")
            }
        }
        // Tapping the player only pauses, and only when canPause is true. Resuming goes through
        // ivPlay for video or voicePlay for audio.
        binding.videoView.setOnClickListener {
            Analytics.track(
                    "listen_counselor_content_play_page",
                    "listen_counselor_content_play_icon_click",
                    item.confideId ?: "",
                    if (item.isVideo) "1" else "2", if (item.isVideo) "4" else "2")
            video?.apply {
                if (canPause()) {
                    pause()
                    if (item.isVideo) {
                        binding.ivPlay.visibility = View.VISIBLE
                    } else {
                        binding.voicePlay.stop()
                    }
                }
            }
        }
        // Resumes playback. For video it hides the play overlay, and for audio it restarts the
        // voice animation.
        binding.ivPlay.setOnClickListener {
            EventTracker.onEvent("common_click", hashMapOf<String, Any>(
                    "part" to "publicity_video_${item.doctorId}",
                    "position" to "video",
                    "element" to "play"
            ))
            video?.start()
            if (item.isVideo) {
                binding.ivPlay.visibility = View.GONE
            } else {
                binding.voicePlay.start()
            }
        }
        // Toggles audio: if playing, it pauses the player and the animation, otherwise it starts
        // both. The last analytics code ("3"/"1") tells this control apart from the player-area
        // tap ("4"/"2") and the seek ("5").
        binding.voicePlay.setOnClickListener {
            Analytics.track(
                    "listen_counselor_content_play_page",
                    "listen_counselor_content_play_icon_click",
                    item.confideId.toString(), if (item.isVideo) "1" else "2", if (item.isVideo) "3" else "1")
            video?.let {
                if (it.isPlaying) {
                    it.pause()
                    binding.voicePlay.stop()
                } else if (!it.isPlaying) {
                    video?.start()
                    binding.voicePlay.start()
                }
            }
        }

        // All three price labels are hidden first, so labels from an earlier bind never carry over
        // into this one.
        ViewUtils.hide(binding.tvFree)
        ViewUtils.hide(binding.tvFreeTwo)
        ViewUtils.hide(binding.tvDiscount)
        // Price labels apply only when lineStatus is 1.
        if (item.lineStatus.get() == 1) {
            // Formats with at most two decimals and US symbols, so the text always uses '.' and
            // BigDecimal can parse it. For example, 49.999 formats as "50" and counts as at least
            // 50, while 12.5 stays "12.5".
            val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
            val couponMoney = df.format(item.couponMoney)
            // With listenFree, an amount of 50 or more shows the free label with the saved amount,
            // and exactly 0 shows the second free label. Amounts above 0 and below 50 show
            // nothing.
            if (item.listenFree.get()) {
                if (BigDecimal(couponMoney).compareTo(BigDecimal(50)) >= 0) {
                    ViewUtils.show(binding.tvFree)
                    SpanUtils.with(binding.tvFree).append("限免").setFontSize(13, true).append(" 已优惠${couponMoney}元").setFontSize(10, true).create()
                } else if (BigDecimal(couponMoney) == BigDecimal(0)) {
                    ViewUtils.show(binding.tvFreeTwo)
                }
            } else {
                // Without listenFree, any positive amount shows the discount label.
                if (BigDecimal(couponMoney).compareTo(BigDecimal(0)) > 0) {
                    ViewUtils.show(binding.tvDiscount)
                    binding.tvDiscount.text = "已优惠${couponMoney}元"
                }
            }
        }
        // Progress is reset for the new item, and the poller sets it once the player reports a
        // position.
        binding.seekbar.progress = 0
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTouch = true
            }

            // On release, seeks to the chosen position in milliseconds, resumes playback and hides
            // the play overlay, even for audio items.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTouch = false
                seekBar?.let {
                    video?.seekTo(it.progress)
                    video?.start()
                    binding.ivPlay.visibility = View.GONE
                }
                Analytics.track(
                        "listen_counselor_content_play_page",
                        "listen_counselor_content_play_icon_click",
                        item.confideId.toString(), if (item.isVideo) "1" else "2", "5")
            }

        })
        // Uses the same condition as onAttach does to start the animation.
        binding.voicePlay.visibility = if (!item.isVideo && !item.playUrl.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Stops the poller before releasing, so no tick touches the released player. Removing the view
     * leaves the container ready for a new one.
     */
    fun onDetach() {
        stopTiming()
        video?.release(true)
        binding.videoView.removeAllViews()
    }

    /**
     * Does nothing when confideId is null. The context is hard-cast, so it must be a
     * FragmentActivity. With isShowPay, "&payPage=1" is appended to the detail path.
     */
    private fun showDoctorDetail(model: VideoViewModel, isShowPay: Boolean) {
        model.confideId?.let { confideId ->
            val url = "${UrlConfig.appConfig.baseUrl()}${ConfideIdCodec.detailPath(confideId)}${if (isShowPay) "&payPage=1" else ""}"
            ConfideDetailActivity.launch(
                    itemView.context as FragmentActivity,
                    url,
                    model.doctorId ?: "",
                    model.uid,
                    model.linkedUrl.get() ?: "")
        }
    }

    /**
     * Needs a non-null, numeric confideId: null throws at !!, and toLong throws
     * NumberFormatException for other text. When requestConnect calls back, the detail page opens
     * with the pay flag.
     */
    private fun showPayOrDetail(model: VideoViewModel, v: View) {
        val service = ConfideWebServiceImpl()
        val confideId = model.confideId!!
        service.requestConnect(confideId.toLong(), 3, v.context as Activity,
                null) { showDoctorDetail(model, true) }
    }

    // Polls the player position to keep the seek bar and play indicators in sync
    private fun startTiming() {
        // Ticks every 3 ms and handles each tick on the main thread, because it writes views. The
        // player is cast to IjkMediaPlayer, so a player of another type throws. A null player
        // reads as position 0, which changes nothing.
        disposable =
                Observable.interval(3, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe {
                            val player = video?.mMediaPlayer as IjkMediaPlayer?
                            val currentPosition = player?.currentPosition ?: 0L
                            if (currentPosition > 0L) {
                                if (!isTouch) {
                                    binding.seekbar.progress = currentPosition.toInt()
                                }
                                // While playing, the poller also enforces the playing UI: for
                                // video it hides the play overlay, and for audio it starts the
                                // voice animation. A null vm does nothing.
                                if (video?.isPlaying == true) {
                                    when (vm?.isVideo) {
                                        true -> binding.ivPlay.visibility = View.GONE
                                        false -> binding.voicePlay.start()
                                        null -> {}
                                    }
                                }
                            }
                        }
    }

    /**
     * Does nothing when the poller was never started.
     */
    private fun stopTiming() {
        disposable?.dispose()
    }
}
