/*
 * Appends rows for one region to the caller's list and never clears it, so rows already in the
 * list stay ahead of the new ones.
 */
package region

import com.tencent.mmkv.MMKV
import com.welreno.consultant.bean.ConsultantRecentCity
import com.welreno.consultant.model.bean.SubItem
import model.RegionItem

/**
 * 地区弹窗右栏的内容。“定位/历史”一栏：当前定位标题、定位城市、最近浏览标题，再是最近选过的城市（没有时一行空提示）；
 * 其他地区：地区名作标题，下面是它的城市。type 1 城市、2 标题、3 最近浏览的城市、4 空提示
 */
object RegionHelper {

    @JvmStatic
    fun fillSubItems(subItems: MutableList<SubItem>, region: RegionItem) {
        // A value containing 定位 picks the location and history layout. A null value takes the
        // other branch.
        if (region.value?.contains("定位") == true) {
            subItems.add(SubItem(type = 2, title = "当前定位"))
            // Sets type on the region's own SubItem objects, so the passed region is changed as
            // well.
            region.sub.forEach { it.type = 1 }
            subItems.addAll(region.sub)
            subItems.add(SubItem(type = 2, title = "最近浏览"))
            // Read from the default MMKV under recent_city. A missing record or an empty list both
            // give the single hint row.
            val recent = MMKV.defaultMMKV().decodeParcelable("recent_city", ConsultantRecentCity::class.java)?.recentCity
            if (recent.isNullOrEmpty()) {
                subItems.add(SubItem(type = 4))
            } else {
                // copy makes new items with type 3 and leaves the stored cities unchanged.
                recent.forEach { subItems.add(it.copy(type = 3)) }
            }
        } else {
            subItems.add(SubItem(type = 2, title = region.value ?: ""))
            region.sub.forEach { it.type = 1 }
            subItems.addAll(region.sub)
        }
    }
}
