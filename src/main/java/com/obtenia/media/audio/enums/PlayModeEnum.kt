package com.obtenia.media.audio.enums

/**
 * What follows the end of an item: LIST plays the list through once, LOOP repeats the item.
 */
enum class PlayModeEnum {
    LIST,
    LOOP
}
