/*
 * A full-screen dialog lets the user write a comment on an article and publish it. The article
 * title comes in through the fragment arguments and is used only as the label on analytics events.
 * Publishing passes the text to an optional listener, records an event, clears the field and
 * dismisses the dialog. Tapping the close icon or the root layout records a cancel event and
 * dismisses the dialog. Every dismissal hides the soft keyboard first.
 */
package com.obtenia.view

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.obtenia.webview.R
import toast.ErrorToast
import com.obtenia.ydlcommon.utils.Analytics

class ArticleDialogFragment : DialogFragment() {
    private var mTitle = ""
    /**
     * This listener is optional: publishing checks isInitialized, so without a listener it still
     * records the event and closes.
     */
    private lateinit var mListener: OnPublishListener
    private lateinit var ivClose: ImageView
    private lateinit var etComment: EditText
    private lateinit var tvPublish: TextView
    private lateinit var cslLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the no-title style and the
        // bottom animation apply to it.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.layout_comment_article, container)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        // The title is an empty string if the arguments or the key are missing.
        mTitle = arguments?.getString(KEY_ARTICLE_TITLE).orEmpty()
        ivClose = view.findViewById(R.id.iv_close_dialog)
        etComment = view.findViewById(R.id.et_article_comment)
        tvPublish = view.findViewById(R.id.tv_publish_comment)
        cslLayout = view.findViewById(R.id.csl_root_layout)
        // A tap on the root layout counts as a cancel, exactly like the close icon.
        cslLayout.setOnClickListener {
            Analytics.trackClick("article_detail_page", "article_detail_cancelcomment_click", mTitle)
            dismiss()
        }
        KeyboardUtils.showSoftInput(etComment)
        ivClose.setOnClickListener {
            Analytics.trackClick("article_detail_page", "article_detail_cancelcomment_click", mTitle)
            dismiss()
        }
        tvPublish.setOnClickListener {
            val commentContent = etComment.text.toString()
            // Whitespace-only text is rejected too, and the dialog stays open so the user can keep
            // typing.
            if (commentContent.isBlank()) {
                ErrorToast.show("评论内容不能为空～")
                return@setOnClickListener
            }
            // The text is passed untrimmed, so leading and trailing spaces reach the listener.
            if (::mListener.isInitialized) mListener.onPublish(etComment.text.toString())
            Analytics.trackClick("article_detail_page", "article_detail_issuecomment_click", mTitle)
            etComment.setText("")
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // The window fills the screen, so the root layout covers everything outside the comment
        // area and catches taps there.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun setOnPublishListener(listener: OnPublishListener) {
        mListener = listener
    }

    /**
     * The keyboard is hidden before dismissing, so the keyboard opened in initView does not stay
     * up after any of the close paths.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(etComment)
        super.dismiss()
    }

    interface OnPublishListener {
        fun onPublish(content: String)
    }

    companion object {
        private const val KEY_ARTICLE_TITLE = "key_share_title"

        @JvmStatic
        fun newInstance(title: String): ArticleDialogFragment = ArticleDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ARTICLE_TITLE, title)
            }
        }
    }
}
