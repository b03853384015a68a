/*
 * Identity mapping that returns a string unchanged as a CharSequence.
 */
package com.welreno.consultant

internal object ExpertListFragmentOnFilterSelectCompletedTag2 : (String) -> CharSequence {
    override operator fun invoke(it: String): CharSequence = it
}
