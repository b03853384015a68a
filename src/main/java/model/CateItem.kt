/*
 * Parcelable category entry whose type field also serves as its adapter view type.
 */
package model

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.parcel.Parcelize

/**
 * 细分领域（二级分类）的一项；isVisible 为 false 时收在“更多”里，span 为它在网格里占的列数
 */
@Parcelize
data class CateItem(
    var cate_name: String = "",
    var cate_id: String = "",
    var isVisible: Boolean = true,
    var span: Int = 1,
    var isSelected: Boolean = false,
    var type: Int = 1
) : Parcelable, MultiItemEntity {
    /**
     * The adapter picks this item's layout from type, which defaults to 1.
     */
    override fun getItemType(): Int = type
}
