/*
 * Ask section data as a mutable list of posts. isZan and isFocus are int flags and zanNum is a
 * count, all 0 until set. HomeAskBean is an alias for this class.
 */
package com.welreno.home.model.bean

/**
 * 首页解忧（问答）分类
 */
class AskBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var data: MutableList<AssuageGriefItem>? = null

    class AssuageGriefItem {
        var id: String? = null
        var uid: String? = null
        var content: String? = null
        var images: List<String>? = null
        var isZan: Int = 0
        var zanNum: Int = 0
        var isFocus: Int = 0
    }
}

typealias HomeAskBean = AskBean
