/*
 * Maps an expert category item to its name as a CharSequence.
 */
package com.welreno.consultant

import model.ExpertCategoryItem

internal object ExpertListFragmentOnFilterSelectCompletedTag3 : (ExpertCategoryItem) -> CharSequence {
    override operator fun invoke(it: ExpertCategoryItem): CharSequence = it.name
}
