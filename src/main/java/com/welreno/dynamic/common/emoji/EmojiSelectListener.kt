package com.welreno.dynamic.common.emoji

/**
 * Hears the emoji panel: an emoji's tag ("/DEL" for the delete key) or a sticker.
 */
interface EmojiSelectListener {
    fun onEmojiSelected(code: String?)

    fun onStickerSelected(categoryName: String?, stickerName: String?)
}
