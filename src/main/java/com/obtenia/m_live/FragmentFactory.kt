package com.obtenia.m_live

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Makes the fragment of a tab; what it puts in the bundle becomes the fragment's arguments.
 */
interface FragmentFactory {
    fun create(position: Int, bundle: Bundle): Fragment
}
