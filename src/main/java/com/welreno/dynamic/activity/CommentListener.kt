/*
 * Handles CommentBlock events for VoiceDetailActivity, adjusting its scroll position and comment
 * count through commentUI and switching to the empty-comment UI once the count reaches zero.
 */
package com.welreno.dynamic.activity

import androidx.recyclerview.widget.RecyclerView

import com.welreno.dynamic.R
import com.welreno.dynamic.fragment.CommentBlock

import com.welreno.ydlcommon.utils.ViewUtils

class CommentListener(val activity: VoiceDetailActivity):CommentBlock{
    override fun onReplyPublished(position: Int, offset: Int){
        val layoutManager = activity.binding.recyclerView.layoutManager
        layoutManager?.findViewByPosition(position)?.let {
            // Scrolls by the row's nested reply list height minus offset; if the row at position
            // is not laid out, findViewByPosition returns null and nothing scrolls.
            activity.binding.scrollView.scrollBy(0, it.findViewById<RecyclerView>(R.id.recyclerView)
                    .height - offset)
        }
        ViewUtils.gone(activity.binding.include2.scrollView)
        activity.commentUI(1)
    }

    override fun onCommentDeleted(count: Int){
        // Deleting 3 comments calls commentUI(-3); the empty state is shown only if mCommentCount
        // then reads exactly 0.
        activity.commentUI(-count)
        if (activity.mCommentCount == 0) {
            activity.emptyCommentUI()
        }
    }
}
