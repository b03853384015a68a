/*
 * Declares the common module's requests in terms of param objects rather than field maps, with the
 * same reply types as YdlCommonApi. Each Observable still carries the raw BaseResponse, so a
 * caller has to unwrap it, for example with RxUtils.resultData.
 */
package com.welreno.ydlcommon.http;

import com.jalvitra.welreno.bean.WxPayParams;
import com.jalvitra.welreno.mine.RechargeParam;
import com.welreno.ydlcommon.http.params.AddOrderParam;
import com.welreno.ydlcommon.http.params.BalanceParam;
import com.welreno.ydlcommon.http.params.BalancePayParam;
import com.welreno.ydlcommon.http.params.PayParam;
import com.welreno.ydlcommon.http.params.WXRechargeIdParam;
import com.welreno.ydlcommon.http.response.Balance;
import com.welreno.ydlcommon.http.response.Recharge;
import com.welreno.ydlcommon.http.response.TestAddOrderBean;
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean;
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The common module's requests: log upload, balance, recharge and payment, red packets.
 */
public interface YdlCommonHttp {
    Observable<BaseResponse<Object>> uploadLog(LogParam param);

    /**
     * WxPayParams is the type that YdlCommonApi names WXPay through its typealias, so both layers
     * share one reply class.
     */
    Observable<BaseResponse<WxPayParams>> wxRecharge(WXRechargeIdParam param);

    Observable<BaseResponse<Balance>> getBalance(BalanceParam param);

    Observable<BaseResponse<Recharge>> recharge(RechargeParam param);

    Observable<BaseResponse<Object>> pay(BalancePayParam param);

    Observable<BaseResponse<WxPayParams>> wxPay(PayParam.WxPayParam param);

    Observable<BaseResponse<Recharge>> aliPay(PayParam.AliPayParam param);

    /**
     * This is the one request here that takes no param object.
     */
    Observable<BaseResponse<ArrayList<RedPacketBean>>> getCoupon();

    Observable<BaseResponse<TestAddOrderBean>> addOrder(AddOrderParam param);

    Observable<BaseResponse<Object>> getRedList(RedListParam param);
}
