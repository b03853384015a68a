/*
 * Item of the getSysMsgList result; is_read is an integer flag.
 */
package com.welreno.im.message.bean

/**
 * 系统通知
 */
class SystemMsgBean {
    var id: String = ""
    var title: String = ""
    var content: String = ""
    var create_time: String = ""
    var is_read: Int = 0
}
