/*
 * Renders one row per region, each holding a three-column grid of that region's cities, and keeps
 * one city selected across all the grids. Each row's grid adapter is built on first bind and
 * cached in allSelectCityAdapterList, then reused when a row whose first city code matches is
 * bound again. A city click builds a RegionItem from the row, reports it and the city to the
 * OnCityClickListener, clears the earlier selection and marks the clicked city.
 * lastSelectedItemPosition records the clicked row's layout position and is also used as an index
 * into the cache.
 */
package com.welreno.consultant.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.ExpertListFragment
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.SubItem
import model.RegionItem

class CitySelectAllSubAdapter(data: MutableList<SubItem>) : BaseQuickAdapter<SubItem, BaseViewHolder>(R.layout.consultant_item_city_select_sub, data) {

    /**
     * Set through setOnCityClickListener; while it is null, clicks still update the selection but
     * report nothing.
     */
    private var onCityClickListener: OnCityClickListener? = null
    /**
     * Holds one grid adapter per region, in the order rows were first bound; the click handlers
     * and lastSelectedItemPosition index into it by row position.
     */
    var allSelectCityAdapterList = mutableListOf<CitySelectAdapter>()

    fun setOnCityClickListener(onCityClickListener: OnCityClickListener) {
        this.onCityClickListener = onCityClickListener
    }

    /**
     * Calls resetSelect on every cached grid adapter, unlike resetLastSelect, which touches only
     * the row clicked last.
     */
    fun resetAllSelect() {
        allSelectCityAdapterList.forEach {
            it.resetSelect()
        }
    }

    /**
     * Layout position of the row whose grid was clicked last, or -1 when none has been clicked or
     * after resetLastSelect.
     */
    var lastSelectedItemPosition: Int = -1

    fun resetLastSelect() {
        if (lastSelectedItemPosition >= 0) {
            allSelectCityAdapterList[lastSelectedItemPosition].resetSelect()
            lastSelectedItemPosition = -1
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubItem) {
        holder.setText(R.id.tv_region, item.value)
        val rv_sub = holder.getView<RecyclerView>(R.id.rv_sub)

        rv_sub.layoutManager = GridLayoutManager(mContext, 3)
        //查看下列表中是否存在此地区下的城市数据，存在就返回相应的下标，不存在就返回-1
        var hasIndex = -1
        // Matching uses only the first city's code, so a rebound row finds the adapter built for
        // it earlier; if several match, the last index wins.
        allSelectCityAdapterList.forEachIndexed { index, it ->
            if (it.data[0].code == item.sub[0].code) {
                hasIndex = index
            }
        }
        if (hasIndex < 0) {//查看下列表中是否存在此地区下的城市数据，不存在则构建一个新的适配器
            val citySelectAdapter = CitySelectAdapter(item.sub, false)
            //绑定点击事件，并且选中后更新各地区的选中状态
            citySelectAdapter.setOnItemClickListener { adapter, view, position ->
                val regionItem = RegionItem()
                regionItem.code = item.code
                regionItem.key = item.key
                regionItem.value = item.value
                onCityClickListener?.onCityClick(holder.layoutPosition, regionItem, adapter.data[position] as SubItem)
                // With no earlier selection, or a click in the same region, a city held in
                // ExpertListFragment.selectedCity is dropped and every grid is cleared.
                // Otherwise only the previous region's grid is reset.
                if (lastSelectedItemPosition < 0 || lastSelectedItemPosition == holder.layoutPosition) {
                    if (ExpertListFragment.selectedCity != null) {
                        ExpertListFragment.selectedCity = null
                        allSelectCityAdapterList.forEach {
                            it.resetSelect()
                        }
                    }
                } else {
                    allSelectCityAdapterList[lastSelectedItemPosition].resetSelect()
                }
                citySelectAdapter.selectedItem(position)
                lastSelectedItemPosition = holder.layoutPosition
            }
            rv_sub.adapter = citySelectAdapter
            allSelectCityAdapterList.add(citySelectAdapter)
        } else {
            val otherAdapter = allSelectCityAdapterList[hasIndex]
            rv_sub.adapter = otherAdapter
            // The listener is set again on each bind so the handler reads this bind's holder and
            // item, not those of the bind that built the adapter.
            otherAdapter.setOnItemClickListener { adapter, view, position ->
                val regionItem = RegionItem()
                regionItem.code = item.code
                regionItem.key = item.key
                regionItem.value = item.value
                onCityClickListener?.onCityClick(holder.layoutPosition, regionItem, adapter.data[position] as SubItem)
                if (lastSelectedItemPosition < 0 || lastSelectedItemPosition == holder.layoutPosition) {
                    if (ExpertListFragment.selectedCity != null) {
                        ExpertListFragment.selectedCity = null
                        allSelectCityAdapterList.forEach {
                            it.resetSelect()
                        }
                    }
                } else {
                    allSelectCityAdapterList[lastSelectedItemPosition].resetSelect()
                }
                otherAdapter.selectedItem(position)
                lastSelectedItemPosition = holder.layoutPosition
            }
        }
    }

    interface OnCityClickListener {
        fun onCityClick(position: Int, regionItem: RegionItem, subItem: SubItem)
    }

}
