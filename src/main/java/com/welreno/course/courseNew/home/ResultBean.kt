/*
 * Holds one section of the course home page as the API returns it, with mutable fields and
 * defaults, so a missing head is an empty Head while a missing footer stays null.
 */
package com.welreno.course.courseNew.home

/**
 * 课程首页的一段：type 说明是哪种段（轮播、分类、精品课、分类课程、专题、列表结尾），
 * body 是这一段的原始数据（各段自己的字段），head、footer 是段头段尾，diviLine 是段后分隔线的高度
 */
class ResultBean {
    var type: Int = 0
    /**
     * Untyped, because each type of section carries its own item shape.
     */
    var body: List<Any> = emptyList()
    var head: Head = Head()
    var footer: Footer? = null
    var diviLine: Int = 0

    class Head {
        var title: String? = null
        var subTitle: String? = null
    }

    class Footer {
        var title: String? = null
        var linkUrl: String? = null
    }
}
