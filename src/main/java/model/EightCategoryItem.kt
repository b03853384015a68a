package model

/**
 * 分类弹窗左边的一栏：名称，是否选中这一栏，这一栏里是否选了细分领域，右边这一组是否展开
 */
data class EightCategoryItem(
    var string: String,
    var isSelected: Boolean,
    var hasData: Boolean,
    var collapse: Boolean
)
