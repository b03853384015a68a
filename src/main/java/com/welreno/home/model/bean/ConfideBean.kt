/*
 * Confide section data: body lists the listeners, each with ids, display fields, tags and a
 * linkUrl. BaseHomeEventPresenter.openExpertPage uses a link first and falls back to a doctor id,
 * and each entry carries both fields. HomeConfideBean is an alias for this class.
 */
package com.welreno.home.model.bean

/**
 * 首页倾诉（聆听）分类的倾诉者列表
 */
class ConfideBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var body: List<ExpertInfo>? = null

    class ExpertInfo {
        var uid: String? = null
        var doctorId: String? = null
        var confidedName: String? = null
        var confidedIcon: String? = null
        var confidedTag: List<String>? = null
        var confideLine: Int = 0
        var confideNum: String? = null
        var confideConnection: String? = null
        var confideFee: String? = null
        var couponText: String? = null
        var couponMoney: String? = null
        var linkUrl: String? = null
    }
}

typealias HomeConfideBean = ConfideBean
