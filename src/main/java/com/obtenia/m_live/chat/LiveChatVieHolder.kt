/*
 * A plain chat row view holder that adds nothing to its base class.
 */
package com.obtenia.m_live.chat

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

class LiveChatVieHolder(view: View): BaseViewHolder(view)
