/*
 * Shows a small, untitled loading dialog on a transparent background, with a spinning image and an
 * optional message. The message goes in through newInstance as a fragment argument, is read back
 * in onCreate, and is applied in onViewCreated, which hides the text view when the message is null
 * or empty. onStart sizes the window to a 100 dp square once the dialog window exists. The show
 * and hide methods wrap the fragment transactions so that they tolerate state loss.
 */
package com.obtenia.ydlcommon.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obtenia.ydlcommon.R

class LoadingDialogFragment2 : DialogFragment() {
    private var msg: String? = null

    private fun startAnim(itemView: View) {
        // Turns the ivLoading view through one full turn every 1000 ms, restarting at 0 with no
        // end.
        val animator = ObjectAnimator.ofFloat(itemView.findViewById<View>(R.id.ivLoading), "rotation", 0f, 360f)
        animator.setDuration(1000)
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        msg = arguments?.getString(ARG_MSG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature must be requested before the dialog's content is set, which is why this
        // is done here rather than in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.platform_fragment_loading_dialog2, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(null)

        // Converts 100 dp to pixels; at density 3.0 this gives 300 px, used for both width and
        // height.
        val width = (100 * resources.displayMetrics.density).toInt()
        dialog?.window?.setLayout(width, width)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnim(view)
        if (!TextUtils.isEmpty(msg)) {
            view.findViewById<TextView>(R.id.tvMsg).text = msg
        } else {
            view.findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this instance first means a repeat call starts from a removed fragment; any
            // exception, including one thrown after state is saved, is printed and the dialog is
            // not shown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hide() {
        // Dismisses even after onSaveInstanceState, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_MSG = "arg_msg"

        /**
         * Keeping the message in arguments rather than in a field lets it survive the system
         * recreating the fragment; a null message is stored as it is and leads to a hidden text
         * view.
         */
        fun newInstance(msg: String?): LoadingDialogFragment2 {
            val fragment = LoadingDialogFragment2()
            val args = Bundle()
            args.putString(ARG_MSG, msg)
            fragment.arguments = args
            return fragment
        }
    }
}
