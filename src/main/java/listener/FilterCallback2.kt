/*
 * One callback per dialog action: confirming the filters, picking or resetting a price range, and
 * picking a sort order.
 */
package listener

import filter.ReorderItem
import pm.PriceRange

/**
 * 筛选、价格与排序弹窗的结果
 */
interface FilterCallback2 {
    fun onFilterConfirmed()
    fun onPriceItemSelected(priceRange: PriceRange)
    fun onPriceReset()
    fun onSortItemSelected(sortItem: ReorderItem)
}
