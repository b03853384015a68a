/*
 * Lets modules get Intents for app-shell screens without a compile-time dependency on them.
 * MineFragment obtains it through RouterManager.getAppRouter.
 */
package com.welreno.user.api.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * App 壳提供给各模块的页面入口（首页、个人资料、充值、账户明细、意见反馈、我的红包），
 * 通过 ServiceLocator 取得
 */
interface IAppService : IProvider {

    fun mainIntent(activity: Activity): Intent

    /**
     * Overload of mainIntent for a non-Activity context that also selects a tab and sets the
     * animation flag.
     */
    fun mainIntent(context: Context, selectTab: Int, animation: Boolean): Intent

    fun personalInfoIntent(activity: Activity): Intent

    fun rechargeIntent(activity: Activity): Intent

    fun accountHistoryIntent(activity: Activity): Intent

    fun feedBackIntent(activity: Activity): Intent

    fun myRedPockIntent(activity: Activity): Intent
}
