/*
 * Retrofit interface whose methods post form-encoded fields and return RxJava Observables of
 * BaseResponse. All but msgHome take a caller-built field map, so the field names are decided by
 * the caller. Two endpoints are shared: sms/update-read by readMsgAll and updateRead, and sms/list
 * by getSysMsgList and getMsgList. The same request is parsed into different result types
 * depending on which method is called.
 */
package com.welreno.im.http

import com.welreno.im.bean.MsgHome
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 消息模块的接口，路径与 AppApi 的站内信接口相同
 */
interface ImApi {
    /**
     * The only method with a single named field; its value comes from the caller.
     */
    @FormUrlEncoded
    @POST("sms/home")
    fun msgHome(@Field("holder_param") holder: String): Observable<BaseResponse<List<MsgHome>>>

    /**
     * Same endpoint as updateRead, parsed as a count instead of one message's status.
     */
    @FormUrlEncoded
    @POST("sms/update-read")
    fun readMsgAll(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgReadAll>>

    @FormUrlEncoded
    @POST("doctor/im-info")
    fun getExpert(@FieldMap params: Map<String, String>): Observable<BaseResponse<IMExpertBuild>>

    @FormUrlEncoded
    @POST("sms/rm-talk")
    fun rmTalk(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("consult/rm-history")
    fun rmHistory(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("sms/list")
    fun getSysMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<SystemMsgBean>>>

    /**
     * Same sms/list endpoint as getSysMsgList. The caller picks the method whose result type
     * matches the list it asks for.
     */
    @FormUrlEncoded
    @POST("sms/list")
    fun getMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<MsgData>>>

    @FormUrlEncoded
    @POST("sms/oper-talk")
    fun topMessage(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("sms/detail")
    fun getMsgDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgDetail>>

    @FormUrlEncoded
    @POST("sms/update-read")
    fun updateRead(@FieldMap params: Map<String, String>): Observable<BaseResponse<UpdateStatusBean>>
}
