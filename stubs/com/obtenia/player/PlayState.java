// Stand-in for the company's video player library (com.obtenia.player, not published): the states
// of a live room's player, named as the live back end names its statuses.
package com.obtenia.player;

public enum PlayState {
    PLAY_STATE_INIT("init"),
    PLAY_STATE_UNLOGIN("unlogin"),
    PLAY_STATE_PREVIEW("create"),
    PLAY_STATE_PLAYING("start"),
    PLAY_STATE_PLAYING_PAUSED("suspend"),
    PLAY_STATE_PLAYING_RESTORE("restore"),
    PLAY_STATE_PAUSED("paused"),
    PLAY_STATE_END("stop"),
    PLAY_STATE_PLAYBACK("playback"),
    PLAY_STATE_ERROR("error");

    private final String stateName;

    PlayState(String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return stateName;
    }

    /** The state a back-end status or event names (any case); this one when it names none. */
    public PlayState getPlayState(String name) {
        for (PlayState state : values()) {
            if (state.stateName.equalsIgnoreCase(name)) return state;
        }
        return this;
    }
}
