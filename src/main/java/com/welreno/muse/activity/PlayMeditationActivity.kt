/*
 * Plays one item of a meditation or pure-music column through the shared MeditationPlayer and
 * drives the player screen around it. onCreate reads ids and URLs from the intent and wires the
 * controls in initView. getData then loads the column detail, fills meditations and calls updateUI
 * and initMediaPlayer for the entry whose mediaId matches. The m-prefixed fields describe the
 * current item; prev, next, switchSound and SoundSwitchEvent overwrite them, rebuild the share
 * path and hand the URL to initMediaPlayer again. A java.util.Timer copies the player position
 * into the seek bar every 50 ms, and an Rx countdown set from MeditationTimeOffActivity's result
 * stops playback and closes the screen. Meditation type 0 selects the pure-music layout and
 * endpoint; any other value selects the meditation ones.
 */
package com.welreno.muse.activity

import analytics.ListenEventLogger
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import api.MuseRepository
import bean.MeditationDetail
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.obtenia.webview.H5Params
import com.obtenia.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.LogUtil
import com.welreno.muse.R
import com.welreno.muse.widget.QuitMeditationDialog
import com.welreno.muse.widget.ShareMeditationDialog
import com.welreno.user.api.service.IUserService
import de.greenrobot.event.EventBus
import event.MeditationPlayEvent
import com.obtenia.media.view.FloatPlayerManager
import helper.MeditationTimeFormatter
import helper.PopupDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import player.MeditationPlayer
import com.obtenia.ydlcommon.modular.ServiceLocator
import event.SoundSwitchEvent
import toast.ErrorToast
import toast.ToastUtil3
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

@Route(path = "/muse/play")
class PlayMeditationActivity : BaseActivity() {
    companion object {
        /**
         * Request code for MeditationTimeOffActivity; onActivityResult acts only on results that
         * carry it.
         */
        const val request_code = 0x01
    }

    /**
     * The reuse branch of initMediaPlayer sets the play icon from the player but leaves this flag
     * as it was.
     */
    private var isPlaying: Boolean = false
    /**
     * True while the user drags the seek bar; SeekBarSyncTask and the inline timer task skip their
     * writes then, so the thumb is not pulled back mid-drag. Public so SeekBarSyncTask can read
     * it.
     */
    var isSeekbarChanging: Boolean = false
    /**
     * Media id the caller asked for. getLongExtra yields 0 for a missing extra, so this and
     * mMeditationId become null only when the activity has no intent.
     */
    private var mMediaIdFromLocal: Long? = null
    private var mMeditationId: Long? = null
    /**
     * 0 means pure music; it picks the layout in updateUIByMeditationType, the endpoint in getData
     * and the close behaviour in initView.
     */
    private var mMeditationType: Int? = null
    /**
     * Id of the item now loaded; prev, next and switchSound find the current position in
     * meditations by matching this against each entry's mediaId.
     */
    private var mMediaId: Long? = null
    private var currentMeditationIndex: Int = 0
    /**
     * Built by formatMiniPath; stays null until a detail item is loaded, and the share button does
     * nothing while it is null.
     */
    private var mMinProgramPath: String? = null
    private var mMinProgramId: String? = null
    /**
     * List position of the current item, written into the share path as index.
     */
    private var mIndexForMini: Int = 0
    private var mCateId: Int? = null
    private var mMark: Int? = null
    private var mTagId: String? = null
    private var mVideoId: String? = null
    /**
     * Local collect state, set from status == 1 on each item load and flipped after a successful
     * collect request.
     */
    private var collected = false
    private var mMediaUrl = ""
    private var mMediaCoverUrl = ""
    private var mTitle = ""
    private var mDesc = ""
    private var mBusinessType = 0
    /**
     * Status of the current item: updateUI shows the collected icon for any non-zero value, while
     * collected is true only for 1.
     */
    private var mStatus = 0
    private var mBuried: String? = null
    /**
     * Filled only by the pure-music detail response; the list button does nothing while it is
     * blank.
     */
    private var mediaListLink = ""
    private var shareDialog: ShareMeditationDialog? = null
    private var quitDialog: QuitMeditationDialog? = null
    /**
     * Full media list from the last detail response; prev, next and switchSound move within it,
     * and it is posted to EventBus on exit.
     */
    private var meditations: MutableList<MeditationDetail.MediaItem> = mutableListOf()
    /**
     * Player duration in milliseconds as last read in initMediaPlayer; the fast-forward button
     * clamps to it.
     */
    private var duration: Int = 0
    /**
     * Copy of the item being played, tagged with the column id; its title goes with every tracking
     * call and it is posted on exit.
     */
    private var currentMeditation: MeditationDetail.MediaItem? = null

    /**
     * EventBus delivers SoundSwitchEvent here on the main thread. The item's text, cover and
     * status are shown without restarting the countdown, and the player is reloaded from position
     * 0 only when the URL differs from the one the shared player holds.
     */
    fun onEventMainThread(event: SoundSwitchEvent) {
        mTitle = event.title
        mDesc = event.desc
        mMediaUrl = event.mediaUrl
        mMediaCoverUrl = event.coverUrl
        mStatus = event.status
        updateUI(false)
        if (event.mediaUrl == MeditationPlayer.instance(this)?.currentUrl()) {
            return
        }

        initMediaPlayer(event.mediaUrl, 0, mMediaIdFromLocal == mMediaId)
    }

    override fun layoutResId() = R.layout.activity_play_meditation

    /**
     * Left empty; setup runs from onCreate through initView and getData.
     */
    override fun initDataAndEvent() {
    }

    /**
     * Order matters: the shared MediaPlayer must be fetched before initView installs its
     * completion and error listeners on it, and the intent fields must be read before getData uses
     * them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        FloatPlayerManager.hide()
        mMediaPlayer = MeditationPlayer.instance(this)?.mediaPlayer()
        EventBus.getDefault().register(this)
        mMediaIdFromLocal = intent?.getLongExtra("MEDIA_ID", 0L)
        mMeditationId = intent?.getLongExtra("MEDITATION_ID", 0L)
        mMeditationType = intent?.getIntExtra("MEDITATION_TYPE", 0)
        mMediaUrl = intent?.getStringExtra("MEDIA_URL") ?: ""
        mMediaCoverUrl = intent?.getStringExtra("MEDIA_COVER_URL") ?: ""
        initView()
        getData()
    }

    /**
     * Loads the column detail and starts the matching item. A response is used only when its code
     * is "200" and it has data. If no entry matches detail.mediaId, nothing is loaded or played;
     * if several match, each is loaded in turn and the last one wins.
     */
    private fun getData() {
        // Runs before the null checks, so the layout and click listeners are set even when no
        // request follows.
        updateUIByMeditationType()

        // Returns without a request when the column id is missing, or when a meditation (non-zero
        // type) has no media id.
        if (mMeditationId == null || (mMediaIdFromLocal == null && mMeditationType != 0)) {
            return
        }

        if (mMeditationType != 0) {
            // Meditation columns are fetched by the intent's media id and the column id.
            MuseRepository.getInstance().getMeditationDetail(1, mMediaIdFromLocal!!, mMeditationId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.code == "200") {
                            val detail = response.data
                            if (detail != null) {
                                mMediaId = detail.mediaId
                                mMinProgramId = detail.minProgramId
                                mCateId = detail.cateId
                                mTagId = detail.tagId
                                mMark = detail.mark
                                // The list is replaced, not merged, so prev, next and switchSound
                                // work over the latest response's list.
                                meditations.clear()
                                detail.mediaList?.forEachIndexed { index, it ->
                                    meditations.add(it)
                                    // Matches against the detail's own mediaId set just above, not
                                    // the one from the intent.
                                    if (it.mediaId == mMediaId) {
                                        mIndexForMini = index
                                        currentMeditation = it.copy(meditationType = mMeditationType, columnId = mMeditationId!!)
                                        mMediaId = detail.mediaId ?: 0
                                        mTitle = it.title
                                        mDesc = it.desc ?: ""
                                        mMediaCoverUrl = it.coverImageUrl
                                        mMediaUrl = it.mediaUrl
                                        // Resume position in seconds; initMediaPlayer seeks to it
                                        // once the source is prepared.
                                        val broadcastTime = it.broadcastTime
                                        mBusinessType = it.businessType
                                        mStatus = it.status
                                        mBuried = it.buried
                                        collected = mStatus == 1
                                        mVideoId = it.videoId
                                        formatMiniPath()
                                        updateUI()
                                        initMediaPlayer(mMediaUrl, broadcastTime, mMediaIdFromLocal == mMediaId)
                                    }
                                }
                            }
                        }
                    }, ErrorToastCallbackAlt())
        } else {
            // Pure-music columns are fetched by type and column id only; the intent's media id is
            // not sent.
            MuseRepository.getInstance().getPureMusicDetail(mMeditationType!!, mMeditationId!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.code == "200") {
                            val detail = response.data
                            if (detail != null) {
                                mMediaId = detail.mediaId
                                mMinProgramId = detail.minProgramId
                                mCateId = detail.cateId
                                mTagId = detail.tagId
                                mMark = detail.mark
                                // H5 link that the list button opens in ChooseMusicActivity.
                                mediaListLink = detail.playDetailUrl ?: ""
                                meditations.clear()
                                detail.mediaList?.forEach {
                                    meditations.add(it)
                                    if (it.mediaId == mMediaId) {
                                        currentMeditation = it.copy(meditationType = mMeditationType, columnId = mMeditationId!!)
                                        mMediaId = detail.mediaId ?: 0
                                        mTitle = it.title
                                        mDesc = it.desc ?: ""
                                        mMediaCoverUrl = it.coverImageUrl
                                        mMediaUrl = it.mediaUrl
                                        val broadcastTime = it.broadcastTime
                                        mBusinessType = it.businessType
                                        mStatus = it.status
                                        mBuried = it.buried
                                        collected = mStatus == 1
                                        mVideoId = it.videoId
                                        // Pure music writes index 0 into the share path, whichever
                                        // entry matched.
                                        mIndexForMini = 0
                                        updateUI()
                                        formatMiniPath()
                                        initMediaPlayer(mMediaUrl, broadcastTime, mMediaIdFromLocal == mMediaId)
                                    }
                                }
                            }
                        }
                    }, ErrorToastCallback())
        }

    }

    /**
     * Builds the mini-program share path from the current item's fields. Kotlin templates print a
     * null field as the text null, for example mTagId = null gives tagId=null. It must run after
     * the item fields change and before the share button is tapped, since the share dialog reads
     * the result.
     */
    private fun formatMiniPath() {
        mMinProgramPath = "/pages/player/index?share=1&meditationId=$mMeditationId&meditionType=$mMeditationType&mediaId=$mMediaId&collectStatus=$mStatus&index=$mIndexForMini&videoId=$mVideoId&cateId=$mCateId&mark=$mMark&tagId=$mTagId"
        LogUtil.debug("Lancet======", mMinProgramPath)
    }

    /**
     * 音乐列表与收藏按钮的点击
     */
    private fun initClickListener() {
        // Called once from updateUIByMeditationType, so these listeners exist before any detail
        // arrives.
        findViewById<ImageView>(R.id.iv_pure_music_list).setOnClickListener {
            // A tap that isFastClick flags is dropped before anything is tracked.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_list_click", currentMeditation?.title ?: "", mBuried
                    ?: "", "")

            if (mediaListLink.isNotBlank()) {
                ChooseMusicActivity.start(this, H5Params(mediaListLink, ""))
            }
        }

        findViewById<ImageView>(R.id.iv_collect).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_collect_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            // When loginByOneKeyLogin returns false, the tap ends here without a request.
            if (!ServiceLocator.getService(IUserService::class.java).loginByOneKeyLogin(this, true)) {
                return@setOnClickListener
            }
            // Sends 0 to remove the item when it is already collected and 1 to add it. The local
            // flag and icon change only after a "200" reply, so a failed request leaves them as
            // they were.
            if (mMeditationId != null && mMediaId != null) {
                MuseRepository.getInstance().collect(
                        mMeditationId!!,
                        mMediaId!!,
                        if (collected) 0 else 1,
                        mBusinessType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it != null && it.code == "200") {
                                collected = !collected
                                if (collected) {
                                    ErrorToast.show("收藏成功！")
                                    findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_meditation_collected)
                                } else {
                                    ErrorToast.show("取消收藏！")
                                    findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.icon_play_meditation_collect)
                                }
                            }
                        }, {
                            object : ThrowableConsumer() {
                                override fun accept(msg: String) {
                                }
                            }
                        })
            }
        }
    }

    /**
     * Posts the list and current item before super finishes the screen; unlike iv_back, the item
     * is posted without re-tagging and without a delay.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(MeditationPlayEvent(true,
                meditations = meditations, detail = currentMeditation))
        super.onBackPressed()
    }

    /**
     * The shared player's MediaPlayer, fetched once in onCreate; public so SeekBarSyncTask can
     * read its position.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * A java.util.Timer rejects new tasks once cancelled, so each restart below cancels the old
     * one and builds a new Timer.
     */
    private var mTimer: Timer = Timer()

    /**
     * url is the media URL and startSeconds the start position in seconds. When the shared player
     * already holds a URL for the same mediaId, only the UI is synced and nothing is reloaded.
     */
    private fun initMediaPlayer(url: String, startSeconds: Int, hadPop: Boolean = false) {
        // The negated test means the reuse branch runs only when currentUrl is non-null and
        // currentMediaId equals mMediaId; a null URL or a different id falls through to a full
        // reload.
        if (!(MeditationPlayer.instance(this)?.currentUrl() == null
                        || MeditationPlayer.instance(this)?.currentMediaId() != mMediaId)) {
            //回退进来时候声音是相同的
            if (mMediaPlayer != null && mMediaPlayer?.isPlaying == true) {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_play)
            } else {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_meditation)
            }
            val currentProgress: Int? = mMediaPlayer?.currentPosition
            // Duration and position come from the shared MediaPlayer in milliseconds, and the time
            // texts divide by 1000; for example, a duration of 185000 shows formatTime(185).
            duration = mMediaPlayer?.duration ?: 0
            // startSeconds counts seconds, but the bar's max is the player duration in milliseconds.
            if (startSeconds >= 0) {
                findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
                findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = startSeconds
                findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(startSeconds)
            } else if (currentProgress != null) {
                findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
                findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = startSeconds
                findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(currentProgress / 1000)
            }
            findViewById<TextView>(R.id.exo_duration).text = MeditationTimeFormatter.formatTime(duration / 1000)
            findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
            // The old timer is cancelled first so two timers never move the bar at once; the new
            // task fires at once and then every 50 ms.
            try {
                mTimer.cancel()

            } catch (e: Exception) {
                e.printStackTrace()
            }

            mTimer = Timer()
            mTimer.schedule(SeekBarSyncTask(this), 0, 50)
            return
        }

        // Full reload: the new source is set, and playback, seeking and UI sync wait for the
        // prepared callback registered below.
        MeditationPlayer.instance(this)?.setDataSource(url)
        MeditationPlayer.instance(this)?.setOnPreparedListener(object : MeditationPlayer.PreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                MeditationPlayer.instance(this@PlayMeditationActivity)?.start()
                isPlaying = mMediaPlayer?.isPlaying == true
                if (isPlaying) {
                    findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_play)
                } else {
                    findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_meditation)
                }
                val currentProgress: Int? = mMediaPlayer?.currentPosition
                duration = mMediaPlayer?.duration ?: 0
                // Seeks only for a positive start; 0 plays from the beginning and takes the else
                // branch, which shows the player's own position.
                if (startSeconds > 0) {
                    // Seconds to ms, for example startSeconds = 90 seeks to 90000.
                    mMediaPlayer?.seekTo((startSeconds * 1000))
                    findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
                    findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = startSeconds
                    findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(startSeconds)
                } else if (currentProgress != null) {
                    findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
                    findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = startSeconds
                    findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(currentProgress / 1000)
                }
                findViewById<TextView>(R.id.exo_duration).text = MeditationTimeFormatter.formatTime(duration / 1000)
                mTimer.schedule(SeekBarSyncTask(this@PlayMeditationActivity), 0, 50)
            }
        })
    }

    /**
     * Installs the completion and error listeners on the shared MediaPlayer, which keeps one
     * listener of each kind, so each call replaces the previous pair. With isNeedClose, a finished
     * item moves to the next one through switchSound; initView passes the player's time-off flag
     * here.
     */
    private fun initPlayCompletionListener(isNeedClose: Boolean = false, isNeedLoop: Boolean = false) {
        mMediaPlayer?.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
            val metaLength = currentMeditation?.duration?.toInt() ?: 0
            val currentProgress: Int = mMediaPlayer?.currentPosition ?: 0
            // Reports a completed listen only when the end position in whole seconds equals the
            // item's metadata duration. For example, position 180400 ms gives 180, which matches a
            // duration of 180, and a bar progress of 180400 is reported as round(180.4) = 180 with
            // final flag 1.
            if (currentProgress / 1000 == metaLength) {
                val realTime = findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress
                MeditationTimeFormatter.reportListenProgress(mMeditationId?.toInt(), mMediaId, 0, (realTime / 1000.0).roundToInt(), 1)

            }

            if (isNeedClose) {
                if (!isNeedLoop && meditations.size != 1) switchSound() else switchSound()
            }
            // Icon and isPlaying follow the player's state after the possible switch, and then any
            // playback still running is paused.
            if (mp.isPlaying) {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_play)
                isPlaying = true
            } else {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_meditation)
                isPlaying = false
            }
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer?.pause()
            }
        })


        // Returning true stops MediaPlayer from going on to call the completion listener above
        // after an error.
        mMediaPlayer?.setOnErrorListener { _, _, _ ->
            // 返回 true 表示错误已处理
            true
        }
    }


    /**
     * Subscription of the running countdown. It is disposed before a new time-off starts, when
     * time-off is cleared and in onDestroy, so an old countdown cannot finish the screen.
     */
    private var mDisposable: Disposable? = null
    private lateinit var mObservable: Observable<Long>
    private var mObserver: Observer<Long>? = null


    /**
     * Tells the shared player the full time, then counts down timeOff milliseconds once per second
     * on the main thread. take(timeOff / 1000 + 1) makes the final 0 appear too: 3000 gives 3000,
     * 2000, 1000, 0, then onComplete. Type 0 writes to the pure-music text and any other value to
     * the meditation text.
     */
    private fun initRxTimeOff(timeOff: Long, meditationType: Int) {
        MeditationPlayer.instance(this)?.setTimeOff(timeOff)
        mObservable = Observable
                .interval(0L, 1, TimeUnit.SECONDS)
                .take(timeOff / 1000 + 1)
                .map { time -> timeOff - time * 1000 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        mObserver = object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                // Stored so onActivityResult and onDestroy can dispose this countdown.
                mDisposable = d
            }

            override fun onNext(time: Long) {
                if (meditationType == 0)
                    findViewById<TextView>(R.id.tv_time_off_pure_music).text = MeditationTimeFormatter.formatCountdown(time)
                else
                    findViewById<TextView>(R.id.tv_time_off).text = MeditationTimeFormatter.formatCountdown(time)
            }

            override fun onError(e: Throwable) {
                mDisposable?.dispose()
            }

            override fun onComplete() {
                // The player is stopped rather than paused, so it must be prepared again before it
                // can play; the text is then cleared and the screen closed.
                if (mMediaPlayer != null && mMediaPlayer?.isPlaying == true) {
                    //是否是播放中
                    mMediaPlayer?.stop()  //先停止播放
                    findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_meditation)
                }
                if (meditationType == 0)
                    findViewById<TextView>(R.id.tv_time_off_pure_music).text = ""
                else
                    findViewById<TextView>(R.id.tv_time_off).text = ""
                finish()
            }
        }

        // Subscribing starts the countdown, and onSubscribe stores the new Disposable right away.
        mObservable.subscribe(mObserver as Observer<Long>)
        if (mDisposable != null && mDisposable!!.isDisposed) {
            mObserver?.let { mObservable.subscribe(it) }
        }
    }

    /**
     * Wires every control on the screen. It runs once from onCreate before any detail is loaded,
     * so the handlers read the fields at tap time.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            ListenEventLogger.track("meditation_music_play_page", "music_play_close_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            // Close reports listen progress when both ids are set, using the bar position rounded
            // to whole seconds (65600 ms gives 66). It then stops the shared player and finishes,
            // at once for pure music and after the quit dialog for other types.
            if (mMeditationType == 0) {
                if (mMeditationId != null && mMediaId != null) {
                    MeditationTimeFormatter.reportListenProgress(mMeditationId!!.toInt(), mMediaId!!, 1, (findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress / 1000.0).roundToInt(), 0)
                    stopPlay()
                    this.finish()
                }else{
                    stopPlay()
                    this.finish()
                }

            } else {
                // The dialog is created once and reused; isAdded keeps a second tap from showing
                // it again while it is up.
                if (quitDialog == null) {
                    quitDialog = QuitMeditationDialog.newInstance()
                }
                if (quitDialog != null && !quitDialog!!.isAdded) {
                    quitDialog?.setListener(object : QuitMeditationDialog.QuitListener {
                        override fun quit() {
                            if (mMeditationId != null && mMediaId != null) {
                                MeditationTimeFormatter.reportListenProgress(
                                        mMeditationId!!.toInt(),
                                        mMediaId!!,
                                        1,
                                        (findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress / 1000.0).roundToInt(), 0)
                            }
                            stopPlay()
                            finish()
                        }

                    })

                    quitDialog?.show(supportFragmentManager, "QuitMeditationDialog")
                }
            }

        }

        // Back posts the list and a copy tagged with type and column id (0 when the id is null),
        // then finishes after 300 ms; playback is not stopped.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            ListenEventLogger.track("meditation_music_play_page", "music_play_pack_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            EventBus.getDefault().post(MeditationPlayEvent(true,
                    detail = currentMeditation?.copy(meditationType = mMeditationType, columnId = mMeditationId
                            ?: 0), meditations = meditations))
            Handler().postDelayed({ finish() }, 300)
        }

        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            ListenEventLogger.track("meditation_music_play_page", "music_play_share_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            if (shareDialog?.isAdded != true && mMinProgramPath != null) {
                // Built anew at each tap from the item then shown. Before a detail item is current
                // (mMinProgramPath is set then) there is nothing to share and the tap does nothing.
                shareDialog = ShareMeditationDialog.newInstance(mTitle, mMediaUrl, mDesc, mMediaCoverUrl, mMinProgramId ?: "", mMinProgramPath!!)
            }

            if (shareDialog != null && !shareDialog!!.isAdded) {
                shareDialog?.show(supportFragmentManager, "ShareMeditationDialog")
            }
        }

        // Both time-off controls, one per layout, open MeditationTimeOffActivity with the cover as
        // background; the chosen minutes come back in onActivityResult.
        findViewById<ImageView>(R.id.iv_time_off).setOnClickListener {
            ListenEventLogger.track("meditation_music_play_page", "music_play_ioc_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            var intent = Intent(this, MeditationTimeOffActivity::class.java)
            intent.putExtra("BG_IMAGE_URL", mMediaCoverUrl)
            startActivityForResult(intent, request_code)
        }

        findViewById<LinearLayout>(R.id.ll_pure_music_time_off).setOnClickListener {
            ListenEventLogger.track("meditation_music_play_page", "music_play_ioc_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            var intent = Intent(this, MeditationTimeOffActivity::class.java)
            intent.putExtra("BG_IMAGE_URL", mMediaCoverUrl)
            startActivityForResult(intent, request_code)
        }


        findViewById<ImageView>(R.id.exo_play).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // isPlaying is this screen's own flag. It changes here and in the completion listener,
            // and is read back from the player once an auto-started source is prepared.
            if (isPlaying) {
                // Pause reports progress for the current item. When either id is missing, the
                // handler returns here after pausing, before the flag and icon below are flipped.
                mMediaPlayer?.pause()
                if (mMeditationId == null || mMediaId == null) {
                    return@setOnClickListener
                }
                val realTime = findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress

                MeditationTimeFormatter.reportListenProgress(mMeditationId?.toInt(), mMediaId, 0, (realTime / 1000.0).roundToInt(), 0)
                ListenEventLogger.track("meditation_music_play_page", "music_play_pause_click", currentMeditation?.title
                        ?: "", mBuried ?: "", "")
            } else {
                // Resume takes the bar max from the player's duration and rebuilds the 50 ms sync
                // timer; this inline task reads the player through MeditationPlayer, not through
                // mMediaPlayer.
                val duration: Int? = mMediaPlayer?.duration
                MeditationPlayer.instance(this)?.start()
                if (duration != null)
                    findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).max = duration
                try {
                    mTimer.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mTimer = Timer()
                mTimer.schedule(object : TimerTask() {
                    override fun run() {
                        if (!isSeekbarChanging)
                            findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress = MeditationPlayer.instance(this@PlayMeditationActivity)?.mediaPlayer()?.currentPosition ?: 0
                    }
                }, 0, 50)
                ListenEventLogger.track("meditation_music_play_page", "music_play_play_click", currentMeditation?.title
                        ?: "", mBuried ?: "", "")
            }
            // The flag flips after the action, so the icon shows the new state: icon_pause_play
            // while playing and icon_pause_meditation while stopped.
            isPlaying = !isPlaying
            if (isPlaying) {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_play)
            } else {
                findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.icon_pause_meditation)
            }
        }

        findViewById<ImageView>(R.id.exo_prev).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_last_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            // Index of the last entry whose mediaId matches; it stays 0 when none matches, so prev
            // then only shows the toast.
            var currentIndex = 0

            meditations.forEachIndexed { index, item ->
                if (item.mediaId == mMediaId) {
                    currentIndex = index
                }
            }
            // The progress of the item being left is reported first, then the earlier entry
            // becomes current and plays from 0; at index 0 a toast is shown instead.
            if (currentIndex > 0) {
                if (mMeditationId == null || mMediaId == null) {
                    return@setOnClickListener
                }
                val realTime = findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress

                MeditationTimeFormatter.reportListenProgress(mMeditationId?.toInt(), mMediaId, 0, (realTime / 1000.0).roundToInt(), 0)
                val item = meditations[currentIndex - 1]
                currentMeditation = item.copy(columnId = mMeditationId!!)
                mMediaId = item.mediaId
                mMediaCoverUrl = item.coverImageUrl
                mMediaUrl = item.mediaUrl
                mStatus = item.status
                collected = mStatus == 1
                mBusinessType = item.businessType
                mTitle = item.title
                mDesc = item.desc ?: ""
                mVideoId = item.videoId
                mIndexForMini = currentIndex - 1
                formatMiniPath()
                // false keeps the running countdown instead of restarting it from the remaining
                // time.
                updateUI(false)
                initMediaPlayer(mMediaUrl, 0, mMediaIdFromLocal == mMediaId)
            } else {
                ToastUtil3.show("暂无内容")
            }
        }
        findViewById<ImageView>(R.id.exo_next).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_next_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            // Same search as prev. With no match the index stays 0, so next moves to entry 1 if it
            // exists; in a 3-item list that is meditations[1].
            var currentIndex = 0

            meditations.forEachIndexed { index, item ->
                if (item.mediaId == mMediaId) {
                    currentIndex = index
                }
            }
            // On the last entry a toast is shown; unlike switchSound, next does not wrap to the
            // start.
            if (currentIndex < meditations.size - 1) {
                if (mMeditationId == null || mMediaId == null) {
                    return@setOnClickListener
                }
                val realTime = findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).progress

                MeditationTimeFormatter.reportListenProgress(mMeditationId?.toInt(), mMediaId, 0, (realTime / 1000.0).roundToInt(), 0)
                val item = meditations[currentIndex + 1]
                currentMeditation = item.copy(columnId = mMeditationId!!)
                mMediaId = item.mediaId
                mMediaCoverUrl = item.coverImageUrl
                mMediaUrl = item.mediaUrl
                mStatus = item.status
                collected = mStatus == 1
                mBusinessType = item.businessType
                mTitle = item.title
                mDesc = item.desc ?: ""
                mVideoId = item.videoId
                mIndexForMini = currentIndex + 1
                formatMiniPath()
                updateUI(false)
                initMediaPlayer(mMediaUrl, 0, mMediaIdFromLocal == mMediaId)
            } else {
                ToastUtil3.show("暂无内容")
            }
        }

        findViewById<ImageView>(R.id.exo_rew).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_rew_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            //快退 15 秒
            val currentPosition: Int? = MeditationPlayer.instance(this)?.mediaPlayer()?.currentPosition
            // Never below 0: position 10000 gives max(0, -5000) = 0, and position 40000 gives
            // 25000; with no player position it seeks to 0.
            val seekTo = 0.coerceAtLeast(if (currentPosition != null) currentPosition - 15000 else 0)
            MeditationPlayer.instance(this)?.mediaPlayer()?.seekTo(seekTo)
        }

        findViewById<ImageView>(R.id.exo_ffwd).setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ListenEventLogger.track("meditation_music_play_page", "music_play_speed_click", currentMeditation?.title
                    ?: "", mBuried ?: "", "")
            //快进 15 秒，不超过总时长
            val currentPosition: Int? = MeditationPlayer.instance(this)?.mediaPlayer()?.currentPosition
            // Clamped to the duration field: with duration 60000 and position 50000 it seeks to
            // 60000; with no player position it seeks to 0.
            val seekTo = duration.coerceAtMost(if (currentPosition != null) currentPosition + 15000 else 0)
            MeditationPlayer.instance(this)?.mediaPlayer()?.seekTo(seekTo)
        }

        findViewById<AppCompatSeekBar>(R.id.seekbar_play_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The progress argument is ignored and the texts show the player's own position, so
            // they refresh each time a sync task moves the bar.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (mMediaPlayer != null) {
                    val mediaLength: Int = mMediaPlayer!!.duration / 1000
                    val currentProgress: Int = mMediaPlayer!!.currentPosition
                    findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(currentProgress / 1000)
                    findViewById<TextView>(R.id.exo_duration).text = MeditationTimeFormatter.formatTime(mediaLength)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

                ListenEventLogger.track("meditation_music_play_page", "music_play_progress_click", currentMeditation?.title
                        ?: "", mBuried ?: "", "")
                isSeekbarChanging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekbarChanging = false
                seekBar?.let {
                    val progress: Int = seekBar.progress
                    // Bar values are milliseconds because max is the duration, so the thumb
                    // position goes straight to seekTo.
                    MeditationPlayer.instance(this@PlayMeditationActivity)?.seekTo(progress)
                    if (mMediaPlayer != null) {
                        findViewById<TextView>(R.id.exo_position).text = MeditationTimeFormatter.formatTime(mMediaPlayer!!.currentPosition / 1000)
                    }
                }
            }

        })

        // Completion behaviour follows the shared player's time-off flag, so a time-off still
        // active when this screen opens keeps moving to the next item.
        initPlayCompletionListener(MeditationPlayer.instance(this)?.isTimeOffEnabled() == true, false)
        PopupDialog.show(this) { }

    }

    /**
     * Shows the current item's title, text, cover and collect icon, and logs a page visit. With
     * needTimeOff true and time-off still active, the countdown restarts from the player's
     * remaining time; item switches pass false so the running countdown carries on.
     */
    private fun updateUI(needTimeOff: Boolean = true) {
        findViewById<TextView>(R.id.tv_title).text = mTitle
        findViewById<TextView>(R.id.tv_content).text = mDesc
        // Glide rejects a destroyed activity, and this can run from a network callback that
        // arrives after destroy.
        if (!isDestroyed)
            Glide.with(this)
                    .load(mMediaCoverUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(findViewById<ImageView>(R.id.iv_bg))
        findViewById<ImageView>(R.id.iv_collect).setImageResource(if (mStatus == 0) R.drawable.icon_play_meditation_collect else R.drawable.icon_meditation_collected)
        if (needTimeOff && MeditationPlayer.instance(this)?.isTimeOffEnabled() == true) {
            val lastTime = MeditationPlayer.instance(this)?.timeOffRemaining()
            if (lastTime != null && lastTime > 0 && mMeditationType != null) {
                initRxTimeOff(lastTime, mMeditationType!!)
            }
        }
        ListenEventLogger.track("meditation_music_play_page", "music_play_page_visit", mTitle, mBuried
                ?: "", "")

    }

    /**
     * Also posts MeditationPlayEvent(false) and sets the click listeners. Only type 0 gets the
     * pure-music time-off control and loses the skip, seek and meditation time-off buttons; a null
     * type is treated as a meditation. The list button is hidden in both cases.
     */
    private fun updateUIByMeditationType() {
        EventBus.getDefault().post(MeditationPlayEvent(false))
        if (mMeditationType == 0) {
            findViewById<ImageView>(R.id.exo_rew).visibility = View.GONE
            findViewById<ImageView>(R.id.exo_ffwd).visibility = View.GONE
            findViewById<ImageView>(R.id.exo_prev).visibility = View.GONE
            findViewById<ImageView>(R.id.exo_next).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_time_off).visibility = View.GONE
            findViewById<TextView>(R.id.tv_time_off).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_pure_music_time_off).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_pure_music_list).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.exo_rew).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.exo_ffwd).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.exo_prev).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.exo_next).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_time_off).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_time_off).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_pure_music_time_off).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_pure_music_list).visibility = View.GONE
        }
        initClickListener()
    }

    /**
     * Applies the time-off picker's result. A positive TIME_OFF_MINUTE turns time-off on: finished
     * items advance, the matching countdown text is shown and a new countdown replaces any old
     * one. Zero, a missing extra or missing data turns it off and hides both texts, and
     * subscribers receive the length in ms, 0 when off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && request_code == requestCode) {
            val timeOff = data?.extras?.getInt("TIME_OFF_MINUTE", 0)
            if (timeOff != null && timeOff > 0) {
                if (mMeditationType == 0) {
                    initPlayCompletionListener(isNeedClose = true, isNeedLoop = true)
                    findViewById<TextView>(R.id.tv_time_off_pure_music).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_time_off).visibility = View.GONE
                    mDisposable?.dispose()
                    mDisposable = null
                    MeditationPlayer.instance(this)?.setTimeOffEnabled(true)
                    // Minutes to milliseconds: 15 gives 15 * 60 * 1000 = 900000.
                    initRxTimeOff((timeOff * 60 * 1000).toLong(), 0)
                } else {
                    initPlayCompletionListener(isNeedClose = true, isNeedLoop = false)
                    findViewById<TextView>(R.id.tv_time_off_pure_music).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_time_off).visibility = View.VISIBLE
                    mDisposable?.dispose()
                    mDisposable = null
                    MeditationPlayer.instance(this)?.setTimeOffEnabled(true)
                    initRxTimeOff((timeOff * 60 * 1000).toLong(), 1)
                }
                EventBus.getDefault().post(MeditationPlayEvent(false, timeOff = (timeOff * 60 * 1000).toLong()))
            } else {
                initPlayCompletionListener(isNeedClose = false, isNeedLoop = false)
                MeditationPlayer.instance(this)?.setTimeOffEnabled(false)
                mDisposable?.dispose()
                mDisposable = null
                findViewById<TextView>(R.id.tv_time_off).visibility = View.GONE
                findViewById<TextView>(R.id.tv_time_off_pure_music).visibility = View.GONE
                mMediaPlayer?.isLooping = false
                EventBus.getDefault().post(MeditationPlayEvent(false, timeOff = 0L))
            }
        }
    }

    /**
     * Moves to the next entry and wraps to the first after the last: with 3 items and the current
     * one at index 2 it loads meditations[0], and a single-item list picks the same entry again.
     * The index is kept in a field, so when no entry matches, the previous value is reused.
     */
    private fun switchSound() {
        meditations.forEachIndexed { index, item ->
            if (item.mediaId == mMediaId) {
                currentMeditationIndex = index
            }
        }
        // The id check comes after the search, so a missing id leaves only the index updated.
        if (mMeditationId == null || mMediaId == null) return
        val item: MeditationDetail.MediaItem = if (currentMeditationIndex < meditations.size - 1) {
            mIndexForMini = currentMeditationIndex + 1
            meditations[currentMeditationIndex + 1]

        } else {
            mIndexForMini = 0
            meditations[0]
        }
        currentMeditation = item.copy(columnId = mMeditationId!!)
        mMediaId = item.mediaId
        mMediaCoverUrl = item.coverImageUrl
        mMediaUrl = item.mediaUrl
        mStatus = item.status
        collected = mStatus == 1
        mBusinessType = item.businessType
        mTitle = item.title
        mDesc = item.desc ?: ""
        mVideoId = item.videoId
        formatMiniPath()
        updateUI(false)
        initMediaPlayer(mMediaUrl, 0, mMediaIdFromLocal == mMediaId)
    }

    private fun stopPlay() {
        MeditationPlayer.instance(this)?.stop()
    }

    /**
     * Playback is not stopped here. Only close and quit call stopPlay, so audio can continue after
     * the screen is gone. The shared player's completion and prepared hooks are dropped, so they
     * no longer call into this destroyed screen (time-off no longer moves to the next item).
     */
    override fun onDestroy() {
        super.onDestroy()
        mMediaPlayer?.setOnCompletionListener(null)
        MeditationPlayer.instance(this)?.setOnPreparedListener(null)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Disposing the countdown keeps its onComplete from calling finish or touching views after
        // destroy.
        mDisposable?.dispose()
        // Cancelling the timer stops the sync tasks, which hold this activity and write to its
        // bar.
        try {
            mTimer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
