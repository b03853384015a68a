/*
 * Sets fl's top and bottom padding to NumberUtils.dp(4) when et holds one line, and to
 * NumberUtils.dp(12) otherwise.
 */
package com.welreno.dynamic.ai.chat

import android.text.Editable
import android.text.TextWatcher
import com.welreno.dynamic.databinding.AiChatActivityBinding
import lj.NumberUtils

class AiInputPaddingWatcher(private val binding: AiChatActivityBinding): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Example: at two lines, top and bottom both become NumberUtils.dp(12). Left and right padding
     * keep their current values.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.also {
            it.fl.setPadding(
                it.fl.paddingLeft, NumberUtils.dp(if (binding.et.lineCount == 1) 4 else 12).toInt(),
                it.fl.paddingRight, NumberUtils.dp(if (binding.et.lineCount == 1) 4 else 12).toInt()
            )
        }
    }
}
