/*
 * Reports consultant ids that come into view once scrolling stops. onScrolled sets needReport, and
 * on the next idle state innerReport walks the visible range and hands action only the ids it has
 * not sent before.
 */
package com.welreno.consultant.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.ConsultantListItem
import kotlin.math.max
import kotlin.math.min

/**
 * 滑动上报--添加一个滑动监听
 */
class PointScrollListener(private val data: List<ConsultantListItem>?, private val action: (List<String>) -> Unit) : RecyclerView.OnScrollListener() {
    private var needReport = false
    private var hasReportList = mutableListOf<String>()
    private fun innerReport(view: RecyclerView) {
        if (null == data) return
        val manager = view.layoutManager
        if (manager is LinearLayoutManager) {
            // findFirstVisibleItemPosition can return -1 when nothing is visible, so it is raised
            // to 0; the last index is clamped to data, and position i is read as data[i].
            var firstIndex = max(0, manager.findFirstVisibleItemPosition())
            val lastIndex = min(data.size - 1, manager.findLastVisibleItemPosition())
            val reportList = mutableListOf<String>()
            while (firstIndex <= lastIndex) {
                val dat = data[firstIndex]
                if (dat.viewType == 2) {
                    val consultantId = dat.listener?.let {
                        it.doctorId
                    }
                    // hasReportList lasts as long as the listener, so each id is sent at most once
                    // across all idle states.
                    if (consultantId != null && !hasReportList.contains(consultantId)) {
                        reportList.add(consultantId)
                        hasReportList.add(consultantId)
                    }
                }
                firstIndex++
            }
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
        if (null == data) return
        // Returns early only when both offsets are negative, so a plain upward scroll (dx = 0, dy
        // = -20) still sets the flag. needReport is never cleared afterward, so every later idle
        // state runs a pass.
        if (dy < 0 && dx < 0) return
        needReport = true
    }


}
