package com.welreno.im.message.bean

/**
 * count: 本次标记为已读的条数
 */
class MsgReadAll {
    var count: Int = 0
}
