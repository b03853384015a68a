/*
 * Sends the community screen's actions (delete, block, unblock, favorite, unfavorite, report) and
 * its data load to NetApiStore endpoints built by ApiFactory, running each on the io scheduler and
 * observing on the main thread. Every action except getCommunityData first asks
 * IUserService.loginByOneKeyLogin and sends nothing when it returns false. Replies change a
 * caller-supplied ClickState in place and republish it through whetherSuccess, so one observer of
 * that LiveData sees every action. Community data reaches mCommunityLiveData through a
 * process-wide cache; reports go to reportSuccess.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import cache.CommunityDataCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dialog.LoadingDialogUtil
import entity.ClickState
import entity.CommunityDataBean
import bean.ReportBean
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory
import toast.ToastUtil3

class CommunityViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    /**
     * Receives community data either fresh from the server or from CommunityDataCache. Only
     * success is ever set here; failures just toast.
     */
    val mCommunityLiveData = ApiStateLivedata<CommunityDataBean>()
    /**
     * Shared by all delete, block and favorite paths. The value is the same ClickState object the
     * caller passed in, already mutated, so observers read which flag changed from it.
     */
    val whetherSuccess = ApiStateLivedata<ClickState>()
    /**
     * Set only with the server's non-null Boolean from reportUser; a false result is still
     * delivered as success.
     */
    val reportSuccess = ApiStateLivedata<Boolean>()

    /**
     * type picks the endpoint: 1 comment, 2 xinsheng, 3 problem, 4 answer. Any other value sends
     * nothing and gives no feedback. On success the matching observer sets bean.deleteState and
     * publishes the bean.
     */
    fun deleteBytype(
        type: Int,
        id: Int,
        bean: ClickState
    ) {
        // If this returns false the call ends here, with no request and no LiveData update. The
        // same gate starts block, unBlock, favrite, unFavrite and reportUser.
        if (!ServiceLocator.getService(IUserService::class.java)
                .loginByOneKeyLogin(context, true)
        ) {
            return
        }
        when (type) {
            1 -> {
                // Network work runs on the io scheduler and results come back on the main thread,
                // where the observers set LiveData and show toasts.
                ApiFactory.create(NetApiStore::class.java)
                        .deleteComment(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(owner))
                        .subscribe(DeleteCommentObserver(bean, this))
            }
            2 -> {
                ApiFactory.create(NetApiStore::class.java)
                        .deleteXinsheng(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(owner))
                        .subscribe(DeleteXinshengObserver(bean, this))
            }
            3 -> {
                ApiFactory.create(NetApiStore::class.java)
                        .deleteProblem(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(owner))
                        .subscribe(DeleteProblemObserver(bean, this))
            }
            4 -> {
                ApiFactory.create(NetApiStore::class.java)
                        .deleteAnswer(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(owner))
                        .subscribe(DeleteAnswerObserver(bean, this))
            }
        }

    }

    /**
     * Sends tid as a JSON body. BlockObserver sets blockState to true on any non-null reply.
     */
    fun block(tid: Int, bean: ClickState) {
        if (!ServiceLocator.getService(IUserService::class.java)
                .loginByOneKeyLogin(context, true)
        ) {
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("tid", tid)
        ApiFactory.create(NetApiStore::class.java)
                .block(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(BlockObserver(bean, this))
    }

    /**
     * Mirrors block but uses the unBlock endpoint; UnBlockObserver sets blockState back to false.
     */
    fun unBlock(tid: Int, bean: ClickState) {
        if (!ServiceLocator.getService(IUserService::class.java)
                .loginByOneKeyLogin(context, true)
        ) {
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("tid", tid)
        ApiFactory.create(NetApiStore::class.java)
                .unBlock(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(UnBlockObserver(bean, this))
    }


    /**
     * Sends targetId and targetType. The reply flips one flag on bean, chosen by targetType, the
     * reverse of what UnFavoriteObserver clears.
     */
    fun favrite(targetId: Int, targetType: Int,bean:ClickState) {
        if (!ServiceLocator.getService(IUserService::class.java)
                        .loginByOneKeyLogin(context, true)) return
        val jsonObject = JsonObject()
        jsonObject.addProperty("targetId", targetId)
        jsonObject.addProperty("targetType", targetType)
        ApiFactory.create(NetApiStore::class.java)
                .favorite(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(object : ApiObserver2<Boolean> (){
                    override fun onSuccess(data: Boolean?) {
                        // Runs before the null check, so it happens on every success reply. The
                        // cast requires the view model's context to be a BaseActivity.
                        LoadingDialogUtil.updateLoadingDialog(context as BaseActivity, false, false)
                        if (data != null) {
                            // the target type decides which state of the bean is set
                            when (targetType) {
                                // Example: targetType 23 sets collected = true; 14, 21, 25 and 26
                                // all set isLiked. A type outside every branch leaves bean
                                // unchanged.
                                21,
                                25,
                                26->
                                    bean.isLiked = true

                                22,
                                23,
                                24->
                                    bean.collected = true

                                14->bean.isLiked =true
                                5,
                                11,
                                20 ->
                                    bean.followed = true

                            }
                            // Published even when no branch matched, so observers get the
                            // unchanged bean for an unknown targetType.
                            whetherSuccess.setSuccess(bean)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        ToastUtil3.showToast(errorMsg)
                    }

                })
    }

    /**
     * Same request body as favrite but sent to unFavorite. UnFavoriteObserver clears the flag that
     * favrite would set for the same targetType.
     */
    fun unFavrite(targetId: Int, targetType: Int, bean: ClickState) {
        if (!ServiceLocator.getService(IUserService::class.java)
                        .loginByOneKeyLogin(context, true)) return
        val jsonObject = JsonObject()
        jsonObject.addProperty("targetId", targetId)
        jsonObject.addProperty("targetType", targetType)
        ApiFactory.create(NetApiStore::class.java)
                .unFavorite(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(UnFavoriteObserver(targetType, bean, this))
    }


    /**
     * get community data info
     */
    fun getCommunityData(isrefresh: Boolean = false) {

        // Requests when nothing is cached or when isrefresh is true; otherwise the cached bean is
        // replayed without a network call. With the default false, every caller reuses the first
        // successful load for as long as the cache holds it.
        if (CommunityDataCache.mData == null || isrefresh) {
            ApiFactory.create(NetApiStore::class.java)
                    .communityData
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(owner))
                    .subscribe(object : ApiObserver2<CommunityDataBean>() {
                        override fun onSuccess(t: CommunityDataBean?) {
                            if (t != null) {
                                // The cache is written before the LiveData, so a later call
                                // without refresh replays this bean. A null body leaves both the
                                // cache and the LiveData unchanged.
                                CommunityDataCache.mData = t
                                mCommunityLiveData.setSuccess(t)
                            }
                        }

                        override fun onError(errorMsg: String) {
                            ToastUtil3.showToast(errorMsg)
                        }
                    })
        }else{
            // The shared cache field is read again here and is force-unwrapped only after this
            // check passes.
            if (CommunityDataCache.mData != null) {
                mCommunityLiveData.setSuccess(CommunityDataCache.mData!!)
            }
        }
    }




    /**
     * 举报用户
     */
    fun reportUser(reportBean: ReportBean) {
        if (!ServiceLocator.getService(IUserService::class.java)
                .loginByOneKeyLogin(context, true)
        ) {
            return
        }
        // All three fields come straight from reportBean; nothing checks their values here.
        val jsonObject = JsonObject()
        jsonObject.addProperty("targetId", reportBean.targetId)
        jsonObject.addProperty("targetType", reportBean.targetType)
        jsonObject.addProperty("reportType", reportBean.reportType)
        ApiFactory.create(NetApiStore::class.java)
                .reportUser(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(owner))
                .subscribe(object : ApiObserver2<Boolean>() {
                    // Only a non-null body reaches reportSuccess. Errors toast and leave
                    // reportSuccess untouched.
                    override fun onSuccess(data: Boolean?) {
                        if (data != null) {
                            reportSuccess.setSuccess(data)
                        }
                    }

                    override fun onError(errorMsg: String) {
                        ToastUtil3.showToast(errorMsg)
                    }

                })
    }



}
