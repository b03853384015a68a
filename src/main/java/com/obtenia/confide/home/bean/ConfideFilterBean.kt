/*
 * Filter category holding a name, a type code and an item group that defaults to an empty list.
 */
package com.obtenia.confide.home.bean

data class ConfideFilterBean(
    var filterName: String,//筛选标签名称
    var filterType: Int,//筛选标签类型
    var group: List<ConfideHomeBodyGroupItemBean>? = emptyList()//标签项
)
