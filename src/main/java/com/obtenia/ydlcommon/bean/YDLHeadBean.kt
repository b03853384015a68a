/*
 * Holds the heading, subtitle and subtitle link of a list group; all may be null.
 */
package com.obtenia.ydlcommon.bean

/**
 * 列表分组的头部：标题、副标题与副标题跳转
 */
class YDLHeadBean {
    var title: String? = null
    var subTitle: String? = null
    var subLinkUrl: String? = null
}
