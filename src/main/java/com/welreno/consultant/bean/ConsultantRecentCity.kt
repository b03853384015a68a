package com.welreno.consultant.bean

import android.os.Parcelable
import com.welreno.consultant.model.bean.SubItem
import kotlinx.android.parcel.Parcelize

/**
 * 最近选过的城市（最多 8 个，新的在前），存在 MMKV 的 "recent_city" 下
 */
@Parcelize
data class ConsultantRecentCity(
    var recentCity: MutableList<SubItem> = mutableListOf()
) : Parcelable
