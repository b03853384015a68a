/*
 * Holds pull-stream addresses per protocol; any missing one defaults to empty.
 */
package com.obtenia.m_live.bean

class PullStreamInfo (
    val flv:String = "",
    val hls:String = "",
    val rtmp:String = "",
    val udp:String = ""
)
