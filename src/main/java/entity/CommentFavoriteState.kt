package entity

import androidx.recyclerview.widget.RecyclerView
import model.Comment

/**
 * The result of liking or unliking a comment: the comment, whether it is now liked, and the list
 * (adapter and row) that shows it, first-level comments or the replies under one.
 */
data class CommentFavoriteState(
        val isFirstLevel: Boolean,
        val commentInfo: Comment,
        val isLike: Boolean,
        val adapter: RecyclerView.Adapter<*>,
        val position: Int
)
