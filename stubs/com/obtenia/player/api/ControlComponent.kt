// Stand-in for the company's video player library (com.obtenia.player, not published): one layer of
// the player's controls (cover, masks, buttons). The controller tells it the play state, progress
// and visibility; its view is made once, on first use.
package com.obtenia.player.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import com.obtenia.player.GlobalPlayState
import com.obtenia.player.PlayState

abstract class ControlComponent<V : View, T : PlayData?>(val context: Context) {
    var controller: BasePlayController<T>? = null
    private var madeView: V? = null
    private var madeParams: ViewGroup.LayoutParams? = null

    /** Where the view goes among the container's children (-1: on top). */
    open val index: Int = -1

    val view: View?
        @JvmName("viewOf") get() = getView()

    val layoutParams: ViewGroup.LayoutParams?
        get() {
            if (madeParams == null) madeParams = createLayoutParams()
            return madeParams
        }

    fun getView(): V? {
        if (madeView == null) madeView = createView()
        return madeView
    }

    open fun createView(): V? = null

    open fun createLayoutParams(): ViewGroup.LayoutParams? = null

    open fun onPlayStateChanged(playState: PlayState, playInfo: T) {}

    open fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    open fun setProgress(duration: Int, position: Int) {}

    open fun setPlayableRate(rate: Float) {}

    open fun onGlobalPlayStateChanged(globalPlayState: GlobalPlayState) {}
}
