/*
 * Binds SubItem rows of four view types into one list: consult types, section titles, history
 * entries and an empty placeholder. Each bind picks a layout by itemType. Consult-type rows are
 * styled by comparing the item's locationCode with the adapter's locationCode, and its code with
 * selectedSub. Taps on the re-authorize entry go to the OnAuthClickListener passed in. The delete
 * control of one title row is exposed as a child click.
 */
package com.welreno.consultant.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.SubItem

/**
 * selectedSub and mOnAuthClickLister are mutable, but a change to selectedSub only shows on rows
 * when they are bound again.
 */
class SubRecyclerViewAdapterNew(data: List<SubItem>, var selectedSub: SubItem?, val locationCode: String
,var mOnAuthClickLister : OnAuthClickListener)
    : BaseMultiItemQuickAdapter<SubItem, BaseViewHolder>(data) {


    init {
        // item types: 1 consult type, 2 section title, 3 history entry, 4 empty
        addItemType(1, R.layout.consultant_item_consult_type)
        addItemType(2, R.layout.consultant_item_consult_title)
        addItemType(3, R.layout.consultant_item_consult_history)
        addItemType(4, R.layout.consultant_item_consult_empty)
    }

    /**
     * A null item gives a null itemType and lands in the empty else branch; type 4 binds nothing.
     */
    override fun convert(holder: BaseViewHolder?, item: SubItem?) {
        when (item?.itemType) {
            4 -> {

            }
            3 -> {
                holder?.setText(R.id.history_title, item?.value)
            }
            1 -> {
                holder?.setText(R.id.tvConsultTypeName, item?.value)
                var textView = holder?.getView<TextView>(R.id.tvConsultTypeName)
                // Rows are recycled and keep earlier state, so each branch below sets reLocation,
                // location_img and the enabled flag explicitly.
                if(item?.locationCode==locationCode){
                    holder?.setVisible(R.id.reLocation,false)
                    holder?.setVisible(R.id.location_img,true)
                    var imgLocation = holder?.getView<ImageView>(R.id.location_img)
                    if(null!=imgLocation){
                        var drawLocation = imgLocation.drawable
                        if(null!=drawLocation){
                            // Tints the location icon's drawable in place.
                            drawLocation.setTint(mContext.resources.getColor(R.color.platform_color_black_333333))
                        }
                    }
                    var item=holder?.itemView
                    if(null!=item){
                        item?.isEnabled=true
                    }
                }else if(item?.locationCode.equals("NotAuth")){
                    // location not authorized: show the re-authorize entry and disable the item
                    holder?.setVisible(R.id.reLocation,true)
                    // The listener is set again on each bind, so it always forwards to the current
                    // mOnAuthClickLister.
                    holder?.getView<TextView>(R.id.reLocation)?.setOnClickListener {
                        mOnAuthClickLister.onAuthClick()
                    }
                    holder?.setVisible(R.id.location_img,true)
                    textView?.setTypeface(Typeface.DEFAULT)
                    textView?.setTextColor(ContextCompat.getColor(mContext,R.color.platform_default_text_color))
                    var imgLocation = holder?.getView<ImageView>(R.id.location_img)
                    if(null!=imgLocation){
                        var drawLocation = imgLocation.drawable
                        if(null!=drawLocation){
                            drawLocation.setTint(ContextCompat.getColor(mContext,R.color.platform_color_black_333333))
                        }
                    }
                    var item=holder?.itemView
                    if(null!=item){
                        item?.isEnabled=false
                    }
                }else{
                    holder?.setVisible(R.id.reLocation,false)
                    var itemView=holder?.itemView
                    if(null!=itemView){
                        itemView?.isEnabled=true
                    }
                    holder?.setVisible(R.id.location_img,false)
                    // Bold theme-coloured text marks the selected type; if selectedSub is null, an
                    // item whose code is null also matches, since null == null.
                    if (selectedSub?.code == item?.code) {
                        textView?.setTypeface(Typeface.DEFAULT_BOLD)
                        textView?.setTextColor(ContextCompat.getColor(mContext, R.color.platform_main_theme))
                    } else {
                        textView?.setTypeface(Typeface.DEFAULT)
                        textView?.setTextColor(ContextCompat.getColor(mContext, R.color.platform_default_text_color))
                    }
                }

            }
            2 -> {
                holder?.setText(R.id.title, item?.title)
                // setGone with true makes the views VISIBLE, so only the title with this exact
                // text shows the delete control and the top line.
                if (item?.title == "最近浏览") {
                    holder?.setGone(R.id.history_delete, true)
                    holder?.setGone(R.id.top_line, true)
                    // Registers history_delete as a child view, so its taps reach the adapter's
                    // child-click listener rather than the row click.
                    holder?.addOnClickListener(R.id.history_delete)
                } else {
                    holder?.setGone(R.id.history_delete, false)
                    holder?.setGone(R.id.top_line, false)
                }

            }
            else -> {
            }
        }
    }

    /**
     * Callback for the re-authorize entry on a consult-type row.
     */
    interface OnAuthClickListener{
        fun onAuthClick()
    }
}
