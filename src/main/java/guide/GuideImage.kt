package guide

/**
 * 导医入口图：pic 为图片地址，location 为导医跳转位置
 */
data class GuideImage(
    var pic: String? = null,
    var location: String = "0",
    var title: String? = null,
    var source: Int = 0
)
