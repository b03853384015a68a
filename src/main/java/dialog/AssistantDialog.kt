/*
 * Adds a floating entry view at the bottom-end of the activity's content frame and forwards taps
 * to the listener. The binding is kept after the first show, so later show calls only make the
 * same view visible again. hide and pause set it gone but leave it attached. dismiss detaches it
 * and drops the binding, so the next show inflates a new one.
 */
package dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welreno.consultant.databinding.ConsultantExpertConsultAssistantPopupWindowBinding

/**
 * 悬浮在页面右下角的导医入口，点击交给 listener；hide/pause 只是藏起来，dismiss 才移除
 */
class AssistantDialog(private val activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onClick()
    }

    private var binding: ConsultantExpertConsultAssistantPopupWindowBinding? = null

    fun show() {
        // Nothing is inflated or added while the activity is finishing.
        if (activity.isFinishing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val current = binding ?: ConsultantExpertConsultAssistantPopupWindowBinding.inflate(activity.layoutInflater, content, false).also {
            it.root.setOnClickListener { listener.onClick() }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.END or Gravity.BOTTOM
            content.addView(it.root, params)
            binding = it
        }
        current.root.visibility = View.VISIBLE
    }

    /**
     * Returns false before the first show and after dismiss, because the binding is then null.
     */
    fun isShowing(): Boolean = binding?.root?.visibility == View.VISIBLE

    fun hide() {
        binding?.root?.visibility = View.GONE
    }

    fun pause() = hide()

    fun dismiss() {
        binding?.root?.let { (it.parent as? ViewGroup)?.removeView(it) }
        binding = null
    }
}
