package model

/**
 * 导医入口的跳转链接
 */
data class ConsultantLink(
    var url: String? = null
)
