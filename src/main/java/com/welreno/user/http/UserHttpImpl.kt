/*
 * Maps user-account calls such as login, registration, phone binding, profile edits and avatar
 * upload onto Retrofit `UserApi` calls that return RxJava Observables. Most methods pass their
 * request object through `RxUtils.mapObservable` and `flatMap` the emitted value into the cached
 * `userApi`. The rest build a fresh `UserApi` on a Retrofit copy whose base URL is
 * `SERVER_API_JAVA_URL`, and send a JSON `RequestBody` instead. The only shared state is the
 * cached `userApi`. `clearUserApi` drops it, so the next read rebuilds it from whatever
 * `RetrofitProvider.getRetrofit()` returns at that moment.
 */
package com.welreno.user.http

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.user.api.bean.LoginSession as UserResponse
import com.welreno.user.UserHelper
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.user.api.service.IUserService
import com.welreno.user.http.request.BaseInfo
import com.welreno.user.http.request.BindPhoneParam
import com.welreno.user.http.request.ModifyBaseInfo
import com.welreno.user.http.request.UserModifyAuditRespDto
import com.welreno.user.http.request.BindQQ
import com.welreno.user.http.request.BindWX
import com.welreno.user.http.request.ChangePhone
import com.welreno.user.http.request.ChannelIdParam
import com.welreno.user.http.request.CheckPwd
import com.welreno.user.http.request.CodeParam
import com.welreno.user.http.request.ExistParam
import com.welreno.user.http.request.ForgetParam
import com.welreno.user.http.request.HeadParam
import com.welreno.user.http.request.LoginParam
import com.welreno.user.http.request.Logout
import com.welreno.user.http.request.RegisterParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.request.UnBindThirdLoginParam
import com.welreno.user.http.request.UserInfoParam
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import com.welreno.user.rxlogin.LoginObservable
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.http.api.Command
import com.welreno.ydlcommon.router.YdlCommonOut
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class UserHttpImpl private constructor() : UserHttp {
    /**
     * Cached service used by the `mapObservable`-based methods. The getter creates it on the first
     * read and again on the first read after `clearUserApi` has set it back to null.
     */
    private var userApi: UserApi? = null
        get() {
            if (field == null) {
                field = RetrofitProvider.getRetrofit().create(UserApi::class.java)
            }
            if (field == null) throw NullPointerException()
            return field
        }


    /**
     * The network call is only made once `mapObservable(param)` emits, and its emitted value, not
     * `param` itself, is what `login` receives.
     */
    override fun login(param: LoginParam): Observable<BaseResponse<UserResponse>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.login(it)

    }


    /**
     * Unlike the other requests, this one skips `mapObservable`: it calls the API with an empty
     * string and wraps the result in the `RxUtils.netCheck()` transformer.
     */
    override fun countryList(): Observable<BaseResponse<CountryResponse>> = userApi!!.countryList("").compose(RxUtils.netCheck())

    override fun phoneExist(param: ExistParam): Observable<BaseResponse<ExistResponse>> = RxUtils.mapObservable(param).flatMap {

        userApi!!.phoneExists(it)

    }


    override fun code(param: CodeParam): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.getCode(it)
    }

    override fun bindPhone(param: BindPhoneParam): Observable<BaseResponse<UserResponse>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.bindPhone(it)
    }


    override fun forget(param: ForgetParam): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.forget(it)
    }


    override fun register(param: RegisterParam): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.register(it)
    }


    override fun channelId(param: ChannelIdParam): Observable<BaseResponse<LinkedTreeMap<String, String>>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.setChannelId(it)
    }


    /**
     * This method serializes with fastjson, while `thirdPartJavaLogin` uses Gson. It also builds a
     * new Retrofit and `UserApi` on every call, so it never touches the cached `userApi` and is
     * unaffected by `clearUserApi`.
     */
    override fun thirdPartLogin(param: ThirdLoginParam): Observable<BaseAPIResponse<UserResponse>> {
        val json = JSONObject.toJSONString(param)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return RetrofitProvider.getRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).thirdPartyLogin(body)
    }

    /**
     * 资料修改（type 101 昵称，102 头像，103 简介）的最近一次审核状态
     */
    fun getUserUpdateStatus(param: BaseInfo): Observable<ApiResponse<UserModifyAuditRespDto>> =
            javaApi().getUserUpdateStatus(sessionBody(mapOf("type" to param.type)))

    /**
     * 提交昵称或简介的修改，审核通过后生效
     */
    fun modifyUserBaseInfo(param: ModifyBaseInfo): Observable<ApiResponse<Any>> =
            javaApi().modifyUserBaseInfo(sessionBody(mapOf("type" to param.type, "modifyValue" to param.modifyValue)))

    /**
     * Creates a new Retrofit copy and service on each call, pointed at the Java API base URL. Both
     * audit-related methods above depend on it.
     */
    private fun javaApi(): UserApi = RetrofitProvider.getRetrofit().newBuilder()
            .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(UserApi::class.java)

    /** 带上当前会话 uid、accessToken 的 JSON 请求体 */
    private fun sessionBody(fields: Map<String, Any?>): RequestBody {
        val session = ServiceLocator.getService(IUserService::class.java).userResponse
        // `fields` is added after `uid` and `accessToken`, so a caller key with the same name
        // replaces them. For example, type 101 gives the map `{uid, accessToken, type=101}`. When
        // there is no session, `uid` and `accessToken` are placed in the map as null values.
        val map = mapOf("uid" to session?.uid, "accessToken" to session?.accessToken) + fields
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
    }

    override fun setUserInfo(param: UserInfoParam): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.setUserInfo(it)
    }


    /**
     * Takes a `Command.CheckPhonePass` rather than a request-package param. Otherwise it follows
     * the same `mapObservable`-then-`flatMap` path.
     */
    override fun checkPhonePass(cmd: Command.CheckPhonePass): Observable<BaseResponse<CheckPassword>> = RxUtils.mapObservable(cmd).flatMap {
        userApi!!.checkPhonePass(it)
    }


    /**
     * uid 用户id
     * accessToken  登陆用户的token
     * version version
     * ffrom channelName
     * isFromApp  1
     */

    override fun uploadHead(param: HeadParam): Observable<BaseResponse<Any>> = Observable.just(param).compose(RxUtils.netCheck()).subscribeOn(Schedulers.io())
            .map { headParam ->

                val headParams = HashMap<String, RequestBody>()
                // Every field is sent as its own `text/plain` part. Because of
                // `subscribeOn(Schedulers.io())` upstream, building these parts and the file body
                // runs on the io scheduler.
                val textType = MediaType.parse("text/plain")
                headParams["type"] = RequestBody.create(textType, headParam.type)
                headParams["value"] = RequestBody.create(textType, headParam.value)
                headParams["ffrom"] = RequestBody.create(textType, YdlCommonOut.getChannelName())
                headParams["isFromApp"] = RequestBody.create(textType, "1")

                // Joins three values with commas: the brand and model, the SDK version name, and
                // the app version name.
                headParams["osBuild"] = RequestBody.create(textType,
                        RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool
                                .getSDKVersionName() + "," + RxAppTool.getAppVersionName(YdlCommonApp.getApp()))
                // Timestamp in whole seconds, truncated by integer division. For example,
                // 1700000000123 ms becomes "1700000000".
                headParams["ts"] = RequestBody.create(textType, (System.currentTimeMillis() / 1000).toString())
                headParams["version"] = RequestBody.create(textType, RxAppTool.getAppVersionName(YdlCommonApp.getApp()))
                // Credentials come from `UserHelper.getUserInfo()`, not from `ServiceLocator` as
                // in `sessionBody`. When it returns null, the upload goes out without `uid` and
                // `accessToken` parts.
                UserHelper.getUserInfo()?.let {
                    headParams["uid"] = RequestBody.create(textType, it.uid)
                    headParams["accessToken"] = RequestBody.create(textType, it.accessToken)

                }
                val file_body = RequestBody.create(MediaType.parse("multipart/form-data"), headParam.file)
                // The map key closes the part name and appends a filename attribute. For example,
                // a file named avatar.jpg yields the key `head"; filename="avatar.jpg`. The file
                // part itself uses the `multipart/form-data` media type.
                headParams["""head"; filename="${headParam.file.name}""".trimIndent()] = file_body
                headParams

            }.flatMap {
                // Only after the part map is built does the cached `userApi` send it.
                userApi!!.uploadHeadImg(it)
            }


    /**
     * QQ binding follows the same `mapObservable`-then-`flatMap` path as login.
     */
    override fun bindQQ(param: BindQQ): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.bindQQ(it)
    }

    override fun bindWX(param: BindWX): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {
        userApi!!.bindWx(it)
    }


    /**
     * Logout goes through the cached `userApi`, so it does not itself clear that cache; only
     * `clearUserApi` does.
     */
    override fun logout(param: Logout): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {

        userApi!!.logout(it)

    }


    override fun checkPwd(param: CheckPwd): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {

        userApi!!.checkPwd(it)

    }

    override fun changePhone(param: ChangePhone): Observable<BaseResponse<Any>> = RxUtils.mapObservable(param).flatMap {

        userApi!!.changePhone(it)
    }

    /**
     * Builds its client from `YdlRetrofitUtils.getRxRetrofit()` rather than `RetrofitProvider`. It
     * passes the raw `uid` string, not a JSON body.
     */
    override fun privacyAgree(uid: String): Observable<BaseResponse<Any>> {
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).privacyAgree(uid)
    }

    /**
     * The `ThirdLoginParam` it emits is the input that `thirdPartLogin` or `thirdPartJavaLogin`
     * expects.
     */
    override fun umLogin(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam> {
        return LoginObservable(activity, media)
    }

    /**
     * Same flow as `thirdPartLogin`, but it serializes with Gson, uses the `getRxRetrofit` client,
     * and returns `BaseResponse` rather than `BaseAPIResponse`.
     */
    override fun thirdPartJavaLogin(param: ThirdLoginParam): Observable<BaseResponse<UserResponse>> {
        val json = Gson().toJson(param)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).thirdPartJavaLogin(body)
    }

    /**
     * Uses the same Gson-body, fresh-client pattern as `thirdPartJavaLogin`.
     */
    override fun unBindThirdLogin(param: UnBindThirdLoginParam): Observable<BaseResponse<Any>> {
        val json = Gson().toJson(param)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).unBindThirdLogin(body)
    }


    /**
     * The JVM initialises `instance` once, when `Holder` is first accessed, which happens through
     * `getInstance` or `clearUserApi`.
     */
    private object Holder {
        val instance = UserHttpImpl()
    }

    companion object {
        fun getInstance(): UserHttpImpl {
            return Holder.instance
        }

        /**
         * Only the cached service is reset. Methods that build their own client on each call
         * already pick up the current Retrofit configuration.
         */
        fun clearUserApi() {
            Holder.instance.userApi = null
        }
    }

}
