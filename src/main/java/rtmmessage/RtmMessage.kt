package rtmmessage

/**
 * 一条 RTM 点对点消息
 */
data class RtmMessage(val text: String?)
