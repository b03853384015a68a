package wiki

/**
 * 百科查询要带回的字段
 */
data class QuestFields(
    var title: Boolean = true,
    var intro: Boolean = true,
    var id: Boolean = true,
    var cate_id: Boolean = true,
    var content: Boolean = false
)
