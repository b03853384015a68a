package model

import java.io.Serializable

/**
 * 咨询师筛选项：一级为筛选类别（分类、筛选、排序、热门标签），children 为其下的标签，
 * 分类下的标签还可再分一层（hasThirdLevel 时优先展示 thirdPrioritizedChildren）
 */
data class ExpertCategoryItem(
    var id: String = "",
    var name: String = "",
    var subtitle: String? = null,
    var defaultIcon: String? = null,
    var selectedIcon: String? = null,
    /** "single" 单选，"multiple" 多选，"all" 表示“全部”这一项 */
    var selectMode: String? = null,
    var children: ArrayList<ExpertCategoryItem> = arrayListOf(),
    var thirdPrioritizedChildren: ArrayList<ExpertCategoryItem> = arrayListOf(),
    var hasThirdLevel: Boolean = false,
    var isSelected: Boolean = false,
    /** 组内是否有选中的标签 */
    var hasData: Boolean = false,
    var expanded: Boolean = false,
    /** 选择已经确认并用于筛选 */
    var hasConfirmedData: Boolean = false,
    var parentTagName: String = "",
    var parentTagId: String = ""
) : Serializable
