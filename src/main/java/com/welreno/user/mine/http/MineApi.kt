/*
 * Declares the HTTP endpoints for the user's own area: feedback, profile, withdrawal accounts, app
 * update check, messages, coupons, recharge, balance and fund history, feedback detail, banners
 * and equity. Retrofit builds the implementation, and each call returns an RxJava Observable that
 * sends its request only when subscribed. Request data travels in one of four forms: multipart
 * parts, a prebuilt RequestBody, form fields, or GET query parameters. Results arrive in one of
 * three wrappers: ApiResponse, ApiWrapper or BannerResponse. Methods marked with the Domain-Name
 * header send it with the value JAVA_BASE_URL, and the rest send no such header.
 */
package com.welreno.user.mine.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ApiWrapper
import com.welreno.ydlcommon.http.response.Recharge
import com.jalvitra.welreno.mine.bean.AccountBean
import io.reactivex.Observable
import okhttp3.RequestBody
import minemodel.EquityItem
import com.obtenia.confide.home.bean.ConfideOrderBean as EvaluateOrderResult
import com.jalvitra.welreno.mine.FundData as FundListBean
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import com.welreno.user.mine.bean.MyBalance as BalanceBean
import com.jalvitra.welreno.bean.FeedBackDetailBean as FeedBackDetail
import com.jalvitra.welreno.bean.NewCouponInfo as NewCouponStatus
import model.SiteCmdBean
import banner.AvailableBanners
import network.BannerResponse
import com.welreno.user.api.bean.LoginSession as UserInfoBean

interface MineApi {
    //提交feedback
    @Multipart
    @POST("uc/feedback")
    fun feedBack(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<ApiResponse<Any>>

    //获取个人信息
    @POST("user/user_info")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getUserInfo(@Body body: RequestBody): Observable<ApiWrapper<UserInfoBean>>

    //咨询单是否评测
    @POST("consult/user/order/isEvaluateOrder")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun hasConfideOrder(@Body body: RequestBody): Observable<ApiWrapper<EvaluateOrderResult>>

    //提现账号列表
    @POST("withdraw-account/list")
    @FormUrlEncoded
    fun getAccountList(@Field("holder_param") params: String): Observable<ApiResponse<List<AccountBean>>>


    //添加提现账号
    @POST("withdraw-account/add")
    @FormUrlEncoded
    fun addAccount(@FieldMap params: Map<String, String>): Observable<ApiResponse<AccountBean>>

    //编辑提现账号
    @POST("withdraw-account/edit")
    @FormUrlEncoded
    fun editAccount(@FieldMap params: Map<String, String>): Observable<ApiResponse<AccountBean>>

    //删除提现账号
    @POST("withdraw-account/delete")
    @FormUrlEncoded
    fun deleteAccount(@FieldMap params: Map<String, String>): Observable<ApiResponse<Any>>

    //设置默认提现账号
    @POST("withdraw-account/set-default")
    @FormUrlEncoded
    fun setDefaultAccount(@FieldMap params: Map<String, String>): Observable<ApiResponse<Any>>

    //app是否需要更新
    @POST("site/cmd")
    @FormUrlEncoded
    fun appWillUp(@FieldMap params: Map<String, String>): Observable<ApiResponse<SiteCmdBean>>

    //申请提现
    @POST("withdraw/apply")
    @FormUrlEncoded
    fun applyAccount(@FieldMap params: Map<String, String>): Observable<ApiResponse<Any>>

    //系统消息列表
    @POST("sms/list")
    @FormUrlEncoded
    fun getSysMsgList(@FieldMap params: Map<String, String>): Observable<ApiResponse<String>>

    //是否有未读优惠券
    @POST("sms/is-coupon-un-read")
    @FormUrlEncoded
    fun getNewCoupon(@FieldMap params: Map<String, String>): Observable<ApiResponse<NewCouponStatus>>

    /**
     * Posts to the same pay/recharge path as PayServices.recharge, but parses the reply as
     * Recharge rather than RechargeBean.
     */
    @POST("pay/recharge")
    @FormUrlEncoded
    fun getRechargeId(@FieldMap params: Map<String, String>): Observable<ApiResponse<Recharge>>

    //我的余额
    @GET("auth/uc/myBalance")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getMyBalance(): Observable<ApiResponse<BalanceBean>>

    //账户明细
    @POST("uc/mybalance")
    @FormUrlEncoded
    fun getMyFundList(@FieldMap params: Map<String, String>): Observable<ApiResponse<FundListBean>>

    //反馈详情
    @GET("feedback/getDetail")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getFeedBackDetail(@Query("id") id: String): Observable<ApiResponse<FeedBackDetail>>

    /**
     * 获取可用banner
     */
    @GET("campaign/touch/ssp/v1/advs/banners/availables")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getAvailables(@Query("postions") postions: String , @Query("part") part: String): Observable<BannerResponse<AvailableBanners>>

    /**
     * 获取权益
     */
    @GET("user/equity/effectivity")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun effectivity(): Observable<ApiWrapper<List<EquityItem>>>
}
