package com.obtenia.ydlcommon.view

import android.content.Context
import android.util.AttributeSet
import com.ctetin.expandabletextviewlibrary.ExpandableTextView

/**
 * The community's collapsible post text (voices, questions, answers).
 */
class EmojiExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ExpandableTextView(context, attrs)
