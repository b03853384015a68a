package bean

/**
 * 百科词条下的咨询感受标签：名称、人数（文字）、点开的页面
 */
class EvaluateTagBean(
    var name: String? = null,
    var count: String? = null,
    var url: String? = null
)
