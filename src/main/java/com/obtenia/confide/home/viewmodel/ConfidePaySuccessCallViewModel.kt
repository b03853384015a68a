/*
 * Asks the API for a doctor's dial status on the IO scheduler and handles the reply on the Android
 * main thread. The result is published through mConfideCallLiveData as success or error. The
 * request is composed with RxLifecycleUtils.bindLifecycle using the owner passed to the
 * constructor.
 */
package com.obtenia.confide.home.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.obtenia.confide.home.bean.DialStatus
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.ydlcommon.mvvm.ApiStateLivedata
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.obtenia.ydlnet.ApiFactory

class ConfidePaySuccessCallViewModel(owner: LifecycleOwner) : BaseViewModel(owner) {

    //请求专家数据
    val mConfideCallLiveData = ApiStateLivedata<DialStatus>()


    @SuppressLint("CheckResult")
    fun getConfideDoctorInfo(doctorId : String) {
        ApiFactory.create(ConfideHomeApi::class.java).getDialStatus(doctorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindLifecycle(owner))
            .subscribe({
                // Only the string code "200" counts as success. Any other code publishes the
                // reply's msg as the error, and a stream failure with no message publishes an
                // empty string.
                if(it.code == "200"){
                    mConfideCallLiveData.setSuccess(it.data)
                }else{
                    mConfideCallLiveData.setError(it.msg)
                }
            }, { t ->
                mConfideCallLiveData.setError(t.message ?: "")
            })
    }
}
