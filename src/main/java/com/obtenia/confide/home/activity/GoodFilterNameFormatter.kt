/*
 * Maps each filter item to the label shown for it, made by calling toString on its name.
 */
package com.obtenia.confide.home.activity

import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean

internal object GoodFilterNameFormatter : (ConfideHomeFilterItemBean) -> CharSequence {
    override fun invoke(data: ConfideHomeFilterItemBean): CharSequence {
        return data.name.toString()
    }
}
