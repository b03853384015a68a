/*
 * Holds the consultant list header as parsed from listHead; every list defaults to empty except
 * regions, which stays null until set, so readers must check it first.
 */
package com.welreno.consultant.model.bean

import filter.ReorderItem
import model.CateItem
import model.FilterItem
import model.HighlighterItem
import model.RegionItem

/**
 * 咨询师列表的头部数据：各筛选项、快捷标签、地区与城市、排序方式和八大分类
 */
data class HeadData(
    var filters: Filters = Filters(),
    var highlighter: ArrayList<HighlighterItem> = arrayListOf(),
    var region: ArrayList<RegionItem> = arrayListOf(),
    /** 城市选择页的三栏：国内、海外、热门 */
    var regions: ArrayList<RegionItem>? = null,
    var reorder: ArrayList<ReorderItem> = arrayListOf(),
    var cates: ArrayList<CateGroup> = arrayListOf()
) {
    /**
     * Filter options grouped by kind; enquiry alone uses EnquiryItem rather than FilterItem.
     */
    data class Filters(
        var showType: ArrayList<FilterItem> = arrayListOf(),
        var enquiry: ArrayList<EnquiryItem> = arrayListOf(),
        var age: ArrayList<FilterItem> = arrayListOf(),
        var other: ArrayList<FilterItem> = arrayListOf(),
        var title: ArrayList<FilterItem> = arrayListOf()
    )

    /**
     * One category with its subcategories; children may be null.
     */
    data class CateGroup(
        var cate_name: String = "",
        var cate_id: String = "",
        var children: ArrayList<CateItem>? = null
    )
}
