package com.welreno.tests.home.http

object TestHomeDataManager{

    /**
     * Always returns the single shared TestHomeHttpImpl instance.
     */
    fun getHttp(): ITestHomeHttp = TestHomeHttpImpl.getInstance()
}
