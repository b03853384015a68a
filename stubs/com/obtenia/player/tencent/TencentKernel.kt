// Stand-in for the company's video player library (com.obtenia.player, not published) over
// Tencent's live player: a plain player that renders nothing. It keeps the stream it was given and
// whether it plays, and tells the controller that playback began (event 2004) as the engine does.
package com.obtenia.player.tencent

import android.content.Context
import android.os.Bundle
import com.obtenia.player.api.BasePlayController
import com.obtenia.player.api.PlayerApi
import com.obtenia.player.api.PlayerKernel

object TencentKernel : PlayerKernel {
    override fun createPlayer(context: Context?): PlayerApi = Player()

    private class Player : PlayerApi {
        private var controller: BasePlayController<*>? = null
        override var url: String? = null
        override var isPlaying = false
        override var rate = 1f

        override fun setController(controller: BasePlayController<*>?) {
            this.controller = controller
        }

        override fun play(url: String?, isLive: Boolean, startPosition: Int) {
            this.url = url
            isPlaying = !url.isNullOrEmpty()
            if (isPlaying && !isLive) controller?.onPlayerEvent(this, 2004, Bundle())
        }

        override fun pause() {
            isPlaying = false
        }

        override fun resume() {
            isPlaying = url != null
        }

        override fun stop() {
            isPlaying = false
            url = null
        }

        override fun showJoinGroupFail() {
            controller?.controllerEventListener?.showJoinGroupFail()
        }
    }
}
