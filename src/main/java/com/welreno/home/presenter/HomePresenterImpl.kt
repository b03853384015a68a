/*
 * Loads the home screen by firing one request per enabled section, turning each response into a
 * typed HomeItem and collecting the items into one shared list. A section is enabled when its item
 * type in CategoryConfig.categories is non-null, and only the streams for enabled sections are
 * merged and subscribed. When every merged stream completes, HomeDataMerger checks that each one
 * added an item, appends the static items and sorts the list by type. It then shows the list and
 * writes it, with the app version code, to preferences on another thread. buildHomeBean falls back
 * to the cached item's field whenever a response is empty. loadHomeData sets the consult and
 * confide types, which loadMore then reads.
 */
package com.welreno.home.presenter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.obtenia.ydlcommon.data.http.ThrowableConsumer
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.PrefUtils
import com.obtenia.ydlcommon.utils.ThreadUtils
import com.welreno.common.tools.AppUtils
import com.welreno.common.tools.LogUtil
import com.welreno.consultant.api.IConsultantService
import com.welreno.home.category.CategoryConfig
import com.welreno.home.contract.HomeContract
import com.welreno.home.model.HomeModelImpl
import com.welreno.home.model.bean.ArticleBean
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.ConfideBean
import com.welreno.home.model.bean.ConsultBean
import com.welreno.home.model.bean.CourseBean
import com.welreno.home.model.bean.FmBean
import com.welreno.home.model.bean.HomeBaseBean
import com.welreno.home.model.bean.HomeHeaderBean
import com.welreno.home.model.bean.HomeItem
import com.welreno.home.model.bean.MuseBean
import com.welreno.home.model.bean.TestListBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Comparator

/**
 * Relies on BaseHomePresenterImpl for the view, model, consult and confide types, cached item and
 * preference keys. Each method of this class first asks PatchProxy whether the call is routed
 * elsewhere.
 */
class HomePresenterImpl : BaseHomePresenterImpl(), HomeContract.HomePresenter {
    /**
     * changeQuickRedirect is passed to PatchProxy.proxy at every method entry. When the proxy
     * reports isSupported, the method returns early, or returns the routed result, and its own
     * body is skipped.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @SuppressLint("CheckResult")
    override fun loadMore() {
        // When the proxy reports isSupported, the routed call stands in for loadMore, so none of
        // the requests below are built or started.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17879, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        onLoadStart();
        // The shared accumulator. Each section's map step appends one item per emission, and
        // HomeDataMerger later compares the list's size with the number of merged streams.
        val homeList: MutableList<HomeItem> = ArrayList<HomeItem>()
        LogUtil.debug("mConsultType-loadHomeData:" + getConsultType());
        // Besides appending the header item, this step shows the header at once, so it reaches the
        // view before the other sections finish. It also passes any keyword data to the consultant
        // service as hot search terms.
        val headerObservable = getModel().headerRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<HomeHeaderBean, Boolean> {
            override fun apply(it: HomeHeaderBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17893, arrayOf<Class<*>>(HomeHeaderBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                (getView() as HomeContract.HomeView).showHomeHeader(it);
                if (it.consultCategoryData != null && it.consultCategoryData?.isEmpty() == false) {
                    // The consultRequest below was built with the current consult type. If the
                    // first category id in the header differs from it, consult data is requested
                    // again for that id.
                    if (it.consultCategoryData?.get(0)!!.id.toString() != getConsultType()) {
                        getConsultData(it.consultCategoryData?.get(0)!!.id.toString(), 0, false);
                    }
                }
                val keywordData = it.keywordData
                if (keywordData != null) {
                    ServiceLocator.provide(IConsultantService::class.java).setHotSearch(keywordData)
                }
                // The Boolean return only satisfies Function<..., Boolean>, and NoOpConsumer
                // discards it. The !! is reached only when this observable was placed in
                // mergeArrays, which requires headerItemType to be non-null.
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.headerItemType!!))
            }
        })
        val consultObservable = getModel().consultRequest(getConsultType()).compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<ConsultBean, Boolean> {
            override fun apply(it: ConsultBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17890, arrayOf<Class<*>>(ConsultBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.consultItemType!!))
            }
        })
        val confideObservable = getModel().confideRequest(getConfideType()).compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<ConfideBean, Boolean> {
            override fun apply(it: ConfideBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17889, arrayOf<Class<*>>(ConfideBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.confideItemType!!))
            }
        })
        val courseObservable = getModel().courseRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<CourseBean, Boolean> {
            override fun apply(it: CourseBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17891, arrayOf<Class<*>>(CourseBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.courseItemType!!))
            }
        })
        // The test endpoint yields a raw ApiResponse, so its data is wrapped in a new TestListBean
        // before buildHomeBean, which keeps only the inner testItemList.
        val testObservable = getModel().testRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<ApiResponse<*>, Boolean> {
            override fun apply(it: ApiResponse<*>): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17895, arrayOf<Class<*>>(ApiResponse::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                val testListBean = TestListBean()
                testListBean.testItemList = it.data as List<Nothing>?
                return homeList.add(buildHomeBean(testListBean, CategoryConfig.categories.testItemType!!))
            }
        })
        val askObservable = getModel().askRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<AskBean, Boolean> {
            override fun apply(it: AskBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17888, arrayOf<Class<*>>(AskBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.askItemType!!))
            }
        })
        val museObservable = getModel().museRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<MuseBean, Boolean> {
            override fun apply(it: MuseBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17894, arrayOf<Class<*>>(MuseBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.museItemType!!))
            }
        })
        val fmObservable = getModel().fmRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<FmBean, Boolean> {
            override fun apply(it: FmBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17892, arrayOf<Class<*>>(FmBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.fmItemType!!))
            }
        })
        val articleObservable = getModel().articleRequest().compose(ResponseTransformers.applySchedulers(getView())).map(object : Function<ArticleBean, Boolean> {
            override fun apply(it: ArticleBean): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 17887, arrayOf<Class<*>>(ArticleBean::class.java), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return homeList.add(buildHomeBean(it, CategoryConfig.categories.articleItemType!!))
            }
        })
        // Only sections with a configured item type are merged. A map function runs only on
        // emissions of a subscribed observable, so the !! casts above are reached only for
        // configured types. The size of this list is the item count HomeDataMerger expects.
        val mergeArrays: ArrayList<Observable<Boolean>> = ArrayList<Observable<Boolean>>()
        if (CategoryConfig.categories.headerItemType != null) {
            mergeArrays.add(headerObservable)
        }
        if (CategoryConfig.categories.consultItemType != null) {
            mergeArrays.add(consultObservable)
        }
        if (CategoryConfig.categories.courseItemType != null) {
            mergeArrays.add(courseObservable)
        }
        if (CategoryConfig.categories.confideItemType != null) {
            mergeArrays.add(confideObservable)
        }
        if (CategoryConfig.categories.testItemType != null) {
            mergeArrays.add(testObservable)
        }
        if (CategoryConfig.categories.askItemType != null) {
            mergeArrays.add(askObservable)
        }
        if (CategoryConfig.categories.museItemType != null) {
            mergeArrays.add(museObservable)
        }
        if (CategoryConfig.categories.fmItemType != null) {
            mergeArrays.add(fmObservable)
        }
        if (CategoryConfig.categories.articleItemType != null) {
            mergeArrays.add(articleObservable)
        }
        // The Boolean values are ignored, and completion of all merged streams runs
        // HomeDataMerger. mergeArray ends on the first error from any stream: the error handler
        // shows the message and disposes the presenter's disposable, and HomeDataMerger does not
        // run.
        Observable.mergeArray(*mergeArrays.toTypedArray()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpConsumer, object : ThrowableConsumer() {
            override fun accept(msg: String) {
                if (PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 17883, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                (getView() as HomeContract.HomeView).showTip(msg)
                getDisposable()?.dispose()
            }
        }, HomeDataMerger(this, homeList, mergeArrays));
    }

    override fun loadHomeData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17880, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The header item is built here only to choose the initial consult type. It uses whichever
        // header buildHomeBean picks: the new HomeHeaderBean(true), or the cached header when that
        // bean is real-empty. Its first category id becomes the type, or "1" when there are no
        // categories. This line requires headerItemType to be non-null.
        val homeItem = buildHomeBean(HomeHeaderBean(true), CategoryConfig.categories.headerItemType!!)
        setConsultType(if (homeItem.headerBean?.consultCategoryData != null && homeItem.headerBean?.consultCategoryData?.isEmpty() == false) homeItem.headerBean?.consultCategoryData?.get(0)!!.id.toString() else "1")
        // loadMore passes the confide type to confideRequest, so it is reset here before each full
        // load.
        setConfideType("")
        (getView() as HomeContract.HomeView).showLoading()
        // This call must follow setConsultType and setConfideType, because loadMore reads both
        // when it builds its requests.
        loadMore()
    }

    override fun updateItems(list: MutableList<HomeItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 17881, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Folds a list of per-section items into one HomeItem. When two items share a type the
        // later one wins, and items whose type matches no configured section are skipped.
        val mHomeBean = HomeItem();
        for (homeItem in list) {
            when (homeItem.type) {
                CategoryConfig.categories.headerItemType -> {
                    mHomeBean.headerBean = homeItem.headerBean;
                    val keywordData = homeItem.headerBean?.keywordData
                    if (keywordData != null) {
                        ServiceLocator.provide(IConsultantService::class.java).setHotSearch(keywordData);
                    }
                }
                CategoryConfig.categories.consultItemType -> {
                    mHomeBean.consultBean = homeItem.consultBean;
                }
                CategoryConfig.categories.confideItemType -> {
                    mHomeBean.confideBean = homeItem.confideBean;
                }
                CategoryConfig.categories.courseItemType -> {
                    mHomeBean.courseBean = homeItem.courseBean;
                }
                CategoryConfig.categories.testItemType -> {
                    mHomeBean.testListBean = homeItem.testListBean;
                }
                CategoryConfig.categories.askItemType -> {
                    // handleAskBean runs on the ask bean before it is stored here, just as
                    // buildHomeBean does, so both paths store an ask bean that has gone through
                    // the same handling.
                    handleAskBean(homeItem.askBean);
                    mHomeBean.askBean = homeItem.askBean;
                }
                CategoryConfig.categories.museItemType -> {
                    mHomeBean.museBean = homeItem.museBean;
                }
                CategoryConfig.categories.fmItemType -> {
                    mHomeBean.fmBean = homeItem.fmBean;
                }
                CategoryConfig.categories.articleItemType -> {
                    mHomeBean.articleBean = homeItem.articleBean;
                }
            }
        }
        // Called once, after every item in the list has been folded in.
        updateHomeBean(mHomeBean);
    }

    override fun createModel(): HomeContract.HomeModel {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17878, arrayOf<Class<*>>(), HomeContract.HomeModel::class.java)
        if (result.isSupported) {
            return result.result as HomeContract.HomeModel
        } else {
            // This model supplies every request used by loadMore.
            return HomeModelImpl();
        }
    }

    override fun buildHomeBean(dataBean: HomeBaseBean, type: Int): HomeItem {
        val result = PatchProxy.proxy(arrayOf<Any>(dataBean, type), this, changeQuickRedirect, false, 17882, arrayOf<Class<*>>(HomeBaseBean::class.java, Int::class.javaPrimitiveType!!), HomeItem::class.java)
        if (result.isSupported) {
            return result.result as HomeItem
        } else {
            // Fills only the field that matches the given type. The response is used only when it
            // is not real-empty and has the expected class; otherwise the field is copied from
            // getCachedHomeItem(). For example, an empty CourseBean makes the item carry the
            // cached courseBean. A type that matches no section gives an item with only its type
            // set.
            val homeHeaderBean = HomeItem(type);
            when (type) {
                CategoryConfig.categories.headerItemType -> {
                    homeHeaderBean.headerBean = if (!dataBean.isRealEmpty() && dataBean is HomeHeaderBean) dataBean else getCachedHomeItem().headerBean;
                }
                CategoryConfig.categories.consultItemType -> {
                    homeHeaderBean.consultBean = if (!dataBean.isRealEmpty() && dataBean is ConsultBean) dataBean else getCachedHomeItem().consultBean;
                }
                CategoryConfig.categories.confideItemType -> {
                    homeHeaderBean.confideBean = if (!dataBean.isRealEmpty() && dataBean is ConfideBean) dataBean else getCachedHomeItem().confideBean;
                }
                CategoryConfig.categories.courseItemType -> {
                    homeHeaderBean.courseBean = if (!dataBean.isRealEmpty() && dataBean is CourseBean) dataBean else getCachedHomeItem().courseBean;
                }
                CategoryConfig.categories.testItemType -> {
                    // Unlike the other sections, the test section stores the inner list rather
                    // than the bean itself.
                    homeHeaderBean.testListBean = if (!dataBean.isRealEmpty() && dataBean is TestListBean) dataBean.testItemList else getCachedHomeItem().testListBean;
                }
                CategoryConfig.categories.askItemType -> {
                    homeHeaderBean.askBean = if (!dataBean.isRealEmpty() && dataBean is AskBean) dataBean else getCachedHomeItem().askBean;
                    // Runs on whichever ask bean was chosen, fresh or cached.
                    handleAskBean(homeHeaderBean.askBean);
                }
                CategoryConfig.categories.museItemType -> {
                    homeHeaderBean.museBean = if (!dataBean.isRealEmpty() && dataBean is MuseBean) dataBean else getCachedHomeItem().museBean;
                }
                CategoryConfig.categories.fmItemType -> {
                    homeHeaderBean.fmBean = if (!dataBean.isRealEmpty() && dataBean is FmBean) dataBean else getCachedHomeItem().fmBean;
                }
                CategoryConfig.categories.articleItemType -> {
                    homeHeaderBean.articleBean = if (!dataBean.isRealEmpty() && dataBean is ArticleBean) dataBean else getCachedHomeItem().articleBean;
                }
            }
            return homeHeaderBean
        }
    }

    /**
     * The completion action for the merged requests. It keeps the shared list, and keeps the
     * merged streams only to compare their count with the list size.
     */
    class HomeDataMerger(
        presenter0: HomePresenterImpl,
        homeList0: MutableList<HomeItem>,
        mergeArrays0: ArrayList<Observable<Boolean>>
    ) : Action {
        val presenter: HomePresenterImpl = presenter0
        val homeList = homeList0;
        val mergeArrays = mergeArrays0;

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17884, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                return
            }
            // A stream that completes without emitting leaves homeList short of mergeArrays.
            LogUtil.info("homeList Size:" + homeList.size + " - " + mergeArrays.size)
            // some requests did not deliver their data
            if (homeList.size != mergeArrays.size) {
                (presenter.getView() as HomeContract.HomeView).showTip("");
                // Returning here means the list is neither sorted, shown nor written to
                // preferences.
                return
            }
            // Static items are added only after the count check, because they have no stream and
            // would otherwise break the size equality.
            if (CategoryConfig.categories.staticItemType != null) {
                homeList.add(HomeItem(CategoryConfig.categories.staticItemType!!))
            }
            if (CategoryConfig.categories.lastStaticItemType != null) {
                homeList.add(HomeItem(CategoryConfig.categories.lastStaticItemType!!))
            }
            // Responses arrive in network order, so the list is sorted by type to set the display
            // order. For example, if courseItemType is less than consultItemType and the consult
            // reply came first, [consult, course] becomes [course, consult]. sortWith is stable,
            // so items of equal type keep their arrival order.
            homeList.sortWith(HomeTypeComparator())
            (presenter.getView() as HomeContract.HomeView).showItems(homeList);
            // The homeList instance already passed to showItems is serialised to JSON under
            // getHomeDataKey(). The app version code is stored under getVersionKey() beside it,
            // and this work runs through ThreadUtils.runOnThread rather than inline.
            ThreadUtils.runOnThread(object : ThreadUtils.ThreadTask {
                override fun doOnThread() {
                    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 17886, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                        return
                    }
                    PrefUtils.put(presenter.getHomeDataKey(), Gson().toJson(homeList))
                    PrefUtils.put(presenter.getVersionKey(), java.lang.String.valueOf(AppUtils.getVersionCode(BaseApp.getApp())))
                }
            });
        }

        class HomeTypeComparator : Comparator<HomeItem> {
            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun compare(o1: HomeItem, o2: HomeItem): Int {
                val result = PatchProxy.proxy(arrayOf<Any>(o1, o2), this, changeQuickRedirect, false, 17885, arrayOf<Class<*>>(Any::class.java, Any::class.java), Int::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Int
                }
                // Orders items by section type alone, ascending.
                return compareValues(o1.type, o2.type)
            }
        }
    }

    /**
     * Discards the Boolean from each map step, since all per-section work already happens inside
     * those steps.
     */
    object NoOpConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean?) {
        }
    }
}
