package com.welreno.ydlcommon.pay.redpacket.jump

import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

/**
 * The screen that fetches the user's red packets before the pay screen.
 */
class IJumpPayContract {
    interface View : MVPView {
        fun couponResult(data: ArrayList<RedPacketBean>)
    }

    interface Model : MVPModel

    interface Presenter : MVPPresenter<View, Model> {
        fun requestCoupon()
    }
}
