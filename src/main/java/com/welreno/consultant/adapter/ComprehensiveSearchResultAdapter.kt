/*
 * Binds a mixed list of search results to RecyclerView rows, one layout per item type. The init
 * block registers each type constant from the companion object against a layout, and convert
 * switches on the holder's view type to fill that row from the matching bean inside
 * SearchResultItem. Listener rows can play a voice intro: curPlayingPosition holds the row that
 * started playback, the tap handler sets and clears it, and checkAndStopPlayVoice stops playback
 * and refreshes that row. The aiRecommendResult flag changes the section-title rows: it hides the
 * keyword, and "see all" taps go to fixed home routes instead of keyword searches. setListenPrice,
 * setNewPeopleFree, getTagRes and reportPlayExpertVoiceIntro are helpers for individual rows.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView

import cn.lankton.flowlayout.FlowLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.consultant.R
import com.welreno.consultant.bean.TitleType
import com.welreno.consultant.model.SearchApi
import com.welreno.fm.api.service.IFMService

import com.obtenia.ydl_router.manager.RouterManager
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import codec.ConfideIdCodec
import com.obtenia.ydlcommon.modular.ServiceLocator
import helper.ConfideVoicePlayer
import helper.TextHighlighter
import com.obtenia.media.view.FloatPlayerManager
import player.MusicPlayer
import config.UrlConfig
import bean.SearchResultItem
import com.obtenia.confide.home.bean.ConfideHomeNewBodyBean as ConfideBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * aiRecommendResult is a public var that convert reads at bind time, so changing it only affects
 * title rows that are bound after the change.
 */
class ComprehensiveSearchResultAdapter(data: MutableList<SearchResultItem>, var aiRecommendResult: Boolean = false) : BaseMultiItemQuickAdapter<SearchResultItem, BaseViewHolder>(data){
    /**
     * Adapter position of the listener row whose voice intro was last started from this adapter,
     * or -1 when none is recorded. The play tap handler sets it, and both stop paths reset it.
     */
    private var curPlayingPosition = -1

    /**
     * Stops the recorded voice intro and returns its row to the idle icon. It does nothing while
     * the position is -1 or 0. The view-type check makes sure the stored index still points at a
     * listener row before its confideBean is read.
     */
    fun checkAndStopPlayVoice(){
        if (curPlayingPosition > 0 && getItemViewType(curPlayingPosition) == TYPE_ITEM_CONFIDE) {
            // Stops the shared player and removes the floating player. The row's flag is cleared
            // afterwards, so the row redraws with the play icon.
            MusicPlayer.getInstance().stop()
            FloatPlayerManager.dismiss()
            val confideBean = data[curPlayingPosition].confideBean!!
            confideBean.confideIsPlay = false
            notifyItemChanged(curPlayingPosition)
            curPlayingPosition = -1
        }
    }

    /**
     * Each addItemType pairs a type constant with the layout inflated for it. SearchResultItem's
     * item type must be one of these constants, otherwise convert has no branch for it.
     */
    init {
        addItemType(TYPE_ITEM_TEST1, R.layout.consultant_search_result_item_test1)
        addItemType(TYPE_ITEM_WIKIPEDIA, R.layout.consultant_search_result_item_wikipedia)
        addItemType(TYPE_ITEM_EXPERT, R.layout.consultant_search_result_item_expert)
        addItemType(TYPE_ITEM_STORE, R.layout.consultant_item_ad)
        addItemType(TYPE_ITEM_CONFIDE, R.layout.consultant_search_item_confide_expert)
        addItemType(TYPE_ITEM_RELATED_CASE, R.layout.consultant_search_result_item_related_case)
        addItemType(TYPE_ITEM_TEST2, R.layout.consultant_search_result_item_test2)
        addItemType(TYPE_ITEM_COURSE, R.layout.consultant_search_result_item_course)
        addItemType(TYPE_ITEM_ARTICLE, R.layout.consultant_search_result_item_article)
        addItemType(TYPE_ITEM_QA, R.layout.consultant_search_result_item_qa)
        addItemType(TYPE_ITEM_TALK, R.layout.consultant_search_result_item_talk)
        addItemType(TYPE_ITEM_FM, R.layout.consultant_search_result_item_radio_station)
        addItemType(TYPE_ITEM_TITLE, R.layout.consultant_search_result_item_search_title)
        addItemType(TYPE_RECOMMEND_SEARCH_WORD,R.layout.consultant_search_result_item_recommend_search_word)
    }

    /**
     * Rows are recycled, so every branch sets or hides each view it uses on every bind. A view
     * left untouched would keep the state from the item that used the holder before.
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {

        when (holder.itemViewType) {
            TYPE_RECOMMEND_SEARCH_WORD -> {
                // When suggest_relations is null the whole block is skipped and the text view
                // keeps whatever it had before.
                item.searchSuggestListBean?.suggest_relations?.apply {
                    if (this.size <= 0) {
                        // With BaseViewHolder, setGone(id, false) sets the view to GONE and
                        // setGone(id, true) makes it VISIBLE. That reading applies to every
                        // setGone call below.
                        holder.setGone(R.id.tv_search_related_word, false)
                    } else {
                        // Only the first suggestion is used. It is quoted inside the sentence and
                        // passed to TextHighlighter as the keyword to highlight.
                        val text = "根据匹配，为您推荐“${this[0]}”的搜索结果"
                        holder.setText(R.id.tv_search_related_word, TextHighlighter.highlightKeyword(text, this[0]))
                    }
                }

            }

            TYPE_ITEM_TEST1 -> {
                item.test?.apply {
                    Glide.with(mContext).load(cover).into(holder.getView(R.id.iv_icon))
                    holder.setText(R.id.tv_title, name)
                    holder.setText(R.id.tv_content, tips_title)
                    // The whole card routes to the test's url through RouterManager.
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
            }

            TYPE_ITEM_WIKIPEDIA -> {
                item.wiki?.apply {

                    holder.setText(R.id.tv_wiki_from, created_by)
                    holder.getView<TextView>(R.id.tv_wikipedia_title).apply {
                        // Only the first occurrence of the search keyword gets colored. For a
                        // title "abcab" with keyword "ab", index is 0 and the span covers
                        // characters 0 to 2.
                        if (title.contains(item.searchKeyWords)){
                            val keyWord = item.searchKeyWords
                            var index = title.indexOf(keyWord)
                            val spannable = SpannableString(title)
                            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#6EC8F9")),index,index+keyWord.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            text = spannable
                        }else{
                            text = title

                        }
                    }

                    holder.getView<EmojiExpandableTextView>(R.id.tv_wikipedia_desc).setContent(intro)
                    // Both the label and the list of consultation-feel tags are hidden when there
                    // are no tags. Otherwise a nested adapter lists the tags, and tapping one
                    // opens its url in the H5 page.
                    if (evaluate_tags.isNullOrEmpty()) {
                        holder.setGone(R.id.tv_consult_feel, false)
                        holder.setGone(R.id.rv_consult_feel, false)
                    } else {
                        holder.getView<RecyclerView>(R.id.rv_consult_feel).adapter =
                            SearchConsultationExperienceAdapter(evaluate_tags)
                                .apply {
                                    setOnItemClickListener { adapter, view, position ->
                                        NewH5Activity.start(this@ComprehensiveSearchResultAdapter.mContext, H5Params(evaluate_tags!![position].url))
                                    }
                                }
                    }
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                    // Tapping the expand/contract control of the description routes to the same
                    // url as the card, instead of only toggling the text.
                    holder.getView<EmojiExpandableTextView>(R.id.tv_wikipedia_desc).setExpandOrContractClickListener({
                        RouterManager.router(url)
                    }, false)
                }
            }

            TYPE_ITEM_EXPERT -> {


                item.counselor?.apply {

                    // The recommendation line is built from mental_vars. The perspective string
                    // picks the official or the user reason, and the user reason also switches the
                    // leading icon. Any other perspective gives "", which hides the line.
                    if (null != mental_vars) {
                        var drawableRes = R.drawable.ic_recommendation_tag
                        val content  = when(mental_vars!!.recommend_reason_perspective){
                            "recommend_reason_official"->{
                                mental_vars!!.recommend_reason_official}
                            "recommend_reason_user"->{
                                drawableRes = R.drawable.ic_visit_review
                                mental_vars!!.recommend_reason_user
                            }
                            else->{""}
                        }

                        if (!content.isNullOrBlank()){
                            // The text starts with two spaces. The ImageSpan over index 0..1
                            // replaces the first space with the drawable, and the second space
                            // stays as a gap before the quoted reason.
                            val mystr = "  “${content}”"
                            val spannableString = SpannableString(mystr)
                            val drawable = ContextCompat.getDrawable(mContext, drawableRes)
                            drawable?.apply {
                                // ImageSpan draws the drawable inside its bounds, so the bounds
                                // are set to its intrinsic size first.
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                                spannableString.setSpan(ImageSpan(this, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                            holder.setText(R.id.tv_recommendation,spannableString)
                            holder.setGone(R.id.tv_recommendation,true)
                        }else{
                            holder.setGone(R.id.tv_recommendation,false)
                        }
                    } else {
                        holder.setGone(R.id.tv_recommendation,false)
                    }

                    Glide.with(mContext).load(head).placeholder(R.drawable.consultant_avatar_def_circle)
                        .into(holder.getView(R.id.imgHead))

                    val view = holder.getView<TextView>(R.id.consult_display_status_str)
                    // TextHighlighter styles the status view from consult_display_status, and the
                    // next line then sets its text to the description string.
                    TextHighlighter.setConsultStatus(mContext, view, consult_display_status)

                    holder.setText(R.id.consult_display_status_str,consult_display_status_desc)

                    if (!attr_combine.isNullOrBlank()){
                        holder.setGone(R.id.tv_service_mode,true)
                        holder.setText(R.id.tv_service_mode,attr_combine)
                    }else{
                        holder.setGone(R.id.tv_service_mode,false)
                    }

                    val newDoctorName = if (doctor_name?.length == 2) {
                        "${doctor_name!![0]}　${doctor_name!![1]}"
                    } else {
                        doctor_name
                    }
                    holder.setText(R.id.tvName, newDoctorName)
                    val showText = audit_tag
                    if (!showText.isNullOrEmpty()) {
                        holder.setGone(R.id.ll_audit_tag, true)
                        holder.setText(R.id.audit_tag, showText)
                    } else {
                        holder.setGone(R.id.ll_audit_tag, false)
                    }

                    // An empty region makes the city text and location icon INVISIBLE, not GONE
                    // (setVisible false), so they still take up their space in the row.
                    if (!display_region.isNullOrEmpty()){
                        holder.setText(R.id.tvCity,display_region)
                        holder.setGone(R.id.tvCity,true)
                        holder.setGone(R.id.iv_location,true)
                    }else{
                        holder.setVisible(R.id.tvCity,false)
                        holder.setVisible(R.id.iv_location,false)
                    }
                    if (job_title.isNullOrEmpty()) {
                        holder.setGone(R.id.tvTeamCertifications, false)
                    } else {
                        holder.setGone(R.id.tvTeamCertifications, true)
                        // Joins the job titles with a "丨" separator and gives each separator its
                        // own 11dp size and light typeface. size tracks the builder's length so
                        // the spans land on the separator. For ["A", "BC"], the separator sits at
                        // index 1 with span 1..2, and the text ends as "A丨BC".
                        val teamCertifications = SpannableStringBuilder()
                        var size = 0
                        job_title?.forEachIndexed { index, s ->
                            teamCertifications.append(s)
                            size += s.length
                            // No separator is added after the last title.
                            if (index != job_title!!.size - 1) {
                                teamCertifications.append("丨")
                                teamCertifications.setSpan(
                                    AbsoluteSizeSpan(11, true),
                                    size,
                                    size + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                teamCertifications.setSpan(
                                    TypefaceSpan("sans-serif-light"),
                                    size,
                                    size + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                size += 1
                            }
                        }
                        holder.setText(R.id.tvTeamCertifications, teamCertifications)
                    }

                    /*   本月累计时长   */
                    holder.getView<TextView>(R.id.tvSaleDurationForMonth).apply {
                        // An empty service-time string hides both the value and its label.
                        // Otherwise "小时" is appended unless the string already contains it, so
                        // "35" becomes "35小时" and "35小时" stays as it is.
                        if (TextUtils.isEmpty(sum_service_time_str)) {
                            ViewUtils.gone(this)
                            holder.setGone(R.id.tvSaleDurationForMonthContent,false)
                        } else {
                            ViewUtils.visible(this)
                            holder.setGone(R.id.tvSaleDurationForMonthContent,true)
                            if(sum_service_time_str!!.contains("小时")){
                                text = sum_service_time_str
                            }else{
                                text = sum_service_time_str + "小时"
                            }

                        }
                    }



                    /*   累计咨询量展示   */
                    if (TextUtils.isEmpty(evaluate_num_str)) {
                        holder.setGone(R.id.tv_zixunOrderNum,false)
                        holder.setGone(R.id.tvZixinOrderNumContent,false)
                    } else {
                        holder.setGone(R.id.tv_zixunOrderNum,true)
                        holder.setGone(R.id.tvZixinOrderNumContent,true)
                        holder.setText(R.id.tv_zixunOrderNum, evaluate_num_str)
                    }
                    /*   从业年限展示 ： */
                    if (work_years == 0) {
                        holder.setGone(R.id.tv_work_year_num,false)
                        holder.setGone(R.id.tv_work_year_num_tag,false)
                    } else {
                        holder.setGone(R.id.tv_work_year_num,true)
                        holder.setGone(R.id.tv_work_year_num_tag,true)

                        holder.setText(R.id.tv_work_year_num, work_years.toString() + "年")
                    }
                    /*   展示标签类       */
                    val taglayout = holder.getView<LinearLayout>(R.id.ll_tags).apply {
                        // Tag views from a recycled row are removed before this item's tags are
                        // inflated.
                        removeAllViews()
                    }
                    if (feature_tags.isNullOrEmpty()){
                        ViewUtils.gone(taglayout)
                    }else{
                        ViewUtils.visible(taglayout)

                        var totalWidth = 0

                        // The width budget for tags is the screen width minus
                        // NumberUtils.dp2px(108). For example, a 1080px screen with a converted
                        // margin of 324px leaves 756px.
                        val marginUntilScreenEdge = NumberUtils.dp2px(108)
                        val recyclerViewWidth = (ScreenUtils.screenWidth - marginUntilScreenEdge)
                        for (tag in feature_tags!!) {
                            val view = LayoutInflater.from(mContext).inflate(R.layout.consultant_item_tag, taglayout, false)
                            val text = tag.tag_name
                            view.findViewById<TextView>(R.id.tvTag).text = text

                            // Measuring with AT_MOST and a very large size lets the tag report its
                            // natural width before it is attached.
                            view.measure(
                                View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
                            )
                            totalWidth += view.measuredWidth
                            // The tag's end margin is added to the running width when its layout
                            // params carry margins.
                            totalWidth += if (view.layoutParams is ViewGroup.MarginLayoutParams)
                                MarginLayoutParamsCompat.getMarginEnd((view.layoutParams as ViewGroup.MarginLayoutParams))
                            else 0
                            // stop adding tags once the row is full
                            if (totalWidth > recyclerViewWidth){
                                break
                            }
                            // Highlighted tags get the bordered background and one text color, and
                            // all other tags get the gray style. Both cases are set explicitly
                            // because the inflated layout may differ.
                            if (tag.is_highlight){
                                view.findViewById<TextView>(R.id.tvTag).apply {
                                    setBackgroundResource(R.drawable.consultant_bg_radius_line_eb892c)
                                    setTextColor(ContextCompat.getColor(mContext,R.color.color_004099))
                                }
                            }else{
                                view.findViewById<TextView>(R.id.tvTag).apply {
                                    setBackgroundResource(R.drawable.consultant_bg_radius_line_gray_1)
                                    setTextColor(ContextCompat.getColor(mContext,R.color.color_6A6A6A))
                                }
                            }
                            taglayout.addView(view)
                        }
                    }

                    // The tap routes to the counselor's link_url and logs a doctor card click
                    // event that includes the counselor id.
                    holder.itemView.setOnClickListener {
                        RouterManager.router(item.counselor?.link_url)
                        EventTracker.onEvent("doctor_card_click", hashMapOf(Pair("part", "synthetical_search_result_page")
                                , Pair("position", "synthetical_search_result_doctor_list")
                                , Pair("element", "doctor_card")
                                , Pair("doctor_id", id)
                        ))
                    }
                }
                // The divider is set for every expert row, even one whose counselor is null.
                holder.setGone(R.id.v_line, item.showLine)
            }


            TYPE_ITEM_STORE -> {
                // The store block only runs when there is at least one store, so a row with no
                // stores keeps whatever views the recycled holder had.
                if (!item.recommendStore?.stores.isNullOrEmpty()) {

                    // A new ConsultantAdStoreAdapter is created on every bind. setNewData then
                    // sets the same store list on it again.
                    holder.getView<RecyclerView>(R.id.rv_stores).adapter =
                        ConsultantAdStoreAdapter(item.recommendStore!!.stores)
                            .apply {
                                val data = item.recommendStore!!
                                setNewData(data.stores)
                            }
                    /*   加底部线下心理品牌   */
                    holder.getView<LinearLayout>(R.id.ll_city_stroke_total).apply {
                        // The footer appears only when the total store count is positive and
                        // larger than the number of stores listed here. For example, storeNum 12
                        // with 5 listed shows the footer, and 5 with 5 listed hides it.
                        if ((0 < item.recommendStore!!.storeNum) && (item.recommendStore!!.storeNum > item.recommendStore!!.stores.size)){
                            ViewUtils.visible(this)
                            val sss = item.recommendStore!!.storeNum.toString()
                            val content = item.recommendStore!!.cityName+"全部 ${sss} 家线下心理咨询中心"

                            // The count text is found with indexOf and colored darker. For "X全部 12
                            // 家…", the span covers the two characters of "12".
                            val position = content.indexOf(sss)
                            val spannableString = SpannableString(content)
                            val color = ForegroundColorSpan(Color.parseColor("#3E3E3E"))
                            spannableString.setSpan(color,position,position + sss.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            holder.setText(R.id.tv_city_stroke_total,spannableString)
                            setOnClickListener {
                                val jumpUrl = item.recommendStore?.bottomJumpUrl
                                // A null bottomJumpUrl makes the footer tap do nothing.
                                if (jumpUrl != null) {
                                    NewH5Activity.start(mContext, H5Params(jumpUrl, ""))
                                }
                            }
                        }else{
                            ViewUtils.gone(this)
                        }
                    }

                }
            }
            TYPE_ITEM_CONFIDE -> {
                holder.setGone(R.id.v_line, item.showLine)
                item.confideBean?.apply {
                    // The coupon label shows couponText, or is hidden and cleared when that text
                    // is empty.
                    setNewPeopleFree(holder.getView(R.id.tv_new_people_free), item)

                    // 显示划线价
                    if (item.confideBean?.packageSwitchStatus == 1) {
                        holder.getView<TextView>(R.id.price_cut)?.visibility = View.VISIBLE
                    } else {
                        holder.getView<TextView>(R.id.price_cut)?.visibility = View.GONE
                    }
                    holder.itemView.setOnClickListener {
                        EventTracker.onEvent("doctor_card_click", hashMapOf(Pair("part", "synthetical_search_result_page")
                                , Pair("position", "listener_list")
                                , Pair("element", "doctor_card")
                                , Pair("doctor_id", item.confideBean!!.doctorId.toString())
                        ))
                        // Opens the listener detail page. The jumpUrl is the H5 base URL followed
                        // by the confide id encoded by ConfideIdCodec, and the raw ids are passed
                        // as extras as well.
                        ARouter.getInstance().build(Uri.parse("/confide/expert_detail"))
                            .withString("jumpUrl", "${UrlConfig.getH5BaseUrl()}${ConfideIdCodec.encode(item.confideBean!!.confidedId)}")
                            .withString("doctor_id", item.confideBean!!.doctorId)
                            .withString("uid",item.confideBean!!.uid.toString())
                            .withString("confide_id",item.confideBean!!.confidedId)
                            .navigation()
                    }
                    // The ability-level badge is shown only when abilityLevel is 1.
                    if (abilityLevel == 1) {
                        holder.setGone(R.id.abilityLevel, true)
                    } else {
                        holder.setGone(R.id.abilityLevel, false)
                    }

                    // A wordServiceSwitch of 1 offers text and voice, and any other value offers
                    // voice only.
                    if(wordServiceSwitch == 1) {
                        holder.setText(R.id.tv_confide_type_content, "文字/语音")

                    }else{
                        holder.setText(R.id.tv_confide_type_content, "语音")

                    }
                    Glide.with(mContext).load(confidedIcon).into(holder.getView(R.id.img_head))
                    holder.setText(R.id.tv_name, confidedName)
                    val ll_play = holder.getView<LinearLayout>(R.id.ll_play)
                    val iv_play = holder.getView<ImageView>(R.id.iv_play)

                    // The play control is shown only when there is a voice intro URL.
                    if (TextUtils.isEmpty(confideVoice)){ViewUtils.gone(ll_play)}else{ViewUtils.visible(ll_play)}

                    // The icon follows the bean's confideIsPlay flag. Changing that flag and
                    // calling notifyItemChanged is how the row switches between the playing and
                    // idle icons.
                    if (this.confideIsPlay) {
                        iv_play.setImageResource(R.drawable.confide_playing)
                    } else {
                        iv_play.setImageResource(R.drawable.confide_sond_play)
                    }

                    ll_play.setOnClickListener {
                        EventTracker.onEvent("voice_button_click", hashMapOf(Pair("part", "synthetical_search_result_page")
                                , Pair("position", "listener_list")
                                , Pair("element", "doctor_card")
                                , Pair("doctor_id", item.confideBean!!.doctorId.toString())
                        ))
                        // A second tap on the playing row stops playback, clears the flag, redraws
                        // the row and forgets the position.
                        if (item.confideBean!!.confideIsPlay) {
                            MusicPlayer.getInstance().stop()
                            FloatPlayerManager.dismiss()
                            item.confideBean!!.confideIsPlay = false
                            notifyItemChanged(holder.adapterPosition)
                            curPlayingPosition = -1
                        } else {
                            // The position is recorded before the voice is handed to
                            // ConfideVoicePlayer, together with this adapter. That lets
                            // checkAndStopPlayVoice find the row later. Starting playback also
                            // reports the play through reportPlayExpertVoiceIntro.
                            curPlayingPosition = holder.adapterPosition
                            ConfideVoicePlayer.play(mContext, holder.adapterPosition, item.confideBean!!.confideVoice, item.confideBean!!.confidedName, item.confideBean!!.confidedIcon, this@ComprehensiveSearchResultAdapter)
                            reportPlayExpertVoiceIntro(item.confideBean!!.uid.toString())
                        }
                    }

                    /*  咨询量  */
                    if (listenTheoryServiceLesson > 0) {
                        holder.setGone(R.id.ll_confideNumContent,true)
                        holder.setText(R.id.tv_confideNumContent, listenTheoryServiceLesson.toString())
                    } else {
                        holder.setGone(R.id.ll_confideNumContent,false)
                    }


                    /*  回头客 */
                    if (listenRepurchaseCustomers > 0) {
                        holder.setGone(R.id.ll_back_number,true)
                        holder.setText(R.id.tv_back_number, listenRepurchaseCustomers.toString())
                    } else {
                        holder.setGone(R.id.ll_back_number,false)
                    }
                    holder.setText(R.id.tv_ScoreContent, confidePraiseScore.toString())
                    // Region is hidden when it is null or blank.
                    if (region.isNullOrBlank()){
                        holder.setGone(R.id.ll_doctor_city,false)
                    }else{
                        holder.setGone(R.id.ll_doctor_city,true)
                        holder.setText(R.id.tv_doctor_city, region.toString())
                    }

                    /*  价格  */
                    setListenPrice(holder.getView(R.id.price_content),holder.getView(R.id.tv_discount_price),item.confideBean)
                    /*  身份标签  */
                    val flowlayout_identity_tags = holder.getView<FlowLayout>(R.id.flowlayout_identity_tags)?.apply {
                        removeAllViews()
                    }

                     /*  标签 */
                    if (! item.confideBean?.baseTags.isNullOrEmpty()){
                       (baseTags!! as MutableCollection<String?>).remove(region)
                    }
                    if (item.confideBean?.baseTags.isNullOrEmpty()){
                        ViewUtils.gone(flowlayout_identity_tags)
                    }else{
                        ViewUtils.visible(flowlayout_identity_tags)
                        baseTags?.forEachIndexed { index, tag ->
                            val inflate = LayoutInflater.from(mContext)
                                .inflate(R.layout.consultant_item_identity_tag,flowlayout_identity_tags,false)
                            inflate.findViewById<TextView>(R.id.tv_identity_Tag).text =
                                tag.trim()
                            // The last identity tag hides its trailing divider line.
                            if (index == baseTags!!.size - 1){
                                ViewUtils.gone(inflate.findViewById<View>(R.id.v_line))
                            }
                            flowlayout_identity_tags?.addView(inflate)
                        }
                    }


                    /*  特色标签  */
                    val ll_tags = holder.getView<FlowLayout>(R.id.flowlayout_tag).apply {
                        removeAllViews()
                    }
                    if (item.confideBean?.featureTags.isNullOrEmpty()) {
                        ll_tags.visibility = View.GONE
                    } else {
                        ll_tags.visibility = View.VISIBLE
                        // At most three feature tags are shown. Lists longer than three are cut
                        // with take(3), and shorter lists are shown whole.
                        if (this.featureTags!!.size > 3){
                            this.featureTags!!.take(3).forEach {
                                val tagView = LayoutInflater
                                    .from(mContext)
                                    .inflate(R.layout.view_confide_doctor_tag, ll_tags, false)
                                tagView.findViewById<TextView>(R.id.tvTag).text = it.trim()
                                ll_tags.addView(tagView)
                            }
                        }else{
                            item.confideBean?.featureTags?.forEachIndexed { index, tag ->
                                val tagView = LayoutInflater
                                    .from(mContext)
                                    .inflate(R.layout.view_confide_doctor_tag, ll_tags, false)
                                tagView.findViewById<TextView>(R.id.tvTag).text = tag.trim()
                                ll_tags.addView(tagView)
                            }
                        }


                    }
                }
            }
            TYPE_ITEM_RELATED_CASE -> {
                // When relatedCase is null only the divider is updated, and the other views keep
                // their recycled content.
                if (item.relatedCase != null) {
                    holder.setText(R.id.tv_expert_name, item.relatedCase!!.nick_name)
                    holder.setText(R.id.tv_time, item.relatedCase!!.create_time_desc)
                    holder.setText(R.id.tv_title,"咨询主题：${item.relatedCase!!.category_name}")
                    holder.getView<EmojiExpandableTextView>(R.id.tv_content).setContent(item.relatedCase!!.content)

                    Glide.with(mContext).load(item.relatedCase!!.doctor_head)
                        .into(holder.getView(R.id.iv_avatar))
                    holder.setText(R.id.tv_user_name, item.relatedCase!!.doctor_name)
                    //将浮点型转成int类型，并转成string类型和% 连接
                    holder.setText(
                        R.id.tv_user_recommend,
                        BigDecimal(item.relatedCase!!.doctor_recommend_rate * 100).toInt().toString() + "%用户推荐"
                    )
                    holder.setText(R.id.tv_user_consulted, item.relatedCase!!.doctor_evaluate_count.toString() + "人咨询过")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(item.relatedCase!!.url)
                    }
                    holder.getView<EmojiExpandableTextView>(R.id.tv_content).setExpandOrContractClickListener(
                        {
                            RouterManager.router(item.relatedCase!!.url)
                        }, false
                    )


                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_TEST2 -> {
                item.test?.apply {
                    Glide.with(mContext).load(cover).into(holder.getView(R.id.iv_icon))
                    holder.setText(R.id.tv_title, name)
                    holder.setText(R.id.tv_content, tips_title)
                    // Shows the tested count and popularity joined with " · ", for example "120人已测
                    // · 3000人气".
                    holder.setText(R.id.tv_data, test_num.toString() + "人已测 · " + hits + "人气")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_COURSE -> {

                item.courseBean?.apply {
                    Glide.with(mContext).load(pic).into(holder.getView(R.id.iv_icon))
                    holder.setText(R.id.tv_title, title)

                    holder.setText(R.id.tv_data, apply_num.toString() + "人学过")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_ARTICLE -> {
                item.articleBean?.apply {
                    holder.setText(R.id.tv_title, title)
                    holder.setText(R.id.tv_desc, description)
                    Glide.with(mContext).load(img_url).into(holder.getView(R.id.iv_icon))
                    Glide.with(mContext).load(doctor_head).into(holder.getView(R.id.iv_avatar))
                    holder.setText(R.id.tv_user_name, doctor_name)
                    holder.setText(R.id.tv_data, read_num.toString() + "人浏览 · " + like_num + "点赞")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_QA -> {
                item.qAInfoBean?.apply {
                    holder.setText(R.id.tv_title, title)
                    if (tagInfo.isNullOrEmpty()) {
                        holder.setGone(R.id.ll_label, false)
                    }else{
                        holder.setGone(R.id.ll_label,true)
                        // Up to three label views are filled from tagInfo: three or more tags show
                        // the first three, two show two, and one shows one with the other two
                        // labels hidden. This branch only runs for a non-empty list, so index 0
                        // always exists.
                        if (tagInfo!!.size >= 3) {
                            holder.setGone(R.id.tv_label1, true)
                            holder.setGone(R.id.tv_label2, true)
                            holder.setGone(R.id.tv_label3, true)
                            holder.setText(R.id.tv_label1, tagInfo!![0].tagName)
                            holder.setText(R.id.tv_label2, tagInfo!![1].tagName)
                            holder.setText(R.id.tv_label3, tagInfo!![2].tagName)
                        } else if (tagInfo!!.size == 2) {
                            holder.setGone(R.id.tv_label1, true)
                            holder.setGone(R.id.tv_label2, true)
                            holder.setGone(R.id.tv_label3, false)
                            holder.setText(R.id.tv_label1, tagInfo!![0].tagName)
                            holder.setText(R.id.tv_label2, tagInfo!![1].tagName)
                        } else {
                            holder.setGone(R.id.tv_label1, true)
                            holder.setGone(R.id.tv_label2, false)
                            holder.setGone(R.id.tv_label3, false)
                            holder.setText(R.id.tv_label1, tagInfo!![0].tagName)
                        }
                    }

                    Glide.with(mContext).load(answer?.answerer?.avatar).into(holder.getView(R.id.iv_avatar))
                    holder.setText(R.id.tv_user_name, answer?.answerer?.nickName)
                    // Only the answerer's first tag is shown. Its background comes from getTagRes.
                    var tags = answer?.answerer?.tags?.getOrNull(0)
                    if ((tags.isNullOrEmpty())){
                        holder.setGone(R.id.tv_identity,false)
                    }else{
                        holder.setGone(R.id.tv_identity,true)
                        holder.setText(R.id.tv_identity,tags)
                        holder.setBackgroundRes(R.id.tv_identity,getTagRes(tags))
                    }
                    holder.getView<EmojiExpandableTextView>(R.id.tv_content).setContent(answer?.content)
                    // Views and likes are always shown. The comment count is appended only when
                    // NumberUtils.toIntSafely reads it as greater than zero.
                    val build = StringBuilder().append(answer?.totalViews).append("看见 · ").append(answer?.totalLikes).append("赞同").toString()
                    val spannableString = SpannableStringBuilder(build)
                    if (NumberUtils.toIntSafely(answer?.totalComments) > 0){
                        spannableString.append(StringBuilder().append(" · ").append(answer?.totalComments ?: null).append("评论").toString())
                    }
                    holder.setText(R.id.tv_data,spannableString)
                    holder.itemView.setOnClickListener {
                        RouterManager.router(item.qAInfoBean?.url)
                    }
                    holder.getView<EmojiExpandableTextView>(R.id.tv_content).setExpandOrContractClickListener(
                        {
                            RouterManager.router(item.qAInfoBean?.url)
                        }, false
                    )


                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_TALK -> {
                item.topicBean?.apply {
                    holder.setText(R.id.tv_title, title)
                    holder.setText(R.id.tv_talk_data, user_num.toString() + "人在聊")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
            }
            TYPE_ITEM_FM -> {
                item.fmBean?.apply {
                    Glide.with(mContext).load(image_url).into(holder.getView(R.id.iv_icon))
                    holder.setText(R.id.tv_title, name)
                    holder.setText(R.id.tv_author, author)
                    holder.setText(R.id.tv_data, hits.toString() + "人收听")
                    holder.itemView.setOnClickListener {
                        RouterManager.router(url)
                    }
                }
                holder.setGone(R.id.v_line, item.showLine)
            }
            TYPE_ITEM_TITLE -> {
                holder.setText(R.id.tv_search_key_word,item.searchKeyWords)
                // In AI recommendation mode the keyword is GONE. Otherwise it is shown with
                // setVisible, which only toggles between VISIBLE and INVISIBLE.
                if (aiRecommendResult){
                    holder.setGone(R.id.tv_search_key_word,false)
                }else{
                    holder.setVisible(R.id.tv_search_key_word,true)
                }
                holder.setText(R.id.tv_title,item.title)
                // The section title's divider is hidden only for the consultant section.
                if (item.jumpType === TitleType.CONSULT){
                    holder.setGone(R.id.v_line_title,false)
                }else{
                    holder.setGone(R.id.v_line_title,true)
                }
                holder.itemView.setOnClickListener {
                    // Tapping a section title opens the full list for that section. For
                    // consultants, listeners, tests and courses, AI recommendation mode goes to a
                    // fixed home route, and the normal mode searches that section with the current
                    // keyword. Related cases, articles, Q&A, talks and FM ignore the mode.
                    when(item.jumpType){
                        TitleType.CONSULT->{
                            if (aiRecommendResult) {
                                RouterManager.router("ydl-user://main/consult_list")
                            }else{
                                ExpertSearchActivity.start(mContext
                                        ,item.searchKeyWords
                                        ,""
                                        ,""
                                        ,false
                                        ,""
                                        ,"")
                            }
                        }
                        TitleType.CONFIDE->{
                            EventTracker.onEvent("common_click", hashMapOf(Pair("part", "synthetical_search_result_page")
                                    , Pair("position", "listener_list")
                                    , Pair("element", "all_listener")
                            ))
                            if (aiRecommendResult) {
                                RouterManager.router("ydl-user://qingshu/home")
                            }else{
                                ARouter.getInstance().build(Uri.parse("/confide/search_detail"))
                                        .withString("confide_key_word",item.searchKeyWords)
                                        .navigation()
                            }
                        }
                        TitleType.RELATED_CASE->{
                            NewH5Activity.start(mContext,(H5Params(item.jumpUrl)))
                        }
                        TitleType.TEST->{
                            if (aiRecommendResult) {
                                RouterManager.router("ydl-user://ceshi/home")
                            }else{
                                ARouter.getInstance().build(Uri.parse("/tests/search/result")).withString("keyword",item.searchKeyWords).navigation()
                            }
                        }
                        TitleType.COURSE->{
                            if (aiRecommendResult) {
                                RouterManager.router("ydl-user://course/home")
                            }else{
                                // The keyword is inserted into the course search URL as it is,
                                // without encoding.
                                NewH5Activity.start(mContext,H5Params("${UrlConfig.getH5BaseUrl()}h5-course/search?keywords=${item.searchKeyWords}"))
                            }
                        }
                        TitleType.ARTICLE->{
                            ARouter.getInstance().build(Uri.parse("/article/list")).navigation()
                        }
                        TitleType.QA->{
                            // Q&A and talk both open the community page, selecting position 1 and
                            // 0 respectively.
                            ARouter.getInstance().build(Uri.parse("/dynamic/community")).withInt("position",1).navigation()
                        }
                        TitleType.TALK->{
                            ARouter.getInstance().build(Uri.parse("/dynamic/community")).withInt("position",0).navigation()
                        }
                        TitleType.FM->{
                             // The FM list intent is requested from the service found by
                             // ServiceLocator, and mContext is cast to Activity for it.
                             mContext.startActivity(ServiceLocator.getService(IFMService::class.java).fmListIntent(mContext as Activity))
                        }
                        else -> {}
                    }

                }
            }
        }
    }



    /**
     * Maps an answerer identity tag to its background drawable. Unmatched tags return 0, and
     * setBackgroundResource(0) removes any background left by a recycled row.
     */
    @DrawableRes
    private fun getTagRes(tag: String): Int {
        if (tag == "咨询师") return R.drawable.shape_solid_98bcf7_r_3
        if (tag == "公益解答师") return R.drawable.shape_solid_f7a998_r_3
        if (tag == "倾诉师") return R.drawable.shape_solid_ada4f0_r_3
        return 0
    }
    /**
     * Reports that a listener's voice intro was played. The request runs on the IO scheduler and
     * its result is ignored. The empty error callback keeps a failed request from being raised as
     * an unhandled RxJava error.
     */
    private fun reportPlayExpertVoiceIntro(listenerUid:String){
        val map = mutableMapOf<String, String>()
        map["listenerUid"] = listenerUid
        SearchApi.getSearchApi().playExpertVoiceIntro(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({}, {})
    }


    /**
     * Fills the two price views of a listener row. When finalMoney is above zero, only
     * priceContent shows the single price and unit in orange, and the discount view is hidden.
     * Otherwise priceContent shows the formatted finalMoney with "元", and the discount view shows
     * the single price struck through.
     */
    @SuppressLint("SetTextI18n")
    private fun setListenPrice(priceContent: TextView?, tv_discount_price: TextView?, bean :ConfideBean?) :Unit{
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 gives "12.5", 12.0
        // gives "12" and 0.0 gives "0".
        val formatter = DecimalFormat("#.##");
        val priceText = formatter.format(bean?.finalMoney)
        // A null finalMoney is treated as 0.0 here, which selects the second branch.
        val decimal = BigDecimal(bean?.finalMoney?:0.0)
        if (decimal > BigDecimal(0)){
            tv_discount_price?.apply {
                ViewUtils.gone(this)
            }

            if (bean != null) {
                // SpanUtils builds the price and then the unit as two spans, 12dp and 10dp, bold
                // only on the price, and sets the result on priceContent when create is called.
                SpanUtils.with(priceContent)
                        .append(bean.singlePriceStr.toString())
                        .setFontSize(12,true)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ef8a4a))
                        .setBold()
                        .append("/" + bean.singlePriceUnit)
                        .setFontSize(10,true)
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ef8a4a))
                        .create()
            }
        }else{
            priceContent ?.apply {
                text = "${priceText}元"
            }
            if (bean != null) {
                var price = bean!!.singlePriceStr
                // The struck-through original price is shown only when singlePriceStr is not
                // blank, and is hidden otherwise.
                if (!price.isNullOrBlank()) {
                    tv_discount_price?.apply {
                        ViewUtils.visible(this)
                    }
                    SpanUtils.with(tv_discount_price)
                        .append(bean!!.singlePriceStr.toString())
                        .setFontSize(12,true)
                        .append("/" + bean.singlePriceUnit)
                        .setFontSize(10,true)
                        .create()
                    tv_discount_price?.apply {
                        // Assigning the flags replaces every paint flag with strike-through alone,
                        // so anti-aliasing is switched back on right after.
                        this.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG

                        this.paint?.apply {
                            this.isAntiAlias = true
                        }
                    }
                }else {
                    tv_discount_price ?.apply {
                        ViewUtils.gone(this)
                    }
                }
            }else {
                tv_discount_price ?.apply {
                    ViewUtils.gone(this)
                }
            }
        }
    }

    /**
     * Shows couponText when it is non-empty. Otherwise the view is hidden and its text cleared, so
     * a recycled row doesn't keep an old coupon.
     */
    private fun setNewPeopleFree(view: TextView?, item: SearchResultItem?) {
        var couponText = item?.confideBean?.couponText
        if (TextUtils.isEmpty(couponText)) {
            ViewUtils.gone(view)
            view?.text = ""
        } else {
            ViewUtils.visible(view)
            view?.text = item?.confideBean?.couponText
        }
    }


    /**
     * View-type ids used both by addItemType and by convert's when branches. Each value must be
     * unique, and SearchResultItem's type must use the same numbers.
     */
    companion object {
        val TYPE_ITEM_TEST1 = 1
        val TYPE_ITEM_WIKIPEDIA = 2
        val TYPE_ITEM_EXPERT = 3
        val TYPE_ITEM_STORE = 4
        val TYPE_ITEM_RELATED_CASE = 5
        val TYPE_ITEM_TEST2 = 6
        val TYPE_ITEM_COURSE = 7
        val TYPE_ITEM_ARTICLE = 8
        val TYPE_ITEM_QA = 9
        val TYPE_ITEM_TALK = 10
        val TYPE_ITEM_FM = 11
        val TYPE_ITEM_CONFIDE = 12
        val TYPE_ITEM_TITLE = 13
        val TYPE_RECOMMEND_SEARCH_WORD = 14
    }

}
