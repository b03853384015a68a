package com.obtenia.audioim.http.command

/**
 * 声网通话异常回调参数
 */
class ConnectExceptionCommand(
    var channelId: String?,
    var type: Int,
    var msg: String?
)
