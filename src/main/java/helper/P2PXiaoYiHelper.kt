/*
 * Looks up the IM service in ServiceLocator and lets its startP2PXiaoYi open the chat.
 */
package helper

import android.content.Context
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService

/**
 * 打开与在线客服“小壹”的单聊
 */
object P2PXiaoYiHelper {

    @JvmStatic
    fun startP2PXiaoYi(context: Context) {
        ServiceLocator.get(IImService::class.java).startP2PXiaoYi(context)
    }
}
