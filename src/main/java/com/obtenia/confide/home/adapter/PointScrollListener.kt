/*
 * Collects doctor ids from the rows a LinearLayoutManager shows and passes each new batch to
 * action. Every reported id is remembered in hasReportList. The first onScrolled call reports at
 * once. Later scrolls only set needReport, and the report then runs each time scrolling settles to
 * idle. The caller has to fill data for mode 0 or adapter for mode 1, because an unset source
 * reports nothing.
 */
package com.obtenia.confide.home.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.bean.ConfideHomeDataBean
import kotlin.math.max
import kotlin.math.min

/**
 * Reports the doctor ids of visible items to action, each id at most once per listener. mode 0
 * reads data and mode 1 reads adapter?.getList().
 */
class PointScrollListener(
    private val mode: Int,
    private val action: (List<String>) -> Unit) :
    RecyclerView.OnScrollListener() {

    internal var adapter: ConfideHomeAdapter? = null
    internal var data: List<*>? = null

    /**
     * Set on a later scroll and never cleared, so after that every idle state triggers a report.
     */
    private var needReport: Boolean = false
    /**
     * RecyclerView calls onScrolled with zero deltas after a layout, so this flag gives an initial
     * report without any user scroll.
     */
    private var firstShow = true

    private val hasReportList: MutableList<String> = mutableListOf()

    /**
     * A mode other than 0 or 1 reports nothing.
     */
    private fun innerReport(view: RecyclerView) {
        // 0：上报 data 中的数据，1：上报 adapter 中的数据
        when (mode) {
            0 -> report(view, data)
            1 -> report(view, adapter?.getList())
        }
    }

    private fun report(view: RecyclerView, list: List<*>?) {
        if (list.isNullOrEmpty()) return
        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Both find calls return -1 when nothing is visible, and clamping keeps indexes in
            // range. For example, first 3 and last 9 on a 6-item list scans 3..5. If both are -1,
            // the range 0..-1 is empty.
            val start = max(0, first)
            val end = min(list.size - 1, last)
            val reportList = mutableListOf<String>()
            for (i in start..end) {
                val data = list[i]
                when(data) {
                    is ConfideHomeBodyBean -> {
                        if (data.doctorId != null) {
                            if (!hasReportList.contains(data.doctorId)) {
                                reportList.add(data.doctorId!!)
                                hasReportList.add(data.doctorId!!)
                            }
                        }
                    }
                    is ConfideHomeDataBean -> {
                        // For this type, only the doctorId of the first body entry is counted.
                        val body = data.body
                        if (body != null && body.isNotEmpty()) {
                            val doctorId = body[0].doctorId
                            if (doctorId != null) {
                                if (!hasReportList.contains(doctorId)) {
                                    reportList.add(doctorId)
                                    hasReportList.add(doctorId)
                                }
                            }
                        }

                    }
                }
            }
            // action is never called with an empty batch, so an idle state with only
            // already-reported ids stays silent.
            if (reportList.isNotEmpty()) {
                action.invoke(reportList)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && needReport) {
            innerReport(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (firstShow) {
            firstShow = false
            innerReport(recyclerView)
        } else if (data != null || adapter != null) {
            if (dy >= 0 || dx >= 0) {
                needReport = true
            }
        }

    }
}
