/*
 * Sent on each toggle of a filter child tag, with the tag's position and its new selected state.
 */
package listener

/**
 * 筛选下某个子标签的选中状态变了；totalSelectedNum 为所有类别里选中的三级标签数
 */
interface OnChildFilterSelectedStateChangeListener {
    fun onChildFilterSelectedStateChanged(position: Int, isSelected: Boolean, totalSelectedNum: Int)
}
