/*
 * Implements the model by forwarding each call to AudioApiRequestUtil unchanged. It keeps no
 * state, so the presenter controls threading, progress display and error handling.
 */
package com.welreno.av.model

import com.welreno.av.bean.ConnectBean
import com.welreno.av.contract.IAudioHomeActivityContract
import com.welreno.av.http.AudioApiRequestUtil
import com.welreno.av.http.command.ConnectCommand
import com.obtenia.audioim.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

class AudioHomeModelImpl : IAudioHomeActivityContract.Model {
    /**
     * Retrofit observables are cold, so nothing is sent until the presenter subscribes.
     */
    override fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>> {
        return AudioApiRequestUtil.noticeServerPush(param)

    }

    override fun getAXBPhone(cmd: ConnectCommand): Observable<BaseResponse<ConnectBean>> {
         return AudioApiRequestUtil.connectListen(cmd)
    }

    override fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>> {
        return AudioApiRequestUtil.updateExpertStatus(param)
    }
}
