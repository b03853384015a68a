/*
 * Provides one shared implementation of YdlCommonHttp that turns each request parameter object
 * into a map of RequestBody parts and passes it to a Retrofit proxy of YdlCommonApi, which is
 * created on first use. Every method, getter and inner function first asks PatchProxy.isSupport
 * whether a redirect is installed for it. If one is, it returns PatchProxy.accessDispatch's result
 * cast to the expected type instead of running its own body. Most endpoints share one path:
 * RxUtils.mapObservable converts the parameter, then flatMap hands the resulting map to the
 * matching ydlCommonApi call. uploadLog builds its parts by hand, adding device, app and user
 * fields and the log file, and runs that work on the io scheduler. The proxy is shared state held
 * in the singleton's api field, and it is rebuilt on next use after clearYdlCommonApi.
 */
package com.welreno.ydlcommon.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.params.AddOrderParam
import com.welreno.ydlcommon.http.params.BalanceParam
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.params.RechargeParam
import com.welreno.ydlcommon.http.params.WXRechargeIdParam
import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketParam
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Api实现类
 */

class YdlCommonHttpImpl private constructor() : YdlCommonHttp {
    /**
     * Holds the redirect hook used by the outer class's methods and the only route to the
     * singleton, since the constructor is private.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * INSTANCE is created when Holder is first touched, so the singleton is built once and
         * only on demand, with JVM class initialization guarding its construction.
         */
        private object Holder {
            internal val INSTANCE = YdlCommonHttpImpl()
        }

        /**
         * Normally returns Holder.INSTANCE; when a redirect answers, the dispatched object is cast
         * to YdlCommonHttpImpl and returned in its place.
         */
        val instance: com.welreno.ydlcommon.http.YdlCommonHttpImpl
            get() = if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11735, arrayOfNulls<Class<*>>(0), YdlCommonHttpImpl::class.java)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11735, arrayOfNulls(0), YdlCommonHttpImpl::class.java) as YdlCommonHttpImpl
            } else {
                Holder.INSTANCE
            }

        /**
         * Drops the cached proxy on the shared singleton without touching Retrofit itself; the
         * next ydlCommonApi access calls RetrofitProvider.getRetrofit() again and creates a fresh
         * proxy. Calling this also initializes Holder if nothing has done so yet.
         */
        fun clearYdlCommonApi() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11736, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11736, arrayOfNulls<Class<*>>(0), Void.TYPE)
            } else {
                Holder.INSTANCE.api = null
            }
        }
    }

    /**
     * Cached proxy, null before first use and after clearYdlCommonApi; only the ydlCommonApi
     * getter stores a non-null value here.
     */
    private var api: YdlCommonApi? = null

    /**
     * Lazy accessor used by every flatMap below: it checks api, creates the proxy from
     * RetrofitProvider's Retrofit only when api is null, and stores it so later requests reuse the
     * same proxy.
     */
    private val ydlCommonApi: YdlCommonApi
        get() = if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11748, arrayOfNulls<Class<*>>(0), YdlCommonApi::class.java)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11748, arrayOfNulls(0), YdlCommonApi::class.java) as YdlCommonApi
        } else {
            if (api == null) {
                api = RetrofitProvider.getRetrofit().create(YdlCommonApi::class.java)
            }
            // The !! relies on the assignment just above having run whenever api was null in this
            // same call.
            api!!
        }

    /**
     * Single-item pipeline: param passes through RxUtils.netCheck, is turned into a part map, then
     * uploaded. subscribeOn(io) applies to subscription of the whole upstream, so the map step,
     * which reads device info and wraps the file, is started on an io thread rather than the
     * subscriber's.
     */
    override fun uploadLog(param: LogParam): Observable<BaseResponse<Any>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11749, arrayOf<Class<*>>(LogParam::class.java), Observable::class.java)) {
            // The dispatched value is cast straight to the declared response type; a redirect must
            // return an Observable of that shape.
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11749, arrayOf<Class<*>>(LogParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        } else Observable.just(param)
                .compose(RxUtils.netCheck())
                .subscribeOn(Schedulers.io())
                .map(object : Function<LogParam, HashMap<String, RequestBody>> {
                    // Each anonymous Function keeps its own private changeQuickRedirect, so
                    // redirects at this level are checked per function, separately from the
                    // companion's field.
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(param: LogParam): HashMap<String, RequestBody> {
                        if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11744, arrayOf<Class<*>>(LogParam::class.java), HashMap::class.java)) {
                            return PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11744, arrayOf<Class<*>>(LogParam::class.java), HashMap::class.java) as HashMap<String, RequestBody>
                        }
                        // Every text field below uses a text/plain body; because this is a
                        // HashMap, writing the same key twice would keep only the last value.
                        val params = HashMap<String, RequestBody>()
                        val mediaType = MediaType.parse("text/plain")
                        params["apiurl"] = RequestBody.create(mediaType, param.apiurl)
                        params["os_type"] = RequestBody.create(mediaType, param.os_type.toString())
                        params["errorCode"] = RequestBody.create(mediaType, param.errorCode.toString())
                        params["errorMsg"] = RequestBody.create(mediaType, param.errorMsg)
                        // ffrom carries the channel name from YdlCommonOut, and isFromApp is
                        // always the fixed string "1".
                        params["ffrom"] = RequestBody.create(mediaType, YdlCommonOut.getChannelName())
                        params["isFromApp"] = RequestBody.create(mediaType, "1")
                        // osBuild joins three values with commas in the order brand-and-model, SDK
                        // version name, app version name, giving for example "A,B,C"; the version
                        // field then repeats the app version on its own.
                        params["osBuild"] = RequestBody.create(mediaType, RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getSDKVersionName() + "," + RxAppTool.getAppVersionName(YdlCommonApp.getApp()))
                        // ts is whole seconds: integer division truncates, so 12_345_678
                        // milliseconds becomes "12345".
                        params["ts"] = RequestBody.create(mediaType, (System.currentTimeMillis() / 1000).toString())
                        params["version"] = RequestBody.create(mediaType, RxAppTool.getAppVersionName(YdlCommonApp.getApp()))
                        // uid and accessToken are added only when the router reports a user; with
                        // no user the upload still goes out, just without those two parts.
                        val mUserInfo = YdlCommonRouterManager.getYdlCommonRoute().userInfo
                        if (mUserInfo != null) {
                            params["uid"] = RequestBody.create(mediaType, mUserInfo.userId)
                            params["accessToken"] = RequestBody.create(mediaType, mUserInfo.token)
                        }
                        // The file is wrapped as a multipart/form-data body; OkHttp reads a File
                        // body's bytes when the request is written, not at this point.
                        val fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), param.file)
                        params["uploadlog\"; filename=\"" + param.file.name] = fileBody
                        return params
                    }
                })
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Any>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Any>> {
                        // Hands the finished map to ydlCommonApi.uploadLog; this may be the first
                        // access, in which case the proxy is created here on the io thread.
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11745, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11745, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
                        } else ydlCommonApi.uploadLog(map)
                    }
                })
    }

    /**
     * Same shape as the other parameter-driven endpoints: RxUtils.mapObservable converts param,
     * its result is cast to an Observable of part maps, and flatMap forwards each map to
     * ydlCommonApi.wxRecharge. No subscribeOn is applied here, so the thread depends on
     * mapObservable and the caller.
     */
    override fun wxRecharge(param: WXRechargeIdParam): Observable<BaseResponse<WXPay>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11750, arrayOf<Class<*>>(WXRechargeIdParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11750, arrayOf<Class<*>>(WXRechargeIdParam::class.java), Observable::class.java) as Observable<BaseResponse<WXPay>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<WXPay>>> {
                    // As in uploadLog, this function's own changeQuickRedirect is checked before
                    // it calls the API, independently of the redirect check on wxRecharge itself.
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<WXPay>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11747, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11747, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<WXPay>>
                        } else ydlCommonApi.wxRecharge(map)
                    }
                })
    }

    /**
     * Fetches the balance; the response body is typed as Balance and arrives through the same
     * mapObservable-then-flatMap path.
     */
    override fun getBalance(param: BalanceParam): Observable<BaseResponse<Balance>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11751, arrayOf<Class<*>>(BalanceParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11751, arrayOf<Class<*>>(BalanceParam::class.java), Observable::class.java) as Observable<BaseResponse<Balance>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Balance>>> {
                    // The redirect check here covers only the map-to-request step, not the
                    // parameter conversion done by mapObservable.
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Balance>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11739, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11739, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Balance>>
                        } else ydlCommonApi.getBalance(map)
                    }
                })
    }

    /**
     * Requests a recharge, returning a Recharge body; the converted map is forwarded unchanged to
     * ydlCommonApi.recharge.
     */
    override fun recharge(param: RechargeParam): Observable<BaseResponse<Recharge>> {
      return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11752, arrayOf<Class<*>>(RechargeParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11752, arrayOf<Class<*>>(RechargeParam::class.java), Observable::class.java) as Observable<BaseResponse<Recharge>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Recharge>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Recharge>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11743, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11743, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Recharge>>
                        } else ydlCommonApi.recharge(map)
                    }
                })
    }

    //余额购买
    override fun pay(param: BalancePayParam): Observable<BaseResponse<Any>> {
        // Forwards the converted BalancePayParam to ydlCommonApi.pay; the response body is untyped
        // (Any), so callers get no structured result beyond BaseResponse.
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11753, arrayOf<Class<*>>(BalancePayParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11753, arrayOf<Class<*>>(BalancePayParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Any>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Any>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11742, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11742, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
                        } else ydlCommonApi.pay(map)
                    }
                })
    }

    /**
     * Like wxRecharge it returns a WXPay body, but it starts from PayParam.WxPayParam and calls
     * ydlCommonApi.wxPay instead.
     */
    override fun wxPay(param: PayParam.WxPayParam): Observable<BaseResponse<WXPay>> {
      return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11754, arrayOf<Class<*>>(PayParam.WxPayParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11754, arrayOf<Class<*>>(PayParam.WxPayParam::class.java), Observable::class.java) as Observable<BaseResponse<WXPay>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<WXPay>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<WXPay>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11746, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11746, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<WXPay>>
                        } else ydlCommonApi.wxPay(map)
                    }
                })
    }

    /**
     * The Alipay path returns its body typed as Recharge, the same type that recharge uses, even
     * though the input is PayParam.AliPayParam.
     */
    override fun aliPay(param: PayParam.AliPayParam): Observable<BaseResponse<Recharge>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11755, arrayOf<Class<*>>(PayParam.AliPayParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11755, arrayOf<Class<*>>(PayParam.AliPayParam::class.java), Observable::class.java) as Observable<BaseResponse<Recharge>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Recharge>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Recharge>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11738, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11738, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Recharge>>
                        } else ydlCommonApi.aliPay(map)
                    }
                })
    }

    //获取优惠券列表
    override fun getCoupon(): Observable<BaseResponse<ArrayList<RedPacketBean>>> {
        // Takes no caller input: each call builds its own fixed RedPacketParam, so every coupon
        // request carries the same parameter fields apart from anything mapObservable adds.
        return if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11756, arrayOfNulls<Class<*>>(0), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11756, arrayOfNulls(0), Observable::class.java) as Observable<BaseResponse<ArrayList<RedPacketBean>>>
        } else (RxUtils.mapObservable(RedPacketParam("")) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<ArrayList<RedPacketBean>>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<ArrayList<RedPacketBean>>> {
                        // When no redirect answers, the map goes to ydlCommonApi.getCoupon, whose
                        // body is a list of RedPacketBean.
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11740, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11740, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<ArrayList<RedPacketBean>>>
                        } else ydlCommonApi.getCoupon(map)
                    }
                })
    }

    /**
     * Exposed as addOrder but forwards to ydlCommonApi.testAddOrder, and its body is typed as
     * TestAddOrderBean.
     */
    override fun addOrder(param: AddOrderParam): Observable<BaseResponse<TestAddOrderBean>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11757, arrayOf<Class<*>>(AddOrderParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11757, arrayOf<Class<*>>(AddOrderParam::class.java), Observable::class.java) as Observable<BaseResponse<TestAddOrderBean>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<TestAddOrderBean>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<TestAddOrderBean>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11737, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11737, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<TestAddOrderBean>>
                        } else ydlCommonApi.testAddOrder(map)
                    }
                })
    }

    /**
     * Sends RedListParam through the common conversion to ydlCommonApi.getRedList; like pay, its
     * response body is untyped (Any).
     */
    override fun getRedList(param: RedListParam): Observable<BaseResponse<Any>> {
        return if (PatchProxy.isSupport(arrayOf(param), this, changeQuickRedirect, false, 11758, arrayOf<Class<*>>(RedListParam::class.java), Observable::class.java)) {
            PatchProxy.accessDispatch(arrayOf(param), this, changeQuickRedirect, false, 11758, arrayOf<Class<*>>(RedListParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        } else (RxUtils.mapObservable(param) as Observable<HashMap<String, RequestBody>>)
                .flatMap(object : Function<HashMap<String, RequestBody>, Observable<BaseResponse<Any>>> {
                    private var changeQuickRedirect: ChangeQuickRedirect? = null

                    @Throws(Exception::class)
                    override fun apply(map: HashMap<String, RequestBody>): Observable<BaseResponse<Any>> {
                        return if (PatchProxy.isSupport(arrayOf(map), this, changeQuickRedirect, false, 11741, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)) {
                            PatchProxy.accessDispatch(arrayOf(map), this, changeQuickRedirect, false, 11741, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
                        } else ydlCommonApi.getRedList(map)
                    }
                })
    }
}
