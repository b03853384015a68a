/*
 * Binds a mixed list of search results: suggested words, counselor cards, listener cards, tests,
 * community voices and question-and-answer posts. Each row's type picks a layout registered in the
 * init block, and convert() fills that layout from the matching field of ConsultantListItem. The
 * item's flag decides the card background and the separators, so consecutive rows of one section
 * join into a single rounded card. Every text that can match the search word goes through
 * setWordsStyle, which colors the first match. Taps log analytics, send EventTracker events and
 * then route or open ComplexSearchResultActivity for the section.
 */
package com.welreno.consultant.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.adapter.LabelAdapter
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.welreno.consultant.R
import com.welreno.consultant.ui.ComplexSearchResultActivity
import com.welreno.tests.api.service.ITestsApiService
import com.obtenia.ydlcommon.modular.ServiceLocator
import di.ImageLoader2
import fm.ConsultantListItem
import fm.SearchSuggestBean
import com.obtenia.ydlcommon.utils.Analytics
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import rm.LinkRouter
import entity.DynamicItem

/**
 * The adapter keeps no per-row state: every call to convert() rebinds all listeners, visibility
 * and text from the item, because BaseViewHolder instances are reused across positions.
 */
class SearchWordsComplexAdapter(data: MutableList<ConsultantListItem>?, searchWord: String) : BaseMultiItemQuickAdapter<ConsultantListItem, BaseViewHolder>(data) {
    /**
     * Read at bind time for highlighting, and again inside click lambdas when they run, so
     * changing it affects the "more" buttons even on rows already bound.
     */
    var mSearchWord: String = searchWord

    /**
     * Must be set through setComplexClick before a suggested-word row is tapped; reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var onComplexWordClickListener: OnComplexWordClickListener

    fun setComplexClick(listener: OnComplexWordClickListener) {
        onComplexWordClickListener = listener
    }

    /**
     * Branches on the holder's view type, which is one of the six values registered in init. Each
     * branch sets click listeners first, then the flag-dependent frame, then the content views.
     */
    override fun convert(helper: BaseViewHolder?, item: ConsultantListItem?) {
        // BaseQuickAdapter declares both parameters nullable, so this guard comes first; item is
        // still unwrapped with !! inside each branch.
        if (null == helper) return
        when (helper.itemViewType) {
            0 -> {
                // The word is passed to the listener only when search_suggest is present, but the
                // analytics event is logged on every tap.
                helper.itemView.setOnClickListener {
                    item?.search_suggest?.let { onComplexWordClickListener.onWordClick(it) }
                    Analytics.logEvent("synthetical_search_middle_page|search_word_click", item?.search_suggest?.suggest_content.toString())
                }
                // flag selects the card's corner background and separators
                when (item!!.flag) {
                    -1 -> {
                        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false
                        // makes it GONE, while setVisible toggles VISIBLE and INVISIBLE, so the
                        // hidden separator still takes up its space.
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.complex_title, false)
                        helper.setVisible(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitebottom_leftright)
                    }
                    0 -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.complex_title, true)
                        helper.setVisible(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitetopright)
                    }
                    -2 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white)
                        helper.setGone(R.id.complex_title, true)
                    }
                    else -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.complex_title, false)
                        helper.setVisible(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white_no_topbottom)
                    }
                }
                // Null when the suggestion or its text is missing; setText then receives null.
                val styleSearchWords = item.search_suggest?.suggest_content?.let { setWordsStyle(it, mSearchWord) }

                // The highlighting span set by setWordsStyle is kept because the SpannableString
                // is passed straight to the TextView.
                helper.setText(R.id.tv_search_words, styleSearchWords)
            }
            1 -> {
                // The "more" link sits in every counselor row, but for flag -1 and the else branch
                // its group_visible_show container is gone, so it shows only on section-heading
                // rows.
                helper.getView<TextView>(R.id.qignsu_more).setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|consult_expert_checkMore_click")
                    EventTracker.onEvent("check_more_click", arrayOf(hashMapOf(
                            "part" to "synthetical_search_middle_page",
                            "position" to "consult_doctor_list",
                            "element" to "check_more"
                    )))
                    // Opens the full result screen for the current mSearchWord with 0 as the
                    // section argument; the other sections pass 2, 3 and 1.
                    ComplexSearchResultActivity.start(mContext, mSearchWord, "", 0, false, false)
                }
                helper.itemView.setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|consult_expert_card_click", item?.counselor?.doctor_id.toString())
                    val map = hashMapOf(
                            "part" to "synthetical_search_middle_page",
                            "position" to "consult_doctor_list",
                            "element" to "doctor_card",
                            "doctor_id" to (item?.counselor?.doctor_id ?: "")
                    )
                    EventTracker.onEvent("doctor_card_click", arrayOf(map))
                    // Routing goes through LinkRouter with the counselor's link_url, while
                    // listener rows use RouterManager instead.
                    LinkRouter.route(item?.counselor?.link_url)
                }
                // Same flag scheme as suggested words, except group_visible_show carries the
                // heading and "more" link: it is shown for flag 0 and -2 and gone for -1 and the
                // rest.
                when (item!!.flag) {
                    -1 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitebottom_leftright)
                        helper.setGone(R.id.group_visible_show, false)
                    }
                    0 -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitetopright)
                        helper.setGone(R.id.group_visible_show, true)
                    }
                    -2 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white)
                        helper.setGone(R.id.group_visible_show, true)
                    }
                    else -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white_no_topbottom)
                        helper.setGone(R.id.group_visible_show, false)
                    }
                }

                // dontAnimate() stops the crossfade, so a recycled avatar is replaced at once.
                Glide.with(mContext).load(item.counselor?.head)
                        .dontAnimate()
                        .into(helper.getView<ImageView>(R.id.imgHead))
                // Only the name gets search highlighting; the title is set as plain text.
                helper.setText(R.id.tv_expert_name, setWordsStyle(item.counselor?.doctor_name.toString(), mSearchWord))
                helper.setText(R.id.tv_expert_title, item.counselor?.title)
                // Builds two-color text, the number dark and the label lighter. For example,
                // sum_service_time 120 gives "120小时" followed by "经验".
                SpanUtils.with(helper.getView(R.id.tv_expert_jieting_rate))
                        .append("${item.counselor?.sum_service_time}小时")
                        .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                        .append("经验")
                        .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                        .create()
                SpanUtils.with(helper.getView(R.id.tv_expert_service_count))
                        .append("${item.counselor?.evaluate_num}条")
                        .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                        .append("口碑")
                        .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                        .create()

                // Clearing first is required because the holder is reused; without it, tags from
                // an earlier row would stay and new ones would be added after them.
                helper.getView<LinearLayout>(R.id.ll_tags).removeAllViews()
                // An empty or null tag list hides the whole tag row rather than leaving an empty
                // LinearLayout visible.
                if (!item.counselor?.feature_tags.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_tags, true)
                    item.counselor?.feature_tags?.forEach {
                        val llTags = helper.getView<LinearLayout>(R.id.ll_tags)
                        // Inflated with the parent for layout params but attachToRoot=false, so
                        // the addView call below does the attaching.
                        val tagView = LayoutInflater.from(mContext).inflate(R.layout.consultant_item_tag, llTags, false)
                        val tvTag: TextView = tagView.findViewById(R.id.tvTag)
                        tvTag.text = it.tag_name
                        // Highlighted tags get the blue outline and text, all others the gray
                        // outline.
                        if (it.is_highlight) {
                            tvTag.setBackgroundResource(R.drawable.consultant_bg_radius_line_6ec8f9)
                            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_40ACE7))
                        } else {
                            tvTag.setBackgroundResource(R.drawable.consultant_bg_radius_line_gray_1)
                            tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_1c1f28_50))
                        }
                        helper.getView<LinearLayout>(R.id.ll_tags).addView(tagView)
                    }
                } else {
                    helper.setGone(R.id.ll_tags, false)
                }
            }
            // Listener card: same frame logic as the counselor card, with the tap routed through
            // RouterManager and the "more" link opening section 2.
            2 -> {
                helper.getView<TextView>(R.id.qignsu_more).setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|listen_expert_checkMore_click")
                    val map = hashMapOf(
                            "part" to "synthetical_search_middle_page",
                            "position" to "listen_doctor_list",
                            "element" to "check_more",
                            "doctor_id" to (item?.listener?.doctorId ?: "")
                    )
                    EventTracker.onEvent("check_more_click", arrayOf(map))
                    ComplexSearchResultActivity.start(mContext, mSearchWord, "", 2, false, false)
                }
                helper.itemView.setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|listen_expert_card_click", item?.listener?.doctorId.toString())
                    EventTracker.onEvent("doctor_card_click", arrayOf(hashMapOf(
                            "part" to "synthetical_search_middle_page",
                            "position" to "listen_doctor_list",
                            "element" to "doctor_card",
                            "doctor_id" to (item?.listener?.doctorId ?: "")
                    )))
                    // toString() on the URL means a null link is passed as a string, not as null.
                    RouterManager.router(item?.listener?.linkUrl.toString())
                }
                when (item!!.flag) {
                    -1 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitebottom_leftright)
                        helper.setGone(R.id.group_visible_show, false)
                    }
                    0 -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitetopright)
                        helper.setGone(R.id.group_visible_show, true)
                    }
                    -2 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white)
                        helper.setGone(R.id.group_visible_show, true)
                    }
                    else -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white_no_topbottom)
                        helper.setGone(R.id.group_visible_show, false)
                    }
                }

                // Loaded through ImageLoader2 instead of Glide, without dontAnimate.
                ImageLoader2.with(mContext).load(item.listener?.confidedIcon).into(helper.getView<ImageView>(R.id.imgHead))
                helper.setText(R.id.tv_expert_name, setWordsStyle(item.listener?.confidedName.toString(), mSearchWord))
                helper.setText(R.id.tv_expert_title, item.listener?.title)
                // The connection rate is compared as text. Exactly "0%" hides the line with GONE;
                // any other value, null included, shows it.
                if (item.listener?.confideConnection.toString() == "0%") {
                    helper.setGone(R.id.tv_expert_jieting_rate, false)
                } else {
                    // setVisible is needed here because an earlier bind of this holder may have
                    // set the view to GONE.
                    helper.setVisible(R.id.tv_expert_jieting_rate, true)
                    SpanUtils.with(helper.getView(R.id.tv_expert_jieting_rate))
                            .append(item.listener?.confideConnection.toString())
                            .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                            .append("接通率")
                            .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                            .create()
                }
                SpanUtils.with(helper.getView(R.id.tv_expert_service_count))
                        .append(item.listener?.listenTheoryServiceLesson.toString())
                        .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                        .append("服务人次")
                        .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                        .create()


                // Cleared for the same reuse reason as the counselor tags; here each tag is a
                // plain string, and none is highlighted.
                helper.getView<LinearLayout>(R.id.ll_tags).removeAllViews()
                if (!item.listener?.confidedTag.isNullOrEmpty()) {
                    helper.setGone(R.id.ll_tags, true)
                    item.listener?.confidedTag?.forEach {
                        val llTags = helper.getView<LinearLayout>(R.id.ll_tags)
                        val tagView = LayoutInflater.from(mContext).inflate(R.layout.consultant_item_tag, llTags, false)
                        val tvTag: TextView = tagView.findViewById(R.id.tvTag)
                        tvTag.text = it
                        tvTag.setBackgroundResource(R.drawable.consultant_bg_radius_line_gray_1)
                        tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_1c1f28_50))
                        helper.getView<LinearLayout>(R.id.ll_tags).addView(tagView)
                    }
                } else {
                    helper.setGone(R.id.ll_tags, false)
                }
            }
            // Test item: tapping the card opens the test's H5 detail through the ITestsApiService
            // found by ServiceLocator; tapping "more" opens section 3.
            3 -> {
                helper.getView<TextView>(R.id.qignsu_more).setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|test_question_checkMore_click")
                    ComplexSearchResultActivity.start(mContext, mSearchWord, "", 3, false, false)
                }
                helper.itemView.setOnClickListener {
                    Analytics.logEvent("synthetical_search_middle_page|test_question_click", item?.test_item?.id.toString())
                    // Skips navigation when the test has no id; the analytics event above is still
                    // logged.
                    item?.test_item?.id?.let {
                        ServiceLocator.get(ITestsApiService::class.java).testDetailH5(it)
                    }
                }
                // Same four-way frame as the other cards; seperate_line uses setVisible in the -1,
                // 0 and else branches, but setGone for -2.
                when (item!!.flag) {
                    -1 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.group_visible_show, false)
                        helper.setVisible(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitebottom_leftright)
                    }
                    0 -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.group_visible_show, true)
                        helper.setVisible(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitetopright)
                    }
                    -2 -> {
                        helper.setGone(R.id.type_line, true)
                        helper.setGone(R.id.seperate_line, false)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white)
                        helper.setGone(R.id.group_visible_show, true)
                    }
                    else -> {
                        helper.setGone(R.id.type_line, false)
                        helper.setGone(R.id.group_visible_show, false)
                        helper.setVisible(R.id.seperate_line, true)
                        helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white_no_topbottom)
                    }
                }
                Glide.with(mContext)
                        .load(item.test_item?.cover)
                        .dontAnimate()
                        .into(helper.getView<ImageView>(R.id.imgHead))
                helper.setText(R.id.tv_test_title,
                        setWordsStyle(item.test_item?.name.toString(), mSearchWord))

                // Counts of 10000 and up are shown in units of 万 with one decimal: 12345 becomes
                // String.format("%.1f", 1.2345) + "万", giving "1.2万"; 9999 stays "9999", and null
                // shows an empty number.
                val testNum = item.test_item?.test_num
                val testNumStr = if (testNum != null) {
                    // String.format uses the default locale, so the decimal mark follows the
                    // device setting.
                    if (testNum >= 10000) {
                        String.format("%.1f", testNum.toDouble() / 10000) + "万"
                    } else {
                        testNum.toString()
                    }
                } else ""

                // Same 万 scaling as testNum, applied to hits, which has to be cast to Int for the
                // comparison.
                val hits = item.test_item?.hits
                val hitsStr = if (hits != null) {
                    if (hits as Int >= 10000) {
                        String.format("%.1f", hits.toDouble() / 10000) + "万"
                    } else {
                        hits.toString()
                    }
                } else ""
                // The "$…" templates pass the already-formatted strings; an empty string still
                // leaves the label visible.
                SpanUtils.with(helper.getView(R.id.test_num))
                        .append("$testNumStr")
                        .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                        .append("人已测")
                        .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                        .create()
                SpanUtils.with(helper.getView(R.id.people_num))
                        .append("$hitsStr")
                        .setForegroundColor(mContext.getColor(R.color.color_1C1F28))
                        .append("人气")
                        .setForegroundColor(mContext.getColor(R.color.color_1c1f28_60))
                        .create()
            }
            // Question-and-answer post: setCommon lays out the shared frame and calls this block
            // only when item.community exists.
            5 -> {
                setCommon(helper, item) { qa ->
                    val tvTitle = helper.getView<TextView>(R.id.tv_title)
                    // A null title becomes "" before highlighting, so the title view is always
                    // reset on reuse.
                    tvTitle.text = setWordsStyle(qa.title ?: "", mSearchWord)
                    tvTitle.setOnClickListener {
                        // qa.id is converted to Int and defaults to 0 when absent, so the question
                        // screen always gets a questionId extra.
                        ARouter.getInstance().build("/dynamic/QuestionDetailActivity")
                                .withInt("questionId", NumberUtils.orDefault(qa.id?.toInt(), 0))
                                .navigation()
                        EventTracker.onEvent("post_click", arrayOf(hashMapOf(
                                "part" to "synthetical_search_middle_page",
                                "position" to "post_list_${qa.id}",
                                "element" to "post"
                        )))
                    }
                    val rvLabel = helper.getView<RecyclerView>(R.id.rv_label)
                    val tagInfo = qa.tagInfo
                    // The label list hides when tagInfo is null or empty; otherwise a new
                    // LabelAdapter is attached on each bind.
                    if (tagInfo.isNullOrEmpty()) {
                        ViewUtils.hide(rvLabel)
                    } else {
                        ViewUtils.show(rvLabel)
                        rvLabel.adapter = LabelAdapter(tagInfo)
                    }

                    helper.getView<EmojiExpandableTextView>(R.id.tv_expand).apply {
                        setOnClickListener {
                            ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                                    .withInt("answerId", NumberUtils.orDefault(qa.answer?.id, 0))
                                    .navigation()
                            EventTracker.onEvent("post_click", arrayOf(hashMapOf(
                                    "part" to "synthetical_search_middle_page",
                                    "position" to "post_list_${qa.answer?.id}",
                                    "element" to "post"
                            )))
                        }
                        // Lets the expandable text run its content through setWordsStyle, so
                        // search matches are colored in the answer body as well.
                        setCustomSpanListener {
                            setWordsStyle(it, mSearchWord)
                        }
                        // Content defaults to "" so that reused views do not keep the previous
                        // answer.
                        setContent(qa.answer?.content ?: "")
                        // Expand or collapse taps go to the answer detail with the same answerId
                        // as a body tap, but without the EventTracker event.
                        setExpandOrContractClickListener({
                            ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                                    .withInt("answerId", NumberUtils.orDefault(qa.answer?.id, 0))
                                    .navigation()
                        }, false)
                    }
                    // 浏览数量 + 赞同数量 + 评论数量
                    val descBuilder = StringBuilder()
                    // Each count appears only when greater than zero, and "· " is placed only
                    // between parts. For example, views 5, likes 0, comments 2 gives "5 看见 · 2
                    // 评论".
                    if (NumberUtils.orDefault(qa.answer?.totalViews, 0) > 0) {
                        descBuilder.append(qa.answer?.totalViews)
                                .append(" 看见 ")
                    }
                    if (NumberUtils.orDefault(qa.answer?.totalLikes, 0) > 0) {
                        if (descBuilder.isNotEmpty()) {
                            descBuilder.append("· ")
                        }
                        descBuilder.append(qa.answer?.totalLikes)
                                .append(" 赞同 ")
                    }
                    if (NumberUtils.orDefault(qa.answer?.totalComments, 0) > 0) {
                        if (descBuilder.isNotEmpty()) {
                            descBuilder.append("· ")
                        }
                        descBuilder.append(qa.answer?.totalComments)
                                .append(" 评论")
                    }
                    // With all three counts zero, the builder is empty and the line is removed
                    // with GONE.
                    helper.setGone(R.id.tv_desc, descBuilder.isNotEmpty())
                    helper.setText(R.id.tv_desc, descBuilder)
                }
            }
            // Community voice post: binds the poster header, the expandable body and the counts
            // through setCommon's callback.
            4 -> {
                setCommon(helper, item) { voice ->
                    Glide.with(helper.itemView)
                            .load(voice.poster?.avatar)
                            .into(helper.getView<ImageView>(R.id.iv_icon))
                    helper.setText(R.id.tv_name, voice.poster?.nickName)
                    helper.setText(R.id.tv_info, "${voice.createTimeDesc} 发布了心声")
                    // The Layer spans the avatar and name, so tapping either opens the poster's
                    // personal page with uid defaulting to 0.
                    helper.getView<Layer>(R.id.layer).setOnClickListener {
                        ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                                .withInt("uid", NumberUtils.orDefault(voice.poster?.uid, 0))
                                .navigation()
                        EventTracker.onEvent("post_click", arrayOf(hashMapOf(
                                "part" to "synthetical_search_middle_page",
                                "position" to "post_list_${voice.id}",
                                "element" to "avatar",
                                "content" to NumberUtils.orDefault(voice.poster?.uid, 0)
                        )))
                    }

                    helper.getView<EmojiExpandableTextView>(R.id.tv_expand).apply {
                        setOnClickListener {
                            ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                                    .withInt("voiceId", NumberUtils.orDefault(voice.id?.toInt(), 0))
                                    .navigation()
                        }
                        setCustomSpanListener {
                            setWordsStyle(it, mSearchWord)
                        }
                        setContent(voice.content ?: "")
                        setExpandOrContractClickListener({
                            ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                                    .withInt("voiceId", NumberUtils.orDefault(voice.id?.toInt(), 0))
                                    .navigation()
                        }, false)
                    }

                    // Sent while the row is being bound, not from a click listener, so it fires
                    // each time this row is bound.
                    EventTracker.onEvent("post_click", arrayOf(hashMapOf(
                            "part" to "synthetical_search_middle_page",
                            "position" to "post_list_${voice.id}",
                            "element" to "post"
                    )))
                    // Same joining rule as the answer counts: only positive counts, "· " between
                    // parts, and the view is gone when nothing remains.
                    val descBuilder = StringBuilder()
                    if (NumberUtils.orDefault(voice.totalViews, 0) > 0) {
                        descBuilder.append(voice.totalViews)
                                .append(" 看见 ")
                    }
                    if (NumberUtils.orDefault(voice.totalLikes, 0) > 0) {
                        if (descBuilder.isNotEmpty()) {
                            descBuilder.append("· ")
                        }
                        descBuilder.append(voice.totalLikes)
                                .append(" 赞同 ")
                    }
                    if (NumberUtils.orDefault(voice.totalComments, 0) > 0) {
                        if (descBuilder.isNotEmpty()) {
                            descBuilder.append("· ")
                        }
                        descBuilder.append(voice.totalComments)
                                .append(" 评论")
                    }
                    helper.setGone(R.id.tv_desc, descBuilder.isNotEmpty())
                    helper.setText(R.id.tv_desc, descBuilder)
                }
            }
        }
    }

    /**
     * Shared frame for the community layouts: flag decides whether the heading group and divider
     * show, the bottom padding and the background. The "more" link is wired to section 1, and
     * bindCommunity runs last, only with a non-null community.
     */
    private fun setCommon(helper: BaseViewHolder?, item: ConsultantListItem?, bindCommunity: (DynamicItem) -> Unit) {
        // A null holder or item returns before any view is touched, so the row keeps whatever it
        // showed before.
        if (helper == null || item == null) return

        // Flags -2 and -1 get 12dp of bottom padding and no divider; 0 and the rest get zero
        // bottom padding and a divider. The heading group shows only for -2 and 0.
        when (item.flag) {
            -2 -> {
                helper.setGone(R.id.group, true)
                helper.setVisible(R.id.divider, false)
                // Only the bottom padding changes; left, top and right are read back from the view
                // so they are kept.
                helper.getView<FrameLayout>(R.id.fl).setPadding(
                        helper.getView<FrameLayout>(R.id.fl).paddingLeft,
                    helper.getView<FrameLayout>(R.id.fl).paddingTop,
                    helper.getView<FrameLayout>(R.id.fl).paddingRight,
                        NumberUtils.dp(12).toInt())
                helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white)
            }
            -1 -> {
                helper.setGone(R.id.group, false)
                helper.setVisible(R.id.divider, false)
                helper.getView<FrameLayout>(R.id.fl).setPadding(
                        helper.getView<FrameLayout>(R.id.fl).paddingLeft,
                        helper.getView<FrameLayout>(R.id.fl).paddingTop,
                        helper.getView<FrameLayout>(R.id.fl).paddingRight,
                        NumberUtils.dp(12).toInt())
                helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitebottom_leftright)
            }
            0 -> {
                helper.setGone(R.id.group, true)
                helper.setVisible(R.id.divider, true)
                helper.getView<FrameLayout>(R.id.fl).setPadding(
                        helper.getView<FrameLayout>(R.id.fl).paddingLeft,
                        helper.getView<FrameLayout>(R.id.fl).paddingTop,
                        helper.getView<FrameLayout>(R.id.fl).paddingRight, 0)
                helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_whitetopright)
            }
            else -> {
                helper.setGone(R.id.group, false)
                helper.setVisible(R.id.divider, true)
                helper.getView<FrameLayout>(R.id.fl).setPadding(
                        helper.getView<FrameLayout>(R.id.fl).paddingLeft,
                        helper.getView<FrameLayout>(R.id.fl).paddingTop,
                        helper.getView<FrameLayout>(R.id.fl).paddingRight, 0)
                helper.setBackgroundRes(R.id.bg_corner, R.drawable.bg_corner_8_white_no_topbottom)
            }
        }

        // Every community row wires this link, whatever its flag, even though the heading group
        // holding it is gone for -1 and the rest.
        helper.getView<TextView>(R.id.tv_more).setOnClickListener {
            ComplexSearchResultActivity.start(mContext, mSearchWord, "", 1, false, false)
            EventTracker.onEvent("check_more_click", arrayOf(hashMapOf(
                    "part" to "synthetical_search_middle_page",
                    "position" to "post_list",
                    "element" to "check_more"
            )))
        }

        // Without a community object, the frame is styled but the row's content views keep their
        // previous values.
        item.community?.let { bindCommunity.invoke(it) }
    }

    /**
     * Colors only the first exact, case-sensitive match of searchWord. For "sleep tips" and
     * "tips", indexOf gives 6, so the span covers 6 to 10.
     */
    fun setWordsStyle(words: CharSequence, searchWord: String): SpannableString {
        // An existing SpannableString is reused and changed in place; any other CharSequence is
        // copied into a new one, keeping its spans.
        val style = if (words is SpannableString) words else SpannableString(words)
        if (words.contains(searchWord)) {
            val searchStart = words.indexOf(searchWord)
            val searchEnd = searchStart + searchWord.length
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the color from spreading to text inserted at either
            // edge of the match.
            style.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_6EC8F9)), searchStart, searchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return style
    }

    /**
     * Implemented by the host screen to receive the tapped suggestion; it is called only for type
     * 0 rows with a non-null search_suggest.
     */
    interface OnComplexWordClickListener {
        fun onWordClick(searchSuggest: SearchSuggestBean)
    }

    /**
     * Maps each view type to its layout. convert() switches on these same six numbers, so adding a
     * type means registering it here and handling it there.
     */
    init {
        addItemType(0, R.layout.consultant_item_search_words)
        addItemType(1, R.layout.consultant_item_counselor_search_words)
        addItemType(2, R.layout.consultant_item_listener_search_words)
        addItemType(3, R.layout.consultant_item__testitem_search_words)
        addItemType(4, R.layout.consultant_item_community_voice)
        addItemType(5, R.layout.consultant_item_community_qa)
    }
}
