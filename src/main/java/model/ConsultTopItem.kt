package model

/**
 * 咨询师列表顶部的一个专题入口：图片、标题、角标文字与跳转链接
 */
data class ConsultTopItem(
    var topicImage: String = "",
    var specialTopicTitle: String = "",
    var specialTopicSubhead: String = "",
    var specialTopicUrl: String = ""
)
