// Stand-in for the company's video player library (com.obtenia.player, not published): the frame
// that holds the player's control layers and its controller.
package com.obtenia.player.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.obtenia.player.PlayState

abstract class BaseVideoPlayViewContainer<T : PlayData?> : FrameLayout {
    var mController: BasePlayController<T>? = null

    /** Playback speed of the controller's player (1 when there is none). */
    var rate: Float
        get() = mController?.getPlayerApi()?.rate ?: 1f
        set(value) {
            mController?.getPlayerApi()?.rate = value
        }

    constructor(context: Context) : super(context) {
        initView(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    open fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {}

    /**
     * The page goes away: with stop the controller ends playing and lets its room go; otherwise it
     * keeps playing in the small window.
     */
    fun setPlaying(stop: Boolean) {
        mController?.release(stop)
    }

    fun pausePlayback(force: Boolean) {
        mController?.attachPlayState(PlayState.PLAY_STATE_PAUSED, force)
    }

    open fun clearViewCache() {}

    open fun findCachedView(id: Int): View? = findViewById(id)
}
