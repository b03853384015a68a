/*
 * Declares the router through which other modules get Intents for app-level screens such as the
 * main screen, wallet and red packets. The caller starts each returned Intent itself.
 */
package com.welreno.router.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import routerbase.IRouterProvider

interface IAppRouter : IRouterProvider {
    /**
     * Unlike every other member here, this one returns nothing, so it acts directly instead of
     * building an Intent.
     */
    fun cleanUnReadnum()

    fun feedBackIntent(activity: Activity): Intent

    /**
     * 打开主页
     */
    fun mainIntent(activity: Activity): Intent

    /**
     * 打开主页
     */
    fun mainIntent(context: Context, selectTab: Int, animation: Boolean): Intent

    /**
     * 跳转我的红包列表
     */
    fun myRedPockIntent(activity: Activity): Intent

    /**
     * 跳转我的页面
     */
    fun personalInfoIntent(activity: Activity): Intent

    /**
     * 跳转收红包
     */
    fun receiverRedPacketIntent(activity: Activity, param: ReceiveRedPacketParam): Intent

    /**
     * 充值钱包
     */
    fun rechargeIntent(activity: Activity): Intent

    /**
     * 发红包
     */
    fun sendRedPacketIntent(activity: Activity, toUid: String): Intent

    /**
     * 启动界面
     */
    fun splashIntent(activity: Activity): Intent
}
