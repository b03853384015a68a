// Stand-in for the company's video player library (com.obtenia.player, not published): what the
// player plays, the live stream or a recording.
package com.obtenia.player;

public enum PlayType {
    UN_KNOW,
    LIVE,
    PLAY;

    /** A recording (playback) is playing. */
    public boolean isPlay() {
        return this == PLAY;
    }
}
