/*
 * Maps each filter item to its display label: its name, or an empty string when the name is null.
 */
package com.obtenia.confide.home.activity

import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

internal object SexAgeFilterNameFormatter :
    (ConfideHomeFilterItemBean) -> CharSequence {
    override fun invoke(data: ConfideHomeFilterItemBean): CharSequence {
        return data.name ?: ""
    }
}
