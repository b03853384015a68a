/*
 * Declares the Retrofit interface of the PHP back end's common calls. Each method returns an
 * Observable of a BaseResponse, which RxUtils.resultData unwraps into its data or a
 * CustomThrowable. All of them except uploadLog post form fields from a map, such as the one
 * RxUtils.mapObservable builds.
 */
package com.welreno.ydlcommon.http

import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * The PHP back end's endpoints that the common module calls (paths under YdlRetrofitUtils.POST).
 */
interface YdlCommonApi {

    /**
     * This is a multipart post: each map key is a part name and each RequestBody is that part's
     * content, in the shape YdlRetrofitUtils.getFileMaps builds.
     */
    @Multipart
    @POST("site/upload-log")
    fun uploadLog(@PartMap map: HashMap<String, RequestBody>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("pay/recharge-wx-option")
    fun wxRecharge(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<WXPay>>

    @FormUrlEncoded
    @POST("uc/mybalance")
    fun getBalance(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Balance>>

    @FormUrlEncoded
    @POST("pay/recharge")
    fun recharge(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Recharge>>

    @FormUrlEncoded
    @POST("pay/vcount-pay")
    fun pay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>

    /**
     * wxPay and aliPay post to the same path and differ only in the reply type Gson reads. The
     * request's fields, such as PayParam's type "wx" or "ali", are what tell the two apart.
     */
    @FormUrlEncoded
    @POST("pay/to-pay")
    fun wxPay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<WXPay>>

    @FormUrlEncoded
    @POST("pay/to-pay")
    fun aliPay(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Recharge>>

    @FormUrlEncoded
    @POST("uc/coupon-list")
    fun getCoupon(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<ArrayList<RedPacketBean>>>

    @FormUrlEncoded
    @POST("order/test-add-order")
    fun testAddOrder(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<TestAddOrderBean>>

    @FormUrlEncoded
    @POST("uc/red-list")
    fun getRedList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<Any>>
}
