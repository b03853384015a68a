/*
 * The builder writes the texts and listener straight into the fields of one fragment instance, not
 * into its arguments. On recreation, onSaveInstanceState and onCreate carry the four strings
 * across. onCreateView then binds them, hides an empty title and an empty left button, and leaves
 * the right button shown even when its text is empty.
 */
package com.obtenia.m_live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obtenia.m_live.databinding.LiveDialogBinding

/**
 * The live room's two-button notice: a title (hidden when empty), the text, and a left and a right
 * button (the left one hidden when it has no text). Either button closes the dialog after telling
 * the listener.
 */
class LiveDialogFragment : DialogFragment() {

    interface LiveDialogListener {
        /**
         * Default empty bodies let an implementation handle only the button it cares about.
         */
        fun onLeftClick() {}
        fun onRightClick() {}
    }

    private var title = ""
    private var content = ""
    private var leftText = ""
    private var rightText = ""
    private var listener: LiveDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the values set by the builder stay as they are.
        savedInstanceState?.let {
            title = it.getString("title") ?: ""
            content = it.getString("content") ?: ""
            leftText = it.getString("leftText") ?: ""
            rightText = it.getString("rightText") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("content", content)
        outState.putString("leftText", leftText)
        outState.putString("rightText", rightText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveDialogBinding.inflate(inflater, container, false)
        binding.tvLiveDialogTitle.text = title
        binding.tvLiveDialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.tvLiveDialogContent.text = content
        binding.btnLiveDialogCancel.text = leftText
        binding.btnLiveDialogCancel.visibility = if (leftText.isEmpty()) View.GONE else View.VISIBLE
        // The right button stays visible even with empty text.
        binding.btnLiveDialogOk.text = rightText
        binding.btnLiveDialogCancel.setOnClickListener {
            listener?.onLeftClick()
            // dismissAllowingStateLoss avoids the exception that dismiss() throws when a tap
            // arrives after the state has been saved.
            dismissAllowingStateLoss()
        }
        binding.btnLiveDialogOk.setOnClickListener {
            listener?.onRightClick()
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    class LiveDialogBuilder {
        /**
         * One fragment is created with the builder; every setter changes it, and build() returns
         * that same instance each time.
         */
        private val dialog = LiveDialogFragment()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setContent(content: String) = apply { dialog.content = content }

        fun setLeftText(text: String) = apply { dialog.leftText = text }

        fun setRightText(text: String) = apply { dialog.rightText = text }

        fun setListener(listener: LiveDialogListener?) = apply { dialog.listener = listener }

        fun build(): LiveDialogFragment = dialog
    }
}
