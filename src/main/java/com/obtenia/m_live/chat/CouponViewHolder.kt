/*
 * Plain view holder type that CouponAdapter is parameterised with.
 */
package com.obtenia.m_live.chat

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

internal class CouponViewHolder(view: View) : BaseViewHolder(view)
