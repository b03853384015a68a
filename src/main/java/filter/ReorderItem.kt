package filter

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 排序方式
 */
@Parcelize
data class ReorderItem(
    var key: Int = 0,
    var value: String? = null
) : Parcelable
