/*
 * Builds a two-item popup under the given anchor each time show is called. The first item opens
 * the confide record H5 page in NewH5Activity; the second starts a customer-service chat through
 * IImService.
 */
package com.obtenia.confide.home

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService
import config.UrlConfig

/**
 * 倾诉页右上角的更多菜单：倾诉记录、联系客服
 */
class MorePopupMenu(private val activity: Activity) {

    fun show(anchor: View) {
        val menu = PopupMenu(activity, anchor)
        menu.menu.add(0, RECORD, 0, "倾诉记录")
        menu.menu.add(0, SERVICE, 1, "联系客服")
        menu.setOnMenuItemClickListener {
            // Any id other than RECORD, which here can only be SERVICE, opens the service chat.
            when (it.itemId) {
                RECORD -> NewH5Activity.start(activity, H5Params(UrlConfig.h5BaseUrl() + "confideOrderList", null))
                else -> ServiceLocator.get(IImService::class.java).startKefuChat(activity, "", 0, 0)
            }
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }

    companion object {
        private const val RECORD = 1
        private const val SERVICE = 2
    }
}
