package bean

/**
 * One page of questions, each with its shown answer, and how many there are in all.
 */
data class AnswerListResponse(
        var list: MutableList<AnswerDetail>? = null,
        var total: Int? = null
)
