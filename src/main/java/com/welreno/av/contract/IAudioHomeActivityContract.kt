/*
 * Declares the MVP contract for the audio home screen. The view asks the presenter for work, the
 * presenter subscribes to RxJava observables of BaseResponse from the model, and the presenter
 * reports back through the view's callbacks. Three presenter calls have a matching model call;
 * loginChatNet has none.
 */
package com.welreno.av.contract

import com.welreno.av.bean.ConnectBean
import com.welreno.av.http.command.ConnectCommand
import com.obtenia.audioim.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface IAudioHomeActivityContract {

    interface View : MVPView {
        fun finishActivity()

        fun switchAXBResponse(axbPhone: String)

        fun showProgressView()

        fun dismissProgressView()

        fun dialPhone()
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun loginChatNet(signalingToken: String)

        fun getAXBPhone(cmd: ConnectCommand)

        /**
         * In the implementation, isSwitchAxb decides whether dialPhone runs after a successful
         * update.
         */
        fun updateExpertStatus(param: UpdateStatueCommand, isSwitchAxb: Boolean)

        fun noticeServerPush(cmd: NoticePushCommand)
    }

    interface Model : MVPModel {
        fun getAXBPhone(cmd: ConnectCommand): Observable<BaseResponse<ConnectBean>>

        fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>>

        fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>>
    }
}
