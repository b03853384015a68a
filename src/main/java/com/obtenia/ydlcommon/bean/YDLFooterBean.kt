/*
 * Holds the footer text and link of a list group; both may be null.
 */
package com.obtenia.ydlcommon.bean

/**
 * 列表分组的底部（查看更多）：文字与跳转
 */
class YDLFooterBean {
    var title: String? = null
    var linkUrl: String? = null
}
