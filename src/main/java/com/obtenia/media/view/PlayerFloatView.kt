/*
 * A horizontal bar built in code: a cover image, a play/pause text button and a close text button
 * on a rounded dark background. It listens to AudioPlayer only while attached to a window,
 * rebinding the cover on each load and refreshing the button on start, pause and completion. Taps
 * drive AudioPlayer directly and are then reported to the FloatViewPlayListener list that
 * FloatPlayerManager hands it.
 */
package com.obtenia.media.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obtenia.media.audio.model.Music
import com.obtenia.media.audio.player.AudioPlayer
import player.MusicPlayListener

/**
 * The floating player: the playing item's cover, a play/pause button and a close button. It
 * follows the audio player and tells its listeners what the user tapped.
 */
class PlayerFloatView(context: Context) : LinearLayout(context), MusicPlayListener {

    interface FloatViewPlayListener {
        fun onStartClick() {}

        fun onPauseClick() {}

        fun onPlayFinish() {}

        /** Before the close button closes the player; true keeps it open */
        fun onPreClose(): Boolean = false
    }

    private val cover = ImageView(context)
    private val toggle = TextView(context)
    private val close = TextView(context)
    /**
     * FloatPlayerManager sets this to a copy of its own list.
     */
    var listeners: List<FloatViewPlayListener> = emptyList()
    /**
     * Called by the close button only when no listener kept the player open.
     */
    var onClose: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        // 8 dp in pixels; at density 2 that is 16 px.
        val pad = (8 * density).toInt()
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#E6333333"))
            cornerRadius = 24 * density
        }
        val size = (40 * density).toInt()
        addView(cover, LayoutParams(size, size))
        for (button in arrayOf(toggle, close)) {
            button.setTextColor(Color.WHITE)
            button.setPadding(pad, 0, pad, 0)
            addView(button)
        }
        close.text = "关闭"
        toggle.setOnClickListener {
            val player = AudioPlayer.getInstance()
            if (player.isPlaying()) {
                player.pausePlayer()
                listeners.forEach { it.onPauseClick() }
            } else {
                // From PAUSE it resumes. In any other state (IDLE after stop, or still PREPARING)
                // it reloads the current item, or item 0 while playPosition is still -1.
                if (player.isPausing()) player.startPlayer() else player.play(maxOf(player.getPlayPosition(), 0))
                // onStartClick fires even when play() declines to load the item.
                listeners.forEach { it.onStartClick() }
            }
        }
        close.setOnClickListener {
            // none stops at the first listener that returns true, so later listeners are not
            // asked.
            if (listeners.none { it.onPreClose() }) onClose?.invoke()
        }
        // Shows whatever AudioPlayer already has loaded, since the view can be created in the
        // middle of playback.
        bind(AudioPlayer.getInstance().getPlayMusic())
        updatePlayState()
    }

    fun updatePlayState() {
        toggle.text = if (AudioPlayer.getInstance().isPlaying()) "暂停" else "播放"
    }

    private fun bind(music: Music?) {
        val path = music?.coverPath
        if (path.isNullOrEmpty()) {
            cover.setImageDrawable(null)
        } else {
            // The application context ties the request to the app rather than to the page the view
            // happens to be on.
            Glide.with(cover.context.applicationContext).load(path).apply(RequestOptions.circleCropTransform()).into(cover)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view taken off its page stops receiving callbacks; addListener ignores repeated
        // attaches.
        AudioPlayer.getInstance().addListener(this)
        updatePlayState()
    }

    override fun onDetachedFromWindow() {
        AudioPlayer.getInstance().removeListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Never vetoes a load.
     */
    override fun onPreLoad(playPosition: Int): Boolean = true

    override fun onLoad(music: Music) = bind(music)

    override fun onPrepared(duration: Long) {}

    override fun onStartPlay() = updatePlayState()

    override fun onPausePlay() = updatePlayState()

    override fun onPublish(percent: Int, position: Long) {}

    override fun onBufferingUpdate(percent: Int) {}

    override fun onComplete() {
        updatePlayState()
        listeners.forEach { it.onPlayFinish() }
    }
}
