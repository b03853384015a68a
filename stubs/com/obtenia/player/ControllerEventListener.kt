// Stand-in for the company's video player library (com.obtenia.player, not published): hands the
// controls' requests of one controller to the page's listener.
package com.obtenia.player

import com.obtenia.player.api.BasePlayController
import com.obtenia.player.api.PlayControllerListener

class ControllerEventListener(
    private val listener: PlayControllerListener,
    val controller: BasePlayController<*>
) : PlayControllerListener by listener
