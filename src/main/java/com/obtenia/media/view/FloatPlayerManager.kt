/*
 * Holds one floating player view in static companion state and moves it between activities' decor
 * views. attachActivity and show record the current page through a weak reference. showFloatView
 * creates the view on first use, copies the listeners into it and adds it to that page's decor
 * view. The visible flag gates reattaching on attach and on resume, and dismiss drops the view so
 * that the next show builds a new one. Playback is read and stopped through AudioPlayer.
 */
package com.obtenia.media.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obtenia.media.audio.player.AudioPlayer
import java.lang.ref.WeakReference

/**
 * The floating player over the pages: it stands at the bottom right of the page it was shown on
 * (or attached to) and goes with the page that attaches it next. What plays stays in AudioPlayer.
 */
class FloatPlayerManager private constructor() {

    companion object {
        /** What the page that opened the player wants to get back when the player is tapped */
        val floatParams: MutableMap<String, String> = HashMap()

        private val listeners = ArrayList<PlayerFloatView.FloatViewPlayListener>()
        /**
         * Weak, so a finished page is not kept alive; showFloatView does nothing once the
         * reference is cleared.
         */
        private var activityRef: WeakReference<Activity>? = null
        private var floatView: PlayerFloatView? = null
        private var playType: PlayTypeEnum? = null
        /**
         * setVisible(false) keeps attachActivity and onActivityResumed from showing the view until
         * show() sets it back.
         */
        private var visible = true

        val isShowing: Boolean
            get() = floatView?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false

        fun hasFloatView(): Boolean = floatView != null

        fun isPlaying(): Boolean = AudioPlayer.getInstance().isPlaying()

        fun getPlayType(): PlayTypeEnum? = playType

        fun setPlayType(type: PlayTypeEnum) {
            playType = type
        }

        fun setVisible(visible: Boolean) {
            this.visible = visible
            if (!visible) hide()
        }

        fun addListener(listener: PlayerFloatView.FloatViewPlayListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
            // The view holds a copy, so changes to this list reach it only through these calls or
            // through showFloatView.
            floatView?.listeners = ArrayList(listeners)
        }

        fun removeListener(listener: PlayerFloatView.FloatViewPlayListener) {
            listeners.remove(listener)
            floatView?.listeners = ArrayList(listeners)
        }

        /** The player now stands over [activity] */
        fun attachActivity(activity: Activity) {
            activityRef = WeakReference(activity)
            if (floatView != null && visible) showFloatView()
        }

        fun detachActivity(activity: Activity) {
            // Only the page the view stands on removes it; the view object is kept, so the next
            // attach puts it back.
            if (activityRef?.get() === activity) {
                (floatView?.parent as? ViewGroup)?.removeView(floatView)
                activityRef = null
            }
        }

        fun onActivityResumed() {
            if (floatView != null && visible) showFloatView()
        }

        /** A new player over [context]'s page */
        fun open(context: Context) {
            // Dropping the old view first means a fresh PlayerFloatView binds the item loaded now.
            dismiss()
            show(context)
        }

        fun show(context: Context) {
            (context as? Activity)?.let { activityRef = WeakReference(it) }
            visible = true
            showFloatView()
        }

        fun showFloat(context: Context) = show(context)

        fun showFloatView() {
            val activity = activityRef?.get() ?: return
            val view = floatView ?: PlayerFloatView(activity).also {
                // Stops the audio and drops the view; PlayerFloatView calls this only when no
                // listener's onPreClose returned true.
                it.onClose = { stop(); dismiss() }
                floatView = it
            }
            view.listeners = ArrayList(listeners)
            val decor = activity.window.decorView as ViewGroup
            // When the view is already on this decor, its layout is kept. Otherwise it is first
            // taken off the previous page, since a view can have only one parent.
            if (view.parent !== decor) {
                (view.parent as? ViewGroup)?.removeView(view)
                // 16 dp in pixels: at density 3 the side margins are 48 px and the bottom margin
                // is 240 px.
                val margin = (16 * activity.resources.displayMetrics.density).toInt()
                decor.addView(view, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM or Gravity.END).apply { setMargins(margin, margin, margin, margin * 5) })
            }
            view.visibility = View.VISIBLE
            view.updatePlayState()
        }

        fun hide() {
            floatView?.visibility = View.GONE
        }

        fun hideFloatView() = hide()

        /** Stops what plays; the player stays */
        fun stop() {
            AudioPlayer.getInstance().stop()
            // The view stays; only its button text is refreshed.
            floatView?.updatePlayState()
        }

        /** Takes the player off the page */
        @JvmStatic
        fun dismiss() {
            floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            floatView = null
        }

        fun release() {
            dismiss()
            // Unlike dismiss, it also forgets the listeners, so the next view starts with none.
            listeners.clear()
        }
    }
}
