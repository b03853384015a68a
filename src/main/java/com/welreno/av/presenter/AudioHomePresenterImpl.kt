/*
 * Runs the audio home screen's requests. Each request subscribes on the IO scheduler and delivers
 * results on the main thread, where the view is updated. getAXBPhone and updateExpertStatus show
 * the view's progress indicator while a request runs. Errors are only logged, except that a status
 * update carrying a nonzero finishStatus still closes the screen.
 */
package com.welreno.av.presenter

import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.manager.YDLChartManager
import com.welreno.av.contract.IAudioHomeActivityContract
import com.welreno.av.http.command.ConnectCommand
import com.obtenia.audioim.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.av.model.AudioHomeModelImpl
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.router.YdlCommonRouterManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AudioHomePresenterImpl(view: IAudioHomeActivityContract.View) : RxPresenter<IAudioHomeActivityContract.View, IAudioHomeActivityContract.Model>(view), IAudioHomeActivityContract.Presenter {

    /**
     * Logs into the chat service as the current user's uid string, using the given signaling
     * token. Failed attempts are retried up to 3 times with a 30-second retry setting.
     */
    override fun loginChatNet(signalingToken: String) {
        view.showProgressView()
        YDLChartManager.getInstance()!!.getChatApi().login(
                YDLChatParam.Builder()
                        .appId("YOUR_CHAT_APP_ID")
                        .account(YdlCommonRouterManager.getYdlCommonRoute().uid.toString())
                        .token(signalingToken)
                        .uid(0)
                        .deviceID("")
                        .token(signalingToken)
                        .uid(0)
                        .deviceID("")
                        .retry_time_in_s(30)
                        .retry_count(3).build()
        )
    }

    override fun getAXBPhone(cmd: ConnectCommand) {
        model.getAXBPhone(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgressView() }
                .doAfterTerminate { view.dismissProgressView() }
                .subscribe({
                    // Code 0 means success. Any other code shows the server's msg as a toast,
                    // while a transport error is only logged.
                    if (it.code == 0){
                        view.switchAXBResponse(it.data.getOnePhone())
                    }else{
                        ToastUtil.toastShort(it.msg)
                    }

                },{
                    LogUtil.e(it.message)
                })
    }

    override fun updateExpertStatus(param: UpdateStatueCommand,isSwitchAxb: Boolean) {

        model.updateExpertStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    // For example, finishStatus 0 runs the update silently and keeps the screen
                    // open; any nonzero value shows progress and closes the screen afterwards.
                    if (param.finishStatus != 0) {
                        view.showProgressView()
                    }
                }
                .doAfterTerminate { view.dismissProgressView() }
                .subscribe({
                    // Any emitted response counts as success here, whatever its code, so dialing
                    // follows whenever isSwitchAxb is true.
                    if (isSwitchAxb){
                        view.dialPhone()
                    }
                    if (param.finishStatus != 0) {
                        view.finishActivity()

                    }
                },{
                    LogUtil.e(it.message)
                    // dialPhone is not called on error, but a finishing update still closes the
                    // screen.
                    if (param.finishStatus != 0) {
                        view.finishActivity()
                    }
                })
    }

    /**
     * Fire-and-forget: the response is discarded, and a failure only writes a log line.
     */
    override fun noticeServerPush(param: NoticePushCommand){
        model.noticeServerPush(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {
                    LogUtil.e(it.message)
                })
    }
    /**
     * Supplies the model that the calls above use.
     */
    override fun createModel(): IAudioHomeActivityContract.Model {
        return AudioHomeModelImpl()
    }
}
