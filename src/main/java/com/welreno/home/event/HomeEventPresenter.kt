package com.welreno.home.event

import android.content.Context
import com.obtenia.ydl_router.manager.Router
import com.obtenia.ydl_router.manager.RouterParams
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.home.category.CategoryContract

open class HomeEventPresenter(context: Context, homeView: CategoryContract.HomeViewCallback) : BaseHomeEventPresenter(context, homeView), HomeEventHandler {

    /**
     * 去听音乐
     */
    override fun openMusic(musicUrl: String, dataJson: String) {
        // The early return swallows rapid repeat taps so the target screen is opened once.
        if (ClickUtils.isFastClick()) {
            return
        }
        Router.router("ydl-user://module/muse", RouterParams()
                .putExtra("musicUrl", musicUrl)
                .putExtra("dataJson", dataJson)
        )
    }

    /**
     * 去听冥想的录音
     */
    override fun openData(dataJson: String) {
        if (ClickUtils.isFastClick()) {
            return
        }
        // An empty musicUrl is still put so the target receives the same two keys that openMusic
        // sends.
        Router.router("ydl-user://module/muse", RouterParams()
                .putExtra("musicUrl", "")
                .putExtra("dataJson", dataJson))
    }

}
