/*
 * Builds the home page as a list of typed sections. The list comes either from cached or bundled
 * JSON, or from six network requests that are zipped together and then written back to that cache.
 * The ask section's bean is kept in mHomeAskBean. localHomeData and loadHomeData set it, and
 * askZan and askFocus later edit it in place and hand it back to the view. Those two calls need
 * one of the loaders to have stored a bean first, because their `!!` dereferences throw otherwise.
 * Coupon fetching runs at most once per calendar day: prepareCoupon schedules it and
 * compareCouponTime gates it.
 */
package com.obtenia.home_module.presenter

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.ARTICLE_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.ASSUAGE_GRIEF_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.BUTTON_BANNER_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.CONFIDE_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.COURSE_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.FOOTER_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.INTELLIGENT_VIEW
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract.Companion.PAGER_BANNER_VIEW
import com.obtenia.home_module.model.HomeModelImpl
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.utils.HomeFileUtils
import com.obtenia.home_module.utils.HomeLogPrinter
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.data.CouponBean
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

class HomePresenterImpl(view: IHomeContract.View) : RxPresenter<IHomeContract.View, IHomeContract.Model>(view), IHomeContract.Presenter {
    /**
     * Written from the async loaders and from the IO-thread map steps, and read on the main
     * thread. Volatile only makes a replaced reference visible across threads; it does not cover
     * the field edits made inside the bean.
     */
    @Volatile
    private var mHomeAskBean: HomeAskBean? = null
    /**
     * SharedPreferences key for the JSON of the whole section list. loadHomeData writes it and
     * localHomeData reads it.
     */
    private var CACHE_HOME_PAGER_DATA = "cache_home_pager_data"

    /**
     * Ids of like requests still in flight. An id stays here from request until success or error,
     * so repeated taps on the same item send only one request.
     */
    private var zanRequestList: MutableList<String>? = ArrayList()

    /**
     * Shows a quick first render before loadHomeData finishes. The file work runs in doAsyncAction
     * and the result is delivered to asyncResult.
     */
    override fun localHomeData(context: Context) {
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                var homeData = SharedPreferencesEditor.getString(CACHE_HOME_PAGER_DATA)//从缓存拿数据
                // The asset is read on every call but is used only when the cache is empty. The
                // `!!` means the asset must exist or the async action throws.
                val json = String(HomeFileUtils.getAssertsFile(context, "home_data.json")!!)//assets 目录
                if (TextUtils.isEmpty(homeData)) {
                    homeData = json
                }
                return homeData
            }

            override fun asyncResult(result: Any?) {
                // doAsyncAction always returns a String, so this branch fires only for an empty
                // string, for example an empty cache plus an empty asset.
                if (result !is String || TextUtils.isEmpty(result)) {
                    view.showRefreshLayout()
                }
                if (result is String) {
                    // The anonymous TypeToken subclass keeps the generic List type at runtime.
                    // Gson returns null for empty input, which the next check skips.
                    val homeData = Gson().fromJson<List<HomePagerDataBean>>(result, object : TypeToken<List<HomePagerDataBean>>() {

                    }.type)
                    if (homeData != null && !homeData.isEmpty()) {
                        view.homeDataResponse(homeData)
                        // If several sections have the ask type, the last one wins. Cached data
                        // can carry a null askBean, which later makes askZan and askFocus fail.
                        for (bean in homeData) {
                            if (bean.type != null && bean.type == ASSUAGE_GRIEF_VIEW)
                                mHomeAskBean = bean.askBean
                        }
                    }
                }
            }
        })
    }

    override fun loadHomeData() {
        // zip emits only after all six requests have produced a value. An error in any one of them
        // fails the whole load and goes to homeDataFail.
        val disposable = Observable.zip(model.headerRequest(), model.confideRequest(""), model.courseRequest(),
               model.askRequest(), model.fmRequest(), model.articleRequest(), object : Function6<HomeHeaderBean, HomeConfideBean, HomeCourseBean, HomeAskBean, HomeFMBean, HomeArticleBean, List<HomePagerDataBean>> {

            override fun apply(homeHeaderBean: HomeHeaderBean, homeConfideBean: HomeConfideBean, homeCourseBean: HomeCourseBean, homeAskBean: HomeAskBean,
                               homeFMBean: HomeFMBean, homeArticleBean: HomeArticleBean): List<HomePagerDataBean> {
                // The insertion order is the page order: pager banner, button banner, confide,
                // course, ask, intelligent (FM), article and footer, making eight entries.
                val homeList = ArrayList<HomePagerDataBean>()
                val homePagerDataBean = HomePagerDataBean(PAGER_BANNER_VIEW)
                homePagerDataBean.headerBean = homeHeaderBean
                homeList.add(homePagerDataBean)

                homeList.add(HomePagerDataBean(BUTTON_BANNER_VIEW))

                val homePagerConfideBean = HomePagerDataBean(CONFIDE_VIEW)
                homePagerConfideBean.confideBean = homeConfideBean
                // The confide section also needs the header bean, so the same instance is shared
                // with the pager banner.
                homePagerConfideBean.headerBean = homeHeaderBean
                homeList.add(homePagerConfideBean)

                val homePagerCoureseBean = HomePagerDataBean(COURSE_VIEW)
                homePagerCoureseBean.courseBean = homeCourseBean
                homeList.add(homePagerCoureseBean)

                val homePagerAskBean = HomePagerDataBean(ASSUAGE_GRIEF_VIEW)
                homePagerAskBean.askBean = homeAskBean
                // The list entry and this field point to the same object, so later like and follow
                // edits show in the adapter data. The cached JSON, however, stays as it was
                // written here.
                mHomeAskBean = homeAskBean//存一份，后续更改数据
                homeList.add(homePagerAskBean)

                val homePagerFmBean = HomePagerDataBean(INTELLIGENT_VIEW)
                homePagerFmBean.fmBean = homeFMBean
                homeList.add(homePagerFmBean)

                val homePagerArticleBean = HomePagerDataBean(ARTICLE_VIEW)
                homePagerArticleBean.articleBean = homeArticleBean
                homeList.add(homePagerArticleBean)

                homeList.add(HomePagerDataBean(FOOTER_VIEW))

                //打印存储的json
                var resJson = Gson().toJson(homeList)
                HomeLogPrinter.printLongLog("loadHomeData", resJson)
                // The list is serialized a second time for storage. The cache is written inside
                // the combiner, before the view receives the list.
                SharedPreferencesEditor.putString(CACHE_HOME_PAGER_DATA, Gson().toJson(homeList))
                //搜索关键字存储
                homeHeaderBean.getKeywordData()?.let {
                    // Keywords are handed on only when the header has keyword data and the
                    // consultant router exists.
                    RouterManager.getConsultantRouter()?.setHotSearch(it)
                }
                return homeList
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view.homeDataResponse(it)
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.homeDataFail(msg)
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Reloads only the confide section for the given type. selectPosition is passed through
     * unchanged so the view can apply the result to the caller's position.
     */
    override fun getConfideData(type: String, selectPosition: Int) {

        val disposable = model.confideRequest(type)
                .map { t ->
                    t
                }
                .filter { t ->
                    t != null
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view.confideDataResponse(it!!, selectPosition)
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.homeDataFail(msg)
                    }
                })
        addDisposable(disposable)
    }

    //本次是否已请求过优惠券
    private var hasRequestCoupon = false

    /**
     * Does nothing when there is no user info. component1() takes the first component of the user
     * info as the user id. The progress indicator is shown on subscribe and hidden after either
     * success or error.
     */
    override fun receiveCoupon(list: List<CouponBean>) {
        YdlCommonRouterManager.getYdlCommonRoute().userInfo?.let {
            val userId = it.component1()
            val ids = arrayListOf<String>()
            for (bean in list) {
                ids.add(bean.couponId)
            }
            // For example, coupons with ids "12" and "34" serialize to {"couponIds":["12","34"]},
            // and an empty list gives {"couponIds":[]}.
            val request = CouponReceiveBean()
            request.couponIds = ids
            val couponIds = Gson().toJson(request)

            val disposable = ApiRequestUtil.receiveCoupon(userId, couponIds)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showHomeProgress() }
                    .doAfterTerminate { view.dismissHomeProgress() }
                    .subscribe({
                        view.receiveCouponResponse(it)
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            view.homeDataFail(msg)
                        }
                    })
            addDisposable(disposable)
        }
    }

    /**
     * Request body shape whose only field Gson writes out as the couponIds array.
     */
    inner class CouponReceiveBean {
        var couponIds: List<String>? = null
    }

    override fun prepareCoupon(activity: Activity) {
        if (RouterManager.getUserRouter()?.isLogin() == true && !hasRequestCoupon) {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a looper thread. The day check runs when the 2000 ms delay ends, not at call
            // time.
            Handler().postDelayed({
                if (compareCouponTime()) getCouponData()
            }, 2000)
        }
    }

    /**
     * On any successful response the fetch time is saved, even when the list is empty. This stops
     * another fetch the same day, but only a non-empty list reaches the view.
     */
    private fun getCouponData() {
        YdlCommonRouterManager.getYdlCommonRoute().userInfo?.let {
            val userId = it.component1()
            val disposable = ApiRequestUtil.getCoupons(userId)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<BaseResponse<List<CouponBean>>> {
                        hasRequestCoupon = true
                        // The pattern yields a 19-character string whose first 10 characters are
                        // the date part that compareCouponTime compares.
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val getCouponTime = System.currentTimeMillis()
                        val d = Date()
                        d.time = getCouponTime
                        val timeStr = format.format(d)
                        YDLCacheUtils.saveCouponTime(timeStr)
                        if (it?.data != null && !it.data.isEmpty()) {
                            view.couponDataResponse(it.data)
                        }
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            view.homeDataFail(msg)
                        }
                    })
            addDisposable(disposable)
        }
    }

    /**
     * Returns true when no time is stored or when the stored date differs from today's date,
     * whether it is earlier or later. Two times on the same day share their first 10 characters
     * and give false. The stored string must have at least 10 characters, which the 19-character
     * value saved by getCouponData provides.
     */
    private fun compareCouponTime(): Boolean {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val couponTime = YDLCacheUtils.getCouponTime()
        var isOverTime = true
        if (!TextUtils.isEmpty(couponTime)) {
            val getCouponTime = System.currentTimeMillis()
            val d = Date()
            d.time = getCouponTime
            val nowTimeStr = format.format(d)
            isOverTime = !nowTimeStr.substring(0, 10).equals(couponTime.substring(0, 10))
        }
        return isOverTime
    }

    /**
     * index addresses the item inside mHomeAskBean.data, while position is only echoed to the
     * view. If the bean or the index is missing, the map throws and the error path still removes
     * the id.
     */
    override fun askZan(position: Int, index: Int, id: String) {
        // The list is created non-null and never reassigned, so the `!!` on contains does not
        // fail.
        if (!zanRequestList?.contains(id)!!) {
            zanRequestList?.add(id)
            val disposable = model.askZan(id)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .map { response ->
                        mHomeAskBean!!.data!![index].zan = response.status
                        if (response.status == 1) {
                            mHomeAskBean!!.data!![index].zanCount = mHomeAskBean!!.data!![index].zanCount + 1
                        } else {
                            mHomeAskBean!!.data!![index].zanCount = mHomeAskBean!!.data!![index].zanCount - 1
                        }
                        mHomeAskBean
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<HomeAskBean?> {
                        zanRequestList?.remove(id)
                        view.askDataResponse(it!!, position)
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            zanRequestList?.remove(id)
                            view.homeDataFail(msg)
                        }
                    })
            addDisposable(disposable)
        }
    }

    override fun askFocus(position: Int, id: String) {
        // Unlike askZan there is no in-flight guard, so repeated calls each send a request.
        val disposable = model.askFocus(id)
                .compose(RxUtils.netCheck())
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val tempList = ArrayList<HomeAskBean.DataBean>()
                    // Every item whose uid string equals id is updated. For example, uid 42
                    // matches id "42", so all entries by that user change together.
                    for ((_, value) in mHomeAskBean!!.data!!.withIndex()) {
                        if (value.uid.toString() == id) {
                            value.focused = response.status
                        }
                        tempList.add(value)
                    }
                    // The same item objects go back in the same order into a new list that
                    // replaces data.
                    mHomeAskBean!!.data = tempList
                    mHomeAskBean
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<HomeAskBean?> {
                    view.askDataResponse(it!!, position)
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.homeDataFail(msg)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Each call returns a fresh HomeModelImpl.
     */
    override fun createModel(): IHomeContract.Model {
        return HomeModelImpl()
    }
}
