/*
 * LiveData of ApiResult with helpers that wrap loading, success or error states. The set variants
 * must run on the main thread. The post variants may run on any thread, and only the last pending
 * post is delivered.
 */
package com.obtenia.ydlcommon.mvvm

import androidx.lifecycle.MutableLiveData
import result.ApiResult

class ApiStateLivedata<T> : MutableLiveData<ApiResult<T>>() {

    fun setLoading() {
        value = ApiResult<T>().loading()
    }

    fun postLoading() {
        postValue(ApiResult<T>().loading())
    }


    fun setSuccess(data: T?) {
        value = ApiResult<T>().success(data)
    }

    fun postSuccess(data: T?) {
        postValue(ApiResult<T>().success(data))
    }


    fun setError(errorMsg: String) {
        value = ApiResult<T>().error(errorMsg)
    }

    fun postError(errorMsg: String) {
        postValue(ApiResult<T>().error(errorMsg))
    }

}
