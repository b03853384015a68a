/*
 * Shows a two-column city picker popup: regions on the left, and on the right the sub items of the
 * chosen region, which RegionHelper.fillSubItems writes into the shared subItems list. A region
 * click refills subItems, and a sub click works out the owning region and reports it to listener.
 * The "不限" button reports an empty region and sub plus the current location. showLocationDialog,
 * updateLocation and requestUserLocation handle permission and lookup, rewrite locationSub and
 * regions[0] in place, and refresh both adapters. Recent picks persist in MMKV under
 * "recent_city".
 */
package com.welreno.consultant.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.welreno.consultant.R
import com.welreno.consultant.adapter.RegionRecyclerViewAdapter
import com.welreno.consultant.adapter.SubRecyclerViewAdapterNew
import com.welreno.consultant.bean.ConsultantRecentCity
import com.welreno.consultant.model.bean.SubItem
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import location.LocationHelper
import model.RegionItem
import dialog.CommonDialog
import region.RegionHelper

/**
 * 城市/地区弹窗
 */
class AreaPopupWindow : PopupWindow {
    private var regionAdapter: RegionRecyclerViewAdapter
    /**
     * Assigned later in the constructor; the region click handler reads it only when a click
     * happens, by which time it is set.
     */
    private lateinit var subAdapter: SubRecyclerViewAdapterNew
    /** 地区选择回调 */
    interface OnRegionSelectedListener {
        /**
         * locationSub is the right list's item at index 1 when that list has more than one item,
         * or the current location when "不限" is pressed; it is null when neither exists.
         */
        fun onRegionSelected(region: RegionItem, sub: SubItem, locationSub: SubItem?)
    }

    /**
     * While null, every selection is dropped without effect.
     */
    var listener: OnRegionSelectedListener? = null

    val activity: Activity
    private var selectedRegion: RegionItem
    private var selectedSub: SubItem
    private val agreed: Boolean
    /**
     * The right list's data: it is cleared and refilled in place before each setNewData, so the
     * region click and the location updates all share one list.
     */
    private val subItems = ArrayList<SubItem>()
    private var recentCity: ConsultantRecentCity? = ConsultantRecentCity(ArrayList())  // 设置历史记录默认为空
    /**
     * A single item reused for the located city: later code rewrites its fields rather than making
     * a new item, and it is the only element put into locationSubs.
     */
    private var locationSub: SubItem? = SubItem()
    /**
     * Passed to subAdapter and written into locationSub when a location is known; the failure
     * paths write "NotAuth" instead.
     */
    private val locationCode = "-1"
    private var locationSubs: ArrayList<SubItem>? = ArrayList()
    /**
     * The caller's own list: location updates overwrite the element at index 0, so the caller sees
     * those changes too.
     */
    private var regions: ArrayList<RegionItem>

    constructor(context: Activity,
                regionList: ArrayList<RegionItem>,
                selectedRegion: RegionItem,
                selectedSub: SubItem,
                isAgree: Boolean) : super(null, ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(369f)) {

        // 设置内容视图
        val contentView = LayoutInflater.from(context).inflate(R.layout.consultant_ui_region_popup_window, null)
        // The content view is set first. The height below replaces the 369dp given to super with
        // 61.8% of (screen height − 90dp); for example, a 2000px screen with 90dp = 270px gives
        // (2000 − 270) × 0.618 = 1069px.
        setContentView(contentView)
        // 设置高度和属性
        height = ((ScreenUtils.getScreenHeight(context) - DimenUtils.dp2px(90f)) * 0.618).toInt()
        isFocusable = true
        // The background drawable, set together with focusable and outside-touchable, lets a tap
        // outside close the popup.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true

        this.activity = context
        this.selectedRegion = selectedRegion
        this.selectedSub = selectedSub
        this.agreed = isAgree

        this.regions = regionList

        regionAdapter = RegionRecyclerViewAdapter(context, regionList, selectedRegion)
        regionAdapter.setRegionList(regionList)

        // A region with no subs falls back to the first region's subs, so regionList must not be
        // empty.
        if (!selectedRegion.sub.isEmpty()) {
            RegionHelper.fillSubItems(subItems, selectedRegion)
        } else {
            RegionHelper.fillSubItems(subItems, regionList[0])
        }

        // 获取历史记录
        recentCity = MMKV.defaultMMKV().decodeParcelable("recent_city", ConsultantRecentCity::class.java) ?:
                     ConsultantRecentCity(ArrayList())

        // The auth click inside the sub list opens the permission dialog, which can end in
        // updateLocation.
        subAdapter = SubRecyclerViewAdapterNew(subItems, selectedSub, locationCode, object : SubRecyclerViewAdapterNew.OnAuthClickListener {
            override fun onAuthClick() {
                showLocationDialog()
            }

        })
        
        contentView.findViewById<RecyclerView>(R.id.rvRegion).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Switching region keeps selectedSub unchanged; it only replaces the right list's contents
        // and scrolls that list back to the top.
        regionAdapter.setOnItemClickListener { _, _, regionItem ->
            this.selectedRegion = regionItem

            // 清空数据
            subItems.clear()
            RegionHelper.fillSubItems(subItems, regionItem)
            subAdapter.setNewData(subItems)
            subAdapter.notifyDataSetChanged()

            // 设置滚动
            contentView.findViewById<RecyclerView>(R.id.rvSub).scrollToPosition(0)
        }
        contentView.findViewById<RecyclerView>(R.id.rvRegion).adapter = regionAdapter

        // Counts the regions that come before the first one whose value equals the selected one.
        // For values [A, B, C] with B selected, the index is 1; with no match, it equals the list
        // size.
        val index = regionList
            .takeWhile { it.value != selectedRegion.value }
            .count()
        contentView.findViewById<RecyclerView>(R.id.rvRegion).scrollToPosition(index)

        // 初始化子适配器
        contentView.findViewById<RecyclerView>(R.id.rvSub).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Only items of type 1 or 3 react to a click, and only type 1 is written to history.
        subAdapter.setOnItemClickListener { _, _, position ->
            val item = subAdapter.data[position]
            if (item != null && (item.type == 1 || item.type == 3)) {
                if (item.type == 1) {
                    saveRecentCity(item)     // 保存历史记录
                }
                this.selectedSub = item
                // Scans every region for a sub with the clicked code and does not break, so the
                // last matching region wins; if nothing matches, selectedRegion stays as it was.
                if (item.type == 3 || this.selectedRegion.code == null) {
                    for (region in regionList) {
                        region.sub.forEach { sub ->
                            if (sub.code == item.code) {
                                this.selectedRegion = region
                            }
                        }
                    }
                }
                // Passes the item at index 1 of the current data as the location sub, or null when
                // there are fewer than two items.
                val regionItem = if (subAdapter.data.size > 1) subAdapter.data[1] as SubItem else null
                listener?.onRegionSelected(this.selectedRegion, this.selectedSub, regionItem)

                Analytics.track("consult_filter_city_page|city_name_click", item.value.toString())

            }
        }
        // Reacts only to the delete view on a type-2 item. It wipes the stored history, keeps the
        // first three items and adds a type-4 item, so 8 items become 4; it needs at least 3
        // items.
        subAdapter.setOnItemChildClickListener { _, view, position ->
            val item = subAdapter.data[position]
            if (item?.type == 2 && view.id == R.id.history_delete) {
                // 清空本地历史记录中数据
                MMKV.defaultMMKV().encode("recent_city", "")
                recentCity = ConsultantRecentCity(ArrayList())

                val subList = subAdapter.data.subList(0, 3)
                val subItem = SubItem().apply {
                    type = 4
                }
                subList.add(subItem)
                subAdapter.setNewData(subList)
            }
        }
        contentView.findViewById<RecyclerView>(R.id.rvSub).adapter = subAdapter
        // The initial data is set after the adapter is attached.
        subAdapter.setNewData(subItems)

        // indexOf relies on SubItem equality and returns -1 when there is no match, so the list
        // scrolls to 0; a match at 4 scrolls to 5.
        val subIndex = subItems.indexOf(selectedSub)
        contentView.findViewById<RecyclerView>(R.id.rvSub).scrollToPosition(subIndex + 1)

        // 当前位置为空，显示不限的灰色圆形边框，否则正常情况
        if (selectedSub.value == null) {
            contentView.findViewById<TextView>(R.id.no_type).apply {
                setTextColor(Color.parseColor("#888888"))
                setBackgroundResource(com.welreno.consultant.R.drawable.consult_bg_f6f6f6_4dp)
            }
        }else {
            contentView.findViewById<TextView>(R.id.no_type).apply {
                setTextColor(Color.parseColor("#ffffff"))
                setBackgroundResource(com.welreno.consultant.R.drawable.consult_bg_52b5f9_4dp)
            }
        }

        // This click does not dismiss the popup. It reports an empty RegionItem and SubItem, with
        // the last known location as the third argument, or null if none.
        contentView.findViewById<TextView>(R.id.no_type).setOnClickListener{
            Analytics.track("consult_filter_city_page|city_name_click", "不限城市")
            val newLoc = LocationHelper.getLocation()
            val locationItem = if (newLoc != null) {
                // Both code and key take the city code, and the region code becomes provinceCode.
                SubItem(newLoc.city, newLoc.cityCode, newLoc.cityCode, provinceCode = newLoc.regionCode)
            } else {
                null
            }
            listener?.onRegionSelected(RegionItem(), SubItem(), locationItem)
        }


    }


    /**
     * With isLocation true and permission granted, a cached location fills the list, and without
     * one it starts a fresh lookup. Without permission, or with isLocation false, only
     * locationSub's text and code change, and subItems is not rebuilt.
     */
    @SuppressLint("CheckResult")
    fun updateLocation(isLocation : Boolean){
        if (isLocation) {
            //定位
            if (XXPermissions.isGranted(
                    activity,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // 已授权时，获取城市信息
                val loc = LocationHelper.getLocation()
                if (loc != null) {
                    // Fields are overwritten in place, so the same object inside locationSubs and
                    // regions[0].sub carries the new city.
                    locationSub?.code = loc.cityCode
                    locationSub?.key = loc.cityCode
                    locationSub?.value = loc.city
                    locationSub?.locationCode =
                        locationCode
                    locationSubs?.clear()
                    locationSub?.let {
                        locationSubs?.add(it)
                    }
                    // Turns the first region into the location/history entry, whose only sub is
                    // the located city.
                    regions[0].code = loc.regionCode
                    regions[0].key = loc.regionCode
                    regions[0].value = "定位/历史"
                    locationSubs?.let { sub ->
                        regions[0].sub = sub
                    }

                    // 清空数据
                    subItems.clear()

                    locationSubs?.let {
                        // Rebuilds the right list from that rewritten first region.
                        RegionHelper.fillSubItems(subItems, regions[0])
                    }

                    subAdapter.setNewData(subItems)
                    subAdapter.notifyDataSetChanged()
                    regionAdapter.notifyDataSetChanged()
                } else {
                    // Permission exists but no location is cached yet, so the result arrives in
                    // requestUserLocation's callback.
                    requestUserLocation()
                }
            } else {
                // 未授权时直接修改为 定位失败
                locationSub?.code = null
                locationSub?.key = null
                locationSub?.value = "定位失败，请稍后再试"
                locationSub?.locationCode = "NotAuth"
                // Redraws both lists after locationSub changes, without rebuilding their data.
                subAdapter.notifyDataSetChanged()
                regionAdapter.notifyDataSetChanged()
            }
        } else {
            locationSub?.code = null
            locationSub?.key = null
            // isLocation false shows the prompt to grant access, also marked "NotAuth".
            locationSub?.value = "开启授权，获得定位城市"
            locationSub?.locationCode =
                "NotAuth"
            subAdapter.notifyDataSetChanged()
            regionAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Puts the item at the front, then deduplicates by code, keeping the first occurrence, and
     * persists the result. For example, [A,B,C,D,E] plus C drops E, giving [C,A,B,C,D], which
     * deduplicates to [C,A,B,D]. The list can shrink below 5, and "不限" is never stored.
     */
    fun saveRecentCity(item: SubItem) {
        if (item.value == "不限") return
        // 读取历史记录
        val oldCity = recentCity
        // When no history object exists, nothing is saved.
        if(oldCity != null) {
            if (oldCity.recentCity.size < 5) {
                oldCity.recentCity.add(0, item)     // 小于5条，进行添加
                // 按 code 去重
                oldCity.recentCity = oldCity.recentCity.distinctBy { it.code } as MutableList<SubItem>
                // 写入本地缓存
                MMKV.defaultMMKV().encode("recent_city", recentCity)
            } else {
                // With 5 entries, the last one goes before the insert, so a new code F gives
                // [F,A,B,C,D].
                oldCity.recentCity.removeAt(oldCity.recentCity.size-1)    // 达到5条，删除最后一项
                oldCity.recentCity.add(0, item)     // 在将新的城市插入 0 下标的位置
                // 按 code 去重
                oldCity.recentCity = oldCity.recentCity.distinctBy { it.code } as MutableList<SubItem>
                // 写入本地缓存
                MMKV.defaultMMKV().encode("recent_city", recentCity)
            }
        }
    }
    /**
     * "暂不" records a refusal flag in MMKV. "授权" either uses a grant that already exists or asks
     * for both location permissions and continues in the callback.
     */
    fun showLocationDialog() {
        CommonDialog(activity)
            .title("允许“示例应用”使用您的位置？")
            .message("开启定位权限将为您推荐附近的门店或咨询师")
            .negativeButton("暂不") {
                Analytics.track("consult_filter_city_page|popup_icon_click", "暂不")
                MMKV.defaultMMKV().encode("refuse_already", true)  //设置拒绝授权
            }
            .positiveButton("授权") {
                if (XXPermissions.isGranted(
                        activity,
                        Permission.ACCESS_FINE_LOCATION,
                        Permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    //已经授权
                    Analytics.track("consult_filter_city_page|popup_icon_click", "授权")
                    // 设置用户已授权
                    MMKV.defaultMMKV().encode("whether_location_auth", true)
                    updateLocation(true)
                } else {
                    // 请求权限
                    XXPermissions.with(activity)
                        .permission(Permission.ACCESS_FINE_LOCATION,Permission.ACCESS_COARSE_LOCATION)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // Proceeds only if both permissions were granted; a partial grant
                                // just shows the toast.
                                if (all) {
                                    //授权成功
                                    Analytics.track("consult_filter_city_page|popup_icon_click", "授权")
                                    // 设置用户已授权
                                    MMKV.defaultMMKV().encode("whether_location_auth", true)
                                    updateLocation(true)
                                } else {
                                    ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
                                }
                            }

                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                // Permanent denial opens the system settings page, and
                                // LocationPermissionPageCallback calls updateLocation when the
                                // user returns with the permission granted.
                                if (doNotAskAgain) {
                                    ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(activity, permissions, LocationPermissionPageCallback(this@AreaPopupWindow))
                                } else {
                                    ToastUtils.showShort("请到应用设置中开启定位权限以保证应用功能正常")
                                }
                            }
                        })
                }
            }.show()
    }

    /**
     * On success it does the same rewrite as updateLocation's cached path, but reads getLocation()
     * each time and relies on it being non-null, since !! throws otherwise.
     */
    fun requestUserLocation() {
        LocationHelper.getInstance().startLocation(activity, true) { success, _, _, _ ->
            if (success == true) {
                locationSub?.code = LocationHelper.getLocation()!!.cityCode
                locationSub?.key = LocationHelper.getLocation()!!.cityCode
                locationSub?.value = LocationHelper.getLocation()!!.city
                locationSub?.locationCode =
                    locationCode
                locationSubs?.clear()
                locationSub?.let {
                    locationSubs?.add(it)
                }
                regions[0].code = LocationHelper.getLocation()!!.regionCode
                regions[0].key = LocationHelper.getLocation()!!.regionCode
                regions[0].value = "定位/历史"
                locationSubs?.let { sub ->
                    regions[0].sub = sub
                }

                // 清空数据
                subItems.clear()
                locationSubs?.let {
                    RegionHelper.fillSubItems(subItems, regions[0])
                }
                subAdapter.setNewData(subItems)
                subAdapter.notifyDataSetChanged()
                regionAdapter.notifyDataSetChanged()
            } else {
                // A failed lookup falls back to the grant prompt text and "NotAuth".
                locationSub?.code = null
                locationSub?.key = null
                locationSub?.value = "开启授权，获得定位城市"
                locationSub?.locationCode =
                    "NotAuth"
                subAdapter.notifyDataSetChanged()
                regionAdapter.notifyDataSetChanged()
            }
        }
    }
}
