/*
 * Implements AppHttp by turning each request parameter object into strings or a request body and
 * forwarding it to a Retrofit AppApi proxy, returning the resulting Observable for the caller to
 * subscribe to. Most methods pass the parameter through RxUtils.mapObservable and call the
 * matching appApi method inside flatMap with the emitted HashMap. The shared state is one lazily
 * built appApi proxy on the singleton, which clearAppApi drops so the next access rebuilds it.
 * getArticleList, getUserInfo and getFeedBackDetail instead build a fresh AppApi on a copy of
 * YdlRetrofitUtils.getRxRetrofit() aimed at SERVER_API_JAVA_URL.
 */
package com.jalvitra.welreno.http

import com.alibaba.fastjson.JSONObject
import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.bean.ArticleParam
import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.RedPacketIdCmd
import com.jalvitra.welreno.bean.UnreadNum
import com.jalvitra.welreno.bean.UserInfoCmd
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.home.FocusClickCounterParam
import com.jalvitra.welreno.home.HomePageParam
import com.jalvitra.welreno.home.HomepageData
import com.jalvitra.welreno.mine.APPWillUpParam
import com.jalvitra.welreno.mine.FeedBackParam
import com.jalvitra.welreno.mine.FundData
import com.jalvitra.welreno.mine.FundListParam
import com.welreno.ydlcommon.http.response.Recharge
import com.jalvitra.welreno.mine.RechargeParam
import com.jalvitra.welreno.mine.bean.AccountBean
import com.jalvitra.welreno.redpacket.CouponCode
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.im.message.param.MsgDetailParam
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.ReadMsgAllParam
import com.welreno.im.message.param.ReadParam
import com.welreno.im.message.param.RmHistoryParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.MustUP
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The private constructor leaves Holder.INSTANCE as the only instance, reached through the
 * companion's instance property.
 */
class AppHttpImpl private constructor() : AppHttp {

    // Created lazily; reset through clearAppApi()
    private var appApi: AppApi? = null
        get() {
            // A null field here means either first use or a clearAppApi() call, and the proxy is
            // then rebuilt from whatever RetrofitProvider.getRetrofit() returns at this moment.
            if (null == field) {
                field = RetrofitProvider.getRetrofit().create(AppApi::class.java)
            }
            // The property type is nullable only so clearAppApi can store null, which is why every
            // caller reads it with !!.
            return field
        }


    /**
     * Flattens a command into the FormatText list that getMaps turns into key/value pairs;
     * getArticleList calls the two in that order.
     */
    fun getPostList(crq: BaseCommand): List<FormatText> {
        return YdlRetrofitUtils.getPostList(crq)
    }

    /**
     * Gives the plain String map that the Java-URL endpoint getArticleList takes.
     */
    fun getMaps(list: List<FormatText>): Map<String, String> {
        return YdlRetrofitUtils.getMaps(list)
    }

    /**
     * The parameter becomes a HashMap through RxUtils.mapObservable, and the proxy call is made in
     * flatMap once that map is emitted.
     */
    override fun focusClickCounter(param: FocusClickCounterParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                    // appApi is read inside apply, not when the chain is built, so a clearAppApi()
                    // in between makes this call use the rebuilt proxy.
                    return appApi!!.focusClickCounter(map)
                }
            })
    }

    /**
     * getMsgList takes the same MsgListParam, but this endpoint yields SystemMsgBean items instead
     * of MsgData.
     */
    override fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<List<SystemMsgBean>>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<List<SystemMsgBean>>> {
                    return appApi!!.getSysMsgList(map)
                }
            })
    }

    /**
     * The detail request follows the same map-then-flatMap path, with MsgDetailParam giving the
     * map's entries.
     */
    override fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<MsgDetail>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<MsgDetail>> {
                return appApi!!.getMsgDetail(map)
            }
        })
    }

    /**
     * The server's reply to marking a message read comes back as an UpdateStatusBean.
     */
    override fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<UpdateStatusBean>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<UpdateStatusBean>> {
                    return appApi!!.updateRead(map)
                }
            })
    }

    /**
     * Shares MsgListParam with getSysMsgList; only the endpoint and the item type differ.
     */
    override fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<List<MsgData>>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<List<MsgData>>> {
                    return appApi!!.getMsgList(map)
                }
            })
    }

    /**
     * The result is typed BaseResponse<Any>, so no body type is fixed here for pinning a
     * conversation.
     */
    override fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                    return appApi!!.topMessage(map)
                }
            })
    }

    /**
     * Like rmTalk, this removal carries no typed body; the two differ only in parameter class and
     * endpoint.
     */
    override fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                    return appApi!!.rmHistory(map)
                }
            })
    }

    /**
     * Works the same way as rmHistory, but takes an RmTalkParam and calls the rmTalk endpoint.
     */
    override fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                    return appApi!!.rmTalk(map)
                }
            })
    }

    /**
     * Marks all messages read in one request, and the server's summary comes back as MsgReadAll.
     */
    override fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>> {
        return RxUtils.mapObservable(param)
            .flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<MsgReadAll>>> {
                @Throws(Exception::class)
                override fun apply(map: HashMap<String, String>): Observable<BaseResponse<MsgReadAll>> {
                    return appApi!!.readMsgAll(map)
                }
            })
    }

    /**
     * Recharge comes from the common http response package, not from this app's bean package.
     */
    override fun getRechargeId(param: RechargeParam): Observable<BaseResponse<Recharge>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Recharge>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Recharge>> {
                return appApi!!.getRechargeId(map)
            }
        })
    }

    /**
     * FundListParam is turned into map entries and the server returns the whole list wrapped in
     * one FundData object.
     */
    override fun getMyFundList(param: FundListParam): Observable<BaseResponse<FundData>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<FundData>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<FundData>> {
                return appApi!!.getMyFundList(map)
            }
        })
    }

    /**
     * Unlike the map-based methods, the request map is built at once when this is called, not
     * inside an Observable chain.
     */
    override fun feedBack(param: FeedBackParam, files: Array<File>?): Observable<BaseResponse<Any>> {
        // A null files array throws NullPointerException here, before any Observable exists;
        // "image" is the key argument given to getFileMaps for the files.
        val map = YdlRetrofitUtils.getFileMaps(param, "image", files!!)
        // netCheck is not composed here, unlike the parameterless and Java-URL requests.
        return appApi!!.feedBack(map)
    }

    /**
     * The server's answer to the update check comes back as MustUP.
     */
    override fun appWillUp(param: APPWillUpParam): Observable<BaseResponse<MustUP>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<MustUP>>> {

            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<MustUP>> {
                return appApi!!.appWillUp(map)
            }
        })
    }

    /**
     * Returns BaseAPIResponse, not BaseResponse, and is the only method that uses getPostList and
     * getMaps.
     */
    override fun getArticleList(param: ArticleParam): Observable<BaseAPIResponse<ArticlesData>> {
        val params = getPostList(param)
        // Each call builds a new Retrofit and AppApi with the base URL overridden, so it bypasses
        // the cached appApi and is not affected by clearAppApi.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(AppApi::class.java).getArticleList(getMaps(params)).compose(RxUtils.netCheck())
    }

    /**
     * HomePageParam goes through the same mapObservable and flatMap path, and the endpoint's data
     * comes back as HomepageData.
     */
    override fun getHomePageData(param: HomePageParam): Observable<BaseResponse<HomepageData>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<HomepageData>>> {

            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<HomepageData>> {
                return appApi!!.getHomePageData(map)
            }
        })
    }

    /**
     * Parameterless requests skip the mapping step: the proxy is called at once with a fixed
     * argument and then composed with RxUtils.netCheck().
     */
    override fun getGlobalInfo(): Observable<BaseResponse<GlobalInfo>> =
        appApi!!.getGlobalInfo("").compose(RxUtils.netCheck())

    /**
     * Follows getGlobalInfo's direct call and netCheck path, typed to UnreadNum.
     */
    override fun unReadNum(): Observable<BaseResponse<UnreadNum>> = appApi!!.unReadNum("")
        .compose(RxUtils.netCheck())

    /**
     * Follows getGlobalInfo's direct call and netCheck path, typed to CouponCode.
     */
    override fun fetchCouponCode(): Observable<BaseResponse<CouponCode>> = appApi!!.fetchCouponCode("")
        .compose(RxUtils.netCheck())

    override fun getUserInfo(): Observable<BaseResponse<UserResponse>> {

        // A freshly built UserInfoCmd is serialized to JSON with fastjson, so the body holds
        // whatever that object's defaults are.
        val param = JSONObject.toJSONString(UserInfoCmd())
        // The JSON is sent as the raw request body with a UTF-8 JSON media type, not as form
        // fields.
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param)

        // Like getArticleList, this builds its own proxy on SERVER_API_JAVA_URL for every call.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(AppApi::class.java).getUserInfo(body).compose(RxUtils.netCheck())
    }

    /**
     * Follows the direct call and netCheck path; the response carries a list of AccountBean.
     */
    override fun getAccountList(): Observable<BaseResponse<List<AccountBean>>> = appApi!!.getAccountList("")
        .compose(RxUtils.netCheck())

    /**
     * deleteAccount takes the same DefaultAccountCmd; only the endpoint differs.
     */
    override fun setDefaultAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                return appApi!!.setDefaultAccount(map)
            }
        })
    }

    /**
     * The method name says account, yet the parameter is a WithDrawCmd, and it is mapped and sent
     * like the other commands.
     */
    override fun applyAccount(param: WithDrawCmd): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                return appApi!!.applyAccount(map)
            }
        })
    }

    /**
     * addAccount and editAccount both return the resulting AccountBean.
     */
    override fun addAccount(param: AddAccountCmd): Observable<BaseResponse<AccountBean>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<AccountBean>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<AccountBean>> {
                return appApi!!.addAccount(map)
            }
        })
    }

    /**
     * The EditAccountCmd goes through the same mapping path as AddAccountCmd and gets back an
     * AccountBean.
     */
    override fun editAccount(param: EditAccountCmd): Observable<BaseResponse<AccountBean>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<AccountBean>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<AccountBean>> {
                return appApi!!.editAccount(map)
            }
        })
    }

    /**
     * Shares DefaultAccountCmd with setDefaultAccount, so the same command fields select the
     * account to delete.
     */
    override fun deleteAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<Any>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<Any>> {
                return appApi!!.deleteAccount(map)
            }
        })
    }

    /**
     * The id goes straight to the proxy without mapping, and a new proxy on SERVER_API_JAVA_URL is
     * built per call.
     */
    override fun getFeedBackDetail(id: String): Observable<BaseResponse<FeedBackDetailBean>> {
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(AppApi::class.java).getFeedBackDetail(id).compose(RxUtils.netCheck())
    }

    /**
     * RedPacketIdCmd is mapped like the other commands, and the response carries a RedPacketId.
     */
    override fun getRedPacketId(param: RedPacketIdCmd): Observable<BaseResponse<RedPacketId>> {
        return RxUtils.mapObservable(param).flatMap(object : Function<HashMap<String, String>, Observable<BaseResponse<RedPacketId>>> {
            @Throws(Exception::class)
            override fun apply(map: HashMap<String, String>): Observable<BaseResponse<RedPacketId>> {
                return appApi!!.getRedPacketId(map)
            }
        })
    }


    companion object {

        /**
         * Reading this loads Holder, which constructs the single AppHttpImpl on first access.
         */
        val instance: AppHttpImpl
            get() = Holder.INSTANCE

        /**
         * Writes null through the property's default setter; the next appApi read rebuilds it. The
         * three methods that build their own proxy are unaffected.
         */
        fun clearAppApi() {
            Holder.INSTANCE.appApi = null
        }
    }


    /**
     * JVM class initialization of this object creates INSTANCE once, on the first access to
     * Holder.
     */
    object Holder {
        val INSTANCE = AppHttpImpl()
    }

}
