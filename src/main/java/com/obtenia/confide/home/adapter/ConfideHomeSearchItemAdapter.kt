/*
 * Binds each ConfideHomeNewBodyBean into a listener card showing avatar, voice intro, name,
 * counts, tags, price, coupon, city and a confide button. convert calls one helper per area in a
 * fixed order, and each helper sets both the shown and the hidden state, because row views are
 * reused. Voice playback state lives in two places, the bean's confideIsPlay flag and
 * curPlayingPosition, and checkAndStopPlayVoice resets both. mConfideType picks the confide button
 * drawable and the dialog type, so setData sets it before the list is replaced. Clicks report
 * doctor_card_click events tagged with NewConfideHomeFragment's trackSource and trackSourceId.
 */
package com.obtenia.confide.home.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import codec.ConfideIdCodec

import cn.lankton.flowlayout.FlowLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.confide.R
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.bean.ConfideHomeNewBodyBean
import com.obtenia.confide.home.fragment.NewConfideHomeFragment
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils
import com.welreno.im.api.service.IImService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.LinkedHashMap

import ext.hide
import ext.show
import filter.ConfideFilterHelper
import com.obtenia.confide.api.IConfideService
import im.ImManager
import player.MusicPlayer
import config.UrlConfig
import com.obtenia.ydlnet.ApiFactory
import com.obtenia.media.view.FloatPlayerManager
import com.bumptech.glide.Glide
import com.obtenia.ydlcommon.modular.ServiceLocator

class ConfideHomeSearchItemAdapter : BaseQuickAdapter<ConfideHomeNewBodyBean, BaseViewHolder>(R.layout.confide_recommend_view_new) {

    /**
     * Adapter position of the row whose voice intro was last started from this adapter, or -1 when
     * none; set on a play click and cleared to -1 by either stop path.
     */
    private var curPlayingPosition = -1
    var mConfideType = 0

    /**
     * Every field is written on each bind, including the hidden case, so a reused holder never
     * keeps the previous row's badge, label or price.
     */
    public override fun convert(holder: BaseViewHolder?, item: ConfideHomeNewBodyBean?) {
        // Only abilityLevel 1 shows the badge; any other value, a null field or a null item hides
        // it.
        if (item?.abilityLevel == 1){
            holder?.getView<ImageView>(R.id.abilityLevel)?.visibility = View.VISIBLE
        }else{
            holder?.getView<ImageView>(R.id.abilityLevel)?.visibility = View.GONE
        }
        // Only wordServiceSwitch 1 gets the text/voice label; everything else, including a null
        // item, gets the voice-only label.
        if (item?.wordServiceSwitch == 1) {
            holder?.setText(R.id.tv_confide_type_content,"文字/语音")
        } else {
            holder?.setText(R.id.tv_confide_type_content,"语音")
        }
        // The avatar click needs doctorId: without it neither the event nor navigation happens,
        // and with doctorId but no confidedId only the event is sent.
        holder?.getView<View>(R.id.img_bg)?.setOnClickListener {
            item?.let {
                it.doctorId?.let { id ->
                    EventTracker.onEvent("doctor_card_click", hashMapOf(
                        "part" to "listener_list_page",
                        "position" to "listener_list",
                        "element" to "avatar",
                        "doctor_id" to id,
                        "source" to NewConfideHomeFragment.trackSource,
                        "source_id" to NewConfideHomeFragment.trackSourceId))
                    // The detail page URL is the configured base URL followed by the encoded
                    // confidedId.
                    it.confidedId?.let { confidedId ->
                        ConfideDetailActivity.launchWithTrack(
                            mContext as FragmentActivity,
                            UrlConfig.AppConfigHolder.getBaseUrl() + ConfideIdCodec.encode(confidedId),
                            id,
                            it.uid?.toString(),
                            "",
                            confidedId,
                            NewConfideHomeFragment.trackSource,
                            NewConfideHomeFragment.trackSourceId)
                    }
                }
            }
        }
        if (item?.packageSwitchStatus == 1) {
            holder?.getView<TextView>(R.id.price_cut)?.visibility = View.VISIBLE
        } else {
            holder?.getView<TextView>(R.id.price_cut)?.visibility = View.GONE
        }
        setHead(holder?.getView<ImageView>(R.id.img_head), item)
        // The position is captured at bind time and later used in the click handler to notify and
        // track the playing row; it falls back to 0 when the holder is null.
        setPlay(holder?.getView<LinearLayout>(R.id.ll_play),holder?.getView<ImageView>(R.id.iv_play),item,holder?.layoutPosition?:0,this)
        holder?.setText(R.id.tv_name, item?.confidedName)
        setConfideNum(holder?.getView<LinearLayout>(R.id.ll_confideNumContent),holder?.getView<TextView>(R.id.tv_confideNumContent),item)
        setConnection(holder?.getView<LinearLayout>(R.id.ll_back_number),holder?.getView<TextView>(R.id.tv_back_number),item)
        setConfideTag(holder?.getView<FlowLayout>(R.id.flowlayout_identity_tags),holder?.getView<FlowLayout>(R.id.flowlayout_tag),item)
        setConfideButton(holder?.getView<ImageView>(R.id.iv_confide),item)
        setListenAndScore(holder?.getView<TextView>(R.id.tv_ScoreContent),holder?.getView<TextView>(R.id.price_content),holder?.getView<TextView>(R.id.tv_discount_price),holder?.getView<TextView>(R.id.confide_free_logo),item)
        setNewPeopleFree(holder?.getView<TextView>(R.id.tv_new_people_free),item)
        setCity(holder?.getView<LinearLayout>(R.id.ll_doctor_city),holder?.getView<TextView>(R.id.tv_doctor_city),item)
    }

    /**
     * A null or blank region hides the whole city row rather than showing empty text.
     */
    private fun setCity(llDoctorCity: LinearLayout?, tvDoctorCity: TextView?, item: ConfideHomeNewBodyBean?) {
        val city = item?.region
        if (city.isNullOrBlank()) {
            llDoctorCity?.visibility = View.GONE
        } else {
            llDoctorCity?.visibility = View.VISIBLE
            tvDoctorCity?.text = item?.region.toString()
        }
    }


    /**
     * The text is cleared as well as hidden, so a reused view never keeps an older row's coupon
     * text.
     */
    private fun setNewPeopleFree(tvNewPeopleFree: TextView?, item: ConfideHomeNewBodyBean?) {
        if (TextUtils.isEmpty(item?.couponText)) {
            tvNewPeopleFree.hide()
            tvNewPeopleFree?.text = ""
        } else {
            tvNewPeopleFree.show()
            tvNewPeopleFree?.text = item?.couponText
        }
    }

    /**
     * The score is shown as the raw toString of confidePraiseScore; the price area has two layouts
     * chosen by finalMoney.
     */
    @SuppressLint("SetTextI18n")
    private fun setListenAndScore(
        tvScoreContent: TextView?,
        tvPriceContent: TextView?,
        tvDiscountPrice: TextView?,
        freeLogo: TextView?,
        item: ConfideHomeNewBodyBean?
    ) {

        //----------评分start---------------------------------
        val praiseScore = item?.confidePraiseScore.toString()
        tvScoreContent?.text = praiseScore
        //----------评分end-----------------------------------
        //----------价格start---------------------------------
        val finalPrice = DecimalFormat("#.##").format(item?.finalMoney)

        // finalMoney above zero shows the single price and unit in orange and hides the struck
        // price; zero or null shows finalMoney formatted with "#.##" plus 元, with singlePriceStr
        // struck through beside it. For example 12.5 prints "12.5元" and 12.0 prints "12元".
        if (BigDecimal(item?.finalMoney ?: 0.0).compareTo(BigDecimal(0)) > 0) {
            tvDiscountPrice?.hide()
            if (item != null) {
                SpanUtils.with(tvPriceContent)
                    .append(item.singlePriceStr.toString()).setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ef8a4a))
                    .setBold().append("/" + item.singlePriceUnit).setFontSize(10, true).setForegroundColor(ContextCompat.getColor(mContext, R.color.color_ef8a4a))
                    .create()
            }
        } else {
            tvPriceContent?.text = "${finalPrice}元"
            if (item?.singlePriceStr.isNullOrBlank()) {
                tvDiscountPrice?.hide()
            } else {
                tvDiscountPrice?.show()
                SpanUtils.with(tvDiscountPrice)
                    .append(item?.singlePriceStr.toString()).setFontSize(12, true)
                    .append("/" + item?.singlePriceUnit).setFontSize(10, true)
                    .create()
                //中划线
                tvDiscountPrice?.paint?.flags  = Paint.STRIKE_THRU_TEXT_FLAG
                tvDiscountPrice?.paint?.setAntiAlias(true)
            }
        }
        //----------价格end--------------------------------------
        if (item?.listenFree == true && item.confideLine == 1) {
            freeLogo?.visibility = View.VISIBLE
        } else {
            freeLogo?.visibility = View.GONE
        }
    }

    /**
     * Button drawable by confideLine: for 1 it depends on mConfideType, for 2 on confideSex (1
     * boy, anything else girl), 3 and 4 have their own drawables, and any other value clears the
     * background with resource 0.
     */
    private fun setConfideButton(ivConfide: ImageView?, item: ConfideHomeNewBodyBean?) {
        when (item?.confideLine) {
            1 -> if (mConfideType == 0) {
                ivConfide?.setBackgroundResource(R.drawable.confide_line_1)
            } else {
                ivConfide?.setBackgroundResource(R.drawable.confide_line_1_text)
            }
            2 -> if (item?.confideSex == 1) {
                ivConfide?.setBackgroundResource(R.drawable.confide_line_sex_boy)
            } else {
                ivConfide?.setBackgroundResource(R.drawable.confide_line_sex_girl)
            }
            3 -> ivConfide?.setBackgroundResource(R.drawable.confide_line_3)
            4 -> ivConfide?.setBackgroundResource(R.drawable.confide_line_4)
            else -> ivConfide?.setBackgroundResource(0)
        }
        ivConfide?.setOnClickListener {
            // Fast double taps are dropped before the login check, so a second tap neither opens a
            // login flow nor sends a second event.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The click stops here whenever ImManager.loginByOneKeyLogin returns false.
            if (!ImManager.loginByOneKeyLogin(mContext, true)) return@setOnClickListener
            EventTracker.onEvent("doctor_card_click", hashMapOf(
                "part" to "listener_list_page",
                "position" to "listener_list",
                "element" to "listen_button",
                "doctor_id" to (item?.doctorId ?: ""),
                "source" to NewConfideHomeFragment.trackSource,
                "source_id" to NewConfideHomeFragment.trackSourceId))

            //分单线
            if (item?.confideLine == 1){
                ServiceLocator.get(IConfideService::class.java).checkAndShowQuickConfideDialog(mContext as FragmentActivity, (item.uid?:0).toLong(),
                    if (mConfideType == 0) 2 else 4) { buySuccess ->
                    if (buySuccess) return@checkAndShowQuickConfideDialog

                    // The tracking parameters are appended with "&", so buyUrl is expected to
                    // carry a query already; for example a buyUrl ending in "?id=5" with
                    // trackSource "s" becomes "?id=5&track_source=s". A null buyUrl starts the URL
                    // empty.
                    val trialUrl = StringBuilder(item.buyUrl ?: "")

                    if (!TextUtils.isEmpty(NewConfideHomeFragment.trackSource)){
                        trialUrl.append("&track_source=")
                        trialUrl.append(NewConfideHomeFragment.trackSource)
                    }

                    if (!TextUtils.isEmpty(NewConfideHomeFragment.trackSourceId)){
                        trialUrl.append("&track_source_id=")
                        trialUrl.append(NewConfideHomeFragment.trackSourceId)
                    }
                    NewH5Activity.start(mContext, H5Params(trialUrl.toString()))
                }
            } else {
                // For every other line a P2P session opens directly with the uid; with a null uid
                // only the click event is sent.
                item?.uid?.let { uid ->
                    ServiceLocator.get(IImService::class.java).startP2PSession(
                        mContext as AppCompatActivity,
                        2,
                        uid,
                        0,
                        NewConfideHomeFragment.trackSource,
                        NewConfideHomeFragment.trackSourceId
                    )
                }
            }
        }
    }

    /**
     * The bean's own baseTags list is cast and edited in place to drop the region tag, which also
     * shows in the city row; rebinding the same bean removes nothing more.
     */
    private fun setConfideTag(mTagView: FlowLayout?, flowlayoutTag: FlowLayout?, item: ConfideHomeNewBodyBean?) {
        mTagView?.removeAllViews()
        if (item?.baseTags.isNullOrEmpty().not()) {
            val baseTags = item!!.baseTags!!
            (baseTags as MutableCollection<String?>).remove(item.region)
        }
        if (item?.baseTags.isNullOrEmpty().not()) {
            mTagView.show()
            val tags = item?.baseTags
            tags?.forEachIndexed { index, it ->
                val tvTag = LayoutInflater.from(mContext).inflate(R.layout.consultant_item_identity_tag, mTagView, false)
                tvTag.findViewById<TextView>(R.id.tv_identity_Tag).text = it.trim()
                // The last tag hides its divider, so separators appear only between tags.
                if (index == tags.size - 1) {
                    tvTag.findViewById<View>(R.id.v_line).hide()
                }
                mTagView?.addView(tvTag)
            }
        } else {
            mTagView.hide()
        }

        flowlayoutTag?.removeAllViews()
        item?.featureTags?.let {
            if (it.isNotEmpty()){
                flowlayoutTag?.visibility = View.VISIBLE
                // At most the first three feature tags are shown; a list of 5 shows items 0 to 2.
                val subList = if (it.size > 3) it.subList(0,3) else it
                subList.forEach({
                    val tvTag = LayoutInflater.from(mContext).inflate(R.layout.view_confide_doctor_tag, flowlayoutTag,false)
                    tvTag.findViewById<TextView>(R.id.tvTag).text = it.trim()
                    flowlayoutTag?.addView(tvTag)
                })
            }else{
                flowlayoutTag?.visibility = View.GONE
            }
        }?: run {
            flowlayoutTag?.visibility = View.GONE
        }
    }

    private fun setConnection(llBackNumber: LinearLayout?, tvBackNumber: TextView?, item: ConfideHomeNewBodyBean?) {
        // A null repurchase count is treated as 0 and hides the row; only a count above 0 is
        // shown.
        if (item?.listenRepurchaseCustomers?:0 > 0){
            tvBackNumber?.text = item?.listenRepurchaseCustomers.toString()
            llBackNumber?.visibility = View.VISIBLE
        }else {
            llBackNumber?.visibility = View.GONE
        }
    }

    /**
     * The play area is shown only when confideVoice is non-empty; isPlay is true when there is no
     * voice.
     */
    private fun setPlay(llPlay: LinearLayout?, ivPlay: ImageView?, item: ConfideHomeNewBodyBean?, position: Int, adapter: ConfideHomeSearchItemAdapter) {
        val isPlay = TextUtils.isEmpty(item?.confideVoice)
        if (isPlay) {
            llPlay?.visibility = View.GONE
        } else {
            llPlay?.visibility = View.VISIBLE
        }
        // The icon comes from the bean's confideIsPlay flag, so a notifyItemChanged on the row is
        // enough to redraw it.
        if (item?.confideIsPlay == true) {
            ivPlay?.setImageResource(R.drawable.confide_playing)
        } else {
            ivPlay?.setImageResource(R.drawable.confide_sond_play)
        }
        llPlay?.setOnClickListener {
            EventTracker.onEvent("doctor_card_click", hashMapOf(
                "part" to "listener_list_page",
                "position" to "listener_list",
                "element" to "voice_play",
                "doctor_id" to item?.doctorId.toString(),
                "source" to NewConfideHomeFragment.trackSource,
                "source_id" to NewConfideHomeFragment.trackSourceId))
            //点击处理
            if (item?.confideIsPlay == true) {
                MusicPlayer.AudioPlayerHolder.getInstance().stop()
                FloatPlayerManager.hide()
                item.confideIsPlay = false
                this.notifyItemChanged(position)
                curPlayingPosition = -1
            } else {
                // curPlayingPosition is recorded before handing off to ConfideFilterHelper.play;
                // confideIsPlay is not set in this method.
                curPlayingPosition = position
                ConfideFilterHelper.play(mContext, position, item?.confideVoice, item?.confidedName, item?.confidedIcon, adapter)
                // Each start also reports the listener uid to the server.
                reportPlayExpertVoiceIntro(item!!.uid.toString())
            }
        }
    }

    /**
     * 上报专家语音介绍播放
     */
    private fun reportPlayExpertVoiceIntro(listenerUid: String) {
        // The report sends one listenerUid parameter, subscribes on the io scheduler, ignores
        // success and prints any error's stack trace.
        val params = LinkedHashMap<String,String>()
        params["listenerUid"] = listenerUid
        ApiFactory.create(ConfideHomeApi::class.java).playExpertVoiceIntro(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.printStackTrace() })
    }

    /**
     * The loaded URL is stored as a view tag under R.id.img_head, so rebinding a row with the same
     * icon skips another Glide load; an empty icon leaves the view unchanged.
     */
    private fun setHead(imgHead: ImageView?, item: ConfideHomeNewBodyBean?) {
        if (!TextUtils.isEmpty(item?.confidedIcon)){
            if (imgHead?.getTag(R.id.img_head) != item?.confidedIcon){
                imgHead?.let {
                    Glide.with(mContext).load(item?.confidedIcon).into(it)
                }
               imgHead?.setTag(R.id.img_head,item?.confidedIcon)
            }
        }
    }

    private fun setConfideNum(llConfideNum: LinearLayout?, tvConfideNum: TextView?, item: ConfideHomeNewBodyBean?) {
        // A null lesson count counts as 0, and any count of 0 or less hides the row.
        if (item?.listenTheoryServiceLesson?:0 <= 0){
            llConfideNum?.visibility = View.GONE
        }else{
            llConfideNum?.visibility =  View.VISIBLE
            tvConfideNum?.text = item?.listenTheoryServiceLesson.toString()
        }
    }

    /**
     * Stops voice playback started from this adapter; it does nothing when curPlayingPosition is
     * -1.
     */
    fun checkAndStopPlayVoice() {
        if (curPlayingPosition >= 0) {
            MusicPlayer.AudioPlayerHolder.getInstance().stop()
            FloatPlayerManager.hide()
            // getOrNull keeps a stale position past the end of a replaced list from throwing, and
            // the row is redrawn only when its flag was actually set.
            val playingBean = data.getOrNull(curPlayingPosition)
            if (playingBean != null && playingBean.confideIsPlay == true) {
                playingBean.confideIsPlay = false
                this.notifyItemChanged(curPlayingPosition)
            }
            curPlayingPosition = -1
        }
    }

    /**
     * mConfideType is set before setNewData so the rows bound from the new list already use the
     * new button drawable and dialog type.
     */
    fun setData(data: List<ConfideHomeNewBodyBean>?, confideType: Int) {
        mConfideType = confideType
        setNewData(data)
    }
}
