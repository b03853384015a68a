/*
 * Binds one store card per StoreBean: name, address, an optional distance tag, up to three square
 * photos, and up to three reviewer avatars with the review count and text. The photo side length
 * is computed once from the screen width, so three photos fit across one row. Sections whose data
 * is missing, blank or empty are hidden with setGone, and photo slots with no image are cleared so
 * a reused view shows no leftover picture. Tapping a card opens its imgBtnJumpUrl in NewH5Activity
 * and records an "advs_click" event tagged with the store's id and name.
 */
package com.welreno.consultant.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker as EventApi
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.welreno.consultant.R
import model.StoreBean
import com.welreno.common.tools.DimenUtils
import com.welreno.ydlcommon.utils.ViewUtils

class ConsultantAdStoreAdapter(data: MutableList<StoreBean>)
//自适应宽高计算包括父容器间距,imageView间隔 /3 得到的宽度
    : BaseQuickAdapter<StoreBean, BaseViewHolder>(R.layout.item_consultant_ad_store, data) {

    /**
     * If screenWidth is 1080 and DimenUtils.dp(60f) returns 180, each image is (1080 - 180) / 3 =
     * 300; the value is also used as the height, which makes the images square.
     */
    private var mStrokeImageWith = (ScreenUtils.screenWidth - DimenUtils.dp(60f)) / 3

    override fun convert(holder: BaseViewHolder, item: StoreBean) {

        // 更新 全部门低名称
        item.name?.let {
            holder.setText(R.id.tv_store_name, it)
        }
        // 最近标志位判断
        if (item.distanceStr.isNullOrBlank()) {// 隐藏 最近标志位
            holder.setGone(R.id.tv_go_store_tag, false)
            holder.setGone(R.id.tv_distance, false)
        } else {//显示 最近标志位
            holder.setGone(R.id.tv_go_store_tag, true)
            holder.setGone(R.id.tv_distance, true)
            holder.setText(R.id.tv_distance, item.distanceStr)
        }

        // 更新 门低地址
        item.address?.let {
            holder.setText(R.id.tv_store_address, it)
        }

        // imageList是空的话，整个门低芬在就不显示”imgList“,反之，显示
        if (!item.images.isNullOrEmpty()) {
            holder.setGone(R.id.ll_store, true)
            // 直接获取 3个imageView
            val ivStoreImg1 = holder.getView<ImageView>(R.id.iv_store_img1)
            val ivStoreImg2 = holder.getView<ImageView>(R.id.iv_store_img2)
            val ivStoreImg3 = holder.getView<ImageView>(R.id.iv_store_img3)
            // 获取布局属性，修改高度的时候拿来用
            val ivStoreImg1LayoutParams = ivStoreImg1.layoutParams
            val ivStoreImg2LayoutParams = ivStoreImg2.layoutParams as LinearLayout.LayoutParams
            // The 10dp start and end margins on the middle image separate the three photos.
            ivStoreImg2LayoutParams.marginStart = DimenUtils.dp(10f)
            ivStoreImg2LayoutParams.marginEnd = DimenUtils.dp(10f)
            // 设置图片的高度
            ivStoreImg1LayoutParams.height = mStrokeImageWith
            ivStoreImg2LayoutParams.height = ivStoreImg1LayoutParams.height
            ivStoreImg1.layoutParams = ivStoreImg1LayoutParams
            ivStoreImg2.layoutParams = ivStoreImg2LayoutParams
            // The third image reuses the first image's LayoutParams object, so the two share its
            // height and any margins it carries.
            ivStoreImg3.layoutParams = ivStoreImg1LayoutParams
            // 根据imageList是否含有能够填充的数据

            when {
                // Slots beyond the list's size get setImageResource(0), so a recycled view does
                // not keep an earlier store's photos; with two URLs, for example, the third slot
                // is emptied.
                item.images.size > 2 -> {
                    Glide.with(mContext).load(item.images[0]).into(ivStoreImg1)
                    Glide.with(mContext).load(item.images[1]).into(ivStoreImg2)
                    Glide.with(mContext).load(item.images[2]).into(ivStoreImg3)
                }
                item.images.size > 1 -> {
                    Glide.with(mContext).load(item.images[0]).into(ivStoreImg1)
                    Glide.with(mContext).load(item.images[1]).into(ivStoreImg2)
                    ivStoreImg3.setImageResource(0)
                }
                else -> {
                    Glide.with(mContext).load(item.images[0]).into(ivStoreImg1)
                    ivStoreImg2.setImageResource(0)
                    ivStoreImg3.setImageResource(0)
                }
            }
        } else {
            holder.setGone(R.id.ll_store, false)
        }

        // headers 是否有数据，判断评价是否显示
        //setGone 参数 false 等同于 setVisible 的 参数 gone
        //setGone 参数 true 等同于 setVisible 的 参数 visible
        if (!item.evaluateHeads.isNullOrEmpty()) {//有数据
            holder.setGone(R.id.cl_headers, true)
            val civHeader1 = holder.getView<ImageView>(R.id.civ_header1)
            val civHeader2 = holder.getView<ImageView>(R.id.civ_header2)
            val civHeader3 = holder.getView<ImageView>(R.id.civ_header3)
            // Avatars are loaded by count in the same way as the photos; header2 is made visible
            // when at least two heads exist, and header3 when at least three do.
            when {
                item.evaluateHeads.size > 2 -> {
                    holder.setGone(R.id.civ_header2, true)
                    holder.setGone(R.id.civ_header3, true)
                    Glide.with(mContext).load(item.evaluateHeads[0]).into(civHeader1)
                    Glide.with(mContext).load(item.evaluateHeads[1]).into(civHeader2)
                    Glide.with(mContext).load(item.evaluateHeads[2]).into(civHeader3)

                }
                item.evaluateHeads.size > 1 -> {
                    holder.setGone(R.id.civ_header2, true)
                    Glide.with(mContext).load(item.evaluateHeads[0]).into(civHeader1)
                    Glide.with(mContext).load(item.evaluateHeads[1]).into(civHeader2)
                }
                else -> Glide.with(mContext).load(item.evaluateHeads[0]).into(civHeader1)

            }
            holder.setGone(R.id.tv_evaluate_total, true)
            holder.setGone(R.id.tv_evaluate, true)
            // 评价总数
            holder.setText(R.id.tv_evaluate_total, "${item.evaluateNum}条评价：")
            // 评价描述
            holder.setText(R.id.tv_evaluate, item.evaluateDes)
        } else {
            holder.setGone(R.id.cl_headers, false)
            holder.setGone(R.id.tv_evaluate_total, false)
            holder.setGone(R.id.tv_evaluate, false)
        }

        // The listener is replaced on each bind so it captures the current item. The name falls
        // back to an empty string so the tracked map never holds null for it, while the id is
        // passed as stored.
        holder.itemView.setOnClickListener {
            NewH5Activity.start(mContext, H5Params(item.imgBtnJumpUrl, ""))
            EventApi.onEvent("advs_click", hashMapOf(
                    "part" to "consult_counselor_list_page",
                    "position" to "advs_area",
                    "element" to "store",
                    "id" to item.id,
                    "name" to (item.name ?: "")
            ))
        }
    }
}
