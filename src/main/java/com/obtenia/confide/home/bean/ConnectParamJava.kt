/*
 * Carries the id, type and callType strings of a confide request; the Long constructor stores the
 * id as text, so 42L becomes "42".
 */
package com.obtenia.confide.home.bean

/**
 * 倾诉拨打参数：倾诉订单/倾听者 id，拨打类型（1 axb，3 声网），通话来源
 */
class ConnectParamJava(var id: String, var type: String, var callType: String) {
    constructor(id: Long, type: String, callType: String) : this(id.toString(), type, callType)
}
