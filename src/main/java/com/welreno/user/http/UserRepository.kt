/*
 * Lazily created singleton for the JSON user requests on the Java server. Each call builds a
 * UserApi from the shared Retrofit with SERVER_API_JAVA_URL as the base URL. Each call also reads
 * the current session from IUserService at that moment, so it always uses the latest stored uid
 * and accessToken.
 */
package com.welreno.user.http

import com.google.gson.Gson
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService
import com.welreno.user.http.request.BaseInfo
import com.welreno.user.http.request.UserModifyAuditRespDto
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

/**
 * 用户资料的服务端请求（Java 接口），都带上当前会话的 uid、accessToken
 */
class UserRepository private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still produce one
         * instance.
         */
        val instance: UserRepository by lazy { UserRepository() }
    }

    /**
     * newBuilder keeps the shared client and converters and only replaces the base URL. A new
     * UserApi proxy is created on every call.
     */
    private fun api(): UserApi = RetrofitProvider.getRetrofit().newBuilder()
            .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java)

    /** 资料修改（101 昵称，102 头像，103 简介）最近一次的审核状态 */
    fun requestModifyAudit(param: BaseInfo): Observable<ApiResponse<UserModifyAuditRespDto>> {
        val session = ServiceLocator.getService(IUserService::class.java).userResponse
        // With no stored session, uid and accessToken are null in this map; type comes from the
        // caller's BaseInfo.
        val body = mapOf("uid" to session?.uid, "accessToken" to session?.accessToken, "type" to param.type)
        return api().getUserUpdateStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(body)))
    }

    /** 上传新头像，审核通过后生效 */
    fun uploadAvatar(file: File): Observable<ApiResponse<Any>> {
        val session = ServiceLocator.getService(IUserService::class.java).userResponse
        // With no stored session, empty strings are sent for uid and accessToken instead of null.
        return api().uploadAvatar(session?.uid ?: "", session?.accessToken ?: "",
                RequestBody.create(MediaType.parse("image/jpeg"), file))
    }
}
