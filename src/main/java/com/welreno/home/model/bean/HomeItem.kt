/*
 * One home list row. YdlHomeAdapter picks a view by type and, when binding, reads only the field
 * that belongs to that category.
 */
package com.welreno.home.model.bean

/**
 * 首页列表的一项：type 决定分类视图，对应分类的数据放在同名字段里
 */
class HomeItem(var type: Int = -1) {
    var headerBean: HomeHeaderBean? = null
    var consultBean: ConsultBean? = null
    var confideBean: ConfideBean? = null
    var courseBean: CourseBean? = null
    var testListBean: List<TestItem>? = null
    var askBean: AskBean? = null
    var museBean: MuseBean? = null
    var fmBean: FmBean? = null
    var articleBean: ArticleBean? = null
}
