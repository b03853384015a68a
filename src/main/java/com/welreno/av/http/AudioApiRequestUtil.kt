/*
 * Builds the Retrofit calls for the audio screen's three endpoints. connectListen and
 * updateExpertStatus flatten a command into a string map and post it as a form to the shared
 * client's base URL. noticeServerPush sends JSON to a different host instead. Each call creates a
 * fresh API proxy and returns the observable unsubscribed.
 */
package com.welreno.av.http

import com.google.gson.Gson
import com.welreno.av.bean.ConnectBean
import com.welreno.av.http.command.ConnectCommand
import com.obtenia.audioim.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class AudioApiRequestUtil {
    companion object {
        fun connectListen(cmd: ConnectCommand):Observable<BaseResponse<ConnectBean>>{
            val api: AudioNetAPi = YdlRetrofitUtils.getRxRetrofit().create(AudioNetAPi::class.java)
            val maps: Map<String, String> = YdlRetrofitUtils.getMaps(cmd)

            return api.connectListen(maps)
        }
        fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>> {
            val api = YdlRetrofitUtils.getRxRetrofit().create(AudioNetAPi::class.java)
            val maps: Map<String, String> = YdlRetrofitUtils.getMaps(param)
            return api.updateExpertStatus(maps)
        }


        fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>> {
            // The push endpoint takes a JSON body, so the whole command is serialized rather than
            // mapped to fields.
            val json:String = Gson().toJson(param)
            val body: RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            // newBuilder keeps the shared client's configuration and swaps only the base URL, so
            // the relative push path resolves against SERVER_COUPON_URL.
            val builder = YdlRetrofitUtils.getRxRetrofit().newBuilder()
            val retrofit = builder.baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL).build()
            val api = retrofit.create(AudioNetAPi::class.java)
            return api.noticeServerPush(body)
        }
    }
}
