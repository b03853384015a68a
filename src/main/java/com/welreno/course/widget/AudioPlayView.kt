/*
 * Drives a course audio player widget: its buttons, seek bar and speed label act on the shared
 * player from MusicPlayer.player(), and the view receives that player's callbacks to redraw
 * progress, icons and duration. setData loads the playlist and either keeps the current track or
 * starts the chosen one, and the previous/next controls pass the switch to an
 * AudioPlayViewListener. When a Music has dragProgress or fastForward set to 2 and its
 * completeRate is under 99, forward seeks past the furthest point heard and speed changes are
 * blocked. Playback position is sent to StudyApi every third second and on completion, and failed
 * reports are saved through StudyRecorder.
 */
package com.welreno.course.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.obtenia.media.audio.enums.PlayModeEnum
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.PlayTypeEnum
import com.welreno.course.R
import com.welreno.course.databinding.AudioPlayViewBinding
import com.welreno.user.api.service.IUserService
import callback.AudioPlayViewListener
import api.StudyApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logger.CallLogger
import com.obtenia.ydlcommon.modular.ServiceLocator
import player.MusicPlayer
import player.MusicPlayListener
import record.StudyRecorder
import toast.ToastUtil3
import com.obtenia.media.view.FloatPlayerManager

/**
 * 音频播放器View
 */
class AudioPlayView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), MusicPlayListener {

    /**
     * Filled by the inflate call in init; every later access goes through safe calls.
     */
    private var binding: AudioPlayViewBinding? = null

    /**
     * True while the user drags the seek bar, so onPublish does not move the thumb under the
     * finger.
     */
    private var tracking = false //拖动进度条
    /**
     * Millisecond target taken from the last user drag and passed to seekTo when the drag ends.
     */
    private var currentIndex = 0         // 当前进度
    /**
     * Seek bar progress at drag start, used to tell whether the drag moved forward.
     */
    var mOldProgress = 0  // 记录拖动之前的进度
    /**
     * Cleared once playback is already running or the non-Wi-Fi branch has run, so that branch is
     * taken at most once.
     */
    var mNonWifiTips = true
    /**
     * Asked by onPreLoad before the player moves to a new index; a null listener allows the move.
     */
    var mListener: ((playPosition: Int) -> Boolean)? = null //时候允许切换音频地址，如果不允许返回false
    private var listener: AudioPlayViewListener? = null     // 音频切换事件
    /**
     * Last whole second sent by onPublish, so the same second is not reported twice.
     */
    private var lastReportedSecond: Long = 0

    init {
        // Registers for player callbacks as soon as the view is built.
        MusicPlayer.player().addListener(this)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audio_play_view, this, true)
        binding?.ivBg?.setOnClickListener { v ->
            val playerHolder = MusicPlayer
            // The listener may have been removed by onDetachedFromWindow after a track switch, so
            // it is added back before playback is toggled.
            if (!playerHolder.player().hasListener()) {
                playerHolder.player().addListener(this)
            }
            if (playerHolder.player().isPlaying()) {
                //播放中，添加暂停操作
                playerHolder.player().pausePlayer()
            } else if (playerHolder.player().isPausing()) {
                //暂停中，添加开始操作
                playerHolder.player().startPlayer()
            }
        }
        binding?.ivRewind?.setOnClickListener { v ->
            val playerHolder = MusicPlayer
            // Moves back 15 seconds from the current position.
            playerHolder.player().seekTo(position = playerHolder.player().getAudioPosition() - 15000)
        }
        binding?.ivFastForward?.setOnClickListener { v ->
            val playerHolder = MusicPlayer
            val music = playerHolder.player().getPlayMusic()
            val durationValue = playerHolder.player().getDuration().toDouble()
            val currentProgress = playerHolder.player().getAudioPosition().toDouble()
            // True when the current position, as a percentage of the duration, is past
            // completeRate; false when the duration is 0.
            var moveEnable = (durationValue != 0.0) && currentProgress * 100 / durationValue > (music?.completeRate ?: 0.0)
            val dragEnabled = (music != null && music.dragProgress == 2)
            if (dragEnabled && (music?.completeRate ?: 0.0) < 99 && moveEnable) {
                ToastUtils.showShort("当前课程未学完，无法快进播放")
                return@setOnClickListener
            }
            val canPlay = if (music != null && music.dragProgress == 2) {
                // Furthest allowed position in ms: with completeRate 50 and duration 600000 this
                // is 300000, so at 290000 a jump to 305000 is refused.
                val preProgress = ((music.completeRate / 100) * durationValue).toLong()
                (MusicPlayer.player().getAudioPosition() + 15000 <= preProgress)
            } else {
                true
            }
            if (!canPlay) {// 拖动进度判断
                ToastUtils.showShort("当前课程未学完，无法快进播放")
            } else {
                playerHolder.player().seekTo(position = playerHolder.player().getAudioPosition() + 15000)
            }
        }
        binding?.ivPre?.setOnClickListener { v ->
            if (MusicPlayer.player().getPlayPosition() > 0) {
                listener?.previous()
                // Stops callbacks to this view before the listener switches to another item.
                onDetachedFromWindow()
            } else {
                ToastUtil3.show("已经是第一节")
            }
        }
        binding?.ivNext?.setOnClickListener { v ->
            val playerHolder = MusicPlayer
            // At the last index of the list there is no next item, so only a toast is shown.
            if (playerHolder.player().getPlayPosition() >= playerHolder.player().getMusicList().size - 1) {
                ToastUtil3.show("暂无内容")
            } else {
                listener?.next()
                onDetachedFromWindow()
            }
        }
        binding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    binding?.tvProgress?.text = formatTime(progress)

                    currentIndex = progress
                } else {
                    // Progress set by the player, not the user, raises completeRate. Progress
                    // 300000 of 600000 gives 50, so a completeRate of 40 becomes 50 and never goes
                    // down.
                    val playerHolder = MusicPlayer
                    if (playerHolder.player().getDuration() != 0L) {
                        val currentRate = progress.toDouble() / playerHolder.player().getDuration() * 100
                        val music = playerHolder.player().getPlayMusic()
                        if ((music?.completeRate ?: 0.0) < currentRate) {
                            music?.completeRate = currentRate
                        }
                    }
                }
            }

            // 开始拖动，记录拖动前的进度
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mOldProgress = (seekBar?.progress ?: 0)
                tracking = true
            }

            // 拖动结束，校验是否允许拖动后跳转进度
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                tracking = false
                val playerHolder = MusicPlayer
                if (!playerHolder.player().hasListener()) {
                    playerHolder.player().addListener(this@AudioPlayView)
                }

                // A pausing player shows the play icon, and any other state shows the pause icon.
                val playing = playerHolder.player().isPausing()

                if (playing) {
                    showPlayStatusIcon(R.drawable.course_play)
                } else {
                    showPlayStatusIcon(R.drawable.course_pause)
                }
                val music = playerHolder.player().getPlayMusic()
                val durationValue = playerHolder.player().getDuration()
                val dragEnabled = (music != null && music.dragProgress == 2)
                // Long integer percentage of the drop point: progress 400000 of 600000 gives 66,
                // which is past a completeRate of 50.
                val progressEnabled = durationValue != 0L && ((seekBar?.progress ?: 1) * 100 / durationValue) > (music?.completeRate ?: 0.0)
                if (dragEnabled && mOldProgress < (seekBar?.progress
                                ?: 1) && (music?.completeRate ?: 0.0) < 99 && progressEnabled) {
                    // A forward drag past completeRate snaps back to the completeRate point: 50
                    // percent of 600000 is 300000 ms.
                    mOldProgress = (((music?.completeRate ?: 1.0) / 100) * durationValue).toInt()
                    binding?.tvProgress?.text = formatTime(mOldProgress)
                    currentIndex = mOldProgress
                    ToastUtils.showShort("当前课程未学完，无法拖动播放")
                }
                // Seeks to currentIndex. Without the snap above, this is the user's drop point.
                playerHolder.player().seekTo(-1, currentIndex.toLong())
            }

        })
        binding?.tvSpeed?.setOnClickListener { v ->
            val playerHolder = MusicPlayer
            val music = playerHolder.player().getPlayMusic()
            // Speed changes are refused under the same rule as seeking, keyed on fastForward being
            // 2.
            if ((music != null && music.fastForward == 2) && (music?.completeRate ?: 0.0) < 99) {
                ToastUtils.showShort("当前课程未学完，无法倍速播放")
            } else {
                listener?.changeSpeed()
            }
        }
        binding?.palyList?.setOnClickListener { v -> listener?.showPlayList() }
    }

    /**
     * Path of the playing item, or an empty string when nothing is loaded.
     */
    private fun getCurrentUrl(): String {
        val playerHolder = MusicPlayer
        val music = playerHolder.player().getPlayMusic()
        return music?.path ?: ""
    }

    fun showPlayStatusIcon(@DrawableRes @RawRes iconRes: Int, isGif: Boolean = false) {
        // Glide rejects loads for a destroyed activity, so icon updates after teardown are
        // dropped.
        val activity = context as Activity?
        if (activity == null || activity.isDestroyed) return
        val targetContext = context ?: return
        val imageView = binding?.ivPlayStatus ?: return
        if (isGif) {
            Glide.with(targetContext).asGif().load(iconRes).into(imageView)
        } else {
            Glide.with(targetContext).asBitmap().load(iconRes).into(imageView)
        }
    }

    /**
     * Whole minutes and seconds, for example 125000 ms gives 02:05, and zero or negative input
     * gives 00:00.
     */
    private fun formatTime(milliseconds: Int): String {
        if (milliseconds <= 0) {
            return "00:00"
        }
        val minutes = milliseconds / 60000
        val seconds = (milliseconds - 60000 * minutes) / 1000
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun playAt(index: Int) {
        // Marks the floating player as course playback before starting the index.
        FloatPlayerManager.setPlayType(PlayTypeEnum.PLAY_TYPE_COURSE)
        MusicPlayer.player().play(index)
    }

    private fun resumeOrPlayCurrent(from: Int, playPosition: Int, playList: ArrayList<Music>) {
        // For from values 1 or 2, if the same path is already playing, only the duration and pause
        // icon are refreshed and playback is not restarted.
        if (isPlaying() && (from == 1 || from == 2)) {
            if (TextUtils.equals(getCurrentUrl(), playList[playPosition].path)) {
                binding?.seekbar?.max = MusicPlayer.player().getDuration().toInt()
                binding?.tvDuration?.text = formatTime(binding?.seekbar?.max ?: 0)
                showPlayStatusIcon(R.drawable.course_pause)
                return
            }
        }
        playAt(playPosition)
    }

    /**
     * Runs the task at once on the caller's thread.
     */
    fun runWithWifiCheck(task: () -> Unit) {
        task()
    }

    fun setData(playPosition: Int, playList: ArrayList<Music>, from: Int) {
        // An empty list leaves the player and the view unchanged.
        if (playList.isEmpty()) return
        MusicPlayer.player().setPlayMode(PlayModeEnum.LIST)
        // The list is set before any index is played, so playAt refers to this list.
        MusicPlayer.player().setMusicList(playList)
        if (isPlaying()) {
            mNonWifiTips = false
        }
        // All three branches end in resumeOrPlayCurrent; the middle one also clears mNonWifiTips.
        if (NetworkUtils.isWifiConnected()) {
            resumeOrPlayCurrent(from, playPosition, playList)
        } else if (mNonWifiTips) {
            runWithWifiCheck {
                mNonWifiTips = false
                resumeOrPlayCurrent(from, playPosition, playList)
            }
        } else {
            resumeOrPlayCurrent(from, playPosition, playList)
        }
        // Speed label reads like 1.0X from the player's current speed.
        setSpeedText("${getSpeed()}X")
    }

    fun isPlaying(): Boolean {
        return MusicPlayer.player().isPlaying()
    }

    fun pausePlay() {
        MusicPlayer.player().pausePlayer()
    }

    fun unbindFromPlayer() {
        onDetachedFromWindow()
    }

    fun getAudioMusic(): Music? {
        return MusicPlayer.player().getPlayMusic()
    }

    fun setAudioPlayViewListener(listener: AudioPlayViewListener) {
        this.listener = listener
    }

    fun getSpeed(): Float {
        return MusicPlayer.player().getPlaySpeed()
    }

    fun setSpeed(speed: Float) {
        MusicPlayer.player().setPlaySpeed(speed)
    }

    fun getCurrentPosition(): Long {
        return MusicPlayer.player().getAudioPosition()
    }

    fun setSpeedText(speed: String) {
        binding?.tvSpeed?.text = speed
    }

    /**
     * Player progress callback: moves the thumb and elapsed time unless a drag is in progress,
     * then reports progress.
     */
    override fun onPublish(percent: Int, position: Long) {
        if (!tracking) {
            binding?.seekbar?.let {
                // A position at or past the bar's max is shown as the max.
                val progressValue = if ((binding?.seekbar?.max ?: 0) - position.toInt() < 1) {
                    binding?.seekbar?.max ?: 0
                } else {
                    position.toInt()
                }
                it.progress = progressValue
            }
            binding?.tvProgress?.let {
                it.text = formatTime(binding?.seekbar?.progress ?: 0)
            }
        }

        val progressSeconds = position / 1000
        // Reports on seconds divisible by 3, once each; a position of 9400 ms reports 9 a single
        // time.
        if (progressSeconds != lastReportedSecond && progressSeconds % 3 == 0L) {
            lastReportedSecond = progressSeconds
            reportProgress(progressSeconds)
        }
    }

    override fun onBufferingUpdate(percent: Int) {
        // Buffered percent is scaled to the bar's millisecond range: 40 percent of 600000 is
        // 240000.
        binding?.seekbar?.secondaryProgress = percent * (binding?.seekbar?.max ?: 0) / 100
    }

    override fun onComplete() {
        // Reports the full resourcesDuration before unregistering and asking the listener for the
        // next item.
        val music = MusicPlayer.player().getPlayMusic()
        reportProgress(music?.resourcesDuration ?: 0)
        onDetachedFromWindow()
        onPausePlay()
        listener?.next()
        binding?.tvProgress?.text = formatTime(binding?.seekbar?.max ?: 0)
    }

    override fun onPreLoad(playPosition: Int): Boolean {
        // Returns the mListener verdict for the new index, or true when none is set.
        return mListener?.let {
            it(playPosition)
        } ?: true
    }

    override fun onPrepared(duration: Long) {
        // The bar's max is the track duration in ms, which keeps progress, formatTime and the
        // completeRate math in the same unit.
        binding?.seekbar?.max = duration.toInt()
        binding?.tvDuration?.text = formatTime(binding?.seekbar?.max ?: 0)
    }

    @SuppressLint("CheckResult")
    fun reportProgress(progress: Long) {
        val logger = CallLogger.getInstance()
        // Logs every call, including zero values, which the next line then stops from being sent.
        logger.log("COURSES", "AudioPlayView#chapterId:${MusicPlayer.player().getPlayMusic()?.chapterId ?: 0},title:${MusicPlayer.player().getPlayMusic()?.title},reportPosition:$progress")
        if (progress <= 0) return
        StudyApi.reportProgress(MusicPlayer.player().getPlayMusic()?.chapterId
                ?: 0, progress, MusicPlayer.player().getPlayMusic()?.resourcesDuration
                ?: 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A response code of 401 shows a login-expired toast and relaunches the app.
                    if (it.code.toString() == "401") {
                        ToastUtils.showShort("账号登录过期，请重新登录")
                        com.blankj.utilcode.util.AppUtils.relaunchApp()
                    }
                }) {
                    val logger = CallLogger.getInstance()
                    logger.log("COURSES", "AudioPlayView#NET_ERROR:chapterId:${MusicPlayer.player().getPlayMusic()?.chapterId
                            ?: 0},title:${MusicPlayer.player().getPlayMusic()?.title},reportPosition:$progress")
                    // On a network error the progress is kept locally through StudyRecorder, only
                    // for a logged-in user.
                    if (ServiceLocator.get(IUserService::class.java).isLogin()) {
                        val uid = ServiceLocator.get(IUserService::class.java).userInfo!!.uid
                        StudyRecorder.saveProgress(uid, MusicPlayer.player().getPlayMusic()?.chapterId
                                ?: 0, progress, MusicPlayer.player().getPlayMusic()?.resourcesDuration
                                ?: 0)
                    }
                }
    }

    @SuppressLint("SetTextI18n")
    override fun onLoad(music: Music) {
        // Shows the animated loading icon and resets the elapsed time until playback starts.
        showPlayStatusIcon(R.drawable.course_loading5, true)
        binding?.seekbar?.progress = music.currentProgress.toInt()
        binding?.tvProgress?.text = "00:00"
    }

    override fun onPausePlay() {
        showPlayStatusIcon(R.drawable.course_play)
    }

    override fun onStartPlay() {
        // Sets the pause icon 200 ms later through the view's message queue.
        postDelayed({
            showPlayStatusIcon(R.drawable.course_pause)
        }, 200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters from the player. Click handlers also call this before a track switch, and
        // some of them register the view again when the player reports no listener.
        MusicPlayer.player().removeListener(this)
    }

}
