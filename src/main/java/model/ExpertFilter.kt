/*
 * Holds every choice the expert list filters on, both flat lists and the server's category groups,
 * and turns them into request parameters. toFilterMap copies the simple fields, comma-joins the
 * list fields and collects the chosen leaf tags from the groups through selectedIds. Empty or
 * default choices are left out of the map. allFilterData is not parceled.
 */
package model

import android.os.Parcelable
import com.welreno.consultant.model.bean.EnquiryItem
import com.welreno.consultant.model.bean.SubItem
import filter.ReorderItem
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import pm.PriceRange

/**
 * 咨询师列表的全部筛选条件：搜索词、地区与城市、排序、价格、各筛选项与细分领域，
 * 以及服务端下发的筛选类别（分类、筛选、排序、热门标签）。toFilterMap 把它变成列表请求的参数
 */
@Parcelize
data class ExpertFilter(
    var searchWord: String = "",
    var region: RegionItem = RegionItem(),
    var sub: SubItem = SubItem(),
    var reorder: ReorderItem = ReorderItem(),
    var showType: FilterItem = FilterItem(),
    var priceRanges: PriceRange? = null,
    var priceRangesView: PriceRange? = null,
    var orders: String = "",
    var response: String = "",
    val enquiries: ArrayList<EnquiryItem> = arrayListOf(),
    val ages: ArrayList<FilterItem> = arrayListOf(),
    val doctorEdu: ArrayList<FilterItem> = arrayListOf(),
    val others: ArrayList<FilterItem> = arrayListOf(),
    val title: ArrayList<FilterItem> = arrayListOf(),
    val sorStyle: ArrayList<FilterItem> = arrayListOf(),
    val specialityCrowd: ArrayList<SpecialityItem> = arrayListOf(),
    val categoryId2List: ArrayList<String> = arrayListOf(),
    val categoryId3List: ArrayList<String> = arrayListOf(),
    val childList: ArrayList<CateItem> = arrayListOf(),
    val stressList: ArrayList<CateItem> = arrayListOf(),
    val loveEmotionList: ArrayList<CateItem> = arrayListOf(),
    val marriedFamilyList: ArrayList<CateItem> = arrayListOf(),
    val personalGrowthList: ArrayList<CateItem> = arrayListOf(),
    val interpersonalRelationshipList: ArrayList<CateItem> = arrayListOf(),
    val careerDevelopmentList: ArrayList<CateItem> = arrayListOf(),
    val mentalHealthList: ArrayList<CateItem> = arrayListOf(),
    val categoryFilters: ArrayList<ExpertCategoryItem> = arrayListOf(),
    var categoryFilterData: ExpertCategoryItem? = null,
    var filterData: ExpertCategoryItem? = null,
    var sortData: ExpertCategoryItem? = null,
    var hotFilterData: ExpertCategoryItem? = null
) : Parcelable {

    /**
     * 服务端下发的全部筛选类别
     */
    @IgnoredOnParcel
    var allFilterData: ArrayList<ExpertCategoryItem> = arrayListOf()

    /**
     * 列表请求的参数；没有选的条件不放进去，多选的以逗号相连
     */
    fun toFilterMap(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // Skips null and empty strings, so an empty joined list adds no key; e.g. an empty ages
        // list joins to "" and "age" stays absent.
        fun putIfAny(key: String, value: String?) {
            if (!value.isNullOrEmpty()) map[key] = value
        }
        putIfAny("search_word", searchWord)
        putIfAny("region", region.code)
        putIfAny("city", sub.code)
        // Key 0 counts as no choice, here for reorder and below for show_type.
        if (reorder.key != 0) map["reorder"] = reorder.key
        // Both bounds go in together whenever a range is set.
        priceRanges?.let {
            map["min_price"] = it.min_price
            map["max_price"] = it.max_price
        }
        if (showType.key != 0) map["show_type"] = showType.key
        // Null enquiry keys are dropped; the other lists join their int keys, e.g. keys 2 and 5
        // give "2,5".
        putIfAny("enquiry", enquiries.mapNotNull { it.key }.joinToString(","))
        putIfAny("age", ages.joinToString(",") { it.key.toString() })
        putIfAny("edu", doctorEdu.joinToString(",") { it.key.toString() })
        putIfAny("other", others.joinToString(",") { it.key.toString() })
        putIfAny("title", title.joinToString(",") { it.key.toString() })
        putIfAny("crowd", specialityCrowd.joinToString(",") { it.key.toString() })
        putIfAny("cate_id2", categoryId2List.joinToString(","))
        putIfAny("cate_id3", categoryId3List.joinToString(","))
        // The category, filter and hot-filter groups share one tags parameter; the set drops an id
        // chosen in more than one group.
        putIfAny("tags", selectedIds(categoryFilterData, filterData, hotFilterData).joinToString(","))
        putIfAny("sort", selectedIds(sortData).joinToString(","))
        putIfAny("orders", orders)
        putIfAny("response", response)
        return map
    }

    // Gathers the ids of selected leaves under the given groups, skipping null groups, in
    // first-seen order and without duplicates.
    private fun selectedIds(vararg groups: ExpertCategoryItem?): Set<String> {
        val ids = LinkedHashSet<String>()
        // a group's own isSelected only marks the group shown in the pop-up's left column
        fun collect(item: ExpertCategoryItem) {
            // Only leaves count: a selected item that still has children adds nothing itself, but
            // its selected descendants do.
            if (item.isSelected && item.children.isEmpty()) ids.add(item.id)
            item.children.forEach { collect(it) }
        }
        groups.filterNotNull().forEach { group -> group.children.forEach { collect(it) } }
        return ids
    }

    // LastFilter is one process-wide mutable slot shared by all instances, not tied to any filter
    // object.
    companion object {
        /**
         * 上一次确认的筛选参数
         */
        @JvmField
        var LastFilter: HashMap<String, Any?>? = null
    }
}
