/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's option builder, which the
 * callers here leave unused.
 */
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
