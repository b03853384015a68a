/*
 * Handles a click on a city in the city picker's all-cities sub list. It marks the region at the
 * clicked position and clears the selections in the fragment's abroad and popular adapters. It
 * then closes the picker, reloads the list for the chosen region and sub item, stores the pick in
 * the recent-city history and restores the location label's colour.
 */
package com.welreno.consultant

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welreno.consultant.adapter.CitySelectAdapter
import com.welreno.consultant.adapter.CitySelectAllSubAdapter
import com.welreno.consultant.adapter.CitySelectRegionAdapter
import com.welreno.consultant.bean.ConsultantRecentCity
import com.welreno.consultant.model.bean.SubItem
import kotlin.jvm.internal.Ref
import model.RegionItem

internal class CitySelectListener(
    private val regionAdapter: CitySelectRegionAdapter,
    private val fragment: ExpertListFragment,
    private val recentCityRef: Ref.ObjectRef<ConsultantRecentCity>,
    private val cityAdapter: CitySelectAdapter
) : CitySelectAllSubAdapter.OnCityClickListener {

    override fun onCityClick(position: Int, regionItem: RegionItem, subItem: SubItem) {
        regionAdapter.selectedItem(position)
        fragment.abroadAdapter.resetSelect()
        fragment.popularAdapter.resetSelect()
        fragment.closeCitySelectAndRefreshList(true, regionItem, subItem)
        // For a catch-all entry ("全部" or "不限") the alias takes the region's value, so
        // saveCitySearchRecord receives a sub item named after its region; this runs after the
        // list refresh.
        if (subItem.value == "全部" || subItem.value == "不限") {
            subItem.alias = regionItem.value
        }
        fragment.saveCitySearchRecord(recentCityRef.element, subItem, cityAdapter)
        val tv = fragment.view!!.findViewById<TextView>(R.id.tv_location_city)
        tv.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.color_1c212d))
    }
}
