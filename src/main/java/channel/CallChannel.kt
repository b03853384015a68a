package channel

/**
 * 当前通话的声网频道号，通话页加入频道时设置，结束时清空
 */
object CallChannel {

    @Volatile
    var channelId: String? = null

    @JvmStatic
    fun currentChannelId(): String? = channelId
}
