package model

/**
 * 所选城市附近推荐的门店
 */
data class RecommendStoreBean(
    var name: String? = null,
    var address: String? = null,
    var url: String? = null
)
