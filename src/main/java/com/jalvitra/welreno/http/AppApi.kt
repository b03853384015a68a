/*
 * Declares the Retrofit endpoints the app calls. Each returns an RxJava Observable that runs its
 * request when subscribed and emits the body converted to the declared envelope type. Most are
 * form-encoded POSTs that send either one holder_param field or a caller-built field map; a few
 * are GETs with query parameters, one is multipart and one posts a raw body. HttpResult and
 * ApiResponse are both import aliases of the same BaseResponse class, while getArticleList alone
 * uses BaseAPIResponse. Some endpoints carry a Domain-Name header naming JAVA_BASE_URL or
 * JAVA_LOGIN_BASE_URL; the others send no such header.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.BalanceInfo
import com.jalvitra.welreno.home.HomepageData
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.jalvitra.welreno.redpacket.CouponCode
import com.jalvitra.welreno.bean.FeedBackDetailBean as CouponInfo
import com.jalvitra.welreno.bean.NewCouponInfo
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketId as RedPacketInfo
import com.jalvitra.welreno.bean.TimePickerItem
import com.jalvitra.welreno.bean.UnreadNum as UnreadCount
import com.jalvitra.welreno.bean.WxPayParams
import com.welreno.ydlcommon.data.MustUP as AppCommand
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.http.BaseResponse as ApiResponse
import com.welreno.ydlcommon.http.BaseResponse as HttpResult
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll as ReadAllResult
import com.welreno.im.message.bean.UpdateStatusBean as ReadResult
import com.welreno.im.message.bean.MsgData as MsgItem
import com.welreno.im.message.bean.SystemMsgBean as SysMsgItem
import com.welreno.router.user.UserResponse as LoginSession
import com.jalvitra.welreno.mine.FundData as FundList
import com.welreno.ydlcommon.http.response.Recharge
import com.jalvitra.welreno.mine.bean.AccountBean as AccountInfo
import com.welreno.user.mine.bean.MyBalance
import com.welreno.ydl_pay.pay.bean.RechargeBean

import io.reactivex.Observable

import okhttp3.RequestBody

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

interface AppApi {
    /**
     * Sends holder_param as the only form field, the same single-field shape that fetchCouponCode,
     * getAccountList and unReadNum use.
     */
    @FormUrlEncoded
    @POST("site/global-info")
    fun getGlobalInfo(@Field("holder_param") holder_param: String): Observable<HttpResult<GlobalInfo>>

    /**
     * Every map entry becomes one url-encoded form field named by its key, so the caller decides
     * the full set of fields sent.
     */
    @FormUrlEncoded
    @POST("site/cmd")
    fun appWillUp(@FieldMap appWillUp: Map<String, String>): Observable<HttpResult<AppCommand>>

    @FormUrlEncoded
    @POST("site/focus-click-counter")
    fun focusClickCounter(@FieldMap appWillUp: Map<String, String>): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("sms/is-coupon-un-read")
    fun getNewCoupon(@FieldMap appWillUp: Map<String, String>): Observable<HttpResult<NewCouponInfo>>
    
    /**
     * 登录 获取用户信息
     */
    @Headers("Domain-Name:JAVA_LOGIN_BASE_URL", "userPort:1")
    @POST("login/v2/get_user_info")
    fun getUserInfo(@Body body: RequestBody): Observable<ApiResponse<LoginSession>>

    /**
     * A GET with no parameters, so the path and the Domain-Name header are its only request
     * inputs.
     */
    @GET("listen/activity/component/show")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getFirstRegRedpack(): Observable<ApiResponse<RedPackDataForRegister>>

    @FormUrlEncoded
    @POST("uc/ready-bonus")
    fun getRedPacketId(@FieldMap redPacket: Map<String, String>): Observable<HttpResult<RedPacketInfo>>

    /**
     * Shares the uc/mybalance path with getMyFundList; only the declared result type differs, so
     * the response is parsed into BalanceInfo here and into FundList there.
     */
    @FormUrlEncoded
    @POST("uc/mybalance")
    fun getBalance(@FieldMap getBalance: Map<String, String>): Observable<HttpResult<BalanceInfo>>

    /**
     * Each map key names one part, and its RequestBody supplies that part's content and media
     * type, so text fields and files travel in one request.
     */
    @Multipart
    @POST("uc/feedback")
    fun feedBack(@PartMap feedBackBody: MutableMap<String, RequestBody>): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("course/coupon")
    fun fetchCouponCode(@Field("holder_param") holder_param: String): Observable<HttpResult<CouponCode>>

    @FormUrlEncoded
    @POST("withdraw/apply")
    fun applyAccount(@FieldMap addAccountParams: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Expects RechargeBean, the same result type as recharge, but posts to pay/get-recharge rather
     * than pay/recharge.
     */
    @FormUrlEncoded
    @POST("pay/get-recharge")
    fun aliPay(@FieldMap aliPayParams: Map<String, String>): Observable<HttpResult<RechargeBean>>

    /**
     * Unlike getBalance, this is a GET that sends no parameters and carries the JAVA_BASE_URL
     * header.
     */
    @GET("auth/uc/myBalance")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getMyBalance(): Observable<HttpResult<MyBalance>>

    @FormUrlEncoded
    @POST("uc/mybalance")
    fun getMyFundList(@FieldMap getFundListParams: Map<String, String>): Observable<HttpResult<FundList>>

    @FormUrlEncoded
    @POST("withdraw-account/list")
    fun getAccountList(@Field("holder_param") holder_param: String): Observable<HttpResult<List<AccountInfo>>>

    @FormUrlEncoded
    @POST("withdraw-account/add")
    fun addAccount(@FieldMap addAccountParams: Map<String, String>): Observable<HttpResult<AccountInfo>>

    @FormUrlEncoded
    @POST("withdraw-account/edit")
    fun editAccount(@FieldMap addAccountParams: Map<String, String>): Observable<HttpResult<AccountInfo>>

    @FormUrlEncoded
    @POST("withdraw-account/delete")
    fun deleteAccount(@FieldMap deleteAccountParams: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Shares pay/recharge with recharge; the response is parsed into Recharge here and into
     * RechargeBean there, so choose the method by the shape the caller reads.
     */
    @FormUrlEncoded
    @POST("pay/recharge")
    fun getRechargeId(@FieldMap rechargeIdParams: Map<String, String>): Observable<HttpResult<Recharge>>

    @FormUrlEncoded
    @POST("pay/vcount-pay")
    fun payCharge(@FieldMap payChargeParams: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * 充值接口
     */
    @FormUrlEncoded
    @POST("pay/recharge")
    fun recharge(@FieldMap rechargeParams: Map<String, String>): Observable<HttpResult<RechargeBean>>

    /**
     * The id is sent in the URL query string, not a form body, and CouponInfo here is an import
     * alias of FeedBackDetailBean.
     */
    @GET("feedback/getDetail")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getFeedBackDetail(@Query("id") id: String): Observable<HttpResult<CouponInfo>>

    @FormUrlEncoded
    @POST("withdraw-account/set-default")
    fun setDefaultAccount(@FieldMap setDefaultAccount: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * Same sms/list path as getMsgList; only the element type decides whether each list item is
     * read as SysMsgItem or MsgItem.
     */
    @FormUrlEncoded
    @POST("sms/list")
    fun getSysMsgList(@FieldMap getMsgListParams: Map<String, String>): Observable<HttpResult<List<SysMsgItem>>>

    @FormUrlEncoded
    @POST("sms/list")
    fun getMsgList(@FieldMap getMsgListParams: Map<String, String>): Observable<HttpResult<List<MsgItem>>>

    /**
     * Same sms/update-read path as updateRead, parsed as ReadAllResult here and as ReadResult
     * there.
     */
    @FormUrlEncoded
    @POST("sms/update-read")
    fun readMsgAll(@FieldMap readMsgParams: Map<String, String>): Observable<HttpResult<ReadAllResult>>

    @FormUrlEncoded
    @POST("sms/oper-talk")
    fun topMessage(@FieldMap topMessageParams: Map<String, String>): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("consult/rm-history")
    fun rmHistory(@FieldMap rmHistoryParams: Map<String, String>): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("sms/rm-talk")
    fun rmTalk(@FieldMap rmTalkParams: Map<String, String>): Observable<HttpResult<Any>>

    /**
     * wxPay and wxRecharge both return WxPayParams but post to different paths, pay/to-pay and
     * pay/recharge-wx-option.
     */
    @FormUrlEncoded
    @POST("pay/to-pay")
    fun wxPay(@FieldMap wxPayParam: Map<String, String>): Observable<HttpResult<WxPayParams>>

    /**
     * The three strings become query parameters named day, doctorId and orderId on the GET URL.
     */
    @GET("consult/user/order/selectWorriesReducibleTime")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getTimePickerData(@Query("day") day: String, @Query("doctorId") doctorId: String,
                          @Query("orderId") orderId: String): Observable<HttpResult<ArrayList<TimePickerItem>>>

    @FormUrlEncoded
    @POST("sms/unread-num")
    fun unReadNum(@Field("holder_param") holder_param: String): Observable<HttpResult<UnreadCount>>

    @FormUrlEncoded
    @POST("pay/recharge-wx-option")
    fun wxRecharge(@FieldMap wxRechargeParam: Map<String, String>): Observable<HttpResult<WxPayParams>>

    @FormUrlEncoded
    @POST("sms/detail")
    fun getMsgDetail(@FieldMap getMsgDetailParam: Map<String, String>): Observable<HttpResult<MsgDetail>>

    @FormUrlEncoded
    @POST("sms/update-read")
    fun updateRead(@FieldMap updateReadParam: Map<String, String>): Observable<HttpResult<ReadResult>>

    /**
     * Sends the same login-host header and userPort:1 value as getUserInfo, and the envelope's
     * payload is a bare Boolean.
     */
    @GET("login/v2/is_open_one_click_login")
    @Headers("Domain-Name:JAVA_LOGIN_BASE_URL", "userPort:1")
    fun getIsOpenOneKeyLogin(): Observable<HttpResult<Boolean>>

    @FormUrlEncoded
    @POST("site/home-page")
    fun getHomePageData(@FieldMap homePageParams: Map<String, String>): Observable<HttpResult<HomepageData>>

    /**
     * The article list of the Java service; its envelope is BaseAPIResponse.
     */
    @FormUrlEncoded
    @POST("article/list")
    fun getArticleList(@FieldMap articleParams: Map<String, String>): Observable<BaseAPIResponse<ArticlesData>>
}
