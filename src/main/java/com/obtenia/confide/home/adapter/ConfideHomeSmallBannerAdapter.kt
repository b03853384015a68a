/*
 * Binds each small home banner item to its view. It shows a rounded-corner image loaded from url
 * and a title only when pic_title has visible text. It adds left padding on the first position
 * only, so the row starts inset while later items sit flush. Each branch sets padding and title
 * visibility explicitly, so a reused holder never keeps the previous item's state.
 */
package com.obtenia.confide.home.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import com.obtenia.ydlcommon.utils.ScreenUtils
import banner.BannerData

/**
 * 首页小banner
 *
 */
class ConfideHomeSmallBannerAdapter : BaseQuickAdapter<BannerData, BaseViewHolder>(
    R.layout.confide_home_small_banner_item
) {
    override fun convert(holder: BaseViewHolder, item: BannerData) {
        val flSmall = holder.getView<FrameLayout>(R.id.fl_small)
        // Only the first item gets left padding from SizeUtils.dp2px(18f). Other positions reset the
        // padding to zero because a reused holder keeps the old value.
        if (holder.layoutPosition == 0) {
            flSmall.setPadding(SizeUtils.dp2px(18f), 0, 0, 0)
        } else {
            flSmall.setPadding(0, 0, 0, 0)
        }
        val iv_small = holder.getView<ImageView>(R.id.iv_small)
        // Glide loads item.url and applies RoundedCorners with a radius of ScreenUtils.dp2px(8f)
        // to the bitmap itself, not to the view.
        Glide.with(mContext).load(item.url).apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    ScreenUtils.dp2px(8f)
                )
            )
        ).into(iv_small)

        val pic_title = item.pic_title
        // A null, empty or blank pic_title hides the title. Otherwise the title is made visible
        // again, which a reused holder that was hidden before needs.
        if (!pic_title.isNullOrBlank()) {
            holder.setVisible(R.id.tv_title, true)

            holder.setText(R.id.tv_title, item.pic_title)
        } else {
            holder.setGone(R.id.tv_title, false)
        }
    }
}
