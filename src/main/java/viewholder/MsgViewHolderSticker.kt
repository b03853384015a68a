/*
 * Decodes a sticker PNG from the app's assets on every bind and shows it.
 */
package viewholder

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welreno.im.databinding.ImNimMessageItemStickerBinding
import com.welreno.im.session.extension.StickerAttachment

/**
 * 贴图消息：按类别与贴图名取 assets 里的图（sticker/类别/贴图名.png），没有时不显示
 */
class MsgViewHolderSticker : MsgViewHolderBase() {
    private lateinit var b: ImNimMessageItemStickerBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimMessageItemStickerBinding.inflate(inflater, FrameLayout(parent.context)).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as StickerAttachment
        // For category "c" and item "x" the path is "sticker/c/x.png".
        val path = "sticker/${attachment.category}/${attachment.item}.png"
        // A missing or unreadable asset yields null, and an ImageView given a null bitmap shows
        // nothing, replacing any picture from an earlier bind; use closes the stream.
        val bitmap = runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
        b.messageItemStickerImage.setImageBitmap(bitmap)
    }
}
