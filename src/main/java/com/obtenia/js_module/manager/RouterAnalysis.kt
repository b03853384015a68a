/*
 * Dispatches a ParamsUrls call by reflection: it looks up a public method named paramsUrls.method
 * on one lazily created JSInterfaceImpl and invokes it with paramsUrls.params.
 */
package com.obtenia.js_module.manager

import com.obtenia.js_module.listener.JSInterfaceImpl
import kotlin.LazyThreadSafetyMode
import mg.ParamsUrls

class RouterAnalysis private constructor() {
    private var jsInterface: JSInterfaceImpl? = null
    private fun getJsInterface(): JSInterfaceImpl {
        if (jsInterface == null) {
            jsInterface = JSInterfaceImpl()
        }
        return jsInterface!!
    }
    /**
     * 接口方法调用
     */
    fun invokeParamsMethod(paramsUrls: ParamsUrls) {
        try {
            // Only methods taking exactly one String parameter match; an unknown name throws and
            // is caught below, so the call quietly does nothing.
            val method = getJsInterface().javaClass.getMethod(paramsUrls.method, String::class.java!!)
            method.invoke(getJsInterface(), paramsUrls.params)
        } catch (e: Exception) {

        }
    }

    companion object {

        val instance: RouterAnalysis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RouterAnalysis()
        }
    }

}
