package com.obtenia.ydlcommon.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with one picture beside it (left) or above it (top), as the like, collect and comment
 * buttons of the community show them; setting one side clears the other.
 */
class DrawableText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    fun setLeftCompoundDrawablesWithIntrinsicBounds(drawable: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    fun setTopCompoundDrawablesWithIntrinsicBounds(drawable: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }
}
