/*
 * Result of updateRead: the message id and its read flag.
 */
package com.welreno.im.message.bean

class UpdateStatusBean {
    var id: String = ""
    var is_read: Int = 0
}
