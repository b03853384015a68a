package com.welreno.dynamic.fragment

/**
 * How a comment list tells its page what changed: a reply was published (the page scrolls to the
 * row at position, offset being the reply's top inside the row's reply list), or comments were
 * deleted (count of them, a first-level comment with its replies).
 */
interface CommentBlock {
    fun onReplyPublished(position: Int, offset: Int)

    fun onCommentDeleted(count: Int)
}
