package model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 筛选里的一个选项（展示方式、年龄、学历、其他功能、专家标识……）
 */
@Parcelize
data class FilterItem(
    var key: Int = 0,
    var value: String? = null
) : Parcelable
