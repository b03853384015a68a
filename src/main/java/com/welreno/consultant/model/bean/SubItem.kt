/*
 * Holds one parcelable filter entry whose sub list nests further entries of the same class, and
 * whose type field also serves as the adapter's view type.
 */
package com.welreno.consultant.model.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import com.chad.library.adapter.base.entity.MultiItemEntity

@Parcelize
data class SubItem(
    @SerializedName("value") var value: String? = null,
    @SerializedName("key") var key: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("sub") var sub: MutableList<SubItem> = mutableListOf(),
    var locationCode: String? = "",
    var provinceCode: String = "",
    var type: Int = 1,
    var title: String = "",
    var isSelected: Boolean = false,
    var alias: String? = null,
) : Parcelable, MultiItemEntity {

    /**
     * Returns type unchanged, so every entry reports view type 1 unless type is reassigned.
     */
    override fun getItemType(): Int {
        return type
    }
}
