/*
 * Shows a coupon hint banner whose text comes from a network call. initData records the requested
 * visibility and fetches the hint. On success, setData shows or hides the message and the link is
 * kept for clicks; on error the view hides. Clicking the banner routes to the stored link or to a
 * fixed red packet page and then hides it, while the close icon only hides it.
 */
package com.welreno.ydlcommon.ui.couponhint

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.ui.couponhint.http.CouponHintHttpImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class CouponHintView : RelativeLayout {
    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.initView()
    }

    private fun initView() {
        View.inflate(getContext(), R.layout.coupon_hint_view, this)
        setOnClickListener(
                object : OnClickListener {
                    override fun onClick(v: View) {
                        // jumpType starts at 0, which equals JUMP_TO_COUPON_LIST, so routing
                        // happens even if setCouponList was never called; any other value only
                        // hides the view.
                        when (jumpType) {
                            // A null or empty couponUrl, as before the fetch returns, falls back
                            // to the fixed red packet route.
                            JUMP_TO_COUPON_LIST -> if (TextUtils.isEmpty(couponUrl)) {
                                YDLRouterManager.router("ydl-user://mine/redpacket")
                            } else {
                                YDLRouterManager.router(couponUrl!!)
                            }
                        }
                        setVisibility(View.GONE)
                    }
                })
        this.findViewById<ImageView>(R.id.imgClose).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                setVisibility(View.GONE)
            }
        })
    }

    fun initData(visible: Int) {
        // Saved before the request so setData can apply it, but only when a non-empty message
        // arrives.
        this.couponHintVisible = visible
        CouponHintHttpImpl.instance.getCouponHint(CouponHintParam(0)).compose(RxUtils.resultJavaData<CouponHintResponseBean>())
                .map { it }
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CouponHintResponseBean> {
                    override fun accept(dataBean: CouponHintResponseBean?) {
                        if (dataBean != null) {
                            setData(dataBean)
                            // Stored after setData, so the link is kept even when an empty message
                            // hid the banner.
                            couponUrl = dataBean.url
                        }
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(error: String) {
                        setVisibility(View.GONE)
                    }
                })
    }

    fun setCouponList() {
        jumpType = JUMP_TO_COUPON_LIST
    }

    private fun setData(dataBean: CouponHintResponseBean) {
        // A null or empty message hides the banner whatever visibility initData was given.
        if (TextUtils.isEmpty(dataBean.msg)) {
            this.setVisibility(View.GONE)
        } else {
            this.setVisibility(couponHintVisible)
            val sb = StringBuffer()
            sb.append(dataBean.msg)
            val tvMsg = this.findViewById<TextView>(R.id.tvMsg)
            tvMsg.setText(sb.toString())
        }
    }

    /**
     * Hides only the close icon, and the banner itself stays clickable.
     */
    fun setCloseHide() {
        this.findViewById<ImageView>(R.id.imgClose).setVisibility(GONE)
    }

    /**
     * Visibility applied by setData; it defaults to 0, the value of View.VISIBLE.
     */
    private var couponHintVisible: Int = 0
    private var couponUrl: String? = null
    private var jumpType: Int = 0
    private var mCouponHintCallBack: CouponHintCallBack? = null

    fun setRedPacketCallBack(mRedPacketCallBack: CouponHintCallBack) {
        mCouponHintCallBack = mRedPacketCallBack
    }

    interface CouponHintCallBack {
        fun jumpInfo()
    }

    companion object {
        const val JUMP_TO_COUPON_LIST: Int = 0
    }
}
