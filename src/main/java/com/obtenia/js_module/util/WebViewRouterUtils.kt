/*
 * Decides whether a URL loaded in a web view counts as an in-app route: it must contain one of
 * three custom scheme prefixes and also one of four path keywords.
 */
package com.obtenia.js_module.util

import android.text.TextUtils

class WebViewRouterUtils {
    companion object{
        //连接跳转
        private var userRouterUrl:String = "ydl-user://"
        private var zixunRouterUrl:String = "ydl-zixun://"
        private var testRouterUrl:String = "ydl-test://"
        //关键字
        private var TEST_DETAIL = "test/detail"
        private var TEST_RESULT = "test/result"
        private var TEST_PAY = "test/pay"
        private var TEST_LIST = "test/list"
        fun isRouterUrl(url:String):Boolean{
            if(TextUtils.isEmpty(url)){
                return false
            }
            if(url.contains(userRouterUrl) && containsMethod(url)){
                return true
            }else if(url.contains(zixunRouterUrl) && containsMethod(url)){
                return true
            }else if(url.contains(testRouterUrl) && containsMethod(url)){
                return true
            }
            return false
        }

        private fun containsMethod(url:String):Boolean{
            return (url.contains(TEST_DETAIL) || url.contains(TEST_RESULT) || url.contains(TEST_PAY)|| url.contains(TEST_LIST))
        }
    }
}
