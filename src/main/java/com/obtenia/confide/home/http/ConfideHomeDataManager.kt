/*
 * Hands out the shared ConfideHttp, reading ConfideHttp.http anew on every access instead of
 * caching it.
 */
package com.obtenia.confide.home.http

object ConfideHomeDataManager {
    val http: ConfideHttp
        get() = ConfideHttp.http
}
