/*
 * Fills the booking dialog's service page from grouped service data and reports choices to a
 * callback. consultStatus starts from the constructor and can be changed by setBtnStatus, and the
 * remind button responds only after setServiceList has run.
 */
package com.welreno.uikit.custom.widget.expertConsultService.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.im.R
import consultcallback.ConsultServiceCallback
import consultservice.ConsultServiceItem

/**
 * 预约弹窗的第一页：咨询师的服务列表（每类服务下的各个服务与价格），底部为“提醒咨询师开放时间”。
 * 选中一个服务时把它与 setBtnStatus 给的预约状态交给回调
 */
@SuppressLint("ViewConstructor")
class ExpertConsultServiceView(context: Context, private var consultStatus: Int, private val doctorId: String) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.im_expert_consult_service_view, this, true)
    }

    fun setServiceList(list: List<ConsultServiceItem>, callback: ConsultServiceCallback) {
        val container = findViewById<LinearLayout>(R.id.expert_consult_service_service_list)
        // Cleared first, so a repeated call replaces the rows instead of adding to them.
        container.removeAllViews()
        for (item in list) {
            for (bean in item.list) {
                val row = LayoutInflater.from(context).inflate(R.layout.im_expert_consult_service_item_view, container, false)
                // A product without a name falls back to its group's name, and a missing price
                // shows as an empty string in the price text.
                row.findViewById<TextView>(R.id.service_item_title).text = bean.getProductDto().name ?: item.name
                row.findViewById<TextView>(R.id.service_item_price).text = context.getString(R.string.im_service_price, bean.getProductDto().price ?: "")
                // The status is read when the row is tapped, so a later setBtnStatus still reaches
                // the callback.
                row.setOnClickListener { callback.onServiceSelected(bean, consultStatus) }
                container.addView(row)
            }
        }
        findViewById<TextView>(R.id.im_expert_service_list_btn).setOnClickListener { callback.onRemindClick() }
    }

    fun setBtnStatus(status: Int) {
        consultStatus = status
    }
}
