package com.obtenia.ydlcommon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ToggleButton

/**
 * 设置页的开关按钮
 */
class MyToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ToggleButton(context, attrs)
