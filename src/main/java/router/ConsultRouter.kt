/*
 * Opens the guide chat through the IM module's service, which it gets from ServiceLocator.
 */
package router

import android.app.Activity
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService

/**
 * 导医入口：按入口页（whichPage）打开导医会话，cardType 为导医卡片的类型
 */
object ConsultRouter {

    @JvmStatic
    fun navigate(activity: Activity, whichPage: Int, cardType: String?) {
        // Only whichPage and cardType vary. The remaining arguments are the same on every call.
        ServiceLocator.get(IImService::class.java).clickDoctorGuideJumpChat(activity, whichPage, cardType, 1, 0, "")
    }
}
