package bean

import com.obtenia.ydlcommon.bean.community.CommunityMember

/**
 * One answer to a question, with its counts (totalAnswers: the question's answers) and the
 * viewer's own marks.
 */
data class AnswerBean(
        var id: Int? = null,
        var questionId: Int? = null,
        var content: String? = null,
        var anonymous: Boolean? = null,
        var isQuality: Boolean? = null,
        var answerer: CommunityMember? = null,
        var createTime: Long? = null,
        var createTimeDesc: String? = null,
        var ipAddress: String? = null,
        var totalLikes: Int? = null,
        var totalViews: Int? = null,
        var totalComments: Int? = null,
        var totalAnswers: Int? = null,
        var totalFavorites: Int? = null,
        var liked: Boolean? = null,
        var collected: Boolean? = null,
        var followed: Boolean? = null
)
