package model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 擅长人群
 */
@Parcelize
data class SpecialityItem(
    var key: Int = 0,
    var value: String? = null,
    var specialityCrowd: String = ""
) : Parcelable
