/*
 * Issues the expert list page's requests through SearchApi and reports each outcome to
 * ExpertListView. Every request runs on an io thread, delivers on the main thread and joins one
 * CompositeDisposable. detachView clears that container, so results arriving after the view leaves
 * are dropped. Paging state sits in mExtras: fetchListData stores the cursor each page returns,
 * and the caller passes it back for the next page or null to start over. The filter,
 * function-word, banner and payment requests ignore errors.
 */
package com.welreno.consultant

import com.obtenia.ydlcommon.data.http.HttpSchedulers
import com.obtenia.ydlcommon.mvp.base.BasePresenter
import com.welreno.consultant.constants.ExpertFilterType
import com.welreno.consultant.model.SearchApi
import com.welreno.consultant.model.bean.SubItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.ExpertFilter
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * 咨询师列表页的请求：头部数据、筛选项、分页的列表、底部功能词、顶部广告、推荐门店与待支付提醒
 */
class ExpertSearchPresenter : BasePresenter<ExpertListView, SearchApi>() {

    /**
     * 下一页的游标；为空时下一次取第一页
     */
    var mExtras: String? = null

    /**
     * Carries the first-tip flag, which mockLocation can turn back on.
     */
    val smartRefresh = SmartRefresh()

    private val disposables = CompositeDisposable()

    override fun createModel(): SearchApi = SearchApi.getSearchApi()

    override fun detachView() {
        // clear disposes running requests but leaves the container usable, so requests can be
        // added again after a later attach.
        disposables.clear()
    }

    private fun <T> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun fetchListHead(type: String) {
        disposables.add(mModel.listHead(type).compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ getView()?.onHeadFetched(it) }, { getView()?.fetchFailed(it.message) }))
    }

    fun getSearchFilterInfo() {
        val ids = JSONArray()
        // Every ExpertFilterType value goes into topIds in enum order, sent as JSON of the form
        // {"topIds":[...]}.
        ExpertFilterType.values().forEach { ids.put(it.value) }
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
            JSONObject().put("topIds", ids).toString())
        disposables.add(mModel.getSearchFilterInfo(body).compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ getView()?.onSearchFilterInfo(ArrayList(it)) }, {}))
    }

    /**
     * extras 为空时取第一页并替换列表，否则接着上一页取
     */
    fun fetchListData(filter: ExpertFilter, extras: String?, headerPage: String, headerPosition: String,
                      isRecommend: Boolean, defaultSubItem: SubItem? = null) {
        val params = HashMap<String, String>()
        // Null filter values are left out and the rest are sent as strings. The default city code
        // is used only when the filter gives no city.
        filter.toFilterMap().forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        if (params["city"] == null) defaultSubItem?.code?.let { params["city"] = it }
        extras?.let { params["extras"] = it }
        if (headerPage.isNotEmpty()) params["header_page"] = headerPage
        if (headerPosition.isNotEmpty()) params["header_position"] = headerPosition
        // is_recommend is always sent, as "1" or "0".
        params["is_recommend"] = if (isRecommend) "1" else "0"
        // A null cursor marks a first page. That decides both the isRefresh flag and whether an
        // empty result counts as no results.
        val isRefresh = extras == null
        disposables.add(mModel.doctorList(params).compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ page ->
                mExtras = page.extras
                // The returned cursor is stored before the view hears of the page. An empty first
                // page shows the empty state, while an empty later page still goes to
                // onDoctorListFetched with isRefresh false.
                if (isRefresh && page.list.isEmpty()) {
                    getView()?.fetchListEmpty("没有找到符合条件的咨询师")
                } else {
                    getView()?.onDoctorListFetched(page.list, isRefresh)
                }
            }, { getView()?.fetchListFailed(it.message) }))
    }

    fun fetchFunctionWord(type: Int) {
        // Unlike the other requests, bottomWords is not passed through resultJavaData; the raw
        // response's data is handed on, or an empty list when null.
        disposables.add(mModel.bottomWords(type).onMain()
            .subscribe({ getView()?.onFunctionWordFetched(it.data ?: emptyList()) }, {}))
    }

    fun fetchConsultTopBanner() {
        disposables.add(mModel.topBanner().compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ getView()?.consultTopBannerBean(it) }, {}))
    }

    fun recommendStore(cityCode: String, location: String) {
        // A failure still reaches the view, as a null store, so the page can clear that area.
        disposables.add(mModel.recommendStore(cityCode, location).compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ getView()?.onRecommendStore(it) }, { getView()?.onRecommendStore(null) }))
    }

    fun fetchPromptPayment() {
        disposables.add(mModel.promptPayment().compose(HttpSchedulers.resultJavaData()).onMain()
            .subscribe({ getView()?.showPromptPayment(it) }, {}))
    }

    /**
     * 没有定位时按默认城市重新取头部数据；点击触发的还要提示一次
     */
    fun mockLocation(isClick: Boolean, refresh: SmartRefresh) {
        // Only a click turns the first tip back on. The head data is fetched again either way.
        if (isClick) refresh.firstTip(true)
        fetchListHead("doctor_list")
    }

    /**
     * 刷新时是否要给出首次提示
     */
    class SmartRefresh {
        /**
         * Starts true. Only firstTip can change it, because the setter is private.
         */
        var showFirstTip = true
            private set

        fun firstTip(show: Boolean) {
            showFirstTip = show
        }
    }
}
