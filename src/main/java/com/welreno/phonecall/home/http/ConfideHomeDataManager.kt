/*
 * Exposes the shared confide-list request client through one property, on every access.
 */
package com.welreno.phonecall.home.http

object ConfideHomeDataManager {
    val http: IConfideHomeHttp
    get() = ConfideHomeHttpImpl.instance
}
