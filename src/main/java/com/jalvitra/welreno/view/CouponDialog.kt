/*
 * Shows a modal coupon card for the first coupon in a list and moves it between two states,
 * receive and got. The constructor keeps the list, its first element and the listener. onCreate
 * fills the card from that first coupon, then updateUiByStatus sets the status image, headline and
 * button text from status and the list size. The ensure button reports the current status to the
 * listener but closes the dialog only in the got state, so leaving the receive state takes a call
 * to updateStatus. The methods first ask PatchProxy whether a patch is registered and run their
 * own bodies otherwise.
 */
package com.jalvitra.welreno.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalvitra.welreno.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.data.CouponBean

class CouponDialog(activity: Activity?, list: List<CouponBean>, listener: OnClickEnsureListener) : Dialog(activity) {

    /**
     * Switches state after the dialog is up and redraws at once through updateUiByStatus, whose
     * view lookups find the views only after onCreate has set the content view.
     */
    fun updateStatus(status: Int) {
        // When PatchProxy reports a patch through changeQuickRedirect, the call is forwarded to it
        // and the body below is skipped; the other methods here open with the same guard.
        if (PatchProxy.isSupport(arrayOf(status), this, changeQuickRedirect, false, 886, arrayOf(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(status), this, changeQuickRedirect, false, 886, arrayOf(Int::class.java), Void.TYPE)
        } else {
            this.status = status
            updateUiByStatus()
        }
    }

    private var activity: Activity? = null
    var couponBean: CouponBean? = null
    var listener: OnClickEnsureListener? = null
    /**
     * Starts in the receive state; read by updateUiByStatus and again, at tap time, by the ensure
     * button.
     */
    var status = STATUS_RECEIVER
    var list: List<CouponBean>? = null

    init {
        this.activity = activity
        // The list must not be empty, since element 0 is read here and an empty list throws; only
        // this first coupon is drawn, while the list size feeds the headline.
        this.couponBean = list[0]
        this.list = list
        this.listener = listener
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 887, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 887, arrayOf(Bundle::class.java), Void.TYPE)
        } else {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_coupon)
            // Taps outside the card do not close it; the close icon, or the ensure button in the
            // got state, does.
            setCanceledOnTouchOutside(false)
            // A default ColorDrawable is transparent, so the usual dialog frame is dropped and
            // only the layout's own background shows.
            window.setBackgroundDrawable(ColorDrawable())

            if (couponBean != null) {
                // An empty or null title keeps whatever text the layout gives tv_title.
                if (!TextUtils.isEmpty(couponBean!!.title)) {
                    findViewById<TextView>(R.id.tv_title).text = couponBean!!.title
                }
                findViewById<TextView>(R.id.tv_duration).text = couponBean!!.validity
                // Type "1" shows the amount with a currency unit; any other type, null included,
                // shows the discount times ten, e.g. discount "0.85" becomes 8.5 with the discount
                // unit, and discount must then parse as a float or parseFloat throws.
                if (TextUtils.equals("1", couponBean!!.type)) {
                    findViewById<TextView>(R.id.tv_money).text = couponBean!!.amount
                    findViewById<TextView>(R.id.tv_unit).text = "元"
                } else {
                    findViewById<TextView>(R.id.tv_money).text = (java.lang.Float.parseFloat(couponBean!!.discount) * 10).toString()
                    findViewById<TextView>(R.id.tv_unit).text = "折"
                }
                findViewById<TextView>(R.id.tv_limit).text = couponBean!!.condition
            }

            // Runs after the coupon fields so the image, headline and button text match whatever
            // status was set before show().
            updateUiByStatus()

            findViewById<TextView>(R.id.tv_ensure).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 900, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 900, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        // listener and status are the dialog's properties read at tap time, so an
                        // updateStatus call made since onCreate is reflected here.
                        if (listener != null) {
                            listener!!.clickEnsure(status)
                        }
                        // In the receive state the dialog stays open after reporting the tap.
                        if (status == STATUS_GET) {
                            dismiss()
                        }
                    }
                }
            })

            findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 899, arrayOf(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 899, arrayOf(View::class.java), Void.TYPE)
                    } else {
                        dismiss()
                    }
                }
            })
        }

    }

    /**
     * With 3 coupons both states show a headline built around the count 3, while a single coupon
     * gets a fixed headline per state; a status matching neither constant leaves both texts empty
     * and passes resource id 0.
     */
    private fun updateUiByStatus() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 888, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 888, arrayOf(), Void.TYPE)
        } else {
            var title = ""
            var ensureText = ""
            var iamge = 0
            if (status == STATUS_RECEIVER) {
                title = if (list!!.size > 1) {
                    "获得" + list!!.size + "张新的优惠券"
                } else {
                    "获得新优惠券"
                }
                ensureText = "立即领取"
                iamge = R.drawable.coupon_receiver
            } else if (status == STATUS_GET) {
                title = if (list!!.size > 1) {
                    "获得" + list!!.size + "张新的优惠券"
                } else {
                    "恭喜您，领取成功"
                }
                ensureText = "查看我的卡券"
                iamge = R.drawable.coupon_success
            }
            findViewById<ImageView>(R.id.iv_title).setImageResource(iamge)
            findViewById<TextView>(R.id.tv_status).text = title
            findViewById<TextView>(R.id.tv_ensure).text = ensureText
        }
    }

    override fun show() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 889, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 889, arrayOf(), Void.TYPE)
        } else if (activity != null && !activity!!.isFinishing) {
            super.show()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The state values are mutable and go through patchable accessors; each comparison reads
         * them anew, so changing them changes which branch of updateUiByStatus and the ensure
         * button matches.
         */
        var STATUS_RECEIVER: Int = 0
            get() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 901, arrayOf(), Int::class.java)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 901, arrayOf(), Int::class.java) as Int
            } else {
                field
            }
            set(i) {
                if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 902, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 902, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)
                } else {
                    field = i
                }
            }
        var STATUS_GET: Int = 1
            get() = if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 903, arrayOf(), Int::class.java)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 903, arrayOf(), Int::class.java) as Int
            } else {
                field
            }
            set(i) {
                if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 904, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 904, arrayOf(Int::class.javaPrimitiveType!!), Void.TYPE)
                } else {
                    field = i
                }
            }
    }

    /**
     * Receives the status held when the ensure button was tapped, so the caller can tell a receive
     * request from a tap in the got state.
     */
    interface OnClickEnsureListener {
        fun clickEnsure(status: Int)
    }
}
