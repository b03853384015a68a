/*
 * Shows each EventApi as one row of item_want_to_know_layout holding its title; a null item passes
 * null as the title text.
 */
package com.welreno.im.session.viewholder.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.im.R
import sessionmodel.EventApi

class WantToKnowAdapter(data: MutableList<EventApi>) : BaseQuickAdapter<EventApi, BaseViewHolder>(R.layout.item_want_to_know_layout, data) {

    override fun convert(holder: BaseViewHolder?, item: EventApi?) {
        holder?.setText(R.id.title, item?.title)
    }

}
