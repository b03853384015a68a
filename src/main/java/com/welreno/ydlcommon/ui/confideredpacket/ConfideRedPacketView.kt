/*
 * Shows a closable banner with the user's largest confide red-packet amount, fetched when initData
 * is called. initData records the wanted visibility, requests the coupon maximum, drops empty or
 * "0.00" results, and on the main thread passes the string to setData. setData fills tvMsg,
 * applies the visibility and reports the whole-number amount to OnDataRequestFinishedListener.
 * Tapping the banner acts on jumpType, which setNot, setConfide or setExpertInfo choose
 * beforehand, and then hides it; the close icon only hides it, and a request error also hides it.
 */
package com.welreno.ydlcommon.ui.confideredpacket

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.ui.confideredpacket.http.ConfideRedPacketHttpImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.confide_redpacket_view.view.*

class ConfideRedPacketView : RelativeLayout {

    /**
     * 点击后的跳转类型
     * 不跳转
     * 跳转倾诉列表页面
     * 跳转专家详情页
     */
    private var jumpType = JUMP_NOT
    // Visibility passed to initData; setData applies it only when the amount is above zero and
    // hides the view otherwise.
    private var redPacketVisible: Int = 0
    // Optional; with no callback, a tap in JUMP_EXPERT_INFO mode only hides the view.
    private var mRedPacketCallBack: RedPacketCallBack? = null
    // Optional; it is told the amount after each setData call that gets a non-empty string.
    private var onDataRequestFinishedListener:OnDataRequestFinishedListener? = null

    // Both constructors inflate the layout into this view, so imgClose and tvMsg exist before any
    // setter or initData runs.
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12139, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12139, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            View.inflate(context, R.layout.confide_redpacket_view, this)
            // The listener reads jumpType at the moment of the tap, so the mode setters may be
            // called at any time before it.
            setOnClickListener { v ->
                if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 12137, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 12137, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                } else {
                    // JUMP_NOT, or any other value, matches no branch, so the tap only hides the
                    // banner.
                    when (jumpType) {
                        JUMP_CONFIDE_HOME -> YDLRouterManager.router("ydl-user://confide/home")
                        JUMP_EXPERT_INFO -> if (mRedPacketCallBack != null) {
                            mRedPacketCallBack!!.jumpExpertInfo()
                        }
                    }//跳转倾诉列表页面
                    //跳转专家详情页
                    visibility = View.GONE
                }
            }

            // Closing only hides the view; jumpType and the callbacks stay in place, and a later
            // initData can show it again.
            imgClose.setOnClickListener {
                if (PatchProxy.isSupport(arrayOf<Any>(it), this, changeQuickRedirect, false, 12138, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 12138, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }


    fun initData(visible: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(visible), this, changeQuickRedirect, false, 12140, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(visible), this, changeQuickRedirect, false, 12140, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        } else {
            this.redPacketVisible = visible
            // The result is read as Any and turned into its string form. A null or empty string,
            // or exactly "0.00", is filtered out, so setData never runs and the view keeps its
            // current visibility. A value such as "0.0" is not filtered and reaches setData as an
            // amount of 0.
            ConfideRedPacketHttpImpl.instance.getCouponMax(RedListParam(3))
                    .compose(RxUtils.resultJavaData())
                    .map(Function<Any, String> { it.toString() })
                    .filter { it -> !it.isNullOrEmpty() && !it.equals("0.00")  }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<String> { setData(it) }, object : ThrowableConsumer() {
                        // Errors from the request or from the map and filter steps end here and
                        // hide the view; setData is then not called and the listener is not told.
                        override fun accept(msg: String) {
                            if (PatchProxy.isSupport(arrayOf<Any>(msg), this, changeQuickRedirect, false, 12136, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 12136, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                            } else {
                                visibility = View.GONE
                            }
                        }
                    })
        }
    }

    // The three mode setters only store the mode for the next tap; they don't change what is
    // shown.
    fun setNot() {
        jumpType = JUMP_NOT
    }

    fun setConfide() {
        jumpType = JUMP_CONFIDE_HOME
    }

    fun setExpertInfo() {
        jumpType = JUMP_EXPERT_INFO
    }

    private fun setData(couponMax: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(couponMax), this, changeQuickRedirect, false, 12141, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(couponMax), this, changeQuickRedirect, false, 12141, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else if (TextUtils.isEmpty(couponMax)) {
            visibility = View.GONE
        } else {
            // The amount is truncated toward zero, e.g. "12.80" gives 12.8f and then 12, so the
            // message shows 12; "0.50" gives 0, which hides the view.
            val max = couponMax.toFloat().toInt()
            visibility = if (max > 0) View.VISIBLE else View.GONE
            // Net effect: the visibility given to initData applies when max is above zero, and
            // GONE is forced when max is zero or less.
            visibility = redPacketVisible
            if (max <= 0) {
                visibility = View.GONE
            }
            val sb = StringBuffer()
            sb.append("您有")
                    .append(max)
                    .append("元的倾诉红包，倾诉享")
            tvMsg.text = sb.toString()
            // Called even when max is 0 and the view was hidden, so listeners must handle a zero
            // amount.
            onDataRequestFinishedListener?.onDataRequestFinishedListener(max)
        }

    }

    // Hides only the close icon, so the banner can still be tapped.
    fun setCloseHide() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12142, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12142, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            imgClose.visibility = View.GONE
        }
    }

    fun setRedPacketCallBack(mRedPacketCallBack: RedPacketCallBack) {
        if (PatchProxy.isSupport(arrayOf<Any>(mRedPacketCallBack), this, changeQuickRedirect, false, 12143, arrayOf<Class<*>>(RedPacketCallBack::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(mRedPacketCallBack), this, changeQuickRedirect, false, 12143, arrayOf<Class<*>>(RedPacketCallBack::class.java), Void.TYPE)
        } else {
            this.mRedPacketCallBack = mRedPacketCallBack
        }
    }

    interface RedPacketCallBack {
        fun jumpExpertInfo()
    }

    fun setOnDataRequestFinishedListener(onDataRequestFinishedListener: OnDataRequestFinishedListener) {
        if (PatchProxy.isSupport(arrayOf<Any>(onDataRequestFinishedListener), this, changeQuickRedirect, false, 12144, arrayOf<Class<*>>(ConfideRedPacketView.OnDataRequestFinishedListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(onDataRequestFinishedListener), this, changeQuickRedirect, false, 12144, arrayOf<Class<*>>(ConfideRedPacketView.OnDataRequestFinishedListener::class.java), Void.TYPE)
        } else {
            this.onDataRequestFinishedListener = onDataRequestFinishedListener
        }
    }

    interface OnDataRequestFinishedListener {
        fun onDataRequestFinishedListener(max: Int)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val JUMP_NOT = 0
        const val JUMP_CONFIDE_HOME = 1
        const val JUMP_EXPERT_INFO = 2
    }
}
