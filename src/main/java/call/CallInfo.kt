package call

/**
 * 与某位倾听者之间正在进行的通话（没有时 channelId 为空）
 */
class CallInfo {
    var channelId: String? = null
    var callStatus: Int = 0
}
