/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): hears each change of the player's state.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
