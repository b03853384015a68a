/*
 * Declares the confide module's operations as an ARouter provider, so callers look them up through
 * the router by this interface. Its methods open pages, return fragments, dialogs and intents, set
 * up and log in the ydlav manager, close the player and start calls. A null avatar, nickname,
 * activity or phone is allowed wherever the parameter type is nullable.
 */
package com.obtenia.confide.api

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider

interface IConfideService : IProvider {
    fun connectionJava(uid: Long, serviceType: Int, activity: Activity, avatar: String?, nickname: String?)

    fun openConfideHome(context: Context)

    /**
     * 打开吐槽页
     */
    fun startCondifeHomePage(context: Context, isFromComplex: Boolean, keyword: String, page_source: String)

    fun getConfideHomeFragment(): Fragment

    fun getConfideHomeFragmentComplex(isFromComplex: Boolean, keyword: String): Fragment
    /**
     * 初始化ydlav管理器
     * @param application Application
     */
    fun initYdlavManager(application: Application)

    /**
     * ydlav登录
     * @param uid String?
     */
    fun ydlAvManagerLogin(uid: String?)

    fun phoneCallFragment(head: String, callId: String): DialogFragment

    fun phoneCallIntent(activity: Activity): Intent

    fun showExpertDetailDialog(activity: FragmentActivity, doctorId: String, doctorName: String?, doctorAvatar: String?)

    /**
     * Default values declared here apply to every call made through the interface. An
     * implementation cannot redeclare them. event may also be null.
     */
    fun requestConfidePermission(activity: FragmentActivity, isGranted: Boolean = false, event: ((Boolean)->Unit)?)

    /**
     * When callers omit serviceType and element, they get 2 and an empty string. An explicit null
     * is still accepted for both.
     */
    fun checkAndShowQuickConfideDialog(activity: FragmentActivity, listenerUid: Long, serviceType: Int? = 2, element: String? = "", event: (Boolean) -> Unit)

    fun closePlayer()

    fun confideDial(type : Int, phone : String, context: Activity)

    fun showAxbConfirmDialog(activity: Activity?, type: Int, phone: String?)

}
