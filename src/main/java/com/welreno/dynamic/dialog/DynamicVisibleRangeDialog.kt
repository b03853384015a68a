/*
 * Shows a bottom-anchored dialog listing VisibleRangeItem entries in a RecyclerView. Tapping a row
 * marks only that item visible and refreshes the list, then after a short delay reports the item's
 * string to the listener and closes. Items and listener arrive through the constructor rather than
 * fragment arguments, so a restored instance closes right away.
 */
package com.welreno.dynamic.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtenia.ydlcommon.base.BaseDialogFragmentWithViewBinding
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.DynamicVisibleRangeAdapter
import com.welreno.dynamic.databinding.DynamicVisibleRangeBinding
import model.VisibleRangeItem
import listener.SelectionListener

/**
 * Bottom dialog for choosing the visible range; the chosen item is passed to [listener].
 */
class DynamicVisibleRangeDialog(
    var selecList: List<VisibleRangeItem> = emptyList(),
    val listener: SelectionListener = object : SelectionListener {
        /**
         * The default listener ignores the selection, so the dialog can be shown without a caller
         * callback.
         */
        override fun onSelected(item: String) {}
    }
) : BaseDialogFragmentWithViewBinding<DynamicVisibleRangeBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicVisibleRangeBinding {
        return DynamicVisibleRangeBinding.inflate(LayoutInflater.from(context))
    }


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // A recreated instance has no items or listener from its creator, so it closes itself.
        if (bundle != null) {
            dismissAllowingStateLoss()
            return
        }
        val adapter = DynamicVisibleRangeAdapter(selecList)
        binding.visibleRv.layoutManager = LinearLayoutManager(context)
        binding.visibleRv.adapter = adapter
        // Child clicks only recolor the tapped view red and neither change the selection nor
        // close; the cast assumes that child view is a TextView.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            context?.resources?.let {
                val color = it.getColor(R.color.red)
                (view as TextView).setTextColor(color)
            }
        }
        // Exactly one item ends with visible true: tapping position 2 in a list of four sets the
        // flags to false, false, true, false.
        adapter.setOnItemClickListener { _, view, position ->
            selecList.forEachIndexed { index, _ ->
                selecList[index].visible = index == position
            }
            adapter.notifyDataSetChanged()
            // Let the selection state show briefly before reporting and closing
            binding.visibleRv.postDelayed({
                listener.onSelected(selecList[position].item)
                dismissAllowingStateLoss()
            }, 300)
        }
        // The close button dismisses without calling the listener, so no selection is reported.
        binding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
