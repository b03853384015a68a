/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): hears the playing progress (percent,
 * buffered percent, position and duration in milliseconds).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
