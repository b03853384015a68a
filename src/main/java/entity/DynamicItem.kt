package entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obtenia.ydlcommon.bean.community.CommunityMember
import community.Planet
import yi.Album
import yi.Topic
import bean.QaTagBean
import bean.AnswerBean

/**
 * One row of a mixed community list: a voice (contentType 1, row type 5) or a question
 * (contentType 2, row type 6). isLike is the viewer's like; isClick keeps a row that
 * was opened. type is the kind of content a comment was written under (1 voice, else answer);
 * a search result of a question carries the answer found (answer).
 */
data class DynamicItem(
        var id: Int? = null,
        var contentType: Int? = null,
        var type: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var anonymous: Boolean? = null,
        var albums: MutableList<Album>? = null,
        var poster: CommunityMember? = null,
        var planet: Planet? = null,
        var topic: Topic? = null,
        var tagInfo: List<QaTagBean>? = null,
        var createTime: Long? = null,
        var createTimeDesc: String? = null,
        var ipAddress: String? = null,
        var totalLikes: Int? = null,
        var totalViews: Int? = null,
        var totalComments: Int? = null,
        var totalAnswers: Int? = null,
        var collected: Boolean? = null,
        var followed: Boolean? = null,
        var isLike: Boolean? = null,
        var isClick: Boolean = false,
        var answer: AnswerBean? = null
) : MultiItemEntity {
    override fun getItemType(): Int = if (contentType == 2) 6 else 5
}
