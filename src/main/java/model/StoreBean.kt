package model

/**
 * 一家线下咨询中心：名称、地址、距离、图片、评价者头像与评价，点开的页面
 */
class StoreBean(
    var id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var distanceStr: String? = null,
    val images: List<String>? = null,
    val evaluateHeads: List<String>? = null,
    var evaluateNum: Int = 0,
    var evaluateDes: String? = null,
    var imgBtnJumpUrl: String? = null
)
