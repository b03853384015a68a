// Stand-in for the company's video player library (com.obtenia.player, not published): one player
// made by a kernel. It reports its events to the controller set on it.
package com.obtenia.player.api

interface PlayerApi {
    val url: String?
    val isPlaying: Boolean
    var rate: Float
    fun setController(controller: BasePlayController<*>?)
    fun play(url: String?, isLive: Boolean, startPosition: Int)
    fun pause()
    fun resume()
    fun stop()
    fun showJoinGroupFail()
}
