/*
 * Maps a DoctorItem to its id, returned as a CharSequence.
 */
package com.welreno.consultant

import kotlin.jvm.functions.Function1
import model.DoctorItem

internal object DoctorIdTransform : Function1<DoctorItem, CharSequence> {
    override fun invoke(doctorItem: DoctorItem): CharSequence  {
        return doctorItem.id
    }
}
