/*
 * Base RecyclerView holder that keeps a data binding and uses the binding's root view as the item
 * view.
 */
package com.obtenia.confide.intro

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T:ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
