package model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welreno.consultant.model.bean.SubItem
import kotlinx.android.parcel.Parcelize

/**
 * 地区（省份、海外、热门……），sub 为其下的城市
 */
@Parcelize
data class RegionItem(
    @SerializedName("sub") var sub: MutableList<SubItem> = mutableListOf(),
    @SerializedName("value") var value: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("key") var key: String? = null
) : Parcelable
