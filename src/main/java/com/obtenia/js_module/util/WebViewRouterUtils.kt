package com.obtenia.js_module.util

import android.text.TextUtils

class WebViewRouterUtils {
    companion object{
        //连接跳转
        private var ydlRouterUrl:String = "ydl-user://"
        private var ydlRouterUrl2:String = "ydl-zixun://"
        private var ydlRouterUrl3:String = "ydl-test://"
        //关键字
        private var METHOD_1 = "test/detail"
        private var METHOD_2 = "test/result"
        private var METHOD_3 = "test/pay"
        private var METHOD_4 = "test/list"
        /**
         * True only when the url contains one of the three schemes and one of the four paths. Both
         * are substring checks, not prefix checks.
         */
        fun isRouterUrl(url:String):Boolean{
            if(TextUtils.isEmpty(url)){
                return false
            }
            if(url.contains(ydlRouterUrl) && containsMethod(url)){
                return true
            }else if(url.contains(ydlRouterUrl2) && containsMethod(url)){
                return true
            }else if(url.contains(ydlRouterUrl3) && containsMethod(url)){
                return true
            }
            return false
        }

        private fun containsMethod(url:String):Boolean{
            // Any of the four paths counts, whichever scheme matched.
            return (url.contains(METHOD_1) || url.contains(METHOD_2) || url.contains(METHOD_3)|| url.contains(METHOD_4))
        }
    }
}
