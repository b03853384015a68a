/*
 * Keeps listeners that open chat screens register, and passes each locally sent message on to
 * them.
 */
package messaging

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 把本地发出的消息告诉正在打开的聊天界面
 */
class ChatMessageManager private constructor() {
    fun interface Listener {
        fun onMessageSent(message: IMMessage)
    }

    private val listeners = ArrayList<Listener>()

    fun register(listener: Listener, register: Boolean) {
        if (register) listeners.add(listener) else listeners.remove(listener)
    }

    fun onMessageSent(message: IMMessage) {
        // Iterating a copy lets a listener unregister itself during the callback without a
        // concurrent modification.
        ArrayList(listeners).forEach { it.onMessageSent(message) }
    }

    companion object {
        private val INSTANCE = ChatMessageManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
