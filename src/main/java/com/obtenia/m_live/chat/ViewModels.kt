package com.obtenia.m_live.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The page's view model of this type, shared by the page and all its tabs.
 */
internal inline fun <reified T : ViewModel> Fragment.createViewModel(): T =
    ViewModelProvider(requireActivity()).get(T::class.java)
