/*
 * Shows each BannerData item as one full-size ImageView page in a banner and loads the item's url
 * into it with Glide, using rounded corners. The banner library calls onCreateHolder to build a
 * page view and onBindView to fill it, so views are built once and reused while the image is
 * loaded again on every bind.
 */
package com.welreno.user.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.youth.banner.adapter.BannerAdapter
import banner.BannerData

class ImageBannerAdapter(private val mContext: Context, mDatas: List<BannerData>)
    : BannerAdapter<BannerData, ImageBannerAdapter.BannerViewHolder>(mDatas) {
    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * Builds the page in code with no layout file. MATCH_PARENT on both axes makes the image fill
     * the banner page, and CENTER_CROP scales it to cover that area, cropping whatever overflows.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }
    @SuppressLint("CheckResult")
    override fun onBindView(holder: BannerViewHolder, data: BannerData, position: Int, size: Int) {
        // Loads through mContext, not the holder's own view context. The 8dp corner radius is
        // converted to pixels with ScreenUtils, so corners look the same on any screen density.
        Glide.with(mContext)
                .load(data.url).apply(RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dp2px(8f))))
                .into(holder.imageView);
    }
}
