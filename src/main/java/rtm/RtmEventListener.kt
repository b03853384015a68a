/*
 * Receives incoming peer messages and connection state changes, and learns when the token expires.
 */
package rtm

import rtmmessage.RtmMessage

/**
 * 实时消息（RTM）连接与消息回调
 */
interface RtmEventListener {
    fun onMessageReceived(message: RtmMessage, peerId: Int)
    fun onConnectionStateChanged(state: Int, reason: Int)
    fun onTokenExpired()
}
