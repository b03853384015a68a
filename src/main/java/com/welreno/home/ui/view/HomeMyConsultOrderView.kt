/*
 * Renders the home-page card for the user's current consultation order. setData hides the card
 * when there is no order. Otherwise it shows the card and fills an image, a name, an online badge
 * and texts that depend on the order status. For status 4 (awaiting payment) it starts a
 * one-second countdown on the main thread. countDowntimeDisposable is shared by countDown,
 * cancelCountDown, setData and onDetachedFromWindow, and it decides whether a countdown is
 * running. Every setData call with an order reports an exposure event and rebinds the click that
 * opens the order detail web page.
 */
package com.welreno.home.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.y0_2
import com.bumptech.glide.Glide
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.TimeUtils
import com.obtenia.ydlcommon.utils.TimeZoneUtils
import com.welreno.home.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import ext.gone
import ext.visible
import com.obtenia.ydlcommon.data.http.ContentTypes

class HomeMyConsultOrderView(private val mContext: Context) : ConstraintLayout(mContext) {

    /**
     * Runs before the countDowntimeDisposable initializer below, because Kotlin runs initializers
     * in declaration order; initView must not start a countdown, or the later "= null" would drop
     * the subscription.
     */
    init {
        initView()
    }

    /**
     * Holds the running countdown subscription; null or disposed means no countdown is running.
     */
    private var countDowntimeDisposable: Disposable? = null

    /**
     * Disposing stops further ticks, and nulling the field lets the next countDown call start a
     * new subscription.
     */
    private fun cancelCountDown() {
        countDowntimeDisposable?.dispose()
        countDowntimeDisposable = null
    }

    @SuppressLint("CheckResult")
    private fun countDown(timer: Long) {
        findViewById<TextView>(R.id.tv_count_down).visible()
        if (timer <= 0) {
            findViewById<TextView>(R.id.tv_count_down).text = "00:00:00"
            return
        }
        // A countdown that is already running keeps going. A new status-4 timer takes effect only
        // after the old one has completed or cancelCountDown has cleared it.
        if (countDowntimeDisposable?.isDisposed != false)
            // interval(0, 1s) emits 0 at once, and take(timer + 1) stops after the value equal to
            // timer. For timer = 90 the text goes from formatCountDown(90) down to
            // formatCountDown(0) and then completes. Errors go to the empty handler, which leaves
            // the last text shown.
            countDowntimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timer + 1)
                .map { TimeUtils.formatCountDown(timer - it) }
                .subscribeOn(Schedulers.computation())//后台执行
                .observeOn(AndroidSchedulers.mainThread())//ui 执行
                .subscribe({
                    // This runs on the main thread because of the observeOn above, so touching the
                    // view here is allowed.
                    findViewById<TextView>(R.id.tv_count_down).text = it
                }, {

                }, {
                    findViewById<TextView>(R.id.tv_count_down).text = "00:00"
                })
    }

    /**
     * Stops ticks from updating a detached card; re-attaching does not restart the countdown, only
     * a later setData with status 4 does.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
    }

    @SuppressLint("SetTextI18n")
    fun setData(check: ContentTypes?) {
        // orderId 0 counts as "no order". The cast needs layoutParams to be
        // ConstraintLayout.LayoutParams, so the card must already have params of that type, or
        // this throws.
        if (check == null || check.orderId == 0L) {
            gone()
            (layoutParams as LayoutParams).topMargin = 0
            return
        }
        // The 16f margin (passed through y0_2.b) is restored only when going from GONE to visible,
        // so calls on an already visible card keep its current margin.
        if (visibility == View.GONE) {
            visible()
            (layoutParams as LayoutParams).topMargin = y0_2.b(16f)
        }
        Glide.with(mContext).load(check.attrCombineImg).into(findViewById<ImageView>(R.id.iv_consult_method))
        findViewById<TextView>(R.id.tv_name).text = check.name
        // An appUseStatus other than 1 or 2 leaves tv_online as the previous call set it.
        when (check.appUseStatus) {
            1 -> {
                findViewById<TextView>(R.id.tv_online).text = "在线"
                findViewById<TextView>(R.id.tv_online).setTextColor(ContextCompat.getColor(mContext, R.color.color_7A5A0A))
                findViewById<TextView>(R.id.tv_online).setBackgroundResource(R.drawable.shape_solid_f6dea3_r_2)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_online).text = "离线"
                findViewById<TextView>(R.id.tv_online).setTextColor(ContextCompat.getColor(mContext, R.color.color_9c9c9c))
                findViewById<TextView>(R.id.tv_online).setBackgroundResource(R.drawable.shape_solid_eee_r_2)
            }
        }

        // These views are shown again here because statuses 4 and 5 hide some of them, and a later
        // status must get them back. tv_time_zone_tip is set only under status 2, so other
        // statuses keep whatever visibility it last had.
        findViewById<View>(R.id.v_line).visible()
        findViewById<TextView>(R.id.tv_number).visible()
        findViewById<TextView>(R.id.tv_consult_method).visible()
        // 不是未支付订单
        if (check.status != 4) {
            // Hiding the countdown and cancelling it together ensures that a switch away from
            // status 4 stops ticks that would otherwise keep overwriting tv_count_down.
            findViewById<TextView>(R.id.tv_count_down).gone()
            cancelCountDown()
        }
        when (check.status) {
            1 -> {
                findViewById<TextView>(R.id.tv_order_state).text = "待咨询师确认"
                // With no weekStr the content is plain "date time"; otherwise weekStr is drawn at
                // size 22, followed by two spaces and the date and time at 19. The same pattern
                // repeats for statuses 2 and 3.
                if (TextUtils.isEmpty(check.weekStr)) {
                    findViewById<TextView>(R.id.tv_content).text = "${check.dateStr} ${check.timeStr}"
                } else {
                    SpanUtils.with(findViewById<TextView>(R.id.tv_content))
                        .a(check.weekStr.toString())
                        .setFontSize(22, true)
                        .a("  ${check.dateStr} ${check.timeStr}")
                        .setFontSize(19, true)
                        .p()
                }
                findViewById<TextView>(R.id.tv_consult_method).text = "${check.serviceBuyTime}分钟"
                findViewById<TextView>(R.id.tv_number).text =
                    "第${check.num}节/共${check.buyNum}节"
            }
            2 -> {
                findViewById<TextView>(R.id.tv_order_state).text = "待咨询"
                // The tip shows only when TimeZoneUtils reports a time zone other than the
                // default.
                if (TimeZoneUtils.isDefaultTimeZone()) {
                    findViewById<TextView>(R.id.tv_time_zone_tip).gone()
                } else {
                    findViewById<TextView>(R.id.tv_time_zone_tip).visible()
                }
                if (TextUtils.isEmpty(check.weekStr)) {
                    findViewById<TextView>(R.id.tv_content).text = "${check.dateStr} ${check.timeStr}"
                } else {
                    SpanUtils.with(findViewById<TextView>(R.id.tv_content))
                        .a(check.weekStr.toString())
                        .setFontSize(22, true)
                        .a("  ${check.dateStr} ${check.timeStr}")
                        .setFontSize(19, true)
                        .p()
                }

                findViewById<TextView>(R.id.tv_consult_method).text = "${check.serviceBuyTime}分钟"
                findViewById<TextView>(R.id.tv_number).text =
                    "第${check.num}节/共${check.buyNum}节"
            }
            3 -> {
                findViewById<TextView>(R.id.tv_order_state).text = "咨询中"
                if (TextUtils.isEmpty(check.weekStr)) {
                    findViewById<TextView>(R.id.tv_content).text = "${check.dateStr} ${check.timeStr}"
                } else {
                    SpanUtils.with(findViewById<TextView>(R.id.tv_content))
                        .a(check.weekStr.toString())
                        .setFontSize(22, true)
                        .a("  ${check.dateStr} ${check.timeStr}")
                        .setFontSize(19, true)
                        .p()
                }
                findViewById<TextView>(R.id.tv_consult_method).text = "${check.serviceBuyTime}分钟"
                findViewById<TextView>(R.id.tv_number).text =
                    "第${check.num}节/共${check.buyNum}节"
            }
            // Unpaid orders show totalBuyTime, hide the session line and count, and hand the
            // remaining time to countDown.
            4 -> {
                findViewById<TextView>(R.id.tv_order_state).text = "待支付"
                findViewById<View>(R.id.v_line).gone()
                findViewById<TextView>(R.id.tv_number).gone()
                findViewById<TextView>(R.id.tv_consult_method).text = "${check.totalBuyTime}分钟"
                findViewById<TextView>(R.id.tv_content).text = "等待支付，剩余"
                // countDown is in milliseconds and is cut down to whole seconds, so 125000 gives
                // 125 and 1999 gives 1. A null value becomes 0, which shows "00:00:00" with no
                // countdown.
                countDown((check.countDown ?: 0L) / 1000)
            }
            5 -> {
                // Not yet booked: the line shows remaining sessions (residueNum) instead of the
                // current one, and the duration view is hidden.
                findViewById<TextView>(R.id.tv_order_state).text = "待预约"
                findViewById<TextView>(R.id.tv_content).text = "您还没预约咨询时间，请尽快预约"
                findViewById<View>(R.id.v_line).gone()
                findViewById<TextView>(R.id.tv_consult_method).gone()
                findViewById<TextView>(R.id.tv_number).text =
                    "剩${check.residueNum}节/共${check.buyNum}节"
            }
        }
        // 埋点上报
        EventTracker.onEvent("content_ae", HashMap<String, Any?>().apply {
            // Reached on every setData call that has an order, so repeated calls for the same
            // order report the exposure again.
            put("part", "ydl_user_main_page")
            put("position", "order_detail")
            put("element", "order")
            put("order_id", check.orderId)//订单ID
        })
        // The listener is replaced each call and captures this check; a null orderDetailUrl is
        // passed on as an empty string.
        setOnClickListener {
            NewH5Activity.start(mContext, H5Params(check.orderDetailUrl ?: "", ""))
            EventTracker.onEvent("content_click", HashMap<String, Any?>().apply {
                put("part", "ydl_user_main_page")
                put("position", "order_detail")
                put("element", "order")
                put("order_id", check.orderId)//订单ID
            })

        }
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children directly to this
        // ConstraintLayout.
        View.inflate(mContext, R.layout.home_my_consult_order_view, this)
    }
}
