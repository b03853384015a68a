/*
 * Renders one consultant card. bind fills the avatar, name, tags, order count, feedback rate and
 * price, then wires two click handlers that log tracking events and pass the consultant's uid to
 * an IConsultantService looked up through ServiceLocator. The context given at construction is
 * cast to Activity in both handlers, so the card must be built with an Activity. A null bean hides
 * the card.
 */
package com.welreno.home.ui.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydl_image.config.ImageOptions
import com.obtenia.ydl_image.module.ImageLoader
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.TagUtils
import com.obtenia.ydlcommon.utils.UrlUtils
import com.obtenia.ydlcommon.utils.tracker.EventTrackerHolder
import com.welreno.common.tools.DimenUtils
import com.welreno.consultant.api.IConsultantService
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.ConsultBean
import kotlinx.android.synthetic.main.home_consult_item_view.view.*

class HomeConsultItemView(mContext: Context, listener: HomeEventListener?) : FrameLayout(mContext){
    // Held for image loading and for the Activity cast in the click handlers; any other context
    // type would throw ClassCastException on click.
    private var hostContext: Context? = mContext
    private var eventListener: HomeEventListener? = null
    private var itemWidth = 0

    init {
        initView()
        this.eventListener = listener
        itemWidth = DimenUtils.dpToPx(70f).toInt()
    }

    private fun initView() {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.setLayoutParams(layoutParams)
        View.inflate(context, R.layout.home_consult_item_view, this)
    }


    fun bind(bean: ConsultBean.ConsultItem?, position: Int, isLast: Boolean, backCateId: String?) {

        // A null bean only hides the card, and the previous content and listeners stay in place
        // until the next non-null bind.
        if (bean == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        setHead(bean)
        tv_consult_name.text = bean.name
        tag_view.setTags(TagUtils.toTagList(bean.tags))
        setConfideNum(bean)
        setConnection(bean)
        setPrice(bean)
        setConfideButton(bean)

        // Replaced on every bind, so a reused card always opens the consultant from the latest
        // bean.
        setOnClickListener {
            //埋点
            BuryPointClickAgent.onClick(it)
            EventTrackerHolder.track("ydl_user_main_page|ydl_user_expert_introduction_click", * arrayOf(bean.uid.toString()))
            // Adds backCateId to the link as the cateId query parameter; a null result is passed
            // on as an empty string.
            val linkUrl = UrlUtils.appendQueryParam(bean.linkUrl, "cateId", backCateId)
            var commonService = ServiceLocator.getService(IConsultantService::class.java)
            commonService.dueToTypeJumpAutoOrGuide(hostContext as Activity, 11, 11, linkUrl ?: "", bean.uid)

        }
    }

    /**
     * 设置头像
     */
    private fun setHead(bean: ConsultBean.ConsultItem) {
        // The same placeholder is used while loading and on error, and the corner radius is set to
        // zero.
        val imageOptions = ImageOptions()
        imageOptions.placeholderRes = R.drawable.platform_head_place_hold_pic
        imageOptions.errorRes = R.drawable.platform_head_place_hold_pic
        imageOptions.cornerRadius = 0
        ImageLoader.load(hostContext, bean.head, findViewById<ImageView>(R.id.img_consult_head), imageOptions)
    }

    /**
     * 设置回复率
     */
    private fun setConnection(bean: ConsultBean.ConsultItem) {
        if (TextUtils.isEmpty(bean.feedbackRate.toString())) {
            // INVISIBLE keeps the space of both labels, unlike the GONE used for the order count.
            tv_feedback_rate.visibility = View.INVISIBLE
            tv_feedback_rate_content.visibility = View.INVISIBLE
        } else {
            tv_feedback_rate.visibility = View.VISIBLE
            tv_feedback_rate_content.visibility = View.VISIBLE
            try {
                // The rate is read on a 5-point scale and shown as a percentage with two decimals;
                // for example, 4.5 gives 0.9 and then "90.00%". The format uses the default
                // locale, so the decimal separator can differ.
                val scores = bean.feedbackRate / 5.0f
                val score = String.format("%.2f", scores * 100)
                val score_content = "$score%"
                tv_feedback_rate.text = score_content
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 设置接单数量
     */
    private fun setConfideNum(bean: ConsultBean.ConsultItem) {
        if (TextUtils.isEmpty(bean.zixunOrderNum.toString())) {
            tv_consult_num.visibility = View.GONE
            tv_tv_consult_num_content.visibility = View.GONE
        } else {
            tv_consult_num.visibility = View.VISIBLE
            tv_tv_consult_num_content.visibility = View.VISIBLE

            // The order count is shown as its plain string value, with no unit or grouping.
            tv_consult_num.text = bean.zixunOrderNum.toString()
        }
    }

    /**
     * 设置价格
     */
    private fun setPrice(bean: ConsultBean.ConsultItem) {
        val price =  bean.minBookingPrice
        // Prefixes the minimum booking price with the yuan sign, so a price of 200 is shown as
        // "¥200".
        val s_price = StringBuffer().append("¥").append(price).toString()
        tv_price.text = s_price
    }

    /**
     * 设置咨询按钮
     */
    private fun setConfideButton(bean: ConsultBean.ConsultItem) {
        // Unlike the card click, this passes an empty link, so only the uid goes to the service;
        // the tracking event is sent after the service call returns.
        tv_consult_chat.setOnClickListener {
            //埋点
            BuryPointClickAgent.onClick(it)
            var commonService = ServiceLocator.getService(IConsultantService::class.java)
            commonService.dueToTypeJumpAutoOrGuide(hostContext as Activity, 11, 11, "", bean.uid)
            EventTrackerHolder.track("ydl_user_main_page|private_chat_click")
        }
    }

}
