/*
 * Binds one course entry into a row: cover image, title, reader count, and either a free label or
 * a price. A tap reports the entry to the listener.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.obtenia.ydl_image.module.ImageLoader
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.CourseBean
import kotlinx.android.synthetic.main.home_course_item_view.view.*

class HomeCourseItemView(mContext: Context, private var listener: HomeEventListener?) :
    RelativeLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {
        this.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        View.inflate(context, R.layout.home_course_item_view, this)
    }

    fun bindData(bean: CourseBean.CourseItem?) {
        ImageLoader.load(
            context,
            bean?.pic,
            homeModuleCourseItemViewImg
        )
        homeModuleCourseItemViewTitle.text = bean?.title
        homeModuleCourseItemViewPersonNum.text = bean?.readNums.toString()
        // A fee of exactly 0 shows the free label and hides the price block.
        if (bean?.applyFee == 0.00f) {
            homeModuleCourseItemViewFreePrice.visibility = View.VISIBLE
            homeModuleCourseItemViewExpensePriceHideView.visibility = View.GONE
        } else {
            // 复用的条目需恢复收费价格的显示
            homeModuleCourseItemViewFreePrice.visibility = View.GONE
            homeModuleCourseItemViewExpensePriceHideView.visibility = View.VISIBLE
            // With isPromotion equal to 1, the promotional fee is shown instead of the normal one,
            // formatted to two decimals, e.g. 9.9 becomes ￥9.90.
            homeModuleCourseItemViewExpensePrice.text =
                if (bean != null && bean.isPromotion == 1) {
                    "￥" + java.lang.String.format("%.2f", bean.promotionApplyFee!!)
                } else "￥" + java.lang.String.format("%.2f", bean?.applyFee!!)
        }
        // The click handler is replaced on each bind, so it reports the entry bound last.
        this.setOnClickListener {
            listener?.onCourseItemClick(bean)
        }
    }
}
