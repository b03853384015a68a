/*
 * Declares Retrofit endpoints, each returning an RxJava Observable: one updates an existing chat
 * message and one requests an AI reply from a caller-supplied address.
 */
package com.welreno.dynamic.common.net

import com.google.gson.JsonObject
import com.obtenia.ydlcommon.data.http.BaseResponse

import io.reactivex.Observable

import com.obtenia.ydlcommon.data.http.ApiResponse

import model.ChatMessage

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface AIChatApiStore {

    @Headers("Domain-Name:YDL_DOMAIN_GEN_BASE_URL")
    @PATCH("api/aichat/v2/chats/{chatMessageId}")
    fun action(@Body body: Map<String, @JvmSuppressWildcards Any>, @Path("chatMessageId") chatMessageId: Int): Observable<ApiResponse<ChatMessage>>

    /**
     * No path in the annotation, so the whole endpoint comes from the url argument at each call.
     */
    @POST
    fun getAiReply(@Body params: JsonObject, @Url url: String): Observable<BaseResponse<ChatMessage>>

}
