/*
 * Declares the consultant router, which builds the expert-search Intent and sets or gets a
 * hot-search keyword list. getHotSearch returns a MutableList, so callers can change it in place.
 */
package com.welreno.router.consultant

import android.app.Activity
import android.content.Intent
import com.welreno.consultant.bean.Keyworks
import routerbase.IRouterProvider

interface IConsultantRouter : IRouterProvider {

    /**
     * 专家搜索
     */
    fun expertSearchIntent(activity: Activity, category: Int, showType: Int, isInitShowHot: Boolean): Intent

    /**
     * 设置热搜
     */
    fun setHotSearch(keyworks: MutableList<Keyworks>)

    /**
     * 获取热搜
     */
    fun getHotSearch(): MutableList<Keyworks>

}
