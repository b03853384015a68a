/*
 * Shows a centered dialog that asks the user to confirm leaving the current meditation. Callers
 * build it with newInstance, attach a QuitListener through setListener, which returns the dialog
 * for chaining, and then show it. Confirming calls the listener's quit and then dismisses, while
 * cancelling only dismisses. onStart sets the window width from ScreenUtils.dp using the current
 * display metrics.
 */
package com.welreno.muse.widget

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welreno.muse.R
import mq.ScreenUtils

/**
 * @desc 退出当前冥想
 */

class QuitMeditationDialog : DialogFragment() {
    interface QuitListener {
        /**
         * The body is empty by default, so an implementer may leave quit out; confirming then only
         * dismisses.
         */
        fun quit() {}
    }

    private var tvQuit: TextView? = null
    private var tvCancel: TextView? = null

    // 退出回调
    private var mListener: QuitListener? = null

    companion object {
        const val TAG: String = "QuitMeditationDialog"

        fun newInstance(): QuitMeditationDialog {
            val args = Bundle()
            val fragment = QuitMeditationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView(view: View) {
        tvQuit = view.findViewById(R.id.tv_sure_quit)
        tvCancel = view.findViewById(R.id.tv_cancel_quit)

        // 确定退出
        tvQuit?.setOnClickListener {
            // With no listener set, the null-safe call is skipped and confirming behaves like
            // cancel.
            mListener?.quit()
            dismiss()
        }

        //  取消退出
        tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.share_meditation_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_quit_meditation, container)

        initView(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        //重置Dialog的宽度
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        // The width comes from ScreenUtils.dp for 300 under the current display metrics; the
        // height wraps the content.
        window?.setLayout(ScreenUtils.dp(dm, 300f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The listener lives only in this field and not in arguments, so a dialog recreated by the
     * system has none, and confirming then just dismisses.
     */
    fun setListener(listener: QuitListener): QuitMeditationDialog {
        mListener = listener
        return this
    }
}
