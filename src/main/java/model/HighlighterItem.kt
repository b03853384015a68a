package model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 列表头部的快捷筛选标签：type "1" 细分领域、"2" 地区、"3" 排序、"4"–"7" 筛选项、"8" 城市，id 为对应项的编码
 */
@Parcelize
data class HighlighterItem(
    var type: String? = null,
    var id: String? = null,
    var value: String? = null
) : Parcelable
