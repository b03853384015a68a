/*
 * Process-wide dispatcher that turns router messages into calls on two handler objects, choosing
 * the target method by name through reflection. Each handler is created on first use and then
 * reused. Any exception, such as an unknown method name or a wrong parameter list, is swallowed,
 * so a bad message does nothing.
 */
package com.obtenia.ydl_router.manager

import android.app.Activity
import com.obtenia.ydl_router.listener.YDLRouterImpl
import kotlin.LazyThreadSafetyMode
import haoshi.EventApi
import haoshi.HaoShiRouterImpl
import com.obtenia.ydl_router.manager.RouterParams

class YDLRouterAnalysis private constructor(){
    companion object{
        /**
         * Created once on first access; SYNCHRONIZED makes concurrent first calls share one
         * instance.
         */
        val instance : YDLRouterAnalysis by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            YDLRouterAnalysis()
        }
    }

    private var mRouterHaoShiImpl : HaoShiRouterImpl? = null
    private var mRouterImpl : YDLRouterImpl? = null


    private fun getYDLHaoShiRouterImpl() : HaoShiRouterImpl{
        if (mRouterHaoShiImpl == null) {
            mRouterHaoShiImpl = HaoShiRouterImpl()
        }
        return mRouterHaoShiImpl !!
    }
    private fun getYDLRouterImpl() : YDLRouterImpl{
        if (mRouterImpl == null) {
            mRouterImpl = YDLRouterImpl()
        }
        return mRouterImpl!!
    }

    fun routerHaoShiInvoke(paramsUrls: EventApi) {
        try {
            // Looks up a public method taking exactly one String, e.g. a method value of "foo"
            // needs foo(String), which then receives params.
            val method = getYDLHaoShiRouterImpl().javaClass.getMethod(paramsUrls.method,String::class.java)
            method.invoke(getYDLHaoShiRouterImpl(), paramsUrls.params)
        } catch (e: Exception) {

        }

    }

    /**
     * activity defaults to null and requestCode to -1; both are used only on the jumpPage path.
     */
    fun routerInvoke(paramsUrls: RouterParams,activity: Activity ?=null,requestCode: Int = -1) {
        try {
            val impl = getYDLRouterImpl()
            // New-protocol params go straight to jumpPage; all others are resolved by name as a
            // method taking two Strings, which receive params and callBack in that order.
            if(paramsUrls.isNewAndroidProtocol()){
                //Android h5 协议处理
                impl.jumpPage(paramsUrls,activity,requestCode)
            } else {
                //Android H5 method协议处理
                val method = impl.javaClass.getMethod(paramsUrls.method, String::class.java, String::class.java)
                method.invoke(impl, paramsUrls.params, paramsUrls.callBack)
            }
        } catch (e: Exception) {

        }

    }
}
