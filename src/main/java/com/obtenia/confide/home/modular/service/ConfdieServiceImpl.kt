/*
 * Implements the confide service that other modules reach through ARouter; each method forwards to
 * a screen, dialog or manager of the confide and call modules. Navigation goes through ARouter
 * routes or direct starts, and calls go through YDLavManager and AudioHomeViewModel. The
 * free-experience check runs one network request and reports its outcome by callback. The object
 * holds no state of its own.
 */
package com.obtenia.confide.home.modular.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.obtenia.audioim.AudioHomeViewModel
import com.obtenia.audioim.YDLavManager
import com.obtenia.audioim.dialog.ConfideCallExpectHandUpEndDialog
import com.obtenia.confide.api.IConfideService
import com.obtenia.confide.home.ConfideBottomSheetDialogFragment
import com.obtenia.confide.home.ConfidePermissionDialog
import com.obtenia.confide.home.QuickConfideDialog
import com.obtenia.confide.home.activity.ConfideHomeActivity
import com.obtenia.confide.home.activity.ConfideSearchDetailActivity
import com.obtenia.confide.home.fragment.NewConfideHomeFragment
import com.obtenia.confide.home.http.ConfideHomeApi
import com.obtenia.media.view.FloatPlayerManager
import com.obtenia.webview.TellData
import com.obtenia.ydlnet.ApiFactory
import com.welreno.av.widget.AxbConfirmDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import player.MusicPlayer

/**
 * 倾诉模块对外提供的服务（路由 /confide/ConfideService，由 ARouter$$Providers$$mconfide 注册）。
 */
@Route(path = "/confide/ConfideService")
class ConfdieServiceImpl : IConfideService {

    /**
     * Nothing to set up; the body is empty.
     */
    override fun init(context: Context?) {
    }

    /**
     * 网页发起的倾诉拨打：第 4 个参数是网页传来的 TellData（JSON），第 5 个是拨打来源 callType。
     */
    override fun connectionJava(uid: Long, serviceType: Int, activity: Activity, avatar: String?, nickname: String?) {
        // A null avatar gives a null TellData; text that is not valid JSON makes Gson throw.
        val tellData = avatar?.let { Gson().fromJson(it, TellData::class.java) }
        ConfideWebServiceImpl().connectWithRtm(uid, serviceType, activity, tellData, nickname)
    }

    override fun openConfideHome(context: Context) {
        ARouter.getInstance().build("/confide/home").navigation(context)
    }

    /**
     * 带关键词时打开倾诉搜索页，否则打开倾诉首页；page_source 记为首页的来源。
     */
    override fun startCondifeHomePage(context: Context, isFromComplex: Boolean, keyword: String, page_source: String) {
        if (keyword.isNotEmpty()) {
            ConfideSearchDetailActivity.start(context, keyword)
        } else {
            ARouter.getInstance().build("/confide/home")
                .withString(ConfideHomeActivity.KEY_TRACK_SOURCE, page_source)
                .navigation(context)
        }
    }

    /**
     * Returns a new fragment on every call.
     */
    override fun getConfideHomeFragment(): Fragment = NewConfideHomeFragment()

    override fun getConfideHomeFragmentComplex(isFromComplex: Boolean, keyword: String): Fragment =
        NewConfideHomeFragment().also {
            // The source and keyword are set only for the complex-search case.
            if (isFromComplex) it.setSource("synthetical_search_result_page", keyword)
        }

    override fun initYdlavManager(application: Application) {
        YDLavManager.getInstance().init(application, "")
    }

    override fun ydlAvManagerLogin(uid: String?) {
        // The uid is passed through, null included.
        YDLavManager.getInstance().loginRtm(uid)
    }

    /** 通话异常结束的提示框，callId 为该通话的倾听者 */
    override fun phoneCallFragment(head: String, callId: String): DialogFragment =
        ConfideCallExpectHandUpEndDialog(callId)

    /** 电话倾诉的入口页：倾诉首页 */
    override fun phoneCallIntent(activity: Activity): Intent = Intent(activity, ConfideHomeActivity::class.java)

    /**
     * 倾听者详情的底部弹窗：调用方传入的是详情页地址、倾听者 doctorId 与 uid。
     */
    override fun showExpertDetailDialog(activity: FragmentActivity, doctorId: String, doctorName: String?, doctorAvatar: String?) {
        // A null name becomes an empty string.
        ConfideBottomSheetDialogFragment().showBottomSheetDialog(activity, doctorId, doctorName ?: "", false, doctorAvatar)
    }

    override fun requestConfidePermission(activity: FragmentActivity, isGranted: Boolean, event: ((Boolean) -> Unit)?) {
        // The dialog reports its result to event, if one is given; isGranted is stored as
        // mIsShowPhoneDialog.
        val dialog = ConfidePermissionDialog()
        dialog.mIsShowPhoneDialog = isGranted
        dialog.callback = { event?.invoke(it) }
        dialog.show(activity.supportFragmentManager, "ConfidePermissionDialog")
    }

    /**
     * 倾听者可免费体验首单时弹出快速倾诉框并回调 true；不能体验或查询失败时回调 false，由调用方去购买页。
     */
    @SuppressLint("CheckResult")
    override fun checkAndShowQuickConfideDialog(activity: FragmentActivity, listenerUid: Long, serviceType: Int?, element: String?, event: (Boolean) -> Unit) {
        // serviceType defaults to 2. The request runs on the io scheduler, and its result is
        // handled on the main thread.
        ApiFactory.create(ConfideHomeApi::class.java)
            .getFirstOrderExperienceInfo(listenerUid, serviceType ?: 2, element)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val info = it.data
                // Example: code "200" with canFreeExperience true but a finishing activity still
                // reports false.
                if ("200" == it.code && info != null && info.canFreeExperience && !activity.isFinishing) {
                    QuickConfideDialog(info).show(activity.supportFragmentManager, "QuickConfideDialog")
                    event(true)
                } else {
                    event(false)
                }
            }, { event(false) })
    }

    override fun closePlayer() {
        // Stops playback before hiding the floating player.
        MusicPlayer.getInstance().stop()
        FloatPlayerManager.hide()
    }

    /**
     * 网页里的"拨打"：type 是倾听者 doctorId，先查他的在线状态再拨打。
     */
    override fun confideDial(type: Int, phone: String, context: Activity) {
        // context must be an AppCompatActivity, or the cast throws. For example, type 123 dials
        // doctorId "123" with id 123.
        AudioHomeViewModel(context as AppCompatActivity).getDoctorInfoAndDial(context, type.toString(), type.toLong())
    }

    /** 转虚拟号拨打前的确认，确认后用系统拨号盘拨打 phone */
    override fun showAxbConfirmDialog(activity: Activity?, type: Int, phone: String?) {
        AxbConfirmDialog(activity, object : AxbConfirmDialog.OnClickEnsureListener {
            override fun onClickEnsure() {
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: ""))))
            }
        }).show()
    }
}
