/*
 * The two outcomes of the filter dialog. searchContent defaults to null, so callers may pass only
 * the selected items.
 */
package listener

import model.ExpertCategoryItem

/**
 * 筛选弹窗的结果：重置，或选完后的标签（searchContent 为所选类别的名字）
 */
interface FilterCallback {
    fun onFilterReset()
    fun onFilterSelectCompleted(resultList: ArrayList<ExpertCategoryItem>, searchContent: ArrayList<String>? = null)
}
