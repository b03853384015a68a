/*
 * One category row of the message home, as returned by sms/home.
 */
package com.welreno.im.bean

/**
 * 通知首页的一类消息：type 分类，最新一条的内容与未读数
 */
class MsgHome {
    var type: String = ""
    var title: String = ""
    var icon: String = ""
    var content: String = ""
    var unread: Int = 0
}
