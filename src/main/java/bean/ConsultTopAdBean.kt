/*
 * Lists the ads at the top of the counselor list; empty by default, never null when built here.
 */
package bean

/**
 * 咨询师列表顶部的广告位
 */
data class ConsultTopAdBean(
    var list: List<Ad> = emptyList()
) {
    data class Ad(
        var image: String? = null,
        var url: String? = null,
        var title: String? = null
    )
}
