/*
 * Conditions a web page's address must meet to count as an ad position.
 */
package advertise

/**
 * 网页广告位的匹配条件：host、path、地址须包含的片段、query 参数
 */
class UrlParams {
    var host: String? = null
    var path: String? = null
    var contains: List<String>? = null
    var params: Map<String, String> = emptyMap()
}
