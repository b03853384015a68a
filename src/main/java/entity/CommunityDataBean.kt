package entity

import bean.ReportReason
import community.PlanetCategory

/**
 * The community's settings: the kinds of planets, the report reasons, the length limits and how
 * many questions have been answered.
 */
data class CommunityDataBean(
        var cates: List<PlanetCategory>? = null,
        var reportReasons: MutableList<ReportReason>? = null,
        var contentMaxWordCount: Int? = null,
        var answerMaxWordCount: Int? = null,
        var totalQuestions: Int? = null
)
