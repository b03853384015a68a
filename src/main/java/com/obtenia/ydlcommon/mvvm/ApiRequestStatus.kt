package com.obtenia.ydlcommon.mvvm

/**
 * The state of a request as ApiStateLivedata reports it.
 */
enum class ApiRequestStatus {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR,
    COMPLETED
}
