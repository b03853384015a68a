/*
 * Handles Flutter calls sent by the test module on its own channel, with one branch for each
 * method-name constant in the companion object. rigister wires a fresh handler to the given
 * activity's FlutterView. None of the branches replies through result. The banner, advert and
 * category branches only read the string form of the argument.
 */
package com.example.fm_plugin.test

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class TestPlugin private constructor(activity: FlutterActivity) : MethodChannel.MethodCallHandler {
    private var mActivity: FlutterActivity = activity

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when(methodCall.method){
            GO_SEARCH->{

            }
            BANNER_CLICK->{
                // The id arrives as the call's single argument; toString turns a null argument
                // into the text "null".
                var bannerId = methodCall.arguments.toString()
            }
            ADVERT_CLICK->{
                var activityId = methodCall.arguments.toString()
            }
            CATEGORY_CLICK->{
                var categoryId = methodCall.arguments.toString()
            }
            GO_MY_TESTS->{}
            GO_BACK->{}
        }

    }

    companion object{
        /**
         * This must equal the channel name the Dart side opens, or its calls never reach this
         * handler.
         */
        const val CHANNEL = "lib/test_module/channel"
        /**进入搜素页*/const val GO_SEARCH = "goSearch"
        /**banner点击 */const val BANNER_CLICK = "bannerClick"
        /**广告图点击 */const val ADVERT_CLICK = "advertClick"
        /**分类列表点击*/const val CATEGORY_CLICK = "categoryClick"
        /**进入测试结果列表*/const val GO_MY_TESTS = "goMyTests"
        /**关闭页面*/const val GO_BACK = "goBack"

        fun rigister(activity: FlutterActivity){
            // Each call creates a new handler tied to this activity; a later registration on the
            // same channel name replaces it.
            MethodChannel(activity.flutterView, CHANNEL).setMethodCallHandler(TestPlugin(activity))
        }

    }
}
