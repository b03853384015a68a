/*
 * Identity transform that hands back the given String unchanged as a CharSequence.
 */
package com.welreno.consultant

import kotlin.jvm.functions.Function1

internal object CategorySignTwo : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
