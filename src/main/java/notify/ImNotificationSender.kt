/*
 * Passes a custom notification for a user to the located IM service; the outcome arrives through
 * the given callback.
 */
package notify

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService
import imservice.SendCallback

/**
 * 通过云信自定义通知给对方补发通话消息
 */
object ImNotificationSender {
    fun sendCustomNotification(uid: String, content: String, callback: SendCallback) {
        ServiceLocator.get(IImService::class.java).sendCustomNotification(uid, content, callback)
    }
}
