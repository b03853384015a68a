/*
 * Declares the same requests as ImApi, each taking a typed parameter object instead of a raw field
 * map. The result types match ImApi method for method.
 */
package com.welreno.im.http

import com.welreno.im.bean.MsgHome
import com.welreno.im.http.param.ExpertParam
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.im.message.param.MsgDetailParam
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.ReadMsgAllParam
import com.welreno.im.message.param.ReadParam
import com.welreno.im.message.param.RmHistoryParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * readMsgAll and updateRead reach the same sms/update-read endpoint in ImApi. Likewise
 * getSysMsgList and getMsgList share MsgListParam and sms/list.
 */
interface ImHttp {
    /**
     * Takes no argument, unlike ImApi.msgHome, which needs holder_param.
     */
    fun msgHome(): Observable<BaseResponse<List<MsgHome>>>

    fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>>

    fun getExpert(param: ExpertParam): Observable<BaseResponse<IMExpertBuild>>

    fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any>>

    fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any>>

    fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>>

    fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>>

    fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any>>

    fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>>

    /**
     * Marks one message by id, while readMsgAll marks a whole type.
     */
    fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>>
}
