package com.welreno.im.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welreno.im.bean.MsgHome
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 消息 tab 三个列表用到的接口（与 ImApi 同路径），参数对象按字段转成表单
 */
interface ImListApi {
    @FormUrlEncoded
    @POST("sms/home")
    fun msgHome(@Field("holder_param") holder: String): Observable<BaseResponse<List<MsgHome>>>

    @FormUrlEncoded
    @POST("sms/list")
    fun getMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<MsgData>>>

    @FormUrlEncoded
    @POST("sms/update-read")
    fun readMsgAll(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgReadAll>>

    @FormUrlEncoded
    @POST("sms/oper-talk")
    fun topMessage(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("sms/rm-talk")
    fun rmTalk(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    companion object {
        private val gson = Gson()

        fun get(): ImListApi = RetrofitProvider.getRetrofit().create(ImListApi::class.java)

        /**
         * 参数对象的非空字段，作为表单字段
         */
        fun fields(param: Any): Map<String, String> {
            val json = gson.toJsonTree(param) as JsonObject
            return json.entrySet().filter { !it.value.isJsonNull }.associate { it.key to it.value.asString }
        }
    }
}
