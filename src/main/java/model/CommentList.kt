package model

/**
 * One page of comments and how many there are in all.
 */
data class CommentList(
        var list: MutableList<Comment>? = null,
        var total: Int? = null
)
