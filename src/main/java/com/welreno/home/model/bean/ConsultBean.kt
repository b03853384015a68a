/*
 * Consult section data. Entries of list are themselves nullable, so each item needs its own null
 * check. feedbackRate and zixunOrderNum default to 0, and HomeConsultBean is an alias for this
 * class.
 */
package com.welreno.home.model.bean

/**
 * 首页咨询分类的专家列表
 */
class ConsultBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var list: List<ConsultItem?>? = null

    class ConsultItem {
        var uid: String? = null
        var name: String? = null
        var head: String? = null
        var tags: List<String>? = null
        var linkUrl: String? = null
        var feedbackRate: Float = 0f
        var zixunOrderNum: Int = 0
        var minBookingPrice: String? = null
    }
}

typealias HomeConsultBean = ConsultBean
