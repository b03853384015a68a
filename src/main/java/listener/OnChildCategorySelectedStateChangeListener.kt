/*
 * The positions locate the child tag within its parent category, and selected is its new state.
 */
package listener

/**
 * 分类下某个子标签的选中状态变了
 */
interface OnChildCategorySelectedStateChangeListener {
    fun onChildCategorySelectedStateChanged(parentPosition: Int, childPosition: Int, selected: Boolean)
}
