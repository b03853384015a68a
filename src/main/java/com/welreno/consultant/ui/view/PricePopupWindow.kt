/*
 * Builds its view in code: the price fields on top and a right-aligned row of reset and confirm
 * beneath, on a white background, full width and wrap height. Both buttons write priceRanges and
 * priceRangesView of the shared tempFilter together, then tell the callback and dismiss; an entry
 * that fails the check keeps the popup open.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.welreno.consultant.databinding.ConsultantItemPriceRangeBinding
import com.welreno.consultant.model.bean.HeadData
import listener.FilterCallback2
import model.ExpertFilter
import pm.PriceRange

/**
 * 价格筛选：填最低价与最高价（元），确定后记入 tempFilter 并交给回调，重置则清掉价格
 */
class PricePopupWindow(
    context: Context,
    private val filters: HeadData.Filters,
    private val tempFilter: ExpertFilter,
    private val callback: FilterCallback2
) : PopupWindow(context) {

    private val binding = ConsultantItemPriceRangeBinding.inflate(LayoutInflater.from(context))

    init {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(binding.root)
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        // Padding values are in pixels, as setPadding takes them.
        val reset = TextView(context).apply { text = "重置"; setPadding(32, 24, 32, 24) }
        val confirm = TextView(context).apply { text = "确定"; setPadding(32, 24, 32, 24) }
        buttons.addView(reset)
        buttons.addView(confirm)
        content.addView(buttons)
        contentView = content
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))

        binding.etMinPrice.hint = "最低价"
        binding.etMaxPrice.hint = "最高价"
        // Reopening with a range already chosen shows its two numbers in the fields.
        tempFilter.priceRanges?.let {
            binding.etMinPrice.setText(it.min_price.toString())
            binding.etMaxPrice.setText(it.max_price.toString())
        }
        reset.setOnClickListener {
            tempFilter.priceRanges = null
            tempFilter.priceRangesView = null
            callback.onPriceReset()
            dismiss()
        }
        confirm.setOnClickListener {
            // Example: min left empty and max 300 give the range 0 to 300; min text that isn't a
            // whole number in Int range also counts as 0, while such text in max shows the toast.
            val min = binding.etMinPrice.text.toString().toIntOrNull() ?: 0
            val max = binding.etMaxPrice.text.toString().toIntOrNull()
            // 最高价不填或小于最低价时不能确定
            if (max == null || max < min) {
                ToastUtils.showShort("请填写正确的价格区间")
                return@setOnClickListener
            }
            val range = PriceRange(min, max)
            tempFilter.priceRanges = range
            // One PriceRange object goes into both fields.
            tempFilter.priceRangesView = range
            callback.onPriceItemSelected(range)
            dismiss()
        }
    }
}
