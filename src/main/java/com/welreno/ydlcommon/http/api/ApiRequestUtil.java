/*
 * Sends each payment, order, coupon and logging request and returns the server reply as an RxJava
 * Observable of BaseResponse. Command-based methods pass their command through
 * YdlRetrofitUtils.getPostList and then getMaps, and give the resulting map to the matching
 * NetApiStore method on the shared Rx Retrofit. The coupon and H5-timing methods instead copy that
 * Retrofit with another base URL and send path, query or raw JSON data.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.data.CouponBean;
import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.FormatText;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.http.response.Recharge;
import com.welreno.ydlcommon.http.params.HttpConfig;
import com.welreno.ydlcommon.pay.model.OrderChangeCouponBean;
import com.welreno.ydlcommon.pay.model.OrderDataBean;
import com.welreno.ydlcommon.pay.model.SubmitOrderResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds no state: each call builds a fresh NetApiStore proxy, and nothing is cached between calls.
 */
public class ApiRequestUtil {

    public static Observable<BaseResponse<Object>> pay(Command.Pay pay) {
        // The command becomes a list of FormatText and then the @FieldMap of a form POST; every
        // command-based method below repeats this two-step conversion.
        List<FormatText> textList = YdlRetrofitUtils.getPostList(pay);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).pay(YdlRetrofitUtils.getMaps(textList));
    }

    public static Observable<BaseResponse<PayDate>> wxPay(Command.WXPay pay) {
        // Same flow as pay, but Command.WXPay fixes type to wxapp and the reply is typed PayDate.
        List<FormatText> textList = YdlRetrofitUtils.getPostList(pay);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).wxPay(YdlRetrofitUtils.getMaps(textList));
    }

    public static Observable<BaseResponse<Recharge>> getRecharge(Command.GetRecharge recharge) {
        // Command.GetRecharge fixes type to aliapp; the interface method is spelled getRechange,
        // so a rename must touch both sides.
        List<FormatText> textList = YdlRetrofitUtils.getPostList(recharge);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getRechange(YdlRetrofitUtils.getMaps(textList));
    }

    public static Observable<BaseResponse<Recharge>> getRechargeId(Command.GetRechargeId id) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(id);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getRechargeId(YdlRetrofitUtils.getMaps(textList));
    }

    public static Observable<BaseResponse<WxForRechage>> getWxRecharge(Command.GetWxRecharge recharge) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(recharge);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getWxRecharge(YdlRetrofitUtils.getMaps(textList));
    }

    //下单
    public static Observable<BaseResponse<SubmitOrderResponse>> submitOrder(Command.SubmitOrder order) {
        // No SubmitOrder constructor sets coupon_id or coupon_receive_id, so the caller must
        // assign them before this call when a coupon applies.
        List<FormatText> textList = YdlRetrofitUtils.getPostList(order);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).subnitOrder(YdlRetrofitUtils.getMaps(textList));
    }

    public static Observable<BaseResponse<MustUP>> appWillUp(Command.APPWillUp up) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(up);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).appWillUp(YdlRetrofitUtils.getMaps(textList));
    }
    //获取订单下单数据
    public static Observable<BaseResponse<OrderDataBean>> downOrderData(Command.DownOrderData data) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(data);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).downOrderData(YdlRetrofitUtils.getMaps(textList));
    }

    //获取下单界面可以使用的优惠券(计算后)
    public static Observable<BaseResponse<OrderChangeCouponBean>> getUseCoupons(Command.CouponsCommand command) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(command);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getUseCoupons(YdlRetrofitUtils.getMaps(textList));
    }
    //上传登录状态
    public static Observable<BaseResponse> upLoadLoginStatus(Command.upLoadLoginStatus status) {
        List<FormatText> textList = YdlRetrofitUtils.getPostList(status);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).upLoadLoginStatus(YdlRetrofitUtils.getMaps(textList));
    }

    /**
     * 获取用户优惠券
     */
    public static Observable<BaseResponse<List<CouponBean>>> getCoupons(String uid) {
        // Retrofit.newBuilder copies the shared setup but swaps the base URL, so this GET goes to
        // SERVER_COUPON_URL; uid fills the {uid} path segment and the two HttpConfig values become
        // the applyUsers and applyEnds queries.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL).build().create(NetApiStore.class).getCoupons(uid, HttpConfig.Companion.getHTTP_TYPE_USER(), HttpConfig.Companion.getHTTP_END_USER_APP());
    }

    /**
     * 领取优惠券
     */
    public static Observable<BaseResponse> receiveCoupon(String uid, String json){
        // The caller's JSON string is sent unchanged as a UTF-8 application/json body, and nothing
        // here checks that it parses.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL).build().create(NetApiStore.class).receiveCoupon(uid, body);
    }

    /**
     * H5 页面 ready 上传
     */
    public static Observable<BaseResponse> uploadWebViewTime(String json){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Points at SERVER_TEMP_JAVA_URL instead, and no uid goes into the path.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_TEMP_JAVA_URL).build().create(NetApiStore.class).uploadWebViewTime(body);
    }
}
