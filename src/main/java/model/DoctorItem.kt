package model

/**
 * 咨询师列表的一项；is_head_view 为 true 时是列表顶上的“相关搜索”卡片，只带搜索词和相关词
 */
data class DoctorItem(
    var is_head_view: Boolean = false,
    var searchWord: String = "",
    var relatedWord: String = "",
    var id: String = "",
    var name: String? = null,
    var head: String? = null,
    var title: String? = null,
    var city: String? = null,
    var price: String? = null,
    var tags: List<String> = emptyList(),
    var linkUrl: String? = null
)
