package com.welreno.im.message.param

/**
 * 删除与 to_uid 的咨询记录
 */
class RmHistoryParam(val uid: String, val to_uid: String)
