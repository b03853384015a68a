/*
 * Numeric EditText that limits input to numberOfFields characters and calls onTextCompleteListener
 * with the text each time its length reaches that count.
 */
package com.welreno.user.widget.PinField

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 验证码输入框：输入满 numberOfFields 位数字后回调 onTextCompleteListener
 */
class SquarePinField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var numberOfFields = 6
        set(value) {
            field = value
            // Replaces every filter with a new length limit, so changing the count also changes
            // how many digits can be typed.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    var onTextCompleteListener: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves exactly numberOfFields characters, e.g. typing
                // the 6th digit, or retyping one after deleting it.
                if (s != null && s.length == numberOfFields) onTextCompleteListener?.invoke(s.toString())
            }
        })
    }
}
