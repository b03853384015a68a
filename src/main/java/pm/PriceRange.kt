package pm

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 价格区间（元）
 */
@Parcelize
data class PriceRange(
    var min_price: Int = 0,
    var max_price: Int = 0
) : Parcelable
