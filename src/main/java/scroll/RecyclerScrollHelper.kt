/*
 * Works out how far one list should scroll for each pixel another list scrolls.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * 两个联动列表的滚动换算
 */
object RecyclerScrollHelper {

    /**
     * target 可滚动的距离与 source 可滚动的距离之比：source 滚到底时 target 也刚好到底；
     * 任一方不能滚动时为 0
     */
    @JvmStatic
    fun calculateRatio(source: RecyclerView, target: RecyclerView): Float {
        // Scrollable distance is the content height minus the visible height.
        val sourceRange = source.computeVerticalScrollRange() - source.computeVerticalScrollExtent()
        val targetRange = target.computeVerticalScrollRange() - target.computeVerticalScrollExtent()
        if (sourceRange <= 0 || targetRange <= 0) return 0f
        // For example, a source range of 1000 and a target range of 500 give 0.5, so 200 px on the
        // source becomes 100 px on the target.
        return targetRange.toFloat() / sourceRange
    }
}
