/*
 * Body of one message, returned by getMsgDetail from sms/detail.
 */
package com.welreno.im.message.bean

class MsgDetail {
    var id: String = ""
    var title: String = ""
    var content: String = ""
    var create_time: String = ""
}
