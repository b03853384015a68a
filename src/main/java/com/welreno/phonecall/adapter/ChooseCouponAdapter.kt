/*
 * Shows a list of coupons, one card each, drawn from `updateData`'s list and a list-wide status.
 * `onBindViewHolder` fills each card with its price, condition, title and validity, wires a rule
 * panel that opens and closes with a rotating arrow, and wires a selection icon. Tapping that icon
 * calls `checkStatus`, which marks one coupon as selected and rebinds every row. `choosePosition`
 * records that pick so `getSelectData` can return it.
 */
package com.welreno.phonecall.adapter

import android.annotation.SuppressLint
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welreno.phonecall.R
import com.welreno.ydlcommon.pay.model.OrderDataBean

import java.util.ArrayList

/**
 * 类描述：选券
 */
class ChooseCouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        var STATUS_USE = 0 //可用
        var STATUS_UNUSE = 1 //不可用
    }

    /**
     * Applies to every row at once and is set only through `updateData`; `onBindViewHolder`
     * changes the background and icons only when it equals `STATUS_USE` or `STATUS_UNUSE`.
     */
    var status = STATUS_USE

    var couponList: ArrayList<OrderDataBean.OrderCouponBean> = arrayListOf()

    /**
     * Index into `couponList`, kept in step by `updateData` and by the selection icon's click
     * handler.
     */
    var choosePosition = 0 //现在选择的优惠券，同一时间只能选择一张

    //更新
    fun updateData(type: Int, list: ArrayList<OrderDataBean.OrderCouponBean>) {
        this.status = type
        if (null != couponList) {
            couponList.clear()
        } else {
            couponList = arrayListOf()
        }
        couponList.addAll(list)
        // `indexOfFirst` gives -1 when no coupon has `isSelected` 1, and `coerceAtLeast` turns
        // that into 0. With three coupons and the second pre-selected the result is 1; with none
        // selected it is 0, though item 0's own `isSelected` flag stays unchanged.
        choosePosition = couponList.indexOfFirst { it.available?.isSelected == 1 }.coerceAtLeast(0)
        notifyDataSetChanged()
    }

    //获取当前选中的优惠券
    fun getSelectData(): OrderDataBean.OrderCouponBean {
        // updateData sets choosePosition to the pre-selected item, or 0 if none. An empty list throws
        // IndexOutOfBoundsException here.
        return couponList[choosePosition]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.item_choose_coupon, parent, false))
    }

    override fun getItemCount(): Int {
        if (null != couponList) {
            return couponList.size
        }
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `available` may be null in type, but the next line's `!!` throws for such an item.
        val bean = couponList[position].available
        (holder as ViewHolder).mIntroductionTv.text = bean!!.condition
        // Type "1" shows a fixed amount; any other type shows the discount times ten, so a
        // discount of 0.85 displays as 8.5折.
        if (TextUtils.equals("1", bean?.type)) {
            holder.mPriceTv.text = "￥${bean?.amount}"
        } else {
            holder.mPriceTv.text = "${bean!!.discount.toFloat() * 10}折"
        }
        if (!TextUtils.isEmpty(bean?.title)) {
            holder.mTitleTv.text = bean?.title
        }
        holder.mDurationTv.text = bean?.validity
        //规则展示
        holder.mRuleRl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (holder.mRuleDetailCv.visibility == View.GONE) {
                    holder.mRuleDetailCv.visibility = View.VISIBLE
                    roateAnim(holder.mRoateImageView, true)
                } else {
                    holder.mRuleDetailCv.visibility = View.GONE
                    roateAnim(holder.mRoateImageView, false)
                }
            }
        })
        //选择
        if (bean.isSelected == 1) {
            holder.mStatusIv.setImageResource(R.mipmap.coupon_selected)
        } else {
            holder.mStatusIv.setImageResource(R.mipmap.coupon_unselected)
        }
        // The listener captures this bind's `bean` and `position`; tapping an already selected
        // coupon does nothing, while any other goes through `checkStatus`, which rebinds all rows
        // with the new icons.
        holder.mStatusIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (bean.isSelected != 1) {
                    checkStatus(position)
                    choosePosition = position
                }
            }
        })
        //背景
        if (status == STATUS_USE) {
            holder.mBackground.setBackgroundResource(R.mipmap.item_coupon_background)
            holder.mStatusIv.visibility = View.VISIBLE
            holder.mUnuseTv.visibility = View.GONE
        } else if (status == STATUS_UNUSE) {
            holder.mStatusIv.visibility = View.GONE
            holder.mUnuseTv.visibility = View.VISIBLE
            holder.mBackground.setBackgroundResource(R.mipmap.item_unuse_coupon_background)
        }
    }

    //核选单选式的选择，在list中选择一个
    fun checkStatus(position: Int) {
        // Afterwards exactly one coupon has `isSelected` 1; every coupon must have a non-null
        // `available` or `!!` throws.
        for (i in 0 until couponList.size) {
            if (position == i) {
                couponList[position].available!!.isSelected = 1
            } else {
                couponList[i].available!!.isSelected = 0
            }
        }
        notifyDataSetChanged()
    }

    //旋转动画
    fun roateAnim(view: View, isOpen: Boolean) {
        var fromDegress = 0f
        var toDegress = 0f
        if (isOpen) {
            fromDegress = 0f
            toDegress = 180f
        } else {
            // Closing runs from 180 to 360, and 360 looks the same as 0, so the arrow ends where
            // it began.
            fromDegress = 180f
            toDegress = 360f
        }
        val anim = RotateAnimation(fromDegress, toDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // `fillAfter` keeps the final angle once the 300 ms animation ends; without it the arrow
        // would snap back.
        anim.fillAfter = true
        anim.duration = 300
        anim.interpolator = AccelerateInterpolator()
        view.startAnimation(anim)
    }

    /**
     * Looks up the row's views once per inflated layout so that rebinding only sets their content.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mPriceTv = itemView.findViewById<TextView>(R.id.tv_price)
        var mIntroductionTv = itemView.findViewById<TextView>(R.id.tv_introduction)
        var mTitleTv = itemView.findViewById<TextView>(R.id.tv_title)
        var mDurationTv = itemView.findViewById<TextView>(R.id.tv_duration)
        var mStatusIv = itemView.findViewById<ImageView>(R.id.iv_status)
        var mRuleRl = itemView.findViewById<RelativeLayout>(R.id.rl_rule)
        var mRuleDetailCv = itemView.findViewById<CardView>(R.id.cv_rule_detail)
        var mDetailTv = itemView.findViewById<TextView>(R.id.tv_detail)
        var mBackground = itemView.findViewById<LinearLayout>(R.id.ll_background)
        var mUnuseTv = itemView.findViewById<TextView>(R.id.tv_unuse)
        var mRoateImageView = itemView.findViewById<ImageView>(R.id.iv_roate)
    }
}
