/*
 * Handles Flutter calls on the course channel: rigister binds a new handler for this activity's
 * FlutterView under CHANNEL, and onMethodCall branches on the method name. Only the guide-data
 * request sends a reply, a map holding linkUrl and pic.
 */
package com.example.fm_plugin.course

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.LinkedHashMap

class CoursePlugin private constructor(activity: FlutterActivity) : MethodChannel.MethodCallHandler {
    private var mActivity: FlutterActivity = activity

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when(methodCall.method){
            JUMP_GUIDE_URL->{
                // The route arrives as the call's single argument; toString turns a null argument
                // into the text "null".
                var routerUrl:String = methodCall.arguments.toString()
            }
            GET_GUIDE_DATA->{
                val requestMap = LinkedHashMap<String, String>()
                requestMap["linkUrl"] = "原生页面传过去的路由地址"
                requestMap["pic"] = "https://static.app.example/banner/daoyi/2.png"
                // LinkedHashMap keeps linkUrl ahead of pic, and the platform codec delivers the
                // map to Dart as string keys and values.
                result.success(requestMap)
            }
        }

    }

    companion object{
        const val CHANNEL = "base/channel/native/get"
        const val JUMP_GUIDE_URL = "jumpRouterUrl"
        const val GET_GUIDE_DATA = "getAssianstGuideData"
        fun rigister(activity: FlutterActivity){
            // Each call builds a new handler bound to this activity; registering again on the same
            // channel name replaces the earlier handler.
            MethodChannel(activity.flutterView, CHANNEL).setMethodCallHandler(CoursePlugin(activity))
        }

    }
}
