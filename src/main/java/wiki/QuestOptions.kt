package wiki

/**
 * 百科查询的来源场景，例如综合搜索的 "wiki_main_search"
 */
data class QuestOptions(
    var scene: String = ""
)
