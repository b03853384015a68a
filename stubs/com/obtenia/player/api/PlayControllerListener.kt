// Stand-in for the company's video player library (com.obtenia.player, not published): what the
// player's controls ask of the page that hosts it.
package com.obtenia.player.api

import android.content.Context

interface PlayControllerListener {
    fun report(context: Context)
    fun toggleFullScreenState()
    fun back()
    fun closeLive()
    fun login()
    fun shareLive()
    fun showSpeechChoices()
    fun showJoinGroupFail()
    fun reservation()
}
