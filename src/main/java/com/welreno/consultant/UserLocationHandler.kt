/*
 * Callback run with the result of a location lookup; only the success flag is used, and city and
 * coordinates are read from LocationHelper instead. On success from the area picker, it rebuilds
 * the fragment's single-entry "定位/历史" region from the current city and puts it at the front of the
 * history list. Otherwise it asks the presenter to recommend stores for the current city and
 * coordinates. In every case it then swaps between the city label and the location-permission
 * hint.
 */
package com.welreno.consultant

import android.widget.LinearLayout
import android.widget.TextView
import location.LocationHelper
import model.RegionItem
import com.welreno.ydlcommon.utils.ViewUtils

internal class UserLocationHandler(
    private val isFromAreaClick: Boolean,
    private val fragment: ExpertListFragment
) : (Boolean?, Double?, Double?, String?) -> Unit {

    override fun invoke(success: Boolean?, longitude: Double?, latitude: Double?, address: String?) {
        // A null success counts as failure.
        if (success == true) {
            doHandleSuccess()
        } else {
            doHandleFailed()
        }
    }

    private fun doHandleSuccess() {
        if (isFromAreaClick) {
            // The list is cleared and refilled with only subLocationItem, updated in place with
            // the current city code and name.
            fragment.locationList?.clear() // 清除列表
            fragment.subLocationItem?.code = LocationHelper.getLocation()!!.cityCode
            fragment.subLocationItem?.key = LocationHelper.getLocation()!!.cityCode
            fragment.subLocationItem?.value = LocationHelper.getLocation()!!.city
            fragment.subLocationItem?.locationCode = "-1"
            fragment.subLocationItem?.let {
                fragment.locationList?.add(it)
            }
            // Null when locationList is null, and then nothing is inserted into the history below.
            fragment.locationRegionItem = fragment.locationList?.let {
                RegionItem(
                    it,
                    "定位/历史",
                    LocationHelper.getLocation()!!.regionCode,
                    LocationHelper.getLocation()!!.regionCode
                )
            }
            (fragment.locationRegionItem)?.let { locationRegionItem ->
                // 历史为空，或首项不是定位记录时才插入
                if (fragment.locationHistoryList?.isEmpty() == true ||
                    fragment.locationHistoryList?.get(0)?.value?.contains("定位") == false
                ) {
                    // The entry goes to index 0; a history whose first entry already contains "定位"
                    // is left alone, so repeated successes don't stack copies.
                    fragment.locationHistoryList?.add(0, locationRegionItem)
                }
            }
        } else {
            val location = LocationHelper.getLocation()
            if (location != null) {
                // Coordinates are sent as "longitude,latitude"; for example, 120.1 and 30.2 give
                // "120.1,30.2". Nothing is requested when no location is stored.
                fragment.mPresenter?.recommendStore(location.cityCode, location.longitude.toString() + "," + location.latitude)
            }
        }
        ViewUtils.show(fragment.view!!.findViewById<TextView>(R.id.tv_location_city))
        ViewUtils.hide(fragment.view!!.findViewById<LinearLayout>(R.id.ll_location_auth_not_enable))
        // A trailing "市" is dropped from the city name for display; names without it are shown
        // unchanged.
        fragment.view!!.findViewById<TextView>(R.id.tv_location_city).text =
            LocationHelper.getLocation()!!.city.removeSuffix("市")
    }

    private fun doHandleFailed() {
        if (isFromAreaClick) {
            // Only the area-picker path reports the error to the fragment; both paths hide the
            // city label and show the permission hint.
            fragment.ErrorLocate(false)
        }
        ViewUtils.hide(fragment.view!!.findViewById<TextView>(R.id.tv_location_city))
        ViewUtils.show(fragment.view!!.findViewById<LinearLayout>(R.id.ll_location_auth_not_enable))
    }
}
