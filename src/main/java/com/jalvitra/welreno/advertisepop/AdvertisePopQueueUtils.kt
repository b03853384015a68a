/*
 * Fetches ad configuration from the server, filters each ad by its active window, its persisted
 * exposure count and its display interval, and shows eligible ads one at a time as popup dialogs
 * or floating widgets. Both request methods deliver results on the main thread to loaders that
 * record page-to-position mappings, sort ads by descending priority and put the ads that pass into
 * advertises. show and showFromQueue then move the ads whose positions match the current page into
 * widgetQueue and display its head. currentAdvertise gates the queue: it is cleared when a popup
 * is dismissed, when a widget has been created or when the activity is finishing, and those paths
 * call back into show or showFromQueue to continue. Per-ad counters and timestamps live in MMKV
 * under the ad id plus a suffix, so limits survive restarts.
 */
package com.jalvitra.welreno.advertisepop

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalvitra.welreno.R
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.tencent.mmkv.MMKV
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.BaseResponse
import com.welreno.user.ui.login.LoginManager
import login.LoginCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.common.tools.DimenUtils
import com.welreno.common.tools.ScreenUtils
import logger.CallLogger
import advertise.AdvertiseBean
import advertise.AdvertisePosition
import advertise.AdvertiseResponse
import advertise.UrlParams
import ul.ToastUtil2
import toast.ToastUtil3
import api.ApiRequest

/**
 * As a Kotlin object, its lists, maps and gate persist across activities for the whole process,
 * which lets a dismissal on one page continue the queue.
 */
object AdvertisePopQueueUtils{
    /**
     * 获取广告数据的时间
     */
    const val KEY_GET_ADVERTISE_DATA_TIME = "get_advertise_data_time"
    /**
     * 所有弹框当前已经弹出过的次数
     */
    private const val SUFFIX_NUMBER = "_number"
    /**
     * 当前弹框是否显示
     */
    const val SUFFIX_IS_SHOW = "is_show"
    /**
     * Stores when the ad was first shown in its current period. It is written only when the stored
     * count is 0 at show time, so a count reset in resetPeriod makes the next show start a new
     * period.
     */
    private const val SUFFIX_FIRST_TIME = "_first_time"
    /**
     * Stores the last show time in milliseconds; checkExposure compares it with exposure.interval
     * to space out shows.
     */
    const val SUFFIX_SHOW_TIME = "_show_time"
    /**
     * 关联弹窗关闭后，缓存挂件的关联状态
     */
    private const val SUFFIX_IS_ASSOCIATED = "_is_associated"
    /**
     * Group passed to the last showFromQueue call. When it is 0, a dismissed popup continues with
     * show(); otherwise it continues with showFromQueue on currentPageName. show() never resets
     * it.
     */
    private var showRequest = 0

    /**
     * 第一次请求加延时3000毫秒的标记
     */
    private const val DELAY_REQUEST = "delay_request"

    /**
     * 广告位新增请求时，第一次请求加延时3000毫秒的标记
     */
    private const val DELAY_REQUEST_NEW = "delay_request_new"

    /**
     * 待展示的广告队列
     */
    private val widgetQueue = LinkedList<AdvertiseBean>()
    /**
     * 当前显示的浮动挂件
     */
    var widgetAdvertise: AdvertiseBean? = null

    /**
     * 当前显示的弹窗
     */
    private val dialogs = LinkedList<PopupDialog>()
    /**
     * Ad taken from the queue for display. While it is non-null, show and showFromQueue return
     * early, so no new ad is polled until one of the clearing paths runs.
     */
    private var currentAdvertise: AdvertiseBean? = null
    /**
     * 当前页面拿到的广告。
     */
    var advertises =  arrayListOf<AdvertiseBean>()

    /**
     * 存储位置
     */
    var positionMap: HashMap<String, MutableList<AdvertisePosition>> = hashMapOf()

    /**
     * 存储页面名对应的广告挂件id
     */
    var activityAdvertiseIds = hashMapOf<String, String>()

    /**
     * launch_once 模式下，记录已入队过广告的页面
     */
    var associatedPages: MutableSet<String> = mutableSetOf()
    /**
     * Queue mode taken from the server's extend_info; "launch_once" makes enqueue hold at most one
     * ad and queue each named page once.
     */
    private var layerQueueMode = "default"
    /**
     * Page name that onDialogDismiss and onAdvertiseDataLoaded pass to showFromQueue; it is
     * updated on each showFromQueue call.
     */
    private var currentPageName = "MainActivity_YdlHomeFragment"

    /**
     * 弹窗显示
     * @param dialog PopupDialog 弹窗
     * @param advertiseBean AdvertiseBean 对应的业务对象
     */
    private fun onDialogShow(dialog:PopupDialog,advertiseBean:AdvertiseBean,di:DialogInterface){
        // Tracked so that showFromQueue can dismiss every open popup.
        dialogs.offer(dialog)
        //弹窗总展示次数+1
        val number = MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0)
        MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, number + 1)
        val currentTimeMillis = System.currentTimeMillis()
        if (number == 0) {
            MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_FIRST_TIME, currentTimeMillis)
        }
        MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_SHOW_TIME, currentTimeMillis)
    }

    /**
     * 弹窗销毁
     * @param dialog PopupDialog 弹窗
     * @param advertiseBean AdvertiseBean 对应的业务对象
     * @param activity Activity 触发弹框的页面
     */
    private fun onDialogDismiss(dialog:PopupDialog,advertiseBean:AdvertiseBean,activity: Activity
                                ,di:DialogInterface){
        dialogs.remove(dialog)
        //如果已经达到展示次数，则移除
        val number = MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0)
        // Example with exposure.times 2: the first dismissal sees count 1 and keeps the ad; the
        // second sees 2 and drops it from advertises, so later refills no longer queue it.
        if (number >= advertiseBean.exposure.times) {
            advertises.remove(advertiseBean)
        }
        // Reopens the gate and continues through the entry point that last ran: show() when
        // showRequest is 0, otherwise showFromQueue for the last page. Neither refills the queue,
        // since isOnResume is false.
        currentAdvertise =  null
        if (showRequest == 0) {
            show(activity, false)
        }else{
            showFromQueue(activity, currentPageName, false, showRequest)
        }
    }

    fun onWidgetCloseClick(advertiseBean: AdvertiseBean, v: View){
        // Widgets are created with their ad id as tag, so this closes the widget belonging to this
        // ad.
        EasyFloat.dismiss(advertiseBean.id)
    }

    /**
     * Full reload. On code 200 with data, advertises is rebuilt from the ads that pass the
     * filters, and the queue is then refilled and shown. Any other code is only logged.
     */
    fun onAdvertiseDataLoaded(activity: Activity, it: BaseResponse<AdvertiseResponse>) {
        if (it.code == 200) {
            ToastUtil2.log("请求结果：${it.data}")
            CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertiseDataAndShow请求结果："+it.data)
            // The list is cleared before the null check, so a 200 with null data leaves advertises
            // empty and shows nothing.
            advertises.clear()
            if (it.data != null) {
                it.data.system_config.extend_info?.let { info -> layerQueueMode = info.layer_queue_mode }
                //位置
                for (position in it.data.system_config.positions){
                    // Positions are grouped under their Android uri key. Existing lists are
                    // appended to and not cleared here, so each load adds to what earlier loads
                    // stored.
                    if (positionMap[position.uri.android] == null) {
                        positionMap[position.uri.android] = mutableListOf(position)
                    }else{
                        positionMap[position.uri.android]!!.add(position)
                    }
                }
                it.data.advs?.let {
                    // Sorts by descending priority, so higher-priority ads enter advertises, and
                    // later the queue, first. For example, priorities 1, 5, 3 become 5, 3, 1.
                    if (it.size>1){
                        it.sortWith(Comparator { o1, o2 -> compareValues(o2.priority,o1.priority) })
                    }
                }
                var advertiseBean: AdvertiseBean
                val currentTimeMillis = System.currentTimeMillis()
                it.data.advs?.forEach lit@ { d ->
                    advertiseBean = d
                    // Ads outside their start/end window are skipped; see inRange.
                    if (!inRange(currentTimeMillis, advertiseBean.start_time, advertiseBean.end_time)) return@lit
                    val number = MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0)
                    // In the check below, && binds tighter than ||. So the ad goes to resetPeriod
                    // when a limited ad (times not -1) has used its count, or whenever its is_show
                    // flag is false. resetPeriod may still add it through checkExposure.
                    val show = MMKV.defaultMMKV().getBoolean(advertiseBean.id + SUFFIX_IS_SHOW, true)
                    //不满足展示次数，或者不允许再展示
                    if (number >= advertiseBean.exposure.times && advertiseBean.exposure.times != -1 || !show) {
                        resetPeriod(currentTimeMillis,advertiseBean)
                        return@lit
                    }
                    checkExposure(currentTimeMillis, advertiseBean)
                }
                ToastUtil2.log(activity.javaClass.simpleName + "存储的数据$advertises")
                // Uses the entry point that last ran, with isOnResume true so the queue is
                // refilled from the fresh list.
                if (showRequest == 0){
                    show(activity, true)
                }else{
                    showFromQueue(activity, currentPageName, true, showRequest)
                }
            }
        } else {
            CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertiseDataAndShow error code:" + it.code)
        }
    }

    /**
     * Request failures are only logged, and advertises keeps its previous contents.
     */
    fun onAdvertiseDataError(activity: Activity, it: Throwable) {
        CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertiseDataAndShow error:" + it.message)
    }

    /**
     * 解析url中的参数
     */
    private fun parseQuery(url: URL): MutableMap<String, Any> {
        // Splits the raw query on & and =, keeping only pairs with exactly one =; for example,
        // "a=1&flag&b=2=3" gives {a=1}. Values are not URL-decoded, and a repeated key keeps its
        // last value. A URL without a query gives an empty map.
        val map = mutableMapOf<String,Any>()
        try {
            val params = url.query?.split("&")?: emptyList()
            for (param in params) {
                val keyValue = param.split("=")
                if (keyValue.size == 2) {
                    map[keyValue[0]] = keyValue[1]
                }
            }
        } catch (e: Exception) {
            print(e.message)
        }
        return map
    }

    /**
     * 是否有url_params参数属性
     * @param urlParams UrlParams 属性
     * @return Boolean true 有值 false 空（全部属性都没有）
     */
    private fun hasUrlParams(urlParams: UrlParams?): Boolean {
        // Returns true as soon as any condition is set: a non-empty host, a non-null path, a
        // non-empty contains list or non-empty params. findPosition skips entries where none is
        // set.
        if (urlParams == null) return false
        if (!TextUtils.isEmpty(urlParams.host)) return true
        if (urlParams.path != null) return true
        val contains = urlParams.contains
        if (!contains.isNullOrEmpty()) return true
        if (urlParams.params.isNotEmpty()) return true
        return false
    }

    /**
     * 获取今天凌晨时间戳
     */
    private fun todayStartMillis(): Long {
        // Gives local midnight in the device's default time zone; the daily_range windows are
        // millisecond offsets from this value.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.getTimeInMillis()
    }

    /**
     * 获取队列的广告显示
     * @param activity Activity
     * @param pageName String 页面名
     * @param isOnResume Boolean 是否重新从广告数据中筛选入队
     * @param group Int 非0时，弹窗关闭后按页面名继续展示
     */
    fun showFromQueue(activity: Activity, pageName: String, isOnResume: Boolean = false, group: Int){
        // Same flow as show, but positions are looked up by the given page name rather than the
        // activity class name, and the group is recorded so that dismissals continue here.
        ToastUtil2.log("show:$currentAdvertise")
        showRequest = group
        currentPageName = pageName
        // Dismisses every open popup first; their dismiss listeners run through onDialogDismiss.
        dialogs.forEach { it.dismiss() }
        // While an ad is being shown, nothing further happens.
        currentAdvertise?.let { return }
        //需要重新拿adv的情况（onResume）
        if (isOnResume) {
                // A refill happens only on an empty queue; otherwise the call returns without
                // showing anything.
                if (widgetQueue.size > 0) {
                    return
                }
                ToastUtil2.log("数据集合长度:" + advertises.size)
                //当前页面拿到的广告
                for (e in advertises) {
                    ToastUtil2.log("添加数据的pageName$pageName")
                        val position = findPosition(activity, pageName)
                        if (e.positions.contains(position)) {
                            ToastUtil2.log("is_associated:${e.is_associated()}")
                            ToastUtil2.log("display:${e.display}")
                            // Associated widgets are held back here, and AssociatedCloseListener
                            // queues them once their linked popup is clicked or closed. Popups are
                            // queued regardless of that flag, and other display types are ignored.
                            if (e.display == "widget" && !e.is_associated()) {
                                enqueue(e, pageName)
                            } else if (e.display == "popup_window") {
                                enqueue(e, pageName)
                            }
                        }
                }
        }
        ToastUtil2.log("队列长度:" + widgetQueue.size)
        // The polled ad becomes currentAdvertise before it is displayed, which closes the gate. An
        // empty queue shows nothing.
        val poll = widgetQueue.poll()?.apply {
            currentAdvertise = this
        }
        ToastUtil2.log("展示的控件数据:${poll?.toString()}")
        poll?.let {
            when {
                it.display == "popup_window" -> {
                    showDialog(activity,it)
                }
                it.display == "widget" -> {
                    showSmallView(activity,it) }
            }
        }
    }

    /**
     * 获取队列的广告显示
     * @param activity Activity
     * @param isOnResume Boolean 是否重新从广告数据中筛选入队
     */
    fun show(activity: Activity,isOnResume: Boolean = false) {
        // Same flow as showFromQueue, keyed by the activity class name, without changing
        // showRequest or dismissing open popups.
        CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" show")
        ToastUtil2.log("show:$currentAdvertise")
        currentAdvertise?.let { return }
        //需要重新拿adv的情况（onResume）
        if (isOnResume) {
            if (widgetQueue.size > 0) {
                return
            }
            ToastUtil2.log("数据集合长度:" + advertises.size)
            //当前页面拿到的广告
            for (e in advertises) {
                ToastUtil2.log("添加数据的activity${activity.javaClass.simpleName}")
                // Passing null makes findPosition use the activity class name as the key.
                val position = findPosition(activity, null)
                if (e.positions.contains(position)) {
                    ToastUtil2.log("is_associated:${e.is_associated()}")
                    ToastUtil2.log("display:${e.display}")
                    if (e.display == "widget" && !e.is_associated()) {
                        enqueue(e,activity.javaClass.simpleName)
                    } else if (e.display == "popup_window") {
                        enqueue(e, activity.javaClass.simpleName)
                    }
                }
            }
        }
        ToastUtil2.log("队列长度:" + widgetQueue.size)
        val poll = widgetQueue.poll()?.apply {
            currentAdvertise = this
        }
        ToastUtil2.log("展示的控件数据:${poll?.toString()}")
        poll?.let {
            when {
                it.display == "popup_window" -> {
                        showDialog(activity,it)
                }
                it.display == "widget" -> {
                        showSmallView(activity,it) }
            }
        }
    }

    private fun showDialog(activity: Activity,advertiseBean: AdvertiseBean) {
        CallLogger.getInstance().log("Other", activity.javaClass.simpleName+" showDialog:$advertiseBean")
        // AssociatedCloseListener releases the widget tied to this popup when the popup is clicked
        // or closed.
        val dialog = PopupDialog(activity, advertiseBean, AssociatedCloseListener(advertiseBean))
        dialog.setOnShowListener {di->onDialogShow(dialog,advertiseBean,di)}
        dialog.setOnDismissListener { di->onDialogDismiss(dialog,advertiseBean,activity,di) }
        // A finishing activity can't host the dialog, so the gate is reopened instead, and nothing
        // further is shown on this call.
        if (!activity.isFinishing) {
            dialog.show()
        } else {
            currentAdvertise = null
        }
    }

    /**
     * 展示浮动挂件
     * @param advertiseBean AdvertiseBean 对应的业务对象
     * @param activity Activity 触发浮动挂件的页面
     */
    private fun showSmallView(activity: Activity, advertiseBean: AdvertiseBean) {
        ToastUtil2.log("挂件挂件$advertiseBean")
        widgetAdvertise = advertiseBean
        var offsetX = 0
        var offsetY = 0
        // For "right_bottom" on a screen 1080 px wide at 3 px per dp, offsetX = 1080 − 210 = 870
        // and offsetY = −480. Other regions use 0, 0.
        if (advertiseBean.region == "right_bottom") {
            //右边展示的需要原点偏移x，y轴的值
            offsetX = ScreenUtils.getScreenWidth(activity) - DimenUtils.dp2px(70f)
            offsetY =  DimenUtils.dp2px(-160f)
        }
        // A finishing activity reopens the gate and shows nothing.
        if (activity.isFinishing) {
            currentAdvertise = null
            return
        }
        //关闭当前页面已记录的挂件
        EasyFloat.dismiss(activityAdvertiseIds[activity.javaClass.simpleName])
        // Keeps one widget per activity class: the widget recorded for this page is dismissed
        // before the new one, tagged with the ad id, is added to the current activity only.
        EasyFloat.with(activity)
            .setLayout(R.layout.view_page_widget) { v ->
                bindWidget(activity,advertiseBean,v)
            }
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setTag(advertiseBean.id)
            .setDragEnable(false)
            .setGravity(Gravity.BOTTOM, offsetX, offsetY)
            .setAnimator(null)
            .registerCallback {
                // Runs once the float has been created. It records the widget for the page, counts
                // the exposure the same way onDialogShow does, then reopens the gate so that
                // show() can put up the next queued ad while the widget stays on screen.
                createResult{ b,s,v->
                    activityAdvertiseIds[activity.javaClass.simpleName] = advertiseBean.id
                    val i = MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0)
                    MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, i + 1)
                    val time = System.currentTimeMillis()
                    if (i == 0) {
                        MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_FIRST_TIME, time)
                    }
                    MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_SHOW_TIME, time)
                    Analytics.track("pendant_icon_page","small_pendant_visit"
                        , advertiseBean.content.title,advertiseBean.display,advertiseBean.content.jump_url)
                    currentAdvertise = null
                    show(activity)
                }
                // When the widget goes away, the bean held in widgetAdvertise is dropped from
                // advertises and the page record is cleared, but only if the limited count is used
                // up or the click cost is "once".
                dismiss {
                    if (advertiseBean.exposure.times != -1 && MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0) >= advertiseBean.exposure.times) {
                        advertises.remove(widgetAdvertise)
                        activityAdvertiseIds.remove(activity.javaClass.simpleName)
                    }
                    if (advertiseBean.clicked.cost_times == "once") {
                        advertises.remove(widgetAdvertise)
                        activityAdvertiseIds.remove(activity.javaClass.simpleName)
                    }
                }
                // A touch that ends on the widget opens its link. For cost_times "once", the
                // stored count is set to exposure.times, so later loads treat the ad as used up;
                // for example, times 3 stores 3.
                touchEvent{v,event->
                    //只在抬起时处理点击
                    if (event.action == MotionEvent.ACTION_UP) {
                        openJumpUrl(activity, advertiseBean)
                        if (advertiseBean.clicked.cost_times == "once") {
                            MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, advertiseBean.exposure.times)
                        }
                        Analytics.track("pendant_icon_page", "small_pendant_click", advertiseBean.content.title,advertiseBean.display,advertiseBean.content.jump_url)
                    }
                }
            }
            .show()
    }

    /**
     * 绑定浮动挂件的视图及其相关属性
     * @param activity Activity
     * @param advertiseBean AdvertiseBean 浮动挂件的业务数据
     * @param v View 挂件的视图
     */
    private fun bindWidget(activity: Activity, advertiseBean: AdvertiseBean, v: View) {
        // Loads content.url into the image. The close button is made visible and wired to
        // onWidgetCloseClick only when the ad is closeable.
        Glide.with(activity)
            .load(advertiseBean.content.url)
            .into(v.findViewById<ImageView>(R.id.iv_advertise_widget))
        if (advertiseBean.closeable){
            v.findViewById<ImageView>(R.id.iv_widget_close).visibility = View.VISIBLE
            v.findViewById<ImageView>(R.id.iv_widget_close).setOnClickListener{
                onWidgetCloseClick(advertiseBean,it)
            }
        }

    }

    /**
     * 打开广告的跳转链接（挂件和弹窗点击时）
     */
    fun openJumpUrl(activity: Activity, advertiseBean: AdvertiseBean) {
        // Links are matched by substring and the first match wins: two in-app routes, and anything
        // else opens in NewH5Activity with the ad title. The login callback ignores both outcomes.
        if (advertiseBean.content.jump_url.contains("ydl-user://qingshu/list")) {
            ServiceLocator.navigate(activity, "/confide/home", "by_red_packet" to true)
        }else if (advertiseBean.content.jump_url.contains("ydl-user://login/popup")) {
            LoginManager.showLoginDialog(activity,true,object : LoginCallback{
                override fun onSuccess() {
                }
                override fun onCancel() {
                }
            })
        }else{
            NewH5Activity.start(activity,H5Params(advertiseBean.content.jump_url,advertiseBean.content.title))
        }
    }

    /**
     * 弹窗点击或关闭后，将其关联的挂件改为非关联状态并加入队列，
     * 同时缓存is_associated为false
     * **/
    class AssociatedCloseListener(val advertise: AdvertiseBean) : PopupDialog.PopupCallback {
        /**
         * Finds the ad named by this popup's closed.widget.associated_with in advertises and marks
         * it unassociated. It queues the ad without a page name, so launch_once's per-page check
         * is skipped, and persists false so that checkExposure keeps it unassociated on later
         * loads. A null or empty id does nothing.
         */
        override fun onClick(advertiseId: String?) {
            if (advertiseId.isNullOrEmpty()) return
            advertises.forEach { advertiseBean ->
                if (advertise.closed.widget?.associated_with == advertiseBean.id) {
                    advertiseBean.set_associated(false)
                    enqueue(advertiseBean)
                    MMKV.defaultMMKV().encode(advertise.closed.widget?.associated_with + SUFFIX_IS_ASSOCIATED, false)
                }
            }
        }

        /**
         * Handles a closed popup the same way onClick handles a clicked one.
         */
        override fun close(advertiseId: String?) {
            if (advertiseId.isNullOrEmpty()) return
            advertises.forEach { advertiseBean ->
                if (advertise.closed.widget?.associated_with == advertiseBean.id) {
                    advertiseBean.set_associated(false)
                    enqueue(advertiseBean)
                    MMKV.defaultMMKV().encode(advertise.closed.widget?.associated_with + SUFFIX_IS_ASSOCIATED, false)
                }
            }
        }

    }

    private fun enqueue(advertiseBean:AdvertiseBean, page: String? = null){
        // In launch_once mode the queue holds at most one ad. Each named page can queue only once,
        // since associatedPages is not cleared here, so a second ad for the same page is dropped
        // even after the first has been shown.
        if (layerQueueMode == "launch_once") {
            if (widgetQueue.size >= 1) return
            if (page != null) {
                if (associatedPages.contains(page)) return
                associatedPages.add(page)
            }
        }
        // This equality check keeps an ad from being queued twice.
        if (!widgetQueue.contains(advertiseBean)){
            widgetQueue.offer(advertiseBean)
        }
    }
    /**
     * 获取当前页面位于的位置
     * 当activity为NewH5Activity时，按当前页面的URL匹配位置
     * @param activity Activity 当前页面
     * @param pageName String? 页面名，为空时使用activity的类名
     * @return String 位置或者空字符串
     */
    fun findPosition(activity: Activity, pageName: String?): String {
        // A key with no stored positions yields an empty result.
        val list = positionMap[pageName ?: activity.javaClass.simpleName] ?: return ""
        var position = ""
        // For ordinary activities the loop keeps overwriting, so the last entry wins; entries A
        // then B give B. For NewH5Activity, entries without URL conditions are skipped, and the
        // first entry whose conditions match the loaded URL is returned at once. If none match,
        // the initial value is returned.
        for (pos_item in list) {
            if (activity !is NewH5Activity) {
                position = pos_item.position
                continue
            } else {
                //参数为空，跳过
                if (!hasUrlParams(pos_item.url_params)) continue
                //是否匹配url_params下的参数
                val params = pos_item.url_params
                val url = (activity as NewH5Activity).url
                return if (matchUrl(params, url)) {
                    pos_item.position
                } else continue
            }
        }
        return position
    }

    /**
     * url是否满足url_params的全部条件
     */
    private fun matchUrl(params: UrlParams?, url: String): Boolean {
        // java.net.URL throws MalformedURLException for a string it cannot parse. Such a URL
        // matches no position.
        val parseUrl = try { URL(url) } catch (e: MalformedURLException) { return false }
        if (params?.host.isNullOrEmpty().not()) {
            if (parseUrl.host != params?.host) {
                return false
            }
        }
        if (params?.path != null) {
            if (parseUrl.path != params.path) {
                return false
            }
        }
        // When contains is non-empty, every fragment must occur in the raw URL string; the params
        // check below still applies.
        val contains = params?.contains
        if (contains.isNullOrEmpty().not()) {
            var containAll = true
            params?.contains!!.forEach {
                if (!url.contains(it)) {
                    containAll = false
                }
            }
            if (!containAll) return false
        }
        // This walks the configured keys, so every one needs an equal value in the URL query, and
        // other query keys are ignored. For example, params holding only a=1 match query
        // "a=1&b=2" but not "b=2".
        if (params?.params.isNullOrEmpty().not()) {
            val map = parseQuery(parseUrl)
            for ((key, value) in params!!.params) {
                if (map[key] != value) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 检查天/周/时间段周期是否需要重置广告展示次数
     */
    private fun resetPeriod(curTime: Long, advertiseBean: AdvertiseBean) {
        // Reads 0 when the ad has never been shown, so the elapsed time exceeds both thresholds
        // and the count resets.
        val firstTime = MMKV.defaultMMKV().getLong(advertiseBean.id + SUFFIX_FIRST_TIME, 0)
        // Only these periods can reset the count; for any other value the ad stays out of
        // advertises on this load.
        when (advertiseBean.exposure.period) {
            "daily" -> {
                // Example: first shown at 09:00, now 09:01 the next day. That is 24 h 1 min, which
                // exceeds 24 h, so the count goes to 0 and checkExposure may add the ad. The
                // period is measured from the first show, not from midnight.
                if (curTime - firstTime > 24 * 60 * 60 * 1000L) {
                    MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, 0)
                    checkExposure(curTime, advertiseBean)
                }
            }
            "weekly" -> {
                if (curTime - firstTime > 7 * 24 * 60 * 60 * 1000L) {
                    MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, 0)
                    checkExposure(curTime, advertiseBean)
                }
            }
            "monthly" -> {
            }
            "daily_range" -> {
                // daily_range resets on every call, and checkExposure's time windows then decide.
                MMKV.defaultMMKV().encode(advertiseBean.id + SUFFIX_NUMBER, 0)
                checkExposure(curTime, advertiseBean)
            }
        }
    }


    /**
     * 检查展示的时间间隔
     */
    private fun checkExposure(curTime: Long, advertiseBean: AdvertiseBean) {
        // For associated widgets, restores the persisted association, which defaults to true when
        // nothing is stored.
        if (advertiseBean.display == "widget" && advertiseBean.is_associated()) {
            //关联显示的挂件需要先取缓存的关联状态
            val boolean = MMKV.defaultMMKV().getBoolean(advertiseBean.id + SUFFIX_IS_ASSOCIATED, true)
            ToastUtil2.log("被存储的" + advertiseBean.id + "_is_associated关联状态：" + boolean)
            advertiseBean.set_associated(boolean)
        }
        // interval is in seconds. With interval 3600 and the last show 30 min ago, 1,800,000 ms is
        // not above 3,600,000, so the ad is skipped. A never-shown ad reads 0 and passes.
        if (curTime - MMKV.defaultMMKV().getLong(advertiseBean.id + SUFFIX_SHOW_TIME, 0) > advertiseBean.exposure.interval * 1000) {
            if (advertiseBean.exposure.period == "daily_range") {
                if (advertiseBean.exposure.ext != null) {
                    if (!advertiseBean.exposure.ext?.daily_range.isNullOrEmpty()) {
                        advertiseBean.exposure.ext!!.daily_range!!.forEach {
                            // Window bounds are millisecond offsets from today's midnight and are
                            // inclusive: start_time 28,800,000 and end_time 36,000,000 cover 08:00
                            // to 10:00. A daily_range ad without windows is not added.
                            val s = todayStartMillis() + it.start_time
                            val e = todayStartMillis() + it.end_time
                            if (curTime <= e && s <= curTime) {
                                advertises.add(advertiseBean) }
                        }
                    }
                }
            } else {
                advertises.add(advertiseBean)
            }
        }
    }

    /**
     * 开始请求获取广告并显示
     * @param activity Activity
     */
    @SuppressLint("CheckResult")
    fun requestAdvertiseData(activity: Activity) {
        ToastUtil2.log("请求的activity:${activity.javaClass.simpleName}")
        var delay = 0L
        // The 3 s delay applies only while the persisted flag is absent, which is the first such
        // request on the install; storing the flag removes the delay from then on.
        // requestAdvertisePopData keeps its own flag.
        val delayRequest = MMKV.defaultMMKV().decodeString(DELAY_REQUEST, "")
        if (delayRequest.isEmpty()){
            delay = 3000L
            MMKV.defaultMMKV().encode(DELAY_REQUEST,DELAY_REQUEST)
        }
        MMKV.defaultMMKV().encode(KEY_GET_ADVERTISE_DATA_TIME, System.currentTimeMillis())
        CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertiseDataAndShow")

        // The request subscribes on the io scheduler and results arrive on the main thread, so the
        // loaders touch the shared lists on the UI thread.
        ApiRequest.getInstance().getAdvertisePopData()
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAdvertiseDataLoaded(activity,it) },
                { onAdvertiseDataError(activity,it) }
            )
    }

    /**
     * 开始请求获取广告数据
     * @param isFirstAdd Boolean
     * @param activity Activity
     */
    @SuppressLint("CheckResult")
    fun requestAdvertisePopData(isFirstAdd: Boolean, activity: Activity) {
        // Same as requestAdvertiseData, but the result goes to onAdvertisePopDataLoaded, which
        // stores ads without showing them.
        ToastUtil2.log("请求的activity:${activity.javaClass.simpleName}")
        var delay = 0L
        val delayRequest = MMKV.defaultMMKV().decodeString(DELAY_REQUEST_NEW, "")
        if (delayRequest.isEmpty()){
            delay = 3000L
            MMKV.defaultMMKV().encode(DELAY_REQUEST_NEW,DELAY_REQUEST_NEW)
        }
        MMKV.defaultMMKV().encode(KEY_GET_ADVERTISE_DATA_TIME, System.currentTimeMillis())
        CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertisePopData")

        ApiRequest.getInstance().getAdvertisePopData()
            .delaySubscription(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAdvertisePopDataLoaded(activity,isFirstAdd,it) },
                { onAdvertisePopDataError(activity,it) }
            )
    }

    fun onAdvertisePopDataLoaded(activity: Activity, isFirstAdd: Boolean, it: BaseResponse<AdvertiseResponse>) {
        // Unlike onAdvertiseDataLoaded, this doesn't clear advertises, read the is_show flag or
        // start showing. Passing ads are appended and wait for a later refill by show or
        // showFromQueue. A failed code also shows the server message in a toast.
        if (it.code == 200 && it.data != null) {
                ToastUtil2.log("请求结果：${it.data}")
                CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertisePopData请求结果："+it.data)
                //获取动态队列模式
                it.data.system_config.extend_info?.let { info -> layerQueueMode = info.layer_queue_mode }
                //保存位置信息
                for (position in it.data.system_config.positions){
                    if (positionMap[position.uri.android] == null) {
                        positionMap[position.uri.android] = mutableListOf(position)
                    }else{
                        positionMap[position.uri.android]!!.add(position)
                    }
                }
                //广告降序。
                it.data.advs?.let { positions ->
                    if (positions.size>1){
                        positions.sortWith(Comparator { o1, o2 -> compareValues(o2.priority,o1.priority) })
                    }
                }
                //主要是存储数据
                var advertiseBean: AdvertiseBean
                val currentTimeMillis = System.currentTimeMillis()
                it.data.advs?.forEach lit@{ d ->
                    advertiseBean = d
                    if (!inRange(currentTimeMillis, advertiseBean.start_time, advertiseBean.end_time)) return@lit
                    val number = MMKV.defaultMMKV().getInt(advertiseBean.id + SUFFIX_NUMBER, 0)
                    // When isFirstAdd is true, ads under their limit or unlimited (-1) go to
                    // checkExposure and the rest go to resetPeriod. Otherwise, a limited ad
                    // already shown is reset when used up and checked when not, and never-shown or
                    // unlimited ads are checked. For example, times 3 with count 3 goes to
                    // resetPeriod, and count 1 goes to checkExposure.
                    if (isFirstAdd){
                        //未达到展示次数就检查后存入，否则检查是否需要重置
                        if (number < advertiseBean.exposure.times || advertiseBean.exposure.times == -1) {
                            checkExposure(currentTimeMillis, advertiseBean)
                        } else {
                            resetPeriod(currentTimeMillis,advertiseBean)
                        }
                    }else{
                        //已展示过的广告，达到展示次数时需要检查重置
                        if (number != 0 && advertiseBean.exposure.times != -1){
                            if (advertiseBean.exposure.times != -1 && number >= advertiseBean.exposure.times) {
                                //重置
                                resetPeriod(currentTimeMillis,advertiseBean)
                            } else if (advertiseBean.exposure.times != -1 && number < advertiseBean.exposure.times ) {
                                //满足条件就存入缓存。
                                checkExposure(currentTimeMillis, advertiseBean)
                            }
                        }else{
                            //未展示过或不限次数，满足条件就存入缓存
                            checkExposure(currentTimeMillis, advertiseBean)
                        }
                    }
                }
                ToastUtil2.log(activity.javaClass.simpleName + "存储的数据$advertises")
        } else {
            CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertisePopData error code:" + it.code)
            ToastUtil3.showToast(it.msg)
        }
    }


    fun onAdvertisePopDataError(activity: Activity, it: Throwable) {
        CallLogger.getInstance().log("Other",activity.javaClass.simpleName+" getAdvertisePopData error:" + it.message)
    }

    private fun inRange(curTime: Long, startTime: Long, endTime: Long): Boolean {
        // Both bounds must be positive and are inclusive: a start of 0 never qualifies, while a
        // curTime equal to endTime still does.
        return (startTime > 0 && endTime > 0 && startTime <= curTime && curTime <= endTime)
    }


}
