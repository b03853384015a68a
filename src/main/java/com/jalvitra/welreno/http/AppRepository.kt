/*
 * Exposes the app's HTTP endpoints as RxJava Observables by implementing AppRequestApi on top of
 * one AppApi service object that ApiFactory creates. Most methods that take a param object wrap it
 * with ResponseTransformers.mapObservable and flatMap the emitted map into the matching AppApi
 * call, so the request is only issued when the caller subscribes. The methods with no param
 * object, and a few others, call AppApi directly, and only some of them compose
 * ResponseTransformers.netCheck onto the result. The repository is a lazily initialised singleton
 * whose cached AppApi can be dropped with resetInstance and rebuilt on next use.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.AccountIdParam
import com.jalvitra.welreno.bean.AddAccountParam
import com.jalvitra.welreno.bean.ApplyAccountParam
import com.jalvitra.welreno.bean.BalanceBean
import com.jalvitra.welreno.bean.BalanceParam
import com.jalvitra.welreno.bean.CouponCode
import com.jalvitra.welreno.bean.CouponInfo
import com.jalvitra.welreno.bean.EditAccountParam
import com.jalvitra.welreno.bean.FocusClickCounterParam
import com.jalvitra.welreno.bean.NewCouponInfo
import com.jalvitra.welreno.bean.PayChargeParam
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketInfo
import com.jalvitra.welreno.bean.RedPacketParam
import com.jalvitra.welreno.bean.TimePickerItem
import com.jalvitra.welreno.bean.UnreadCount
import com.jalvitra.welreno.bean.UserInfoCmd
import com.jalvitra.welreno.bean.WxPayParams
import com.jalvitra.welreno.bean.WxRechargeIdParam
import com.google.gson.Gson
import com.obtenia.ydlcommon.bean.AppUpdateInfo
import com.obtenia.ydlcommon.bean.GlobalInfo
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.BaseCommand
import com.obtenia.ydlcommon.data.http.BaseResponse
import com.obtenia.ydlcommon.data.http.FormatText
import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.obtenia.ydlcommon.utils.NetworkParamsUtils
import com.obtenia.ydlnet.ApiFactory
import com.welreno.im.api.bean.MsgDetail
import com.welreno.im.api.bean.ReadAllResult
import com.welreno.im.api.bean.UpdateReadResult
import com.welreno.im.api.param.ReadMsgAllParam
import com.welreno.im.api.param.RemoveHistoryParam
import com.welreno.im.api.param.RemoveTalkParam
import com.welreno.im.api.param.TopMessageParam
import com.welreno.im.bean.MsgItem
import com.welreno.im.bean.SysMsg
import com.welreno.im.net.param.MsgDetailParam
import com.welreno.im.net.param.MsgListParam
import com.welreno.im.net.param.UpdateReadParam
import com.welreno.user.api.model.UserInfoData
import com.welreno.user.bean.FundListBean
import com.welreno.user.bean.Recharge
import com.welreno.user.mine.AppWillUpParam
import com.welreno.user.mine.FeedBackParam
import com.welreno.user.mine.FundListParam
import com.welreno.user.mine.bean.AccountBean
import com.welreno.user.mine.bean.MyBalance
import com.welreno.ydl_pay.pay.bean.PayParam
import com.welreno.ydl_pay.pay.bean.RechargeBean
import com.welreno.ydl_pay.pay.bean.RechargeParam
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

/**
 * App相关的数据仓库
 */
class AppRepository private constructor() : AppRequestApi {

    /**
     * Cached service object: null until the first getAppApi call and again after resetInstance, so
     * it must always be read through getAppApi rather than directly.
     */
    private var appApi: AppApi? = null

    /**
     * 懒加载创建AppApi
     */
    private fun getAppApi(): AppApi {
        // The service is built only on first use or after a reset; every later call returns the
        // same cached object without going back to ApiFactory.
        if (appApi == null) {
            appApi = ApiFactory.create(AppApi::class.java)
        }
        return appApi!!
    }

    /**
     * 将参数列表转换为Map
     */
    fun toParamMap(postList: List<FormatText>): Map<String, String> {
        // Pairs with getPostList: getPostList(command) followed by toParamMap gives the same field
        // map that getNewCoupon builds inline.
        return NetworkParamsUtils.getMaps(postList)
    }

    /**
     * 获取http请求的参数
     */
    fun getPostList(`object`: BaseCommand): List<FormatText> {
        return NetworkParamsUtils.getPostList(`object`)
    }

    /**
     * Passes an empty string as the only argument, and the response goes through netCheck before
     * reaching the subscriber.
     */
    override fun getGlobalInfo3(): Observable<BaseResponse<GlobalInfo>> {
        return getAppApi().run {
            getGlobalInfo("")
                    .compose(ResponseTransformers.netCheck())
        }
    }

    /**
     * Shared pattern for parameter calls: mapObservable emits the param as a map and flatMap calls
     * AppApi with it, so getAppApi runs at subscription time and picks up a service recreated
     * after resetInstance.
     */
    override fun addAccount(addAccountParam: AddAccountParam): Observable<BaseResponse<AccountBean>> {
        return ResponseTransformers.mapObservable(addAccountParam)
                .flatMap { params -> getAppApi()!!.addAccount(params) }
    }

    override fun getBalance(balanceParam: BalanceParam): Observable<BaseResponse<BalanceBean>> {
        return ResponseTransformers.mapObservable(balanceParam)
                .flatMap { params -> getAppApi()!!.getBalance(params) }
    }

    override fun payCharge2(payChargeParam: PayChargeParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(payChargeParam)
                .flatMap { params -> getAppApi()!!.payCharge(params) }
    }

    override fun setDefaultAccount(defaultAccountParam: AccountIdParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(defaultAccountParam)
                .flatMap { params -> getAppApi()!!.setDefaultAccount(params) }
    }

    override fun editAccount(editAccountParam: EditAccountParam): Observable<BaseResponse<AccountBean>> {
        return ResponseTransformers.mapObservable(editAccountParam)
                .flatMap { params -> getAppApi()!!.editAccount(params) }
    }

    override fun focusClickCounter(focusClickCounterParam: FocusClickCounterParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(focusClickCounterParam)
                .flatMap { params -> getAppApi()!!.focusClickCounter(params) }
    }

    override fun getRedPacketId(redPackParam: RedPacketParam): Observable<BaseResponse<RedPacketInfo>> {
        return ResponseTransformers.mapObservable(redPackParam)
                .flatMap { params -> getAppApi()!!.getRedPacketId(params) }
    }

    override fun wxRecharge(wxRechargeParam: WxRechargeIdParam): Observable<BaseResponse<WxPayParams>> {
        return ResponseTransformers.mapObservable(wxRechargeParam)
                .flatMap { params -> getAppApi()!!.wxRecharge(params) }
    }

    override fun applyAccount(applyAccountParam: ApplyAccountParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(applyAccountParam)
                .flatMap { params -> getAppApi()!!.applyAccount(params) }
    }

    /**
     * Unlike the mapObservable methods, the param map is built and getAppApi is called as soon as
     * this method runs, not at subscription, and no netCheck is composed.
     */
    override fun getNewCoupon(param: BaseCommand): Observable<BaseResponse<NewCouponInfo>> {
        return getAppApi()!!.getNewCoupon(NetworkParamsUtils.getMaps(NetworkParamsUtils.getPostList(param)))
    }

    override fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<ReadAllResult>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.readMsgAll(params) }
    }

    override fun rmHistory(param: RemoveHistoryParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.rmHistory(params) }
    }

    override fun rmTalk(param: RemoveTalkParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.rmTalk(params) }
    }

    override fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.topMessage(params) }
    }

    override fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.getMsgDetail(params) }
    }

    override fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<MutableList<SysMsg>>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.getSysMsgList(params) }
    }

    override fun updateRead(param: UpdateReadParam): Observable<BaseResponse<UpdateReadResult>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.updateRead(params) }
    }

    /**
     * files must be non-null; the !! throws NullPointerException before any request is built. The
     * files are added to the multipart map under the "image" key together with the fields of
     * param.
     */
    override fun sendFeedBack(param: FeedBackParam, files: Array<File>?): Observable<BaseResponse<Any>> {
        val map = NetworkParamsUtils.getFileMaps(param, "image", files!!)
        // No netCheck is applied here, so the caller receives the raw feedback response.
        return getAppApi().feedBack(map)
    }

    override fun appWillUp(param: AppWillUpParam): Observable<BaseResponse<AppUpdateInfo>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.appWillUp(params) }
    }

    override fun getMyFundList(param: FundListParam): Observable<BaseResponse<FundListBean>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.getMyFundList(params) }
    }

    /**
     * Same deferred map-then-flatMap flow as the other parameter calls; the lambda parameter names
     * are swapped relative to the outer one but refer to the mapped params.
     */
    override fun getRechargeId(params: RechargeParam): Observable<BaseResponse<Recharge>> {
        return ResponseTransformers.mapObservable(params)
                .flatMap { param -> getAppApi().getRechargeId(param) }
    }

    override fun aliPay(param: PayParam.AliPayParam): Observable<BaseResponse<RechargeBean>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.aliPay(params) }
    }

    override fun wxPay(param: PayParam.WxPayParam): Observable<BaseResponse<WxPayParams>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.wxPay(params) }
    }

    /**
     * The id is passed to AppApi unchanged, without being wrapped in a param map, and the result
     * goes through netCheck.
     */
    override fun getFeedBackDetail(id: String): Observable<BaseResponse<CouponInfo>> {
        return getAppApi().run {
            this.getFeedBackDetail(id)
                    .compose(ResponseTransformers.netCheck())
        }
    }

    /**
     * The three strings go straight to AppApi without mapping or netCheck, and the call is made
     * when this method runs, not when subscribed.
     */
    override fun getTimePickerData(day: String, doctorId: String, orderId: String): Observable<BaseResponse<ArrayList<TimePickerItem>>> {
        return getAppApi().getTimePickerData(day, doctorId, orderId)
    }

    /**
     * Empty string argument as with getGlobalInfo3; the account list is checked by netCheck.
     */
    override fun getAccountList(): Observable<BaseResponse<List<AccountBean>>> {
        return getAppApi().run {
            getAccountList("").compose(ResponseTransformers.netCheck())
        }
    }

    /**
     * Returns ApiResponse rather than BaseResponse, while still composing netCheck on the AppApi
     * result.
     */
    override fun getFirstRegRedpack(): Observable<ApiResponse<RedPackDataForRegister>> {
        return getAppApi().run {
            getFirstRegRedpack().compose(ResponseTransformers.netCheck())
        }
    }

    /**
     * Returns the AppApi observable as is, with no netCheck.
     */
    override fun getMyBalance(): Observable<BaseResponse<MyBalance>> {
        return getAppApi().run {
            getMyBalance()
        }
    }

    /**
     * Also returned without netCheck, so the Boolean response reaches the caller unfiltered.
     */
    override fun getIsOpenOneKeyLogin(): Observable<BaseResponse<Boolean>> {
        return getAppApi().run {
            getIsOpenOneKeyLogin()
        }
    }

    /**
     * Uses the same AccountIdParam type as setDefaultAccount but targets the delete endpoint.
     */
    override fun deleteAccount(deleteAccountParam: AccountIdParam): Observable<BaseResponse<Any>> {
        return ResponseTransformers.mapObservable(deleteAccountParam)
                .flatMap { params ->
                    getAppApi()!!.deleteAccount(params)
                }
    }

    override fun getMsgList(param: MsgListParam): Observable<BaseResponse<MutableList<MsgItem>>> {
        return ResponseTransformers.mapObservable(param)
                .flatMap { params -> getAppApi()!!.getMsgList(params) }
    }

    /**
     * Follows the shared deferred pattern with the same RechargeParam type that getRechargeId
     * accepts.
     */
    override fun recharge(params: RechargeParam): Observable<BaseResponse<RechargeBean>> {
        return ResponseTransformers.mapObservable(params)
                .flatMap { param ->
                    getAppApi()!!.recharge(param)
                }
    }

    /**
     * Empty string argument; unread counts pass through netCheck.
     */
    override fun unReadNum(): Observable<BaseResponse<UnreadCount>> {
        return getAppApi().run { unReadNum("").compose(ResponseTransformers.netCheck()) }
    }

    override fun fetchCouponCode(): Observable<BaseResponse<CouponCode>> {
        return getAppApi().fetchCouponCode("").compose(ResponseTransformers.netCheck())
    }

    /**
     * Sends the request as a JSON body instead of a form map: a new UserInfoCmd is serialised with
     * Gson and wrapped in a UTF-8 application/json RequestBody when this method runs, before any
     * subscription.
     */
    override fun getUserInfo(): Observable<ApiResponse<UserInfoData>> {
        val jsonBody = Gson().toJson(UserInfoCmd())//构建请求报文
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody)//放入okhttp的requestBody
        return getAppApi().run { getUserInfo(requestBody).compose(ResponseTransformers.netCheck()) }
    }

    /**
     * Kotlin object holder: sharedInstance is created once, on the first access to InstanceHolder,
     * and JVM class initialisation makes that creation happen a single time across threads.
     */
    private object InstanceHolder {
        private val sharedInstance = AppRepository()
        val instance: AppRepository
            get() = InstanceHolder.sharedInstance
    }

    companion object {

        /**
         * Every call returns the same repository; the private constructor leaves this as the only
         * way to obtain one.
         */
        fun getInstance(): AppRepository {
            return InstanceHolder.instance
        }

        /**
         * Clears only the cached AppApi and keeps the repository instance, so the next getAppApi
         * call rebuilds the service through ApiFactory. Calling this before getInstance still
         * creates the singleton first.
         */
        fun resetInstance() {
            AppRepository.InstanceHolder.instance.appApi = null
        }
    }
}
