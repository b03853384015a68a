/*
 * Hands out the shared PhoneCallHttpImpl instance, typed as the PhoneCallHttp interface.
 */
package com.welreno.phonecall

import com.welreno.phonecall.http.PhoneCallHttp
import com.welreno.phonecall.http.PhoneCallHttpImpl

/**
 * 电话倾诉的请求入口：每次取到的都是同一个 PhoneCallHttpImpl
 */
object PhoneCallDataManager {
    fun getHttp(): PhoneCallHttp = PhoneCallHttpImpl.instance
}
