package bean

import com.obtenia.ydlcommon.bean.community.CommunityMember
import community.Planet
import yi.Topic

/**
 * A question with the answer that is shown with it (the best one, or the one opened).
 */
data class AnswerDetail(
        var id: Int? = null,
        var title: String? = null,
        var content: String? = null,
        var anonymous: Boolean? = null,
        var poster: CommunityMember? = null,
        var planet: Planet? = null,
        var topic: Topic? = null,
        var tagInfo: List<QaTagBean>? = null,
        var visibleRange: Int? = null,
        var createTime: Long? = null,
        var createTimeDesc: String? = null,
        var ipAddress: String? = null,
        var totalAnswers: Int? = null,
        var totalLikes: Int? = null,
        var totalViews: Int? = null,
        var collected: Boolean? = null,
        var followed: Boolean? = null,
        var isLike: Boolean? = null,
        var liked: Boolean? = null,
        var blacked: Boolean? = null,
        var totalFavorites: Int? = null,
        var isClick: Boolean? = null,
        var answer: AnswerBean? = null
)
