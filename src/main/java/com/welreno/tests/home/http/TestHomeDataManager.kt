/*
 * Exposes the shared TestHomeHttpImpl singleton as the home-screen HTTP interface.
 */
package com.welreno.tests.home.http

object TestHomeDataManager{

    val http: ITestHomeHttp get() = TestHomeHttpImpl.getInstance()
}
