/*
 * Bundles the current search choices; selectAgeData is a nullable val, while selectGoodData and
 * notInUid default to new empty ArrayLists per instance.
 */
package com.obtenia.confide.home.bean

data class ConfideHomeAllFiltersBean(
    var keywords: String,//搜索文字
    var selectSort: ConfideHomeFilterItemBean?,//选中排序
    var selectSex: ConfideHomeFilterItemBean?,//性别
    val selectAgeData: ArrayList<ConfideHomeFilterItemBean>?,//选中年龄
    var selectGoodData: ArrayList<ConfideHomeFilterItemBean> = arrayListOf(),//选中倾诉类型
    var selectFilterData: List<ConfideHomeBodyGroupItemBean>,//选中倾诉筛选条件
    var notInUid: ArrayList<Int> = arrayListOf()
)
