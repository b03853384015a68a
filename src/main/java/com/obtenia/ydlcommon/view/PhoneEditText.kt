/*
 * Sets a phone keyboard and an 11-character length filter at construction; phone reads the text
 * with spaces removed, giving an empty string when there is no text.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 手机号输入框：只能输入数字，最多 11 位
 */
class PhoneEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        filters = arrayOf(InputFilter.LengthFilter(11))
    }

    /** 输入的手机号（去掉空格） */
    val phone: String
        get() = text?.toString()?.replace(" ", "") ?: ""
}
