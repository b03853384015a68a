/*
 * Declares the Retrofit endpoints behind ApiRequestUtil, each returning an Observable of
 * BaseResponse. Most are form-encoded POSTs whose fields come from the flat string map built from
 * a command. The coupon calls fill a {uid} path segment, and receiveCoupon and uploadWebViewTime
 * send a ready-made RequestBody instead. Paths are relative, so the host comes from whichever
 * Retrofit creates the proxy; ApiRequestUtil points the marketing and slowlog calls at other base
 * URLs.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.data.CouponBean;
import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.response.Recharge;
import com.welreno.ydlcommon.pay.model.OrderChangeCouponBean;
import com.welreno.ydlcommon.pay.model.OrderDataBean;
import com.welreno.ydlcommon.pay.model.SubmitOrderResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * api配置
 */
public interface NetApiStore {
    //支付
    @FormUrlEncoded
    @POST("pay/vcount-pay")
    Observable<BaseResponse<Object>> pay(
            @FieldMap Map<String, String> map
    );

    /**
     * Takes the same kind of map as pay, but the reply data is typed PayDate instead of Object.
     */
    @FormUrlEncoded
    @POST("pay/to-pay")
    Observable<BaseResponse<PayDate>> wxPay(
            @FieldMap Map<String, String> map
    );

    /**
     * ApiRequestUtil.getRecharge calls this method under its spelling getRechange.
     */
    @FormUrlEncoded
    @POST("pay/get-recharge")
    Observable<BaseResponse<Recharge>> getRechange(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("pay/recharge")
    Observable<BaseResponse<Recharge>> getRechargeId(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("pay/recharge-wx-option")
    Observable<BaseResponse<WxForRechage>> getWxRecharge(
            @FieldMap Map<String, String> map
    );



    /**
     * Expects a BalanceData payload and is built from a field map like the others.
     */
    @FormUrlEncoded
    @POST("uc/mybalance")
    Observable<BaseResponse<BalanceData>> getMyBalance(
            @FieldMap Map<String, String> map
    );

    //获取下单参数
    @FormUrlEncoded
    @POST("order/before-order")
    Observable<BaseResponse<OrderDataBean>> downOrderData(
            @FieldMap Map<String, String> map
    );

    //下单
    @FormUrlEncoded
    @POST("order/commit-order")
    Observable<BaseResponse<SubmitOrderResponse>> subnitOrder(
            @FieldMap Map<String, String> map
    );

    /**
     * Replies with MustUP; ApiRequestUtil.appWillUp fills the map from the ostype of
     * Command.APPWillUp.
     */
    @FormUrlEncoded
    @POST("site/cmd")
    Observable<BaseResponse<MustUP>> appWillUp(
            @FieldMap Map<String, String> map
    );

    /**
     * Like pay, the reply data is untyped Object.
     */
    @FormUrlEncoded
    @POST("user/set-channel-id")
    Observable<BaseResponse<Object>> setChannelId(
            @FieldMap Map<String, String> map
    );
    

    //获取下单界面可用优惠券
    @FormUrlEncoded
    @POST("order/get-coupons")
    Observable<BaseResponse<OrderChangeCouponBean>> getUseCoupons(@FieldMap Map<String, String> map);

    //上传登录状态
    @FormUrlEncoded
    @POST("uc/log")
    Observable<BaseResponse> upLoadLoginStatus(@FieldMap Map<String, String> map);

    //获取用户优惠券
    @GET("marketing/coupon/{uid}/obtain")
    Observable<BaseResponse<List<CouponBean>>> getCoupons(@Path("uid") String uid, @Query("applyUsers") String applyUsers, @Query("applyEnds") String applyEnds);

    //领取优惠券
    @POST("marketing/coupon/{uid}/receive")
    Observable<BaseResponse> receiveCoupon(@Path("uid") String uid, @Body RequestBody body);

    /**
     * 上传 H5 ready 时间
     */
    @POST("slowlog/h5")
    Observable<BaseResponse> uploadWebViewTime(@Body RequestBody body);
}
