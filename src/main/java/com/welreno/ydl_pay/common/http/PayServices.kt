/*
 * Declares the payment endpoints: WeChat recharge and payment, Alipay recharge order id and
 * recharge, balance lookup and balance payment, coupon selection and checking, order creation and
 * lookup, and an action tracking call. Each method returns an RxJava Observable that sends its
 * request only on subscription. The form-field calls pass a string map and send no Domain-Name
 * header. The coupon and order calls send a prebuilt RequestBody with the header Domain-Name set
 * to JAVA_BASE_URL.
 */
package com.welreno.ydl_pay.common.http

import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.ydl_pay.pay.bean.RechargeBean
import io.reactivex.Observable
import okhttp3.RequestBody
import com.welreno.ydl_pay.pay.bean.RechargeBean as AliPayOrderIdBean
import com.welreno.ydlcommon.data.CouponBean
import paymodel.CourseCouponCheckBean
import paymodel.CreateOrderBean
import paymodel.OrderInfoBean
import com.welreno.ydlcommon.http.response.Balance as PayBalanceBean
import com.welreno.ydlcommon.http.response.WXPay as WxPayBean
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both WeChat calls parse their reply as WxPayBean. uc/mybalance here is read as a payment
 * balance, while MineApi.getMyFundList parses the same path as a fund list. actionDataCount sends
 * a RequestBody but no Domain-Name header, and expects a String result.
 */
interface PayServices {
    //微信充值
    @POST("pay/recharge-wx-option")
    @FormUrlEncoded
    fun wxRecharge(@FieldMap params: Map<String, String>): Observable<ApiResponse<WxPayBean>>

    //微信支付
    @POST("pay/to-pay")
    @FormUrlEncoded
    fun wxPay(@FieldMap params: Map<String, String>): Observable<ApiResponse<WxPayBean>>

    //支付宝充值订单号获取
    @POST("pay/get-recharge")
    @FormUrlEncoded
    fun getAliPayOrderId(@FieldMap params: Map<String, String>): Observable<ApiResponse<AliPayOrderIdBean>>

    //支付宝充值
    @POST("pay/recharge")
    @FormUrlEncoded
    fun recharge(@FieldMap params: Map<String, String>): Observable<ApiResponse<RechargeBean>>

    //获取用户余额
    @POST("uc/mybalance")
    @FormUrlEncoded
    fun getMyBalance(@FieldMap params: Map<String, String>): Observable<ApiResponse<PayBalanceBean>>

    // 余额支付
    @POST("pay/vcount-pay")
    @FormUrlEncoded
    fun pay(@FieldMap params: Map<String, String>): Observable<ApiResponse<Any>>


    //选择优惠券
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/new_coupon/selectCoupon")
    fun selectCoupon(@Body body: RequestBody): Observable<ApiResponse<CouponBean>>

    //检查优惠券;
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/course/checkCourseCoupon")
    fun checkCourseCoupon(@Body body: RequestBody): Observable<ApiResponse<CourseCouponCheckBean>>

    //新支付的创建订单：
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/Order/createOrder")
    fun createOrder(@Body body: RequestBody): Observable<ApiResponse<CreateOrderBean>>

    //查询订单详情
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("auth/Order/getOrderInfo")
    fun getOrderInfo(@Body body: RequestBody): Observable<ApiResponse<OrderInfoBean>>

    //行为数据埋点
    @POST("maidian/writeMaiDianData")
    fun actionDataCount(@Body body: RequestBody): Observable<ApiResponse<String>>


}
