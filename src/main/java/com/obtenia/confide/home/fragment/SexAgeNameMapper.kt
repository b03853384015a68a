/*
 * Converts a filter item to display text, using an empty string for a null name.
 */
package com.obtenia.confide.home.fragment

import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

internal object SexAgeNameMapper : (ConfideHomeFilterItemBean) -> CharSequence {
    override fun invoke(it: ConfideHomeFilterItemBean): CharSequence {
        return it.name ?: ""
    }
}
