/*
 * Shows a strip of 31 days starting today, plus three vertical lists of time slots (morning,
 * afternoon, night) for the selected day. Construction runs init, which inflates the binding and
 * creates all four adapters, so setData can be called right after the view is built. setData
 * builds the day items and fills each day's slots from a map keyed by date string. It then selects
 * the first bookable day and pushes that day's slot lists into the three adapters. Date clicks
 * move the selection, and slot clicks are forwarded to the listener set through
 * setCalendarViewClick.
 */
package com.welreno.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import chatmodel.CalendarDayItem
import consult.ExpertTimeSlot
import chatmodel.TimeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welreno.im.R
import com.welreno.im.databinding.ImCalendarViewBinding
import com.welreno.im.ui.adapter.ImCalendarAdapter
import com.welreno.im.ui.adapter.MultiTimeAdapter
import listener.CalendarClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import toast.ToastUtil3
import android.widget.LinearLayout

/**
 * IM 模块日历控件。
 *
 * 注意：
 * - 当前 XML 资源为 `im_calendar_view.xml`，因此代码侧需引用 ImCalendarViewBinding。
 */
class ImCalendarView : LinearLayout {
    constructor(context: Context?) : super(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until initView runs, which is why every access uses a safe call.
     */
    private var binding: ImCalendarViewBinding? = null

    /**
     * All four adapters start with empty lists in setupRecyclerViews, and setData or
     * setTimeSlotData replace their data later.
     */
    private var calendarAdapter: ImCalendarAdapter? = null
    private var morningAdapter: MultiTimeAdapter? = null
    private var afternoonAdapter: MultiTimeAdapter? = null
    private var nightAdapter: MultiTimeAdapter? = null

    //点击监听
    private var clickListener: CalendarClickListener? = null

    /**
     * 将日历数据重置为31天，包含“今天”和接下来的30天
     */
    private fun setCalendarDate(list: ArrayList<CalendarDayItem>) {
        // Clearing first makes the caller's list hold exactly the 31 new days, even if it was
        // reused.
        list.clear()
        val calendar = Calendar.getInstance()

        for (i in 0 until 31) {
            // Resetting to the current moment on each pass makes add(DATE, i) an offset from today
            // rather than a running total. For example, i = 3 gives today plus three days, and
            // Calendar rolls over month and year ends.
            calendar.time = Date()

            calendar.add(Calendar.DATE, i)
            val date = calendar.time
            // The first entry is labelled 今天 in place of a weekday name. Both branches use the
            // same month/day text.
            if (i == 0) {
                val simple = SimpleDateFormat("MM月dd日")
                val formatDate = simple.format(date.getTime())
                list.add(CalendarDayItem(date, "今天", formatDate))
            } else {
                // EEE yields the short weekday name in the default locale.
                val simple = SimpleDateFormat("EEE")
                val day = simple.format(date.getTime())
                val simpleDate = SimpleDateFormat("MM月dd日")
                val formatDate = simpleDate.format(date.getTime())
                list.add(CalendarDayItem(date, day, formatDate))
            }
        }
    }

    fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.im_calendar_view,
            this,
            true
        )
        setupRecyclerViews()

        binding?.hintExpertSetTime?.setOnClickListener(::onHintClick)
    }

    fun setupRecyclerViews() {
        // 1. 设置日历列表
        binding?.rvDate?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        calendarAdapter = ImCalendarAdapter(ArrayList())
        binding?.rvDate?.adapter = calendarAdapter
        calendarAdapter?.setOnItemClickListener { adapter, view, position ->
            onCalendarItemClick(adapter, view, position)
        }

        // 2. 设置上午列表
        binding?.rvMorning?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        morningAdapter = MultiTimeAdapter(ArrayList())
        binding?.rvMorning?.adapter = morningAdapter
        morningAdapter?.setOnItemClickListener { adapter, view, position ->
            onMorningItemClick(adapter, view, position)
        }

        // 3. 设置下午列表
        binding?.rvAfternoon?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        afternoonAdapter = MultiTimeAdapter(ArrayList())
        binding?.rvAfternoon?.adapter = afternoonAdapter
        afternoonAdapter?.setOnItemClickListener { adapter, view, position ->
            onAfternoonItemClick(adapter, view, position)
        }

        // 4. 设置晚上列表
        binding?.rvNight?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        nightAdapter = MultiTimeAdapter(ArrayList())
        binding?.rvNight?.adapter = nightAdapter
        nightAdapter?.setOnItemClickListener { adapter, view, position ->
            onNightItemClick(adapter, view, position)
        }
    }

    /**
     * 对指定的某一天选项填充日历数据（按上午/下午/晚上填充）
     */
    fun fillTimeSlots(timeSlots: List<ExpertTimeSlot>?, pagerPosition: Int, list: ArrayList<CalendarDayItem>) {
        // A null slot list leaves the day as CalendarDayItem created it. Any non-null list, even
        // an empty one, marks the day as type 2.
        timeSlots?.let {
            val dayItem = list[pagerPosition]
            dayItem.morningList.clear()
            dayItem.afternoonList.clear()
            dayItem.nightList.clear()
            dayItem.type = 2 // 标记为可选日期
            it.forEach { timeSlot ->
                when (timeSlot.period) {
                    1 -> dayItem.morningList.add(TimeItem(timeSlot.blockTime, 2))
                    2 -> dayItem.afternoonList.add(TimeItem(timeSlot.blockTime, 2))
                    3 -> dayItem.nightList.add(TimeItem(timeSlot.blockTime, 2))
                }
            }
            // 如果某个时间段为空，添加一个“约满”的占位符
            if (dayItem.morningList.isEmpty()) {
                dayItem.morningList.add(TimeItem("约满", 1))
            }
            if (dayItem.afternoonList.isEmpty()) {
                dayItem.afternoonList.add(TimeItem("约满", 1))
            }
            if (dayItem.nightList.isEmpty()) {
                dayItem.nightList.add(TimeItem("约满", 1))
            }
        }
    }

    /**
     * 设置对应日期的时间段数据
     */
    fun setTimeSlotData(dayItem: CalendarDayItem) {
        // The adapters receive the day's own list objects, so each period list shows exactly what
        // fillTimeSlots stored.
        this@ImCalendarView.morningAdapter?.setNewData(dayItem.morningList)
        this@ImCalendarView.afternoonAdapter?.setNewData(dayItem.afternoonList)
        this@ImCalendarView.nightAdapter?.setNewData(dayItem.nightList)
    }

    //设置数据状态
    fun setData(map: Map<String, List<ExpertTimeSlot>>?) {
        val list = arrayListOf<CalendarDayItem>()
        setCalendarDate(list)
        
        // 填充数据
        list.forEachIndexed { index, item ->
            val date = item.time
            // Map keys must use the same format: four-digit year, month and day joined by hyphens.
            // Otherwise no slots are found and that day is left unfilled.
            val dateKey = SimpleDateFormat("yyyy-MM-dd").format(date)
            val timeSlots = map?.get(dateKey)
            fillTimeSlots(timeSlots, index, list)
        }

        // 默认选中第一个有数据的日期
        for (item in list) {
            // Only the first match becomes selected (type 3). If no day matches, the three time
            // lists keep whatever they showed before.
            if (item.getItemType() == 2) {
                item.type = 3
                setTimeSlotData(item)
                break
            }
        }

        calendarAdapter?.setNewData(list)
        // The empty notice shows only for a non-null, empty map. A null map hides it.
        if (map?.isEmpty() == true) {
            binding?.llEmpty?.visibility = VISIBLE
        } else {
            binding?.llEmpty?.visibility = GONE
        }
    }

    private fun onCalendarItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position indexes straight into the adapter's data, which is the list passed in
        // by setData.
        val dataList = calendarAdapter?.data
        val item = dataList?.get(position)

        // Type 1 days only show a toast. Clicking the day that is already selected (type 3)
        // matches neither branch and just refreshes.
        when (item?.itemType) {
            1 -> ToastUtil3.showToast("该日期咨询师预约已满")
            2 -> {
                dataList?.forEachIndexed { index, data ->
                    when {
                        // A single pass marks the clicked day and demotes the previous selection
                        // back to 2, so at most one day is selected at a time.
                        index == position -> {
                            data.type = 3 // 选中
                            setTimeSlotData(data)
                        }
                        data.type == 3 -> {
                            data.type = 2 // 取消选中
                        }
                    }
                }
            }
        }
        // A full refresh redraws both the newly selected day and the previously selected one.
        adapter.notifyDataSetChanged()
    }

    private fun onMorningItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = morningAdapter?.getItem(position)
        // Only real slots (type 2) reach the listener, and no slot details are passed along.
        if(item?.getItemType() == 2)
            clickListener?.itemReducibleClick()
    }

    private fun onAfternoonItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = afternoonAdapter?.getItem(position)
        if(item?.getItemType() == 2)
            clickListener?.itemReducibleClick()
    }

    private fun onNightItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = nightAdapter?.getItem(position)
        if(item?.getItemType() == 2)
            clickListener?.itemReducibleClick()
    }

    /**
     * The hint view simply forwards to the listener.
     */
    private fun onHintClick(view: View) {
        clickListener?.openScriptTime()
    }

    /**
     * Clicks that happen before a listener is set are dropped.
     */
    fun setCalendarViewClick(click: CalendarClickListener) {
        this.clickListener = click
    }

    /**
     * Property initializers run in textual order, so this block must come after the fields set to
     * null. Placed earlier, those initializers would reset the binding and adapters that initView
     * just created.
     */
    init {
        initView()
    }
}
