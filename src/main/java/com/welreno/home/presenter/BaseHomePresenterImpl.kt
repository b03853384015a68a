/*
 * Shared home presenter state and requests. It remembers the selected consult and confide
 * categories, the last HomeItem shown and the latest ask data. Every single-section request is
 * added to one CompositeDisposable. onLoadStart disposes that composite and starts a new one, so
 * responses from an earlier round never reach the view. openUrl shows home items from preferences
 * or from an asset file, and subclasses supply buildHomeBean.
 */
package com.welreno.home.presenter

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtenia.ydlcommon.mvp.base.BasePresenter
import com.obtenia.ydlcommon.utils.PrefUtils
import com.welreno.home.category.CategoryContract
import com.welreno.home.contract.HomeContract
import com.welreno.home.log.AssetReaderHolder
import com.welreno.home.model.bean.AskBean
import com.welreno.home.model.bean.ConsultRequest
import com.welreno.home.model.bean.HomeBaseBean
import com.welreno.home.model.bean.HomeItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 首页 presenter 的公共部分：当前的咨询/倾诉分类、上次展示的首页数据（请求失败时用它补上），
 * 以及分类切换、点赞关注等单项请求
 */
abstract class BaseHomePresenterImpl : BasePresenter<CategoryContract.HomeViewCallback, HomeContract.HomeModel>(),
        CategoryContract.Presenter {

    /**
     * The last consult category requested. getConsultData compares against it to skip repeats.
     */
    private var consultType: String = ""
    private var confideType: String = ""
    private var cachedHomeItem: HomeItem? = null
    private var askBean: AskBean? = null
    /**
     * Null until the first track or onLoadStart call, and recreated whenever it is found disposed.
     */
    private var disposable: CompositeDisposable? = null

    abstract fun buildHomeBean(dataBean: HomeBaseBean, type: Int): HomeItem

    /**
     * The base model is cast to CategoryContract.Model. The model given to this presenter must
     * implement it, or every request throws ClassCastException.
     */
    override fun getModel(): CategoryContract.Model = super.getModel() as CategoryContract.Model

    fun getConsultType(): String = consultType

    fun setConsultType(type: String) {
        consultType = type
    }

    fun getConfideType(): String = confideType

    fun setConfideType(type: String) {
        confideType = type
    }

    fun getDisposable(): Disposable? = disposable

    fun getHomeDataKey(): String = "home_data_list"

    fun getVersionKey(): String = "home_data_version"

    /** 新一轮加载开始：丢掉上一轮还没回来的单项请求 */
    fun onLoadStart() {
        disposable?.dispose()
        disposable = CompositeDisposable()
    }

    /**
     * Never returns null: with nothing cached, a blank HomeItem with type -1 is returned.
     */
    fun getCachedHomeItem(): HomeItem = cachedHomeItem ?: HomeItem()

    fun updateHomeBean(item: HomeItem) {
        cachedHomeItem = item
    }

    /** 记下解忧数据，点赞、关注后在它上面更新 */
    fun handleAskBean(bean: AskBean?) {
        // A null result keeps the previous ask data.
        if (bean != null) {
            askBean = bean
        }
    }

    /**
     * Replaces the composite first if it is missing or already disposed. A disposed
     * CompositeDisposable would dispose anything added to it at once.
     */
    private fun track(d: Disposable) {
        if (disposable == null || disposable!!.isDisposed) {
            disposable = CompositeDisposable()
        }
        disposable!!.add(d)
    }

    /**
     * 先展示上次缓存的首页数据，没有缓存时用 assets 里的 fileName
     */
    override fun openUrl(context: Context, url: String) {
        // Preferences are read first. The asset named by url is only used when they hold nothing.
        var json = PrefUtils.getString(getHomeDataKey())
        if (json.isNullOrEmpty()) {
            json = AssetReaderHolder.readAssetBytes(context, url)?.let { String(it) }
        }
        // Nothing is shown when neither source has text.
        if (json.isNullOrEmpty()) {
            return
        }
        // The TypeToken keeps HomeItem as the element type. A plain List class would make Gson
        // produce maps instead.
        val list: MutableList<HomeItem>? = Gson().fromJson<MutableList<HomeItem>>(json, object : TypeToken<MutableList<HomeItem>>() {}.type)
        if (!list.isNullOrEmpty()) {
            updateItems(list)
            getView()?.showItems(list)
        }
    }

    /** 切换倾诉分类 */
    override fun requestCategory(category: String, regroup: Int) {
        // The category is stored before the request, so it is already current even if the request
        // fails.
        confideType = category
        track(getModel().confideRequest(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getView()?.setConfideData(it, regroup) }, { getView()?.showTip(it.message ?: "") }))
    }

    /** 切换咨询分类；requestIgnoreType 为 false 时分类没变就不再请求 */
    override fun getConsultData(category: String, type: Int, requestIgnoreType: Boolean) {
        // For example, with consultType "5", a call for "5" returns at once unless
        // requestIgnoreType is true, while a call for "6" sends the request and makes "6" the new
        // type.
        if (!requestIgnoreType && category == consultType) {
            return
        }
        consultType = category
        track(getModel().consultRequest(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ getView()?.setConsultData(it, type) }, { getView()?.showTip(it.message ?: "") }))
    }

    override fun requestConsult(request: ConsultRequest, regroup: Int): Any {
        // The third argument takes the default declared on the interface. The request object is
        // returned as given.
        getConsultData(request.category, regroup)
        return request
    }

    override fun selectItem(position: Int, category: String) {
        // position is passed on as the regroup index that setConfideData later receives.
        requestCategory(category, position)
    }

    override fun updateCategory(regroup: Int, status: Int, text: String) {
        getView()?.onItemOperate(regroup, status, text)
    }

    /**
     * 解忧条目的点赞（action 1）与关注（action 2），成功后重新拉取解忧数据刷新第 index 项
     */
    fun operateItem(action: Int, index: Int, id: String) {
        // Any action other than 1 is sent as a focus request.
        val request = if (action == 1) getModel().askZan(id) else getModel().askFocus(id)
        // After the zan or focus call succeeds, the ask list is fetched again, so the view gets
        // fresh counts rather than locally patched ones. An error in either step shows a tip.
        track(request.flatMap { getModel().askRequest() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleAskBean(it)
                    getView()?.setAskData(it, index)
                }, { getView()?.showTip(it.message ?: "") }))
    }

    fun clickItem(action: Int, id: String) {
        // Always targets index 0 of the ask row.
        operateItem(action, 0, id)
    }
}
