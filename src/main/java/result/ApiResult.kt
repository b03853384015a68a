package result

import com.obtenia.ydlcommon.mvvm.ApiRequestStatus

/**
 * One state of a request, posted through ApiStateLivedata: loading, success with its data, or an
 * error with its message.
 */
class ApiResult<T> {
    var status: ApiRequestStatus = ApiRequestStatus.LOADING
    var data: T? = null
    var errorMsg: String? = null

    fun loading(): ApiResult<T> {
        status = ApiRequestStatus.LOADING
        return this
    }

    fun success(data: T?): ApiResult<T> {
        status = ApiRequestStatus.SUCCESS
        this.data = data
        return this
    }

    fun error(errorMsg: String?): ApiResult<T> {
        status = ApiRequestStatus.ERROR
        this.errorMsg = errorMsg
        return this
    }
}
