package bean

/**
 * One page of the answers to a question and how many there are in all.
 */
data class AnswerListBean(
        var list: MutableList<AnswerBean>? = null,
        var total: Int? = null
)
