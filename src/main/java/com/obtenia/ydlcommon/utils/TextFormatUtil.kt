package com.obtenia.ydlcommon.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import com.obtenia.ydlcommon.utils.emoji.EmojiManager

/**
 * Post and comment text as it is shown: each emoji tag ("[微笑]") that EmojiManager knows becomes
 * its picture, drawn at the text's size.
 */
object TextFormatUtil {

    @JvmStatic
    fun format(context: Context?, text: CharSequence?, textSize: Int): CharSequence {
        val out = SpannableString(text ?: "")
        if (context == null) return out
        val matcher = EmojiManager.getPattern()?.matcher(out) ?: return out
        while (matcher.find()) {
            val drawable = EmojiManager.getDrawableByTag(context, matcher.group()) ?: continue
            drawable.setBounds(0, 0, textSize, textSize)
            out.setSpan(ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return out
    }
}
