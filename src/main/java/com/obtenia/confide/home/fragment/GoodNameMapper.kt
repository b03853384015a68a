/*
 * Converts a filter item to display text, passing its name through toString.
 */
package com.obtenia.confide.home.fragment

import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

internal object GoodNameMapper : (ConfideHomeFilterItemBean) -> CharSequence {
    override fun invoke(it: ConfideHomeFilterItemBean): CharSequence {
        return it.name.toString()
    }
}
