/*
 * Renders the rows of a live-stream chat list. Rows come from two payload shapes: live
 * V2TIMMessage objects and TencentHistoryMsgItem history records. For each row, convert picks a
 * branch by payload type and hides rows when the main-speaker filter is on. It then sets the time
 * label, name, tag and avatar, fills the message container through the private builders (text,
 * image, coupon card or course card), and finally adds a one-line quote summary. The list of
 * deleted message ids and the speaker filter are shared state read on every bind, and both public
 * setters call notifyDataSetChanged so that every visible row is bound again. Tapping a coupon
 * card's button sends a receive request off the main thread and updates the card on the main
 * thread.
 */
package com.obtenia.m_live.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.obtenia.m_live.ILiveNetApiStore
import com.obtenia.m_live.R
import com.obtenia.m_live.bean.BodyBean
import com.obtenia.m_live.bean.LiveCouponDatum
import com.obtenia.m_live.bean.LiveRecommendCourseBean
import com.obtenia.m_live.bean.TIMImage
import com.obtenia.m_live.bean.TencentHistoryMsgItem
import com.obtenia.m_live.bean.TencentImHistoryMsg
import com.obtenia.m_live.recommend.CourseCategoryAdapter
import com.obtenia.m_live.utils.LiveTimeUtils
import com.obtenia.ydlcommon.data.http.api.JsonUtils
import com.obtenia.ydlcommon.utils.ActivityManager
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.utils.TimeUtils
import com.obtenia.ydlcommon.view.widgets.RoundImageView
import com.welreno.user.ui.login.LoginManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import user.UserSettingsManager
import com.welreno.common.tools.DimenUtils
import com.obtenia.ydlnet.ApiFactory

/**
 * mainSpeakerId marks rows with the host tag and drives the only-main-speaker filter; it is
 * compared directly with a live message's sender and a history record's fromAccount.
 */
class LiveChatAdapter(data: List<ChatListItem>, var mainSpeakerId: String = "", var couponListPage: String = "") :
    BaseMultiItemQuickAdapter<ChatListItem, LiveChatVieHolder>(data) {
    /**
     * Numeric ids of deleted messages. Live messages are matched by the number after the hyphen in
     * msgID, history records by random, and quoted bodies by BodyBean.random. Lookups are linear
     * scans, and duplicates are harmless.
     */
    private val deletedMsgSuffix = arrayListOf<Long>()
    /**
     * Shows at most two decimals and drops trailing zeros, so an amount of 20.0 shows as "20" and
     * a discount of 8.50 shows as "8.5".
     */
    private val couponDecimal = DecimalFormat("0.##")

    /**
     * Item type 101 uses the left-side layout and 102 the right-side one; the coupon padding in
     * convert keys off 101. All three layouts must provide the views convert looks up by id.
     */
    init {
        addItemType(101, R.layout.item_view_live_chat_left)
        addItemType(102, R.layout.item_view_live_chat_right)
        addItemType(100, R.layout.item_view_live_unknown)
    }

    /**
     * Parses everything after the first hyphen as a Long, so "123-456" gives 456. When there is no
     * hyphen, indexOf returns -1, the substring starts at 0, and the whole id is parsed: "789"
     * gives 789.
     */
    private fun getMsgIdSuffix(msgID: String?): Long {
        msgID ?: return "".toLong()
        return msgID.substring(msgID.indexOf("-") + 1, msgID.length).toLong()
    }

    /**
     * Builds a coupon card from JSON into the container, or returns at once when the JSON is null
     * or blank. The card is inflated fresh on each bind, so every view starts from its layout
     * default before the fields below are filled.
     */
    @SuppressLint("CheckResult")
    private fun setCoupon(context: Context, couponJson: String?, container: ViewGroup) {
        if (couponJson.isNullOrBlank()) return
        val parseObject = JSON.parseObject(couponJson, LiveCouponDatum::class.java)
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_view_live_chat_coupon, container, false)
        val tvGet: TextView = itemView.findViewById(R.id.tvGet)
        val ivGetCouponDone = itemView.findViewById<ImageView>(R.id.ivGetCouponDone)
        // The login check runs on each tap: without a login, the login page opens over the top
        // activity and no request is sent.
        tvGet.setOnClickListener {
            if (!UserSettingsManager.isLogin()) {
                LoginManager.showLoginPage(ActivityManager.getInstance().getTopActivity(), true)
                return@setOnClickListener
            }

            // When couponId is null, a tap from a logged-in user does nothing.
            parseObject.couponId?.let {
                // The request goes out on an io thread, and its result is observed on the main
                // thread because the handler changes tvGet and ivGetCouponDone.
                ApiFactory.create(ILiveNetApiStore::class.java).receiveCoupon(arrayOf(it))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Success is the string "200"; any other code shows the server's msg
                        // instead.
                        if (it.code == "200") {
                            // Only the first result is read. An empty list gives null, which skips
                            // both the button swap and the success toast.
                            val receiveCoupon = it.data.firstOrNull()
                            // The get button is swapped for the done icon only when the coupon is
                            // both full and received; a received coupon that is not full keeps its
                            // button.
                            if (receiveCoupon?.is_full == true && receiveCoupon.is_receive == true) {
                                tvGet.visibility = View.GONE
                                ivGetCouponDone.visibility = View.VISIBLE
                            }

                            // The toast depends on is_receive alone. On failure the server's
                            // reason is shown, and no toast appears when that reason is blank.
                            if (receiveCoupon?.is_receive == true) {
                                ToastUtils.showShort("领取成功")
                            } else {
                                if (!receiveCoupon?.un_receive_reason.isNullOrBlank()) {
                                    ToastUtils.showShort(receiveCoupon?.un_receive_reason)
                                }
                            }
                        } else {
                            ToastUtils.showShort(it.msg)
                        }
                    }, {
                        // Request errors are only printed, so the card stays unchanged and no
                        // toast appears.
                        it.printStackTrace()
                    })
            }
        }
        val tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)
        val tvUnit: TextView = itemView.findViewById(R.id.tvUnit)
        val tvDesc: TextView = itemView.findViewById(R.id.tvDesc)
        val tvCouponName: TextView = itemView.findViewById(R.id.tvCouponName)
        val tvCouponTime: TextView = itemView.findViewById(R.id.tvCouponTime)
        // "discount" shows the discount field with unit 折. "cash_back" and any other or null type
        // show amount with unit 元, so amount 20.0 reads "20" 元 and discount 8.5 reads "8.5" 折.
        when (parseObject.couponType) {
            "cash_back" -> {
                tvPrice.text = couponDecimal.format(parseObject.amount)
                tvUnit.text = "元"
            }
            "discount" -> {
                tvPrice.text = couponDecimal.format(parseObject.discount)
                tvUnit.text = "折"
            }
            else -> {
                tvPrice.text = couponDecimal.format(parseObject.amount)
                tvUnit.text = "元"
            }
        }
        // A threshold of zero or less is labelled as having no minimum. Otherwise the minimum
        // spend is shown, so threshold 100.0 gives "满100元可用".
        if (parseObject.threshold <= 0.0) {
            tvDesc.text = "无门槛"
        } else {
            tvDesc.text = "满${couponDecimal.format(parseObject.threshold)}元可用"
        }
        tvCouponName.text = parseObject.name
        // A positive expirationDays shows a validity counted in days from receipt. Otherwise the
        // start and end dates are each formatted through getTime and joined by a hyphen.
        if (parseObject.expirationDays > 0) {
            tvCouponTime.text = "领取后${parseObject.expirationDays}天有效"
        } else {
            tvCouponTime.text = getTime(parseObject.startDate) + "-" + getTime(parseObject.endDate)
        }
        // Clearing the background removes the chat bubble so the card draws on its own; setText
        // puts a bubble back when a recycled row is later bound as text.
        container.addView(itemView)
        container.background = null
    }

    /**
     * Builds a course card from JSON, or returns at once when the JSON is null or blank. The card
     * is inflated on each bind, so views not touched below keep their layout defaults.
     */
    @SuppressLint("SimpleDateFormat")
    private fun setCustomCourseMessage(
        context: Context,
        courseJson: String?,
        container: ViewGroup
    ) {
        if (courseJson.isNullOrBlank()) return
        val courseBean =
            JSON.parseObject(courseJson, LiveRecommendCourseBean::class.java)

        // The card is inflated without a parent, so its size comes only from the params passed to
        // addView below.
        val rootView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_view_live_chat_course, null, false)

        // The card width is the screen width less 86dp.
        val width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - DimenUtils.dp2px(86F)

        // As a worked example, a 1080 px screen at density 3 gives 1080 − 258 = 822 px of card
        // width.
        container.addView(rootView, ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        container.background = null
        val ivCover: RoundImageView =
            rootView.findViewById(R.id.ivCourseListItemCover)
        val tvTitle: TextView = rootView.findViewById(R.id.tvCourseListItemTitle)
        val rvCategories: RecyclerView = rootView.findViewById(R.id.rvCourseListItemCategories)
        val tvTime: TextView = rootView.findViewById(R.id.tvCourseListItemTime)
        val lyTotalClass: View = rootView.findViewById(R.id.viewCourseListItemTotalSections)
        val tvTotalClass: TextView = rootView.findViewById(R.id.tvCourseListItemTotalSections)

        val lyLearner: View = rootView.findViewById(R.id.viewCourseListItemNumber)
        val tvLearner: TextView = rootView.findViewById(R.id.tvCourseListItemNumber)
        val tvPrice: TextView = rootView.findViewById(R.id.tvCourseListItemPrice)

        val ll_reduce_info: LinearLayout = rootView.findViewById(R.id.ll_reduce_info)
        val tv_reduce: TextView = rootView.findViewById(R.id.tv_reduce)
        val view_divider_reduce_tag = rootView.findViewById<View>(R.id.view_divider_reduce_tag)
        val tv_reduce_tag: TextView = rootView.findViewById(R.id.tv_reduce_tag)
        val iv_group_buy = rootView.findViewById<ImageView>(R.id.iv_group_buy)
        val tv_reduce_type: TextView = rootView.findViewById(R.id.tv_reduce_type)
        val tv_original_price: TextView = rootView.findViewById(R.id.tv_original_price)


        Glide.with(ivCover)
            .load(courseBean?.homeCover)
            .into(ivCover)

        tvTitle.text = courseBean?.title
        // The category strip is filled only when the list is non-empty. INVISIBLE rather than GONE
        // keeps its space, so the other lines of the card do not shift up.
        if (courseBean?.categories != null && courseBean.categories.isNotEmpty()) {
            rvCategories.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvCategories.adapter = CourseCategoryAdapter(courseBean.categories, true)
            rvCategories.visibility = View.VISIBLE
        } else {
            rvCategories.visibility = View.INVISIBLE
        }

        // startTime is used as epoch milliseconds and is formatted in the device's default time
        // zone. Null or 0 hides the time, and so does any formatting exception; both cases also
        // hide the sections wrapper.
        try {
            if (courseBean?.startTime == null || courseBean.startTime == 0L) {
                tvTime.visibility = View.GONE
                lyTotalClass.visibility = View.GONE
            } else {
                tvTime.visibility = View.VISIBLE
                tvTime.text = "${SimpleDateFormat("MM月dd日").format(Date(courseBean.startTime))}开课"
            }
        } catch (ex: Exception) {
            tvTime.visibility = View.GONE
            lyTotalClass.visibility = View.GONE
        }

        // The learner count is shown with its suffix whether or not the other lines are visible.
        tvLearner.text = "${courseBean?.applyNum}人已学"


        // Without a positive totalSections, the sections line is hidden. The learner wrapper is
        // hidden too only when the time line is already GONE, so it collapses only when both
        // neighbours are absent.
        if (courseBean == null || (courseBean.totalSections ?: 0L) <= 0L) {
            tvTotalClass.visibility = View.GONE
            lyTotalClass.visibility = View.GONE
            if (tvTime.visibility == View.GONE) {
                lyLearner.visibility = View.GONE
            }
        } else {
            tvTotalClass.visibility = View.VISIBLE
            tvTotalClass.text = "共${courseBean.totalSections}讲"
        }


        // A price of exactly 0.0 shows the free label and hides every promotion view. A null
        // originPrice is not equal to 0.0, so it takes the priced branch, where the struck-through
        // price is then hidden.
        if (courseBean.originPrice == 0.0) {
            //免费
            tvPrice.text = "免费"
            ll_reduce_info.visibility = View.GONE
            tv_reduce_type.visibility = View.GONE
            iv_group_buy.visibility = View.GONE
            tv_original_price.visibility = View.GONE
        } else {
            // At most two decimals are shown, so 99.90 formats as "99.9".
            val df = DecimalFormat("#.##")
            //营销活动
            if (courseBean.bestReducePrice > 0 || !courseBean.marketingLabel.isNullOrBlank()) {
                ll_reduce_info.visibility = View.VISIBLE
                if (courseBean.bestReducePrice > 0 && !courseBean.marketingLabel.isNullOrBlank()) {
                    view_divider_reduce_tag.visibility = View.VISIBLE
                } else {
                    view_divider_reduce_tag.visibility = View.GONE
                }

                //累计减钱
                if (courseBean.bestReducePrice > 0) {
                    tv_reduce.visibility = View.VISIBLE
                    tv_reduce.text = "已减${df.format(courseBean.bestReducePrice)}"
                } else {
                    tv_reduce.visibility = View.GONE
                }

                //标签
                if (!courseBean.marketingLabel.isNullOrBlank()) {
                    tv_reduce_tag.visibility = View.VISIBLE
                    tv_reduce_tag.text = courseBean.marketingLabel
                } else {
                    tv_reduce_tag.visibility = View.GONE
                }
            } else {
                ll_reduce_info.visibility = View.GONE
            }

            //拼团/券后价/折后价
            when {
                !courseBean.bestCouponType.isNullOrBlank() -> {
                    when (courseBean.bestCouponType) {
                        "cash_back", "discount" -> {
                            tv_reduce_type.visibility = View.VISIBLE
                            iv_group_buy.visibility = View.GONE
                            tv_reduce_type.text = if (courseBean.bestCouponType == "cash_back") "券后价" else "折后价"
                        }
                        "group_buy" -> {
                            tv_reduce_type.visibility = View.GONE
                            iv_group_buy.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    tv_reduce_type.visibility = View.GONE
                    iv_group_buy.visibility = View.GONE
                }
            }

            // The promotion price is shown when present; otherwise the sales price is used, so a
            // null promotion with salesPrice 199.0 shows "￥199".
            tvPrice.text = "￥" + df.format(courseBean.bestPromotionPrice ?: courseBean.salesPrice)
            // The strike-through flag is set on the original-price text before deciding whether
            // that price is shown.
            tv_original_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // The original price is shown only when it is positive.
            if (courseBean.originPrice == null || courseBean.originPrice <= 0) {
                tv_original_price.visibility = View.GONE
            } else {
                tv_original_price.visibility = View.VISIBLE
                tv_original_price.text = "￥" + df.format(courseBean.originPrice)
            }
        }
    }

    /**
     * Adds a full-size ImageView to the container and clears the bubble background, like the
     * coupon and course cards do.
     */
    private fun setImage(context: Context, imageUrl: String?, container: ViewGroup) {
        val thumbView = ImageView(context)
        thumbView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )


        // override with a single value requests the same width and height. On a 1080 px wide
        // screen, 1080 × 0.515625 = 556.875 truncates to 556 px.
        Glide.with(thumbView).load(imageUrl)
            .override((ScreenUtils.screenWidth * 0.515625).toInt())
            .into(thumbView)
        container.addView(thumbView)
        container.background = null
    }

    /**
     * Adds a small grey quote line with 8dp padding. The quote container's background is left as
     * it is.
     */
    private fun setReferText(context: Context, referText: String?, container: ViewGroup) {
        val textView = TextView(context)
        textView.text = referText
        textView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val padding = SizeUtils.dp2px(8f)
        textView.setPadding(padding, padding, padding, padding)
        textView.textSize = 12f
        textView.setTextColor(context.getColor(R.color.platform_color_666666))
        container.addView(textView)
    }

    /**
     * Adds a text view and sets the bubble background for the side of the sender. isDeleted or a
     * suffix found in deletedMsgSuffix overrides the passed text with the deleted placeholder in a
     * lighter grey. Because of this, callers may pass any text for deleted rows.
     */
    private fun setText(
        context: Context,
        text: String?,
        container: ViewGroup,
        isSelf: Boolean,
        fromAccount: String?,
        msgIdSuffix: Long,
        isDeleted: Boolean = false
    ) {
        val textView = TextView(context)
        textView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        val padding = SizeUtils.dp2px(12f)
        textView.setPadding(padding, padding, padding, padding)
        textView.textSize = 15f
        // The view is added before its text is set; it is displayed only after layout, so this
        // order has no visible effect.
        container.addView(textView)
        if (isDeleted || deletedMsgSuffix.contains(msgIdSuffix)) {
            textView.text = "此消息已删除"
            textView.setTextColor(context.getColor(R.color.platform_color_999999))
        } else {
            textView.text = text
            textView.setTextColor(
                if (isSelf) {
                    ContextCompat.getColor(context, R.color.white)
                } else {
                    ContextCompat.getColor(context, R.color.platform_color_333333)
                }
            )
        }

        // The bubble is set on every text bind, which restores a background that an image or card
        // row had cleared on a recycled holder.
        if (isSelf) {
            container.setBackgroundResource(R.drawable.bg_live_chat_msg_right)
        } else {
            container.setBackgroundResource(R.drawable.bg_live_chat_msg)
        }
    }

    /**
     * Records a deleted id and rebinds every row, so any visible bubble or quote that refers to
     * that id switches to the deleted placeholder.
     */
    fun addDeletedMsg(msgIdSuffix: Long) {
        deletedMsgSuffix.add(msgIdSuffix)
        notifyDataSetChanged()
    }

    /**
     * Checks whether an id is in the deleted list; the history branch uses it for its own rows and
     * both branches use it for quoted bodies.
     */
    fun isDeletedMsg(msgIdSuffix: Long): Boolean {
        return deletedMsgSuffix.contains(msgIdSuffix)
    }

    /**
     * Visibility is decided inside convert, so toggling this flag needs the full rebind that the
     * setter triggers.
     */
    private var onlyShowMainSpeaker = false
    fun enableOnlyShowMainSpeaker(onlyShowMainSpeaker: Boolean) {
        this.onlyShowMainSpeaker = onlyShowMainSpeaker
        notifyDataSetChanged()
    }

    /**
     * Binds one row; a null item leaves the holder as it was. Both payload branches must reset
     * whatever a recycled holder may still carry: visibility, size, tag and the two containers.
     */
    override fun convert(helper: LiveChatVieHolder, item: ChatListItem?) {
        item?.let {
            val payload = it.payload
            val context = helper.itemView.context
            val tvTag: TextView = helper.getView(R.id.tvTag)
            val avatar: ImageView = helper.getView(R.id.ivAvatar)
            // Registering the avatar, bubble and quote container by id routes their clicks and
            // long clicks to the adapter's child listeners.
            helper.addOnClickListener(avatar.id)
            helper.addOnLongClickListener(avatar.id)

            val tvTime: TextView = helper.getView(R.id.tvTime)
            val tvName: TextView? = helper.getView(R.id.tvName)
            val msgContainer: FrameLayout = helper.getView(R.id.layoutContainer)
            helper.addOnLongClickListener(msgContainer.id)
            helper.addOnClickListener(msgContainer.id)

            //引用消息 布局
            val fl_refer_layoutContainer: FrameLayout = helper.getView(R.id.fl_refer_layoutContainer)
            helper.addOnClickListener(fl_refer_layoutContainer.id)

            val clChatMsgParent = helper.getView<ConstraintLayout>(R.id.cl_chat_msg_parent)

            //时间展示
            val position = helper.adapterPosition
            // The time label is hidden for time 0 and always shown at positions 0, 10, 20 and so
            // on. Elsewhere it is shown only when more than 300,000 ms have passed since the
            // previous item: a gap of 240,000 ms hides it and a gap of 360,000 ms shows it.
            tvTime.text = TimeUtils.formatTime(it.time, false)
            if (it.time == 0L) {
                tvTime.visibility = View.GONE
            } else if (position % 10 == 0) {
                tvTime.visibility = View.VISIBLE
            } else {
                // Math.max keeps the index at 0 when position is -1.
                val prePos = Math.max(0, position - 1)
                val lastTime = data[prePos].time
                if (abs(it.time - lastTime) > 5 * 60 * 1000) {
                    tvTime.visibility = View.VISIBLE
                } else {
                    tvTime.visibility = View.GONE
                }
            }


            // Payloads of any other type get only the time label and listeners; their containers
            // are not cleared.
            when (payload) {
                is V2TIMMessage -> {
                    //只显示讲师
                    if (onlyShowMainSpeaker && payload.sender != mainSpeakerId) {
                        // GONE alone can still leave the recycled item's space in the list, so the
                        // row is also sized 0×0. The else branch restores full size, because a
                        // holder hidden once may be reused for a visible row.
                        helper.itemView.visibility = View.GONE
                        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.width = 0
                        layoutParams.height = 0
                        helper.itemView.layoutParams = layoutParams
                    } else {
                        helper.itemView.visibility = View.VISIBLE
                        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        helper.itemView.layoutParams = layoutParams
                    }
                    //昵称设置
                    tvTag.visibility = View.GONE
                    tvTag.text = ""
                    // The tag is reset before it is set, so a recycled holder does not keep the
                    // host label from another sender.
                    if (mainSpeakerId == payload.sender) {
                        tvTag.text = "主持人"
                        tvTag.visibility = View.VISIBLE
                    }
                    tvName?.text = payload.nickName
                    //头像设置
                    Glide.with(helper.itemView).load(payload.faceUrl)
                        .placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .into(avatar)

                    // Each bind adds fresh child views, so both containers must be emptied first;
                    // otherwise content from earlier rows would pile up.
                    msgContainer.removeAllViews()
                    fl_refer_layoutContainer.removeAllViews()

                    when (payload.elemType) {
                        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                            // The deleted placeholder is chosen here, and setText checks the same
                            // suffix again.
                            var text = if (deletedMsgSuffix.contains(getMsgIdSuffix(payload.msgID))) "此消息已删除"
                            else payload.textElem.text
                            setText(
                                context,
                                text,
                                msgContainer,
                                payload.isSelf,
                                payload.userID,
                                getMsgIdSuffix(payload.msgID)
                            )
                        }
                        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                            // Deleted images fall back to the text placeholder bubble instead of
                            // loading the image.
                            if (deletedMsgSuffix.contains(getMsgIdSuffix(payload.msgID))) {
                                setText(
                                    context,
                                    "此消息已删除",
                                    msgContainer,
                                    payload.isSelf,
                                    payload.userID,
                                    getMsgIdSuffix(payload.msgID)
                                )
                            } else {
                                val imageElem = payload.imageElem
                                val originImageList = imageElem.imageList
                                // Only the first entry of imageList is loaded; an empty or null
                                // list still adds an ImageView, with a null URL.
                                if (!originImageList.isNullOrEmpty()) {
                                    val imageUrl = originImageList.first().url
                                    setImage(context, imageUrl, msgContainer)
                                } else {
                                    setImage(context, null, msgContainer)
                                }
                            }
                        }

                        // Deleted custom messages show the same text placeholder as deleted text
                        // and images.
                        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                            if (deletedMsgSuffix.contains(getMsgIdSuffix(payload.msgID))) {
                                setText(
                                    context,
                                    "此消息已删除",
                                    msgContainer,
                                    payload.isSelf,
                                    payload.userID,
                                    getMsgIdSuffix(payload.msgID)
                                )
                            } else {
                                //自定义消息
                                val jsonData = payload.customElem.data
                                // The custom data is UTF-8 JSON with an int "type" and a string
                                // "data". A missing type reads as 0, which matches neither case,
                                // so the bubble stays empty.
                                if (jsonData != null) {
                                    val jsonObj = JSON.parseObject(String(jsonData, Charsets.UTF_8))
                                    val type = jsonObj.getIntValue("type")
                                    val data = jsonObj.getString("data")

                                    when (type) {
                                        1001 -> {
                                            // Coupon cards get 58dp on the side away from the
                                            // sender, left rows (101) on the right and other rows
                                            // on the left. This padding is set on the row parent
                                            // and is not reset for later binds of other kinds.
                                            if (it.itemType == 101) {
                                                clChatMsgParent.setPadding(
                                                    DimenUtils.dp2px(16f),
                                                    DimenUtils.dp2px(10f),
                                                    DimenUtils.dp2px(58f),
                                                    DimenUtils.dp2px(10f)
                                                )
                                            } else {
                                                clChatMsgParent.setPadding(
                                                    DimenUtils.dp2px(58f),
                                                    DimenUtils.dp2px(10f),
                                                    DimenUtils.dp2px(16f),
                                                    DimenUtils.dp2px(10f)
                                                )
                                            }
                                            setCoupon(context, data, msgContainer)
                                        }
                                        1002 -> {
                                            // Course cards get symmetric 16dp padding, since their
                                            // width is set from the screen width.
                                            clChatMsgParent.setPadding(
                                                DimenUtils.dp2px(16f),
                                                DimenUtils.dp2px(10f),
                                                DimenUtils.dp2px(16f),
                                                DimenUtils.dp2px(10f)
                                            )
                                            setCustomCourseMessage(context, data, msgContainer)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    //引用的消息
                    val cloudCustomData = payload.cloudCustomData
                    // Returning here ends convert early, but the quote summary is the last step of
                    // this branch, so nothing else is skipped.
                    if (cloudCustomData.isNullOrBlank()) return

                    // The quoted message sits under referencedMessage.body in the cloud custom
                    // data and is mapped to BodyBean. Deletion is checked against its random
                    // value.
                    val parseObject = JSON.parseObject(payload.cloudCustomData)
                    if (parseObject.containsKey("referencedMessage")) {
                        val referenceJson = parseObject.getJSONObject("referencedMessage").getJSONObject("body")
                        val bodyBean = referenceJson.toJavaObject(BodyBean::class.java)

                        if (isDeletedMsg(bodyBean.random)) {
                            setReferText(context, "此消息已删除", fl_refer_layoutContainer)
                        } else {
                            // Each summary is the nickname, a full-width colon, and then the text
                            // or a bracketed kind marker. Element types other than these three add
                            // nothing.
                            when (bodyBean.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val referText = "${bodyBean.nickName}：${bodyBean.textElem?.text}"
                                    setReferText(context, referText, fl_refer_layoutContainer)
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    val referText = "${bodyBean.nickName}：[图片]"
                                    setReferText(context, referText, fl_refer_layoutContainer)
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    val customData = bodyBean.customData
                                    // Coupon quotes append the coupon name and course quotes the
                                    // course title; other custom types add no quote.
                                    when (bodyBean.customType) {
                                        1001 -> {
                                            val couponBean =
                                                JSON.parseObject(customData, LiveCouponDatum::class.java)
                                            val referText = "${bodyBean.nickName}：[优惠券]${couponBean.name}"
                                            setReferText(context, referText, fl_refer_layoutContainer)
                                        }

                                        1002 -> {
                                            val courseBean =
                                                JSON.parseObject(customData, LiveRecommendCourseBean::class.java)
                                            val referText = "${bodyBean.nickName}：[课程]${courseBean.title}"
                                            setReferText(context, referText, fl_refer_layoutContainer)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                is TencentHistoryMsgItem -> {
                    //只显示讲师
                    if (onlyShowMainSpeaker && payload.fromAccount != mainSpeakerId) {
                        helper.itemView.visibility = View.GONE
                        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.width = 0
                        layoutParams.height = 0
                        helper.itemView.layoutParams = layoutParams
                    } else {
                        helper.itemView.visibility = View.VISIBLE
                        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams
                        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                        helper.itemView.layoutParams = layoutParams
                    }

                    // This requires a logged-in user, because getUserInfo is asserted non-null;
                    // isSelf decides text colour and bubble side.
                    val isSelf = payload.fromAccount == UserSettingsManager.getUserInfo()!!.uid
                    // The history record's custom data carries the nickname, the avatar URL under
                    // "header", and any quoted message; the safe calls let these be absent.
                    val customData = JSON.parseObject(payload.customData)
                    //昵称设置
                    tvTag.text = ""
                    tvTag.visibility = View.GONE
                    if (mainSpeakerId == payload.fromAccount) {
                        tvTag.text = "主持人"
                        tvTag.visibility = View.VISIBLE
                    }

                    val nickname = customData?.getString("nickname") ?: ""
                    // Unlike the live branch, this asserts that the layout has tvName.
                    tvName!!.text = nickname
                    //头像设置
                    Glide.with(helper.itemView).load(customData?.getString("header"))
                        .placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .into(avatar)
                    val msgBody: List<TencentImHistoryMsg>? = payload.msgBody
                    msgContainer.removeAllViews()
                    fl_refer_layoutContainer.removeAllViews()
                    // Only bodies with exactly one element are rendered. A null, empty or
                    // multi-element body ends the bind here, with the row left empty.
                    if (msgBody?.size != 1) return
                    // Only the single element of the body is rendered.
                    val msg = msgBody[0]

                    when (msg.msgType) {
                        "TIMTextElem" -> {
                            // Text comes from the "Text" field of the Gson content object; a
                            // missing field gives null text. Deletion is resolved inside setText
                            // through isDelete and random.
                            val text = msg.msgContent?.getAsJsonPrimitive("Text")?.asString
                            setText(
                                context,
                                text,
                                msgContainer,
                                isSelf,
                                payload.fromAccount,
                                payload.random,
                                payload.isDelete
                            )
                        }
                        "TIMImageElem" -> {
                            // An empty string is passed because setText replaces it with the
                            // deleted placeholder whenever isDelete is true or random is in the
                            // deleted list.
                            if (payload.isDelete == true || isDeletedMsg(payload.random)) {
                                setText(context, "", msgContainer, isSelf, payload.fromAccount, payload.random, payload.isDelete)
                            } else {
                                // The Gson content is serialized back to JSON so that JsonUtils
                                // can map it to TIMImage, and the first imageInfoArray URL is
                                // loaded.
                                val imageDataJson =
                                    if (msg.msgContent == null) "" else Gson().toJson(msg.msgContent)

                                val jsonUtils = JsonUtils.Companion
                                val tIMImage =
                                    jsonUtils.fromJson(imageDataJson, TIMImage::class.java)
                                val imageUrl = tIMImage.imageInfoArray?.firstOrNull()?.url
                                setImage(context, imageUrl, msgContainer)
                            }

                        }
                        //自定义消息
                        "TIMCustomElem" -> {
                            // Deleted custom messages render as the text placeholder, as images
                            // do.
                            if (payload.isDelete == true || isDeletedMsg(payload.random)) {
                                setText(context, "", msgContainer, isSelf, payload.fromAccount, payload.random, payload.isDelete)
                            } else {
                                // The payload string sits under "Data" and carries the same type
                                // and data fields as the live branch, so the same coupon and
                                // course dispatch follows.
                                val dataJson = msg.msgContent?.getAsJsonPrimitive("Data")?.asString
                                //自定义消息
                                if (!dataJson.isNullOrBlank()) {
                                    val jsonObj = JSON.parseObject(dataJson)
                                    val type = jsonObj.getIntValue("type")
                                    val data = jsonObj.getString("data")

                                    when (type) {
                                        1001 -> {
                                            if (it.itemType == 101) {
                                                clChatMsgParent.setPadding(
                                                    DimenUtils.dp2px(16f),
                                                    DimenUtils.dp2px(10f),
                                                    DimenUtils.dp2px(58f),
                                                    DimenUtils.dp2px(10f)
                                                )
                                            } else {
                                                clChatMsgParent.setPadding(
                                                    DimenUtils.dp2px(58f),
                                                    DimenUtils.dp2px(10f),
                                                    DimenUtils.dp2px(16f),
                                                    DimenUtils.dp2px(10f)
                                                )
                                            }
                                            setCoupon(context, data, msgContainer)
                                        }
                                        1002 -> {
                                            clChatMsgParent.setPadding(
                                                DimenUtils.dp2px(16f),
                                                DimenUtils.dp2px(10f),
                                                DimenUtils.dp2px(16f),
                                                DimenUtils.dp2px(10f)
                                            )
                                            setCustomCourseMessage(context, data, msgContainer)
                                        }
                                    }


                                }
                            }
                        }
                    }

                    //引用的消息
                    val cloudCustomData = payload.customData
                    // The quote comes from the same customData that supplied the nickname and
                    // avatar, so a blank value ends the bind here.
                    if (cloudCustomData.isNullOrBlank()) return

                    val parseObject = JSON.parseObject(payload.customData)
                    if (parseObject.containsKey("referencedMessage")) {
                        val referenceJson = parseObject.getJSONObject("referencedMessage").getJSONObject("body")
                        val bodyBean = referenceJson.toJavaObject(BodyBean::class.java)

                        // History rows can also be flagged as quoting a deleted message through
                        // isDeleteReference, alongside the deleted-id check on the quoted body.
                        if (payload.isDeleteReference == true || isDeletedMsg(bodyBean.random)) {
                            setReferText(context, "此消息已删除", fl_refer_layoutContainer)
                        } else {
                            // Quote summaries use the same format and the same three element types
                            // as the live branch.
                            when (bodyBean.elemType) {
                                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                    val referText = "${bodyBean.nickName}：${bodyBean.textElem?.text}"
                                    setReferText(context, referText, fl_refer_layoutContainer)
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                    val referText = "${bodyBean.nickName}：[图片]"
                                    setReferText(context, referText, fl_refer_layoutContainer)
                                }

                                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                    val customData = bodyBean.customData
                                    when (bodyBean.customType) {
                                        1001 -> {
                                            val couponBean =
                                                JSON.parseObject(customData, LiveCouponDatum::class.java)
                                            val referText = "${bodyBean.nickName}：[优惠券]${couponBean.name}"
                                            setReferText(context, referText, fl_refer_layoutContainer)
                                        }

                                        1002 -> {
                                            val courseBean =
                                                JSON.parseObject(customData, LiveRecommendCourseBean::class.java)
                                            val referText =
                                                "${bodyBean.nickName}：[课程]${courseBean.title}"
                                            setReferText(context, referText, fl_refer_layoutContainer)
                                        }
                                    }

                                }
                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Formats a date string as yyyy.MM.dd, using English locale so the digits stay ASCII. Parsing,
     * and what comes back when parsing fails, are left to LiveTimeUtils.parseDateOrDefault.
     */
    private fun getTime(time: String?): String {
        return LiveTimeUtils.parseDateOrDefault(time) {
            SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH)
                .format(it)
        }
    }
}
