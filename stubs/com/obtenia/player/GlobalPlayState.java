// Stand-in for the company's video player library (com.obtenia.player, not published): whether the
// player goes on in the app-wide small window after its page closes.
package com.obtenia.player;

public enum GlobalPlayState {
    GLOBAL_PLAY_STATE_SHOW,
    GLOBAL_PLAY_STATE_DISMISS
}
