package model

/**
 * 所选城市的线下心理咨询中心：列出的几家、全城共有几家、城市名，以及“全部”的页面
 */
data class RecommendStoreBean(
    var cityName: String? = null,
    var storeNum: Int = 0,
    var stores: MutableList<StoreBean> = mutableListOf(),
    var bottomJumpUrl: String? = null
)
