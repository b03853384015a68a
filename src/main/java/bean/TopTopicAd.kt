package bean

/**
 * 话题页顶部的一条广告：图片与标题
 */
class TopTopicAd(var image: String? = null, var title: String? = null)
