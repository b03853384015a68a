/*
 * Declares a typed request layer for the same operations as AppApi. Each method takes a parameter
 * object, a few raw strings or nothing at all instead of a form-field map, and returns an RxJava
 * Observable of an HttpResult or ApiResponse envelope. These envelope types, like most result
 * types here, are imported from other packages than the ones AppApi uses. Because their fully
 * qualified names differ, they are distinct types from AppApi's aliases even where the simple
 * names match.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.AddAccountParam
import com.jalvitra.welreno.bean.BalanceInfo
import com.jalvitra.welreno.bean.BalanceParam
import com.jalvitra.welreno.bean.CouponCode
import com.jalvitra.welreno.bean.CouponInfo
import com.jalvitra.welreno.bean.DefaultAccountParam
import com.jalvitra.welreno.bean.EditAccountParam
import com.jalvitra.welreno.bean.HistoryParam
import com.jalvitra.welreno.bean.ItemParam
import com.jalvitra.welreno.bean.NewCouponInfo
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketInfo
import com.jalvitra.welreno.bean.RedPacketParam
import com.jalvitra.welreno.bean.TimePickerItem
import com.jalvitra.welreno.bean.UnreadCount
import com.jalvitra.welreno.bean.WithdrawParam
import com.jalvitra.welreno.bean.WxPayParams
import com.jalvitra.welreno.bean.WxRechargeIdParam
import com.obtenia.ydlcommon.bean.AppCommand
import com.obtenia.ydlcommon.bean.GlobalInfo
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.HttpResult
import com.obtenia.ydlcommon.data.http.NewCouponParam
import com.welreno.im.api.bean.MsgDetail
import com.welreno.im.api.bean.ReadAllResult
import com.welreno.im.api.bean.ReadResult
import com.welreno.im.api.param.ReadMsgParam
import com.welreno.im.api.param.RmHistoryParam
import com.welreno.im.api.param.RmTalkParam
import com.welreno.im.api.param.TopMessageParam
import com.welreno.im.bean.MsgItem
import com.welreno.im.bean.SysMsgItem
import com.welreno.im.http.param.MsgDetailParam
import com.welreno.im.http.param.MsgListParam
import com.welreno.im.http.param.UpdateReadParam
import com.welreno.user.api.model.LoginSession
import com.welreno.user.bean.FundList
import com.welreno.user.bean.Recharge
import com.welreno.user.mine.AppWillUpParam
import com.welreno.user.mine.FeedBackParam
import com.welreno.user.mine.FundListParam
import com.welreno.user.mine.bean.AccountInfo
import com.welreno.user.mine.bean.MyBalance
import com.welreno.ydl_pay.pay.bean.PayRequestBean
import com.welreno.ydl_pay.pay.bean.RechargeBean
import com.welreno.ydl_pay.pay.bean.RechargeParam

import io.reactivex.Observable

import java.io.File

interface AppRequestApi {
    /**
     * 获取global-info全局信息
     */
    fun getGlobalInfo3(): Observable<HttpResult<GlobalInfo>>

    /**
     * 获取我的余额信息
     */
    fun getMyBalance2(): Observable<HttpResult<MyBalance>>

    /**
     * 查询是否开启一键登录
     */
    fun getIsOpenOneKeyLogin2(): Observable<HttpResult<Boolean>>

    /**
     * 获取用户信息
     */
    fun getUserInfo3(): Observable<ApiResponse<LoginSession>>

    /**
     * 获取首次注册的红包数据
     */
    fun getFirstRegRedpack2(): Observable<ApiResponse<RedPackDataForRegister>>

    /**
     * 获取钱包明细列表
     */
    fun getMyFundList2(fundListParam: FundListParam): Observable<HttpResult<FundList>>

    /**
     * 获取红包信息
     */
    fun getRedPacket(redPacketParam: RedPacketParam): Observable<HttpResult<RedPacketInfo>>

    /**
     * 获取充值ID
     */
    fun getRechargeId2(rechargeParam: RechargeParam): Observable<HttpResult<Recharge>>

    /**
     * aliPay
     */
    fun aliPay2(aliPayParam: PayRequestBean.AliPayParam): Observable<HttpResult<RechargeBean>>

    /**
     * wxPay
     */
    fun wxPay2(wxPayParam: PayRequestBean.WxPayRequest): Observable<HttpResult<WxPayParams>>

    /**
     * 获取微信充值参数
     */
    fun requestWxPay(wxRechargeIdParam: WxRechargeIdParam): Observable<HttpResult<WxPayParams>>

    /**
     * 获取可预约时间表
     */
    fun getTimePickerData2(day: String, doctorId: String, orderId: String): Observable<HttpResult<ArrayList<TimePickerItem>>>

    /**
     * 查询未读数
     */
    fun unReadNum2(): Observable<HttpResult<UnreadCount>>

    /**
     * Like the other write operations here, it yields HttpResult<Any>, so callers can rely only on
     * the envelope and not on any payload type.
     */
    fun submitWithdraw(withdrawParam: WithdrawParam): Observable<HttpResult<Any>>

    fun appWillUp2(appWillUpParam: AppWillUpParam): Observable<HttpResult<AppCommand>>

    fun focusClickCounter2(balanceParam: BalanceParam): Observable<HttpResult<BalanceInfo>>

    fun getCouponInfo(couponInfoParam: String): Observable<HttpResult<CouponInfo>>

    /**
     * feedbackImgs may be null, so a submission with no images needs no empty array, while the
     * parameter object carries the rest of the feedback.
     */
    fun feedBack(feedBackParam: FeedBackParam, feedbackImgs: Array<File>?): Observable<HttpResult<Any>>

    fun getAccountList2(): Observable<HttpResult<List<AccountInfo>>>

    fun addAccount2(addAccountParam: AddAccountParam): Observable<HttpResult<AccountInfo>>

    /**
     * addAccount2 and editAccount both return the resulting AccountInfo, each built from its own
     * parameter type.
     */
    fun editAccount(editAccountParam: EditAccountParam): Observable<HttpResult<AccountInfo>>

    fun removeItem(removeItemParam: ItemParam): Observable<HttpResult<Any>>

    /**
     * recharge and getRechargeId2 take the same RechargeParam but yield RechargeBean and Recharge
     * respectively, so within this interface only the result type tells the two calls apart.
     */
    fun recharge(rechargeParam: RechargeParam): Observable<HttpResult<RechargeBean>>

    fun getMsgList2(getMsgListParam: MsgListParam): Observable<HttpResult<List<SysMsgItem>>>

    fun readMsgAll2(readAllParam: ReadMsgParam): Observable<HttpResult<ReadAllResult>>

    fun topMessage2(topMessageParam: TopMessageParam): Observable<HttpResult<Any>>

    fun rmHistory2(rhMessageParam: RmHistoryParam): Observable<HttpResult<Any>>

    fun rmTalk2(rmTalkParam: RmTalkParam): Observable<HttpResult<Any>>

    fun setDefaultAccount2(defaultAccountParam: DefaultAccountParam): Observable<HttpResult<Any>>

    fun getSysMsgList2(getMsgListParam: MsgListParam): Observable<HttpResult<List<MsgItem>>>

    /**
     * payCharge2 and removeItem both take an ItemParam, so one parameter type serves two different
     * operations.
     */
    fun payCharge2(payChargeParam: ItemParam): Observable<HttpResult<Any>>

    /**
     * Takes no argument, unlike getNewCoupon2, which needs a NewCouponParam.
     */
    fun fetchCouponCode2(): Observable<HttpResult<CouponCode>>

    fun getNewCoupon2(newCouponParam: NewCouponParam): Observable<HttpResult<NewCouponInfo>>

    fun getMsgDetail2(getMsgDetailParam: MsgDetailParam): Observable<HttpResult<MsgDetail>>

    fun updateRead2(updateReadParam: UpdateReadParam): Observable<HttpResult<ReadResult>>

    /**
     * clearHistory and rmHistory2 both return HttpResult<Any> but take different parameter types,
     * HistoryParam and RmHistoryParam.
     */
    fun clearHistory(historyParam: HistoryParam): Observable<HttpResult<Any>>

}
