package bean

/**
 * 一个联想词：内容、关联的咨询师或标签、类型（含 "jump_word" 时打开 jump_url）
 */
data class SearchSuggestBean(
    var suggest_content: String = "",
    var suggest_relations: List<String> = emptyList(),
    var suggest_types: List<String> = emptyList(),
    var jump_url: String? = null
)
