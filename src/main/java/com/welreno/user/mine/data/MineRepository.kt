/*
 * Wraps the user module's server calls (Http) and a few flags kept in SharedPreferences (Local)
 * behind one singleton. Http reads the current LoginSession from the IUserService found through
 * ServiceLocator. It sends that session's uid and accessToken as a JSON body, so these calls carry
 * whatever session is stored when they run. Local holds no state of its own and reads or writes
 * the "app" preferences file on every call.
 */
package com.welreno.user.mine.data

import android.content.Context
import com.welreno.ydlcommon.app.YdlCommonApp
import com.google.gson.Gson
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.service.IUserService
import com.welreno.user.http.UserApi
import com.welreno.user.mine.http.MineApi
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * "我的"模块的数据：http 为服务端接口，local 为本地保存的状态
 */
object MineRepository {

    val http = Http()

    val local = Local()

    class Http {
        // A new Retrofit is derived from the shared Rx instance with the Java server base URL on
        // every call, so no client is cached here.
        private fun javaApi() = YdlRetrofitUtils.getRxRetrofit().newBuilder()
            .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()

        private fun api(): UserApi = javaApi().create(UserApi::class.java)

        private fun body(map: Map<String, Any?>): RequestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))

        private fun session(): LoginSession? = ServiceLocator.getService(IUserService::class.java).userResponse

        /** 用本地会话的 uid 和 accessToken 取服务端最新的用户信息 */
        fun fetchUserInfo(): Observable<BaseAPIResponse<LoginSession>> {
            val s = session()
            return api().fetchUserInfo(body(mapOf("uid" to s?.uid, "accessToken" to s?.accessToken)))
        }

        /** 当前用户的余额 */
        fun myBalance() = javaApi().create(MineApi::class.java).getMyBalance()

        /** 注销当前账号 */
        fun unregister(): Observable<BaseAPIResponse<Any>> {
            val s = session()
            return api().unregister(body(mapOf("uid" to s?.uid, "accessToken" to s?.accessToken)))
        }
    }

    class Local {
        private val sp
            get() = YdlCommonApp.getApp().getSharedPreferences("app", Context.MODE_PRIVATE)

        fun putUpdate(hasUpdate: Boolean) = sp.edit().putBoolean("update", hasUpdate).apply()

        /**
         * Returns false until putUpdate has stored a value.
         */
        fun hasUpdate(): Boolean = sp.getBoolean("update", false)

        /** 单位：秒 */
        fun getRedPocketTime(): Long = sp.getLong("red_pocket_time", 0L)

        fun putRedPocketTime(time: Long) = sp.edit().putLong("red_pocket_time", time).apply()
    }
}
