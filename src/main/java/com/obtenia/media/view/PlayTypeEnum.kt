package com.obtenia.media.view

/**
 * What the floating player is playing.
 */
enum class PlayTypeEnum {
    PLAY_TYPE_FM,
    PLAY_TYPE_COURSE
}
