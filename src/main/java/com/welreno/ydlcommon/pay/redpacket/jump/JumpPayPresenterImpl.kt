/*
 * Fetches the coupon list on the IO thread and unwraps the response with RxUtils.resultData. It
 * then delivers the list to the view's couponResult on the main thread. Failures reach the view
 * only through onFailed, with a message produced by ThrowableConsumer.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class JumpPayPresenterImpl(view: IJumpPayContract.View):RxPresenter<IJumpPayContract.View, IJumpPayContract.Model>(view),IJumpPayContract.Presenter {

    override fun createModel(): IJumpPayContract.Model {
        return JumpPayModelImpl()
    }

    override fun requestCoupon() {
        YdlDataManager.getHttp().coupon
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ArrayList<RedPacketBean>> { spend ->
                    view.couponResult(spend)
                }, object : ThrowableConsumer(){
                    // ThrowableConsumer passes the error as a message string, which is forwarded
                    // unchanged.
                    override fun accept(msg: String) {
                        view.onFailed(msg)
                    }
                })
    }
}
