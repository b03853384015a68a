/*
 * Mutable chat message body pairing an IM SDK text element or image URLs with sender details.
 */
package com.obtenia.m_live.bean

import com.tencent.imsdk.v2.V2TIMTextElem

class BodyBean {
    var elemType = 0
    var textElem: V2TIMTextElem? = null
    var bigImage: CustomV2TIMImage? = null
    var smallImage: CustomV2TIMImage? = null
    var faceURL: String = ""
    var nickName: String = ""
    /**
     * Defaults to 1001 until assigned.
     */
    var customType: Int = 1001//XXX头像 : 消息
    var customData: String? = null
    var random: Long = 0
}
