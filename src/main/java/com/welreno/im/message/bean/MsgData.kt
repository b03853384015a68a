/*
 * One row type covering both the private-chat fields and the interaction fields. Fields the server
 * omits keep their defaults.
 */
package com.welreno.im.message.bean

/**
 * 消息列表的一行：私聊会话（to_uid 等）或互动消息（nick_name、action 等）
 */
class MsgData {
    var id: String = ""
    /**
     * A Long here, while RmTalkParam and TopMessageParam take to_uid as a String, so it must be
     * converted.
     */
    var to_uid: Long = 0
    var to_name: String = ""
    var head: String = ""
    var utype: Int = 0
    var doctor_title: String = ""
    var is_top: Int = 0
    var order_status: Int = 0
    var listen_order_status: Int = 0
    var order_count: Int = 0
    var listen_order_count: Int = 0
    var nick_name: String = ""
    var action: String = ""
    var content: String = ""
    var create_time: String = ""
    var is_read: Int = 0
}
