/*
 * Shows one listener card that is filled from a ConfideHomeBodyBean and sends the user's actions
 * out through ConfideHomeEvent. Construction inflates the layout and converts fixed dp sizes to
 * pixels; bind must then be called, and each call rewrites every field and replaces every click
 * listener on the card. A card click, an avatar click, the play icon and the line button each log
 * analytics first and then call the event: openConfideDetail, playAudioWithCover or release, and
 * consult or startChat. The isFromComplex flag only changes the page and position labels sent to
 * EventTracker. The avatar keeps the URL it last loaded as a view tag, so rebinding the same bean
 * does not reload the image.
 */
package com.obtenia.confide.home.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtenia.confide.R
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.event.ConfideHomeEvent
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils

import imageloader.ImageLoader2

import contract.ConfideCardContract

import com.obtenia.ydlcommon.utils.Analytics

import com.welreno.common.tools.DimenUtils

class ConfideHomeSearchItemView(
    var view: ConfideCardContract.ConfideCardView,
    context: Context,
    private var event: ConfideHomeEvent,
    private val isFromComplex: Boolean = false,
) : FrameLayout(context) {


    /**
     * Pixel sizes computed once in initView from dp values; headSize is the square size requested
     * for the avatar load in setHead.
     */
    private var headSize = 0
    private var paddingLarge = 0
    private var paddingSmall = 0
    private var paddingTiny = 0

    init {
        initView()
    }

    /**
     * 开始会话
     */
    private fun startConsult(bean: ConfideHomeBodyBean) {
        if (bean.confideLine == 1 || bean.confideLine == 3 || bean.confideLine == 4) { //打电话
            event.consult(
                bean.doctorId, bean.confidedId,
                bean.uid?.toString()
            )
        } else if (bean.confideLine == 2) {//聊天
            event.startChat("${bean.uid}")
        }
    }

    /**
     * 绑定数据
     */
    fun bind(bean: ConfideHomeBodyBean?, position: Int) {
        // A null bean hides the whole card and returns before any text or listener is set.
        if (bean == null) {
            visibility = GONE
            return
        }
        setLineStatu(bean)
        setHead(bean)
        setPlayButton(bean, position)
        findViewById<TextView>(R.id.tv_name).text = bean.confidedName
        // The badge shows only when abilityLevel is exactly 1; null or any other value hides it.
        if (bean.abilityLevel != null && bean.abilityLevel == 1) {
            findViewById<ImageView>(R.id.abilityLevel).visibility = VISIBLE
        } else {
            findViewById<ImageView>(R.id.abilityLevel).visibility = GONE
        }
        setConfideNum(bean)
        setConnection(bean)
        setConfideTag(bean)

        findViewById<TextView>(R.id.tv_content).text = bean.confideContent
        setConfideButton(bean)
        setListenAndScore(bean)
        // Each bind replaces the listener, so the closure always holds the latest bean; it logs
        // two analytics events and a tracker event, then opens the detail page with the bean's
        // linkUrl.
        setOnClickListener {
            Analytics.ListenEventLogger.logEvent(
                "listen_counselor_list_page",
                "listen_counselor_card_click",
                bean.confidedId ?: ""
            )
            Analytics.ListenEventLogger.logEvent(
                "listen_counselor_popupwindows_page",
                "popupwindows_page_visit",
                bean.confidedId ?: "", "1"
            )
            EventTracker.onEvent(
                "doctor_card_click",
                hashMapOf<String, String>().apply {
                    this["part"] =
                        if (isFromComplex) "synthetical_search_result_page" else "listener_list_page"
                    this["position"] = if (isFromComplex) "doctor_list" else "listener_list"
                    this["element"] = "doctor_card"
                    this["doctor_id"] = "${bean.doctorId}"
                }
            )
            event.openConfideDetail(
                bean.confidedId, bean.doctorId, bean.uid?.toString(),
                bean.linkUrl
            )
        }
        // The avatar logs its own event and then forwards to the card's click listener, so an
        // avatar tap also runs the card logging and opens the detail page.
        findViewById<ImageView>(R.id.img_head).setOnClickListener {
            Analytics.ListenEventLogger.logEvent(
                "listen_counselor_list_page",
                "head_portrait_click",
                "2"
            )
            performClick()
        }
    }

    private fun initView() {
        // Fills the parent's width and wraps its height before the layout is inflated into this
        // frame.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.confide_recommend_view, this)
        headSize = DimenUtils.dpToPx(96f).toInt()
        paddingLarge = DimenUtils.dpToPx(16f).toInt()
        paddingSmall = DimenUtils.dpToPx(4f).toInt()
        paddingTiny = DimenUtils.dpToPx(3f).toInt()
    }

    private fun setPlayButton(bean: ConfideHomeBodyBean, position: Int) {
        // The play icon is visible only when a voice URL is present, but its drawable still
        // follows confideIsPlay even when hidden.
        if (TextUtils.isEmpty(bean.confideVoice)) {
            findViewById<ImageView>(R.id.iv_play).visibility = GONE
        } else {
            findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
        }

        if (bean.confideIsPlay) {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.confide_playing)
        } else {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.confide_sond_play)
        }
        findViewById<ImageView>(R.id.iv_play).setOnClickListener {
            Analytics.ListenEventLogger.logEvent(
                "listen_counselor_list_page",
                "listen_counselor_icon_click",
                bean.confidedId ?: "", "4"
            )
            // The listener reads confideIsPlay as it was at bind time: a playing card releases the
            // player, otherwise playback starts with the row position so the caller can tell which
            // row is playing.
            if (bean.confideIsPlay) {
                event.release()
            } else {
                event.playAudioWithCover(
                    5, position,
                    bean.confideVoice,
                    bean.confidedName, bean.confidedIcon
                )
            }
        }
    }

    /**
     * 设置在线按钮
     */
    private fun setConfideButton(bean: ConfideHomeBodyBean) {
        var checkLine = 1
        when (bean.confideLine) {
            1 -> {
                checkLine = 1
                findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.confide_line_1)
            }
            2 -> {
                checkLine = 3
                if (bean.confideSex == 1) {
                    findViewById<TextView>(R.id.tv_confide)
                        .setBackgroundResource(R.drawable.confide_line_sex_boy)
                } else {
                    findViewById<TextView>(R.id.tv_confide)
                        .setBackgroundResource(R.drawable.confide_line_sex_girl)
                }
            }
            3 -> {
                checkLine = 2
                findViewById<TextView>(R.id.tv_confide)
                    .setBackgroundResource(R.drawable.confide_line_3)
            }
            4 -> {
                checkLine = 1
                findViewById<TextView>(R.id.tv_confide)
                    .setBackgroundResource(R.drawable.confide_line_4)
            }

        }
        // The listener captures the checkLine computed for this bind.
        findViewById<TextView>(R.id.tv_confide).setOnClickListener {
            onLineButtonClick(bean, checkLine, this, it)
        }
    }

    private fun onLineButtonClick(
        bean: ConfideHomeBodyBean,
        checkLine: Int,
        searchItemView: ConfideHomeSearchItemView,
        view: View,
    ) {
        // Repeated fast taps are dropped before any logging or consult call.
        if (ClickUtils.isFastClick()){
            return
        }
        Analytics.ListenEventLogger.logEvent(
            "listen_counselor_list_page",
            "listen_counselor_icon_click",
            bean.confidedId ?: "", checkLine.toString()
        )
        EventTracker.onEvent(
            "doctor_card_click",
            hashMapOf<String, String>().apply {
                this["part"] =
                    if (searchItemView.isFromComplex) "synthetical_search_result_page" else "listener_list_page"
                this["position"] = if (searchItemView.isFromComplex) "doctor_list" else "listener_list"
                this["element"] =
                    if (searchItemView.isFromComplex) "private_chat " else "listen_button"
                // A null doctorId is sent as an empty string here, whereas the card click writes
                // the template form of the value.
                this["doctor_id"] = "${bean.doctorId ?: ""}"
            }
        )
        // Which of consult or chat runs depends on confideLine; see startConsult.
        searchItemView.startConsult(bean)
    }

    private fun setConfideNum(bean: ConfideHomeBodyBean) {
        // Visibility depends on confideNum being non-empty, but the number shown is
        // listenTheoryServiceLesson; only that number gets the dark color, and the suffix keeps
        // the view's default color.
        if (TextUtils.isEmpty(bean.confideNum)) {
            findViewById<TextView>(R.id.tv_tv_confideNumContent).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tv_tv_confideNumContent).visibility = VISIBLE
            SpanUtils.with(findViewById<TextView>(R.id.tv_tv_confideNumContent))
                .append(bean.listenTheoryServiceLesson.toString())
                .setForegroundColor(resources.getColor(R.color.color_1C1F28))
                .append(" 服务人次").create()
        }
    }

    private fun setConfideTag(bean: ConfideHomeBodyBean) {
        // Old tag views are cleared first so a recycled card does not pile up tags from earlier
        // binds.
        findViewById<LinearLayout>(R.id.flowlayout_tag).removeAllViews()
        if (bean.confidedTag.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.flowlayout_tag).visibility = GONE
        } else {
            findViewById<LinearLayout>(R.id.flowlayout_tag).visibility = VISIBLE
            var count = 0
            loop@ for (name in bean.confidedTag!!) {
                // count starts at 0 and the loop breaks once it exceeds 2, so at most three tags
                // appear; with five tags, only the first three are added.
                if (count > 2) break@loop
                val itemTag =
                    LayoutInflater.from(context)
                        .inflate(
                            R.layout.consultant_item_tag,
                            findViewById<LinearLayout>(R.id.flowlayout_tag),
                            false
                        )
                itemTag.apply {
                    // Each tag view is inflated without attaching to the row and is added to it
                    // after styling.
                    findViewById<TextView>(R.id.tvTag).text = name.trim()
                    findViewById<TextView>(R.id.tvTag)
                        .setBackgroundResource(R.drawable.consultant_bg_radius_line_gray_1)
                    findViewById<TextView>(R.id.tvTag)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_1c1f28_50))

                }
                findViewById<LinearLayout>(R.id.flowlayout_tag).addView(itemTag)
                count++
            }
        }
    }

    private fun setConnection(bean: ConfideHomeBodyBean) {
        // The rate is hidden when it is empty or exactly the string "0%"; a value such as "0.0%"
        // is still shown.
        if (TextUtils.isEmpty(bean.confideConnection) || bean.confideConnection.equals("0%")) {
            findViewById<TextView>(R.id.tv_ConnectionContent).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tv_ConnectionContent).visibility = VISIBLE
            SpanUtils.with(findViewById<TextView>(R.id.tv_ConnectionContent))
                .append(bean.confideConnection.toString())
                .setForegroundColor(resources.getColor(R.color.color_1C1F28))
                .append(" 接通率").create()
        }
    }

    private fun setHead(bean: ConfideHomeBodyBean) {
        if (!TextUtils.isEmpty(bean.confidedIcon)) {
            // The loaded URL is stored under the R.id.img_head tag key, so binding the same icon
            // again skips the load. An empty icon leaves whatever image the view already shows.
            if (findViewById<ImageView>(R.id.img_head).getTag(R.id.img_head) != bean.confidedIcon) {
                ImageLoader2.with(context)
                    .load(bean.confidedIcon)
                    .override(headSize, headSize)
                    .into(findViewById<ImageView>(R.id.img_head))
                findViewById<ImageView>(R.id.img_head).setTag(R.id.img_head, bean.confidedIcon)
            }
        }
    }

    /**
     * 设置在线状态
     */
    private fun setLineStatu(bean: ConfideHomeBodyBean) {
        when (bean.confideLine) {
            1, 4 -> {
                findViewById<TextView>(R.id.tv_isLine).text = "在线"
                findViewById<TextView>(R.id.tv_isLine)
                    .setBackgroundResource(R.drawable.confide_bg_main_color)


            }
            2 -> {
                findViewById<TextView>(R.id.tv_isLine).text = "离线"
                findViewById<TextView>(R.id.tv_isLine)
                    .setBackgroundResource(R.drawable.confide_bg_color_666666)
            }
            3 -> {
                findViewById<TextView>(R.id.tv_isLine).text = "通话中"
                findViewById<TextView>(R.id.tv_isLine)
                    .setBackgroundResource(R.drawable.confide_bg_color_ff8f38)
            }
        }
    }

    /**
     * 设置电话价格和分数
     */
    private fun setListenAndScore(bean: ConfideHomeBodyBean) {
        // The price is drawn at 16sp and the "/unit" part at 11sp; the boolean makes SpanUtils
        // treat the sizes as sp.
        SpanUtils.with(findViewById<TextView>(R.id.price_content))
            .append(bean.singlePriceStr.toString()).setFontSize(16, true)
            .append("/" + bean.singlePriceUnit).setFontSize(11, true).create()
        SpanUtils.with(findViewById<TextView>(R.id.tv_tv_ScoreContent))
            .append(bean.confidePraiseScore.toString())
            .setForegroundColor(resources.getColor(R.color.color_1C1F28))
            .append(" 评分").create()
        if (bean.listenFree == true && bean.confideLine == 1) {
            findViewById<ImageView>(R.id.confide_free_logo).visibility = VISIBLE
            Glide.with(context)
                .load(R.drawable.confide_free)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(findViewById<ImageView>(R.id.confide_free_logo))
        } else {
            findViewById<ImageView>(R.id.confide_free_logo).visibility = GONE
        }
    }


}
