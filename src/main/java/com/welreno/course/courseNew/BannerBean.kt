/*
 * All three fields start null; @JvmField exposes them as plain Java fields.
 */
package com.welreno.course.courseNew

/**
 * 课程首页轮播图的一项：图片和点击后打开的链接。字段按接口的 key 反射赋值，所以都是公开的字符串字段
 */
class BannerBean {
    @JvmField var imageUrl: String? = null
    @JvmField var linkUrl: String? = null
    @JvmField var title: String? = null
}
