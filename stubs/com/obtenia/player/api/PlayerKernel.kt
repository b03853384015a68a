// Stand-in for the company's video player library (com.obtenia.player, not published): makes the
// players of one video engine.
package com.obtenia.player.api

import android.content.Context

interface PlayerKernel {
    fun createPlayer(context: Context?): PlayerApi
}
