/*
 * Base for Flutter screens hosted in the older FlutterActivity: createFlutterView builds a
 * full-screen translucent FlutterView, makes it the content view and stamps the launch intent with
 * ACTION_RUN and the route from getInitialRoute. onCreate then calls super.onCreate, parses the
 * routerParam extra as JSON, binds the activity to FlutterBridge and finally hands the parameters
 * to handleRouterParam.
 */
package com.talletra.ydl_flutter_base.base

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import flutterbridge.FlutterBridge
import io.flutter.app.FlutterActivity
import io.flutter.view.FlutterView
import org.json.JSONException
import org.json.JSONObject

/**
 * description:基础FlutterActivity
 */
abstract class BaseFlutterActivity: FlutterActivity() {

    companion object {
        const val ROUTE_KEY: String = "route"
        const val ROUTER_PARAM_KEY: String = "routerParam"
    }


    abstract fun getInitialRoute(): String

    @Throws(JSONException::class)
    abstract fun handleRouterParam(routerParam: JSONObject)


    /**
     * 创建全屏、置顶且背景透明的FlutterView，并将其设为内容视图
     */
    override fun createFlutterView(context: Context?): FlutterView {
        val layoutParam =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        var flutterNativeView = createFlutterNativeView()

        var flutterView = FlutterView(this, null, flutterNativeView)

        flutterView.layoutParams = layoutParam
        setContentView(flutterView)


        // 设置默认的启动Action和初始路由
        getIntent().setAction(Intent.ACTION_RUN)
        // Uses the same key string as ROUTE_KEY.
        getIntent().putExtra("route", getInitialRoute())

        flutterView.setZOrderOnTop(true)
        flutterView.holder.setFormat(PixelFormat.TRANSLUCENT)
        return flutterView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var routerParam: JSONObject
        var param = intent.getStringExtra(ROUTER_PARAM_KEY)
        // A missing extra yields an empty object, so handleRouterParam always receives a non-null
        // JSONObject, while a present extra must be valid JSON text.
        routerParam = if(param != null) JSONObject(param) else JSONObject()

        FlutterBridge.bindActivity(this)

        //处理路由参数
        handleRouterParam(routerParam)
    }

}
