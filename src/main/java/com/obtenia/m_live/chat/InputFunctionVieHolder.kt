/*
 * Plain view holder type that BottomFunctionAdapter is parameterised with.
 */
package com.obtenia.m_live.chat

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

class InputFunctionVieHolder(view: View) : BaseViewHolder(view)
