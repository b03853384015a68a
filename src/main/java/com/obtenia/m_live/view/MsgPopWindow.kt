/*
 * A bubble popup attached to a message offers refer, delete and report entries and passes each tap
 * to the listener given by the caller. getImplLayoutId supplies the layout, and onCreate styles
 * the bubble, looks up the entries and sets their visibility from the two flags.
 */
package com.obtenia.m_live.view

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.obtenia.m_live.R
import com.welreno.ydlcommon.utils.ViewUtils

class MsgPopWindow(
    context: Context,
    private val showDelete: Boolean,
    private val enableChat: Boolean,
    private val msgPopClickListener: MsgPopClickListener
) :
    BubbleAttachPopupView(context) {

    /**
     * These are assigned only in onCreate, so nothing may read them before the popup is created.
     */
    private lateinit var tvRefer: TextView
    private lateinit var tvDelete: TextView
    private lateinit var tvReport: TextView

    override fun onCreate() {
        super.onCreate()
        setBubbleBgColor(Color.parseColor("#242424"))
        // Sizes are given in dp and converted to pixels for this context's screen density.
        val dp10 = XPopupUtils.dp2px(context, 10F)
        setArrowWidth(dp10)
        val dp6 = XPopupUtils.dp2px(context, 6F)
        setArrowHeight(dp6)
        setBubbleRadius(XPopupUtils.dp2px(context, 7F))
        tvRefer = findViewById(R.id.tv_refer)
        tvDelete = findViewById(R.id.tv_delete)
        // The refer entry is only toggled when the delete entry is hidden
        if (showDelete) {
            // With delete shown, tv_refer keeps whatever visibility the layout gives it.
            ViewUtils.visible(tvDelete)
        } else {
            ViewUtils.gone(tvDelete)
            if (enableChat) {
                ViewUtils.visible(tvRefer)
            } else {
                ViewUtils.gone(tvRefer)
            }
        }
        tvReport = findViewById(R.id.tv_report)
        tvRefer.setOnClickListener {
            msgPopClickListener.onRefer()
        }
        tvDelete.setOnClickListener {
            msgPopClickListener.onDelete()
        }
        tvReport.setOnClickListener {
            msgPopClickListener.onReport()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_msg
    }

    /**
     * The caller implements this interface to handle the three entries.
     */
    interface MsgPopClickListener {
        fun onRefer()
        fun onDelete()
        fun onReport()
    }
}
