/*
 * Text watcher for the search field in TestSearchKeyFragment; none of its three callbacks changes
 * any state, so typing alone never starts a search.
 */
package com.welreno.tests.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class SearchKeyTextWatcher : TextWatcher {

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        TextUtils.isEmpty(s.toString())

    }
}
