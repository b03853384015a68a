/*
 * Loads the users who answered a given target and publishes the request state through
 * mUserLivedata. It always asks for the first page, with a size chosen by the caller. There is no
 * page counter, so repeated calls fetch the same first page again. The call runs on an IO thread,
 * callbacks arrive on the main thread and the subscription follows the owner's lifecycle.
 */
package com.welreno.dynamic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.common.net.NetApiStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import bean.UserListBean
import observer.ApiObserver2
import com.obtenia.ydlnet.ApiFactory

/**
 * 文件描述：获取对应对象回答用户列表
 */
class UserViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    val mUserLivedata = ApiStateLivedata<UserListBean>()

    fun getUserList(pageSize: Int, targetType: Int, targetId: Int) {
        val params = JsonObject().apply {
            // The page number is fixed at 1, so pageSize alone decides how many users come back;
            // pageSize 5 asks for the first five.
            addProperty("pageNo", 1)
            addProperty("pageSize", pageSize)
            addProperty("targetType", targetType)
            addProperty("targetId", targetId)
        }

        ApiFactory.create(NetApiStore::class.java)
                .getUserList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(getOwner()))
                .subscribe(object : ApiObserver2<UserListBean>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Loading is set at subscription, before the result or error is delivered.
                        mUserLivedata.setLoading()
                    }

                    override fun onSuccess(result: UserListBean?) {
                        // A null result is also published as success, so observers must check for
                        // an absent list.
                        mUserLivedata.setSuccess(result)
                    }

                    override fun onError(errorMsg: String) {
                        mUserLivedata.setError(errorMsg)
                    }

                })

    }
}
