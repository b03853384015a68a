/*
 * Binds each confide category item: an icon loaded from url, the title text, and left padding of
 * SizeUtils.dp2px(18f) on the first position only. Later positions set the padding back to zero so
 * reused holders stay flush.
 */
package com.obtenia.confide.home.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import banner.BannerData

/**
 * 倾诉分类列表item适配器
 *
 *
 */
class ConfideTypeAdapter : BaseQuickAdapter<BannerData, BaseViewHolder>(
    R.layout.confide_home_type_item
) {
    override fun convert(holder: BaseViewHolder, item: BannerData) {
        val llParent = holder.getView<LinearLayout>(R.id.ll_confide_type_parent)
        // The first item gets left padding from SizeUtils.dp2px(18f), and other items reset it to zero
        // because holders are reused.
        if (holder.layoutPosition == 0) {
            llParent.setPadding(SizeUtils.dp2px(18f), 0, 0, 0)
        } else {
            llParent.setPadding(0, 0, 0, 0)
        }
        // Glide is tied to the adapter's mContext, so the load follows that context's lifecycle.
        Glide.with(mContext).load(item.url).into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_confide_type, item.title)
    }
}
