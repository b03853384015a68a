/*
 * Callable action that reveals the comment list, scrolls the page to the comment count label and
 * hides the include2 scroll view.
 */
package com.welreno.dynamic.activity

import com.welreno.ydlcommon.utils.ViewUtils

class CommentFocusAction(val activity: VoiceDetailActivity) : () -> Unit {
    override fun invoke(){
        ViewUtils.visible(activity.binding.recyclerView)
        activity.binding. scrollView.smoothScrollTo(0, activity.binding. tvCommentCount.top);
        ViewUtils.gone(activity.binding.include2.scrollView)
        activity.commentUI(1)
    }
}
