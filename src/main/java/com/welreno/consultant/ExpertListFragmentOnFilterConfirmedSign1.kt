/*
 * Maps a filter item to its value, throwing when the value is null.
 */
package com.welreno.consultant

import model.FilterItem as FilterValue

internal object ExpertListFragmentOnFilterConfirmedSign1 : (FilterValue) -> CharSequence {
    override operator fun invoke(it: FilterValue): CharSequence = it.value!!
}
