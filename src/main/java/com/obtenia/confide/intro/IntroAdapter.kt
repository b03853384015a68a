/*
 * Drives a paged list of counselor intro items in which each attached page gets its own
 * IjkVideoView, kept in a map keyed by adapter position. Selecting a page through onSelect records
 * the new current position, fetches that item's dial status into its view model, and starts only
 * the current page's player while rewinding and pausing the others. Off WiFi, playback waits for
 * consent from checkNetwork, which is remembered for a day. Until then, attached players hold
 * their url in the view tag instead of loading it. Lifecycle events from the owner pause, resume
 * and release the players.
 */
package com.obtenia.confide.intro

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.dou361.ijkplayer.widget.IjkVideoView
import com.obtenia.confide.R
import com.obtenia.confide.databinding.ItemExpertIntroBinding
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ui.ProgressDrawable
import com.obtenia.ydlcommon.utils.Analytics
import com.obtenia.ydlcommon.utils.NetworkUtils
import dialog.CommonDialog
import com.obtenia.ydlnet.ApiFactory
import tv.danmaku.ijk.media.player.IMediaPlayer
import toast.ToastUtil3

class IntroAdapter(
    private val context: Context,
    private val data: List<VideoViewModel>,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ItemIntroHolder>(), LifecycleObserver {

    /**
     * Set by checkNetwork when the user accepts now or accepted within the last day. While it is
     * false and the device is off WiFi, players are not given a url to load.
     */
    private var hasAgreePlayWithoutWiFi: Boolean = false

    /**
     * Releases every player still in the map, covering pages that were never detached before the
     * owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        videoViews.forEach {
            it.value.release(true)
        }
    }

    /**
     * Logs a page visit, then asks the server for the doctor's dial status and writes the result
     * into the item at pos, which the bound layout observes. Nothing is fetched when doctorId is
     * null. The fourth event argument is "1" for video items and "2" for audio items.
     */
    private fun onLoadDialStatus(pos: Int) {
        val api = ApiFactory.create(ConfideHomeApi::class.java)

        val doctorId = data[pos].doctorId
        val confideId = data[pos].confideId
        val isVideo = data[pos].isVideo
        Analytics.trackEvent(
            "listen_counselor_content_play_page",
            "listen_counselor_content_play_visit",
            confideId ?: "",
            if (isVideo) "1" else "2", "1"
        )

        doctorId?.let {
            // Disposing the previous subscription keeps at most one status request in flight, so
            // quick paging does not pile up callbacks.
            dispose?.dispose()
            dispose = api.getDialStatus(doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "200") {
                        // A missing line value is treated as 2. Only 2, 3 and 4 change
                        // remainingTime; any other value leaves the previous text, but it is still
                        // stored in lineStatus.
                        val confideLine = it.data?.confideLine ?: 2
                        when (confideLine) {
                            2 -> data[pos].remainingTime.set("(点击邀请上线)")
                            3 -> data[pos].remainingTime.set("(点击留言)")
                            4 -> {
                                val time = it.data?.remainingTime?.remainingTime
                                time?.let {
                                    // The remaining time is scaled by 1000 before formatting, so
                                    // 90 is passed as 90000. A null value leaves the text
                                    // unchanged.
                                    val format = TimeUtils.format(it * 1000)
                                    data[pos].remainingTime.set(
                                        context.getString(
                                            R.string.confide_tip_remain_time, format
                                        )
                                    )
                                }
                            }
                        }
                        data[pos].lineStatus.set(confideLine)

                        data[pos].buyUrl = it.data?.buyUrl
                        data[pos].discountContent.set(it.data?.discountContent)

                    } else {
                        // Non-200 codes show the server message as a toast, unless it is null or
                        // empty.
                        it.msg?.let {
                            if (it.isNotEmpty()) {
                                ToastUtil3.showToast(it)
                            }
                        }
                    }
                }, {
                    // Network or parsing failures are only logged, and the item keeps its previous
                    // status.
                    it.printStackTrace()
                })
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Only the player for curPos is touched, and a position with no attached view is skipped
        // by the safe call.
        videoViews[curPos]?.pause()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // Restarts the current player and refreshes its dial status, so the status shown after
        // returning is current.
        videoViews[curPos]?.start()
        if (curPos < data.size) {
            onLoadDialStatus(curPos)
        }
    }

    private var dispose: Disposable? = null

    /**
     * One instance is registered on every player created in onViewAttachedToWindow.
     */
    inner class OnVideoInfo : IMediaPlayer.OnInfoListener {
        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            "OnInfo:$what,$extra,$curPos"
            // Only the current page's video player drives the buffering indicator
            if (videoViews[curPos]?.mMediaPlayer == mp && data[curPos].isVideo) {
                when (what) {
                    IMediaPlayer.MEDIA_INFO_BUFFERING_START -> ProgressDrawable.show(context)
                    IMediaPlayer.MEDIA_INFO_BUFFERING_END -> ProgressDrawable.hide()
                }
            }
            // Returning true reports the event as handled for every what code, including ones that
            // are ignored.
            return true
        }
    }

    /**
     * Position of the selected page. The info listener, the lifecycle callbacks and the attach
     * logic read it to decide which single player may start.
     */
    private var curPos: Int = 0

    /**
     * Players of currently attached pages, keyed by adapter position. Entries are added on attach
     * and released and removed on detach.
     */
    private val videoViews: HashMap<Int, IjkVideoView> = HashMap()
    private val onInfoListener = OnVideoInfo()

    /**
     * Preferences key holding the time of the last consent in milliseconds.
     */
    private val keySp = "check_network_continue"

    init {
        // This runs after all fields above are initialised. The lifecycle registry can dispatch
        // catch-up events such as ON_RESUME to a new observer immediately, and onResume reads
        // videoViews and curPos.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    internal fun checkNetwork() {
        if (!NetworkUtils.isWifi(context)) {
            val sp = context.getSharedPreferences("temp_test", Context.MODE_PRIVATE)
            // A missing entry reads as 0, so the one-day check fails and the dialog is shown.
            val lastValue = sp.getLong(keySp, 0)
            // Consent to play without WiFi is remembered for one day
            if (System.currentTimeMillis() - lastValue < 24 * 60 * 60 * 1000) {
                hasAgreePlayWithoutWiFi = true
                return
            }

            val dialog = CommonDialog(context)
                .setTitle(context.getString(R.string.confide_tip))
                .setMessage(context.getString(R.string.confide_video_wifi_tip))
                .setPositiveButton("继续播放") {
                    // Storing the current time starts a new one-day window.
                    sp.edit().putLong(keySp, System.currentTimeMillis()).apply()
                    hasAgreePlayWithoutWiFi = true
                    // Players attached while waiting kept their url in the tag. Each now loads it,
                    // and only the current page starts.
                    videoViews.forEach {
                        val view = it.value
                        val tag = it.value.tag as? String
                        if (!tag.isNullOrBlank()) {
                            view.setVideoURI(Uri.parse(tag))
                            if (it.key == curPos) {
                                view.start()
                            }
                        }
                    }
                }
                .setPositiveColor(R.color.platform_but_text_color_selected)
                .setNegativeColor(R.color.platform_text_bright_color)
                .setNegativeButton("取消") {
                    // Declining pauses every player that can pause, and urls kept in tags stay
                    // unloaded.
                    hasAgreePlayWithoutWiFi = false
                    videoViews.forEach {
                        val view = it.value
                        if (view.canPause()) {
                            view.pause()
                        }
                    }
                }
                .setCancelable(true)
            // Cancelling the dialog without choosing a button leaves the screen when the context
            // is an Activity.
            dialog.setOnCancelListener {
                if (context is Activity) {
                    context.onBackPressed()
                }
            }
            dialog.show()

        }
    }

    /**
     * Called when paging settles on curPos, where prePos is the page left behind. Without WiFi or
     * consent, selection still updates curPos and the status, but no player is started or paused.
     */
    fun onSelect(curPos: Int, prePos: Int) {

        this.curPos = curPos
        onLoadDialStatus(curPos)

        if (NetworkUtils.isWifi(context) || hasAgreePlayWithoutWiFi) {
            videoViews.forEach {
                if (it.key != curPos) {
                    if (it.key == prePos) {
                        // The page being left reports how long it played, in seconds: a position
                        // of 12500 ms is sent as "12.5". This must run before seekTo(0), which
                        // would reset the position.
                        EventTracker.onEvent(
                            "content_click",
                            hashMapOf(
                                "part" to "publicity_video_${data[prePos].doctorId}",
                                "position" to "video",
                                "element" to "play_duration",
                                "content" to (it.value.currentPosition / 1000f).toString(),
                                "publisher" to ""
                            )
                        )
                    }

                    // Every non-current player is rewound and paused, so returning to a page plays
                    // it from the start.
                    it.value.seekTo(0)
                    it.value.pause()
                } else {
                    it.value.start()
                }
            }
        }


    }

    override fun onBindViewHolder(holder: ItemIntroHolder, position: Int) {
        val item = data[position]
        holder.onBind(item)
        holder.binding.item = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemIntroHolder {
        val binding: ItemExpertIntroBinding =
            DataBindingUtil.inflate<ItemExpertIntroBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_expert_intro,
                parent,
                false
            )
        return ItemIntroHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: ItemIntroHolder) {
        val adapterPosition = holder.adapterPosition
        // A new player is created on every attach, since the previous one for this position was
        // released on detach.
        val videoView = IjkVideoView(context)

        val playUrl = data[adapterPosition].playUrl
        if (!playUrl.isNullOrBlank()) {
            if (hasAgreePlayWithoutWiFi || NetworkUtils.isWifi(context)) {
                videoView.setVideoURI(Uri.parse(playUrl))
                // Only the selected page starts on its own. Neighbouring pages are prepared but
                // stay idle until onSelect starts them.
                if (curPos == adapterPosition) {
                    videoView.start()
                }
            } else {
                // Keep the url until the user agrees to play without WiFi
                videoView.tag = playUrl
            }
        }

        videoView.setOnInfoListener(onInfoListener)

        // This map key is how onSelect, the lifecycle callbacks and the info listener find this
        // page's player.
        videoViews[adapterPosition] = videoView
        holder.onAttach(videoView)
    }

    override fun onViewDetachedFromWindow(holder: ItemIntroHolder) {
        super.onViewDetachedFromWindow(holder)
        val adapterPosition = holder.adapterPosition
        // Releasing before removal stops playback and frees the player of a page that scrolled
        // away.
        videoViews[adapterPosition]?.release(true)
        videoViews.remove(adapterPosition)

        holder.onDetach()
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
