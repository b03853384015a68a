// Stand-in for the company's video player library (com.obtenia.player, not published): the part of
// a room's data that the controller keeps up to date.
package com.obtenia.player.api

import com.obtenia.player.PlayState
import com.obtenia.player.PlayType

interface PlayData {
    var playState: PlayState
    var playType: PlayType
}
