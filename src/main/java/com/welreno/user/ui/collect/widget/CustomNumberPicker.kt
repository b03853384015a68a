package com.welreno.user.ui.collect.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * 资料收集页选生日用的数字滚轮
 */
class CustomNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs)
