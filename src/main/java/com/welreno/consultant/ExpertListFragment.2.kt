package com.welreno.consultant

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obtenia.ydlcommon.base.BaseMvpFragment
import com.welreno.consultant.model.bean.SubItem
import filter.ExpertFilter
import com.welreno.consultant.model.bean.HeadData
import filter.HighlighterItem
import filter.RegionItem
import filter.ReorderItem
import listener.BjEventCallback
import listener.CityListener
import listener.FilterCallback2
import listener.OnCitySelectListener

class ExpertListFragment : BaseMvpFragment<ExpertListView, ExpertSearchPresenter>(),
    View.OnClickListener, ExpertListView, CityListener, FilterCallback2,
    BjEventCallback, SwipeRefreshLayout.OnRefreshListener, OnCitySelectListener {
    var headData: HeadData? = null

    //筛选数据
    private val allFilter = ExpertFilter()

    companion object {
        // Held in the companion, so one value is shared by every instance of this fragment.
        var needRefresh = true
    }

    //以下是筛选的数据
    //选中的高亮项
    private var hasSelectedSort = false //排序规则

    private var hasSelectedArea = false//地域规则


    /**
     * 处理高亮 选中项
     */
    private fun dealHotSelect(hotData: HighlighterItem, isAdd: Boolean) {
        // Highlighter types: "1" subject, "2" region, "3" sort, "4" to "7" multi-select filters,
        // "8" city. Other types are ignored.
        when (hotData.type) {
            "1" -> {//细分领域
                if (!findSelected(allFilter.childList, hotData, isAdd)
                    && !findSelected(allFilter.stressList, hotData, isAdd)
                    && !findSelected(allFilter.loveEmotionList, hotData, isAdd)
                    && !findSelected(allFilter.marriedFamilyList, hotData, isAdd)
                    && !findSelected(allFilter.personalGrowthList, hotData, isAdd)
                    && !findSelected(allFilter.interpersonalRelationshipList, hotData, isAdd)
                    && !findSelected(allFilter.careerDevelopmentList, hotData, isAdd)
                    && !findSelected(allFilter.mentalHealthList, hotData, isAdd)
                ) {
                }

                //更改标签页细分领域的显示
                view!!.findViewById<AppCompatTextView>(R.id.tvSubject).updateFilterTextViewStatus(1)


            }
            "2" -> {//所在地区
                if (headData!!.region.size > 0) {
                    val addressData = RegionItem()
                    if (isAdd) {
                        if (hasSelectedArea) {
                            // Only one area can be active, and type "2" and "8" chips both count
                            // as areas. Picking one unhighlights every area chip first.
                            // Highlighter index i is taken as child i of lin_filter2, so both must
                            // stay in the same order.
                            headData!!.highlighter.forEachIndexed { index, s ->
                                if (s.type == "2" || s.type == "8") {
                                    view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                        .getChildAt(index)
                                        .let { it as TextView }.run {
                                            this.isSelected = false
                                            this.paint.isFakeBoldText = false
                                        }
                                }
                            }
                        }
                        addressData.code = hotData.id
                        addressData.value = hotData.value
                        // Copies the matching region's sub list so the second-level city choice is
                        // available for this region. If no code matches, sub keeps its default.
                        for (p in headData!!.region) {
                            if (TextUtils.equals(p.code, addressData.code)) {
                                addressData.sub = p.sub
                                break
                            }
                        }
                        allFilter.region = addressData
                        // Values longer than four characters are cut to three plus "...". For
                        // example, a six-character name shows as its first three characters and
                        // "...". A four-character name is shown whole.
                        if (allFilter.region.value?.length ?: 0 > 4) {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                                allFilter.region.value?.substring(0, 3) + "..."
                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text = allFilter.region.value
                        }
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(1)

                        // Remembered so the next area pick knows it must clear the old highlight
                        // first.
                        hasSelectedArea = true

                    } else {
                        allFilter.region = RegionItem()
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                            getString(R.string.platform_common_city)

                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(0)
                        hasSelectedArea = false

                    }

                    //同时选中地区或是城市 取消掉二级的筛选数据
                    allFilter.sub = SubItem("不限", null)
                }

            }
            "3" -> {//排序方式

                if (headData!!.reorder.size > 0) {

                    for (p in headData!!.reorder) {
                        if (TextUtils.equals(hotData.id, p.key.toString())) {

                            if (isAdd) {
                                if (hasSelectedSort) {
                                    // Only one sort chip stays highlighted. Same rule as areas:
                                    // highlighter index i is child i of lin_filter2.
                                    headData!!.highlighter.forEachIndexed { index, s ->
                                        if (s.type == "3") {
                                            view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                                .getChildAt(index)
                                                .let { it as TextView }.run {
                                                    this.isSelected = false
                                                    this.paint.isFakeBoldText = false
                                                }
                                        }
                                    }
                                }
                                allFilter.reorder = p
                                view!!.findViewById<AppCompatTextView>(R.id.tvSort).updateFilterTextViewStatus(1)
                                // Remembered so the next sort pick clears the previous highlight.
                                hasSelectedSort = true

                            } else {
                                // Deselecting falls back to the first reorder entry, or to an
                                // empty item if the list is empty.
                                allFilter.reorder = headData?.reorder?.get(0) ?: ReorderItem()
                                view!!.findViewById<AppCompatTextView>(R.id.tvSort).updateFilterTextViewStatus(0)
                                hasSelectedSort = false

                            }


                        }
                    }
                    view!!.findViewById<AppCompatTextView>(R.id.tvSort).text =
                        if (allFilter.reorder.value!!.contains("综合排序")) {
                            "排序"
                        } else {
                            if (allFilter.reorder.value?.length ?: 0 > 4) {
                                allFilter.reorder.value?.substring(0, 3) + "..."
                            } else {
                                allFilter.reorder.value
                            }
                        }

                }
            }
            "4" -> {//咨询方式
                if (headData?.filters?.enquiry!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.enquiry) {
                        // Chips are matched by comparing the chip id string with value1, so both
                        // must use the same textual form.
                        if (TextUtils.equals(hotData?.id, p.value1.toString())) {
                            if (isAdd)
                                allFilter.enquiries.add(p)
                            else
                                allFilter.enquiries.remove(p)
                        }
                    }
                }
                // The filter tab is lit while any of the listed selections is non-empty. It goes
                // dark when the last one is removed.
                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.doctorEdu.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(1)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(0)
                }

                // Refreshes the tab text after every add or remove, so it follows the selection
                // count.
                filterLabelSet()
            }
            "5" -> {//擅长年龄
                if (headData?.filters?.age!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.age) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.ages.add(p)
                            else
                                allFilter.ages.remove(p)
                        }
                    }
                }

                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(1)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(0)
                }


                filterLabelSet()
            }

            "6" -> {//其他功能
                if (headData?.filters?.other!!.isNotEmpty()) {

                    for (p in headData!!.filters!!.other) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.others.add(p)
                            else
                                allFilter.others.remove(p)
                        }
                    }
                }

                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(1)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(0)
                }

                filterLabelSet()
            }
            "7" -> { //专家标识
                if (headData?.filters?.title!!.isNotEmpty()) {
                    for (p in headData!!.filters!!.title) {
                        if (TextUtils.equals(hotData?.id, p.key.toString())) {
                            if (isAdd)
                                allFilter.title.add(p)
                            else
                                allFilter.title.remove(p)
                        }
                    }
                }
                if (allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size
                    + allFilter.title.size + allFilter.specialityCrowd.size > 0
                ) {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(1)
                } else {
                    view!!.findViewById<AppCompatTextView>(R.id.tvFilter).updateFilterTextViewStatus(0)
                }

                filterLabelSet()
            }
            "8" -> {//地区 城市
                if (headData!!.region.size > 0) {
                    val district = SubItem()
                    if (isAdd) {

                        if (hasSelectedArea) {
                            headData!!.highlighter.forEachIndexed { index, s ->
                                if (s.type == "2" || s.type == "8") {
                                    view!!.findViewById<LinearLayout>(R.id.lin_filter2)
                                        .getChildAt(index)
                                        .let { it as TextView }.run {
                                            this.isSelected = false
                                            this.paint.isFakeBoldText = false
                                        }
                                }
                            }
                        }


                        district.code = hotData.id
                        district.value = hotData.value
                        for (p in headData!!.region) {
                            // A district is tied to the region whose code shares its first two
                            // characters. For example, a district code starting "33" selects the
                            // first region whose code also starts with "33". The district is kept
                            // as the second-level filter.
                            if (TextUtils.equals(p.code!!.substring(0, 2), district.code!!.substring(0, 2))) {
                                allFilter.region = p
                                break
                            }

                        }
                        allFilter.sub = district
                        if (allFilter.sub.value?.length ?: 0 > 4) {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                                allFilter.sub.value?.substring(0, 3) + "..."

                        } else {
                            view!!.findViewById<AppCompatTextView>(R.id.tvArea).text = allFilter.sub.value
                        }
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(1)
                        hasSelectedArea = true
                    } else {
                        // Clearing a city resets both levels, because the region was set
                        // implicitly when the city was picked.
                        allFilter.region = RegionItem()
                        allFilter.sub = SubItem("不限", null)
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).text =
                            getString(R.string.platform_common_city)
                        view!!.findViewById<AppCompatTextView>(R.id.tvArea).updateFilterTextViewStatus(0)
                        hasSelectedArea = false
                    }
                }

            }
        }
    }

    /**
     * 筛选界面的标签更改
     */
    private fun filterLabelSet() {
        // The filter tab shows an item's own name only when exactly one item is selected across
        // all six lists. With zero or several, it shows the generic label.
        if (allFilter.others.size + allFilter.ages.size + allFilter.doctorEdu.size + allFilter.enquiries.size
            + allFilter.title.size + allFilter.specialityCrowd.size == 1
        ) {
            // With a total of one, exactly one list holds a single item, so only one branch can
            // match. The else branch is never reached from here.
            val s = when {
                allFilter.others.size == 1 -> {
                    allFilter.others[0].value
                }
                allFilter.ages.size == 1 -> {
                    allFilter.ages[0].value
                }
                allFilter.enquiries.size == 1 -> {
                    allFilter.enquiries[0].value
                }

                allFilter.title.size == 1 -> {
                    allFilter.title[0].value
                }
                allFilter.specialityCrowd.size == 1 -> {
                    allFilter.specialityCrowd[0].value
                }
                allFilter.doctorEdu.size == 1 -> {
                    allFilter.doctorEdu[0].value
                }

                else -> getString(R.string.platform_common_filter)
            }
            // Same rule as the other tabs: over four characters shows three plus "...".
            if (s?.length ?: 0 > 4) {
                view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = s?.substring(0, 3) + "..."
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = s
            }
        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvFilter).text = getString(R.string.platform_common_filter)
        }
    }

}
