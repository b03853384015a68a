package model

import com.obtenia.ydlcommon.bean.community.CommunityMember
import entity.DynamicItem

/**
 * A comment, or a reply to one (prePoster: whom it answers). relation is the content it was
 * written under; childrenComments are the replies loaded so far.
 */
data class Comment(
        var id: Int? = null,
        var parentId: Int? = null,
        var content: String? = null,
        var poster: CommunityMember? = null,
        var prePoster: CommunityMember? = null,
        var relation: DynamicItem? = null,
        var childrenComments: MutableList<Comment>? = null,
        var createTime: Long? = null,
        var createTimeDesc: String? = null,
        var ipAddress: String? = null,
        var totalLikes: Int? = null,
        var totalReplies: Int? = null,
        var liked: Boolean? = null
)
