/*
 * Maps one ad position name to its Android page and, for web pages, address conditions.
 */
package advertise

/**
 * 广告位：position 广告位名，uri.android 所在页面名，url_params 网页页面按地址匹配时的条件
 */
class AdvertisePosition {
    var position: String = ""
    var uri: Uri = Uri()
    var url_params: UrlParams? = null

    class Uri {
        var android: String = ""
    }
}
