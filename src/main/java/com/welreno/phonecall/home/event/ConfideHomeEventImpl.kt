/*
 * Turns user actions on the confide home screen into navigation, voice playback, chat requests and
 * filter popups, and pushes the results back to the screen's view contract. Link-style handlers
 * log an analytics event and then send the URL to the shared private `link` router, which picks an
 * in-app screen, an H5 page or a generic route. The voice methods drive the `ConfidePlayer`
 * singleton and remember the last played item in the cache fields, so `rePlayVoice` can restart it
 * later. The three filter popups write the chosen values into the shared
 * `ConfideHomeAllFiltersBean`, restyle the filter bar, and ask the view to reload page 1. Every
 * public method first asks `PatchProxy` whether a redirect is installed for it and, if so, runs
 * that instead of its own body.
 */
package com.welreno.phonecall.home.event

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.common.tools.ToastUtil
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.popwindow.ConfideHomeGoodPopupWindow
import com.welreno.phonecall.home.popwindow.ConfideHomeSexAgePopupWindow
import com.welreno.phonecall.home.popwindow.ConfideHomeSortPopupWindow
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.router.PhoneCallIn
import com.welreno.phonecall.utils.ConfidePlayer
import com.welreno.router.RouterManager
import com.welreno.router.im.IMRequestCallback
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.utils.UMEventUtils

/**
 * Holds the context and view handed in by the screen; it keeps no state except the last-played
 * voice cache.
 */
class ConfideHomeEventImpl(context: Context, confideHomeView: IConfideHomeContract.View) : IConfideHomeEvent {
    /**
     * The view that receives play-state updates and reload requests; the setter routes through
     * `PatchProxy` like the methods do.
     */
    var confideHomeView : IConfideHomeContract.View = confideHomeView
    set(value) {
        // The condition is inverted compared with the methods: the plain assignment runs only when
        // no redirect is installed.
        if (!PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 4194, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)) {
            field = value
        } else {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 4194, arrayOf(IConfideHomeContract.View::class.java), Void.TYPE)
        }
    }

    /**
     * Nullable, yet read with `!!` in many places, so every such method assumes it was built with
     * a non-null context.
     */
    private var mContext: Context? = context

    /**
     * When `changeQuickRedirect` is null, `PatchProxy.isSupport` finds no redirect and every
     * method runs its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Opens the user's own page through `ConfideHomeUtils`; it throws if the context is null.
     */
    override fun jumpMine() {
        // This guard repeats in every method with its own constant: if a redirect exists,
        // `accessDispatch` runs it and the body is skipped.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4172, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4172, arrayOf(), Void.TYPE)
            return
        }
        ConfideHomeUtils.buildJumpMine(mContext!!)
    }

    /**
     * The `position` and `title` arguments are accepted but not used; only the banner event and
     * the link count.
     */
    override fun bannerClick(linkUrl: String?, position: Int?, title: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl, position, title), this, changeQuickRedirect, false, 4173, arrayOf(String::class.java, Integer::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl, position, title), this, changeQuickRedirect, false, 4173, arrayOf(String::class.java, Integer::class.java, String::class.java), Void.TYPE)
            return
        }
        // The analytics event is sent before navigation, so it is still logged when `linkUrl` is
        // empty and `link` does nothing.
        UMEventUtils.listen_banner(mContext)
        link(linkUrl)
    }

    /**
     * Logs an event carrying the raw URL as its value, then follows the link.
     */
    override fun latelyConfideClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4174, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4174, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // The third argument is the URL itself, so a null URL is still logged.
        UMEventUtils.umEvent("最近倾诉点击", "最近倾诉模块", linkUrl)
        link(linkUrl)
    }

    /**
     * Only follows the link; no analytics event is sent for the "more" entry of this module.
     */
    override fun latelyConfideMore(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4175, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4175, arrayOf(String::class.java), Void.TYPE)
            return
        }
        link(linkUrl)
    }

    /**
     * Sends two analytics events, one custom and one shared helper, before following the link.
     */
    override fun categoryClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4176, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4176, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.umEvent("倾诉指南点击", "倾诉指南", linkUrl)
        UMEventUtils.listen_classification(mContext)
        link(linkUrl)
    }

    /**
     * The following click handlers differ only in which `UMEventUtils` helper they call before
     * `link`.
     */
    override fun recommendClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4177, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4177, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.listen_recommend_say(mContext)
        link(linkUrl)
    }

    /**
     * Logs the "recommend more" event, then follows the link.
     */
    override fun recommendMoreClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4178, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4178, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.listen_recommend_more(mContext)
        link(linkUrl)
    }

    /**
     * Logs the "find" event for this item, then follows the link.
     */
    override fun soundClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4179, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4179, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.listen_find_say(mContext)
        link(linkUrl)
    }

    /**
     * Logs the "find more" event, then follows the link.
     */
    override fun soundMoreClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4180, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4180, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.listen_find_more(mContext)
        link(linkUrl)
    }

    /**
     * Logs the "recommend" event for a consultant item, then follows the link.
     */
    override fun consultantClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4181, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4181, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.listen_recommend(mContext)
        link(linkUrl)
    }

    /**
     * Like `latelyConfideMore`, this handler sends no analytics event.
     */
    override fun consultantMoreClick(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4182, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4182, arrayOf(String::class.java), Void.TYPE)
            return
        }
        link(linkUrl)
    }

    /**
     * The last item passed to either `playVoice`; `rePlayVoice` reads it back. Only a non-empty
     * URL makes a replay happen.
     */
    private var cachePlayUrl: String? = null
    /**
     * -1 means nothing has been played yet; it is overwritten on the first play.
     */
    private var cacheType: Int? = -1
    private var cacheIndex: Int? = -1
    /**
     * Non-null, unlike the other cache fields: the single-item overload stores 0 here and the list
     * overload stores `recommendId`.
     */
    private var cacheSubIndex: Int = -1
    // type：用来区分那个数据模块
    override fun playVoice(type: Int?, index: Int?, playUrl: String?) {
        // Starts playback of one item and tells the view to mark it as playing, with 0 as the sub
        // index.
        if (PatchProxy.isSupport(arrayOf(type, index, playUrl), this, changeQuickRedirect, false, 4183, arrayOf(Integer::class.java, Integer::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type, index, playUrl), this, changeQuickRedirect, false, 4183, arrayOf(Integer::class.java, Integer::class.java, String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.umEvent("听声寻人点击", "图片点击", "图片点击")
        // `play` on the shared player is called before the view update, so the view reflects a
        // request that has already been made.
        ConfidePlayer.getInstance().play(playUrl)
        umengPlayVoice(type)
        // `index!!` throws when `index` is null, so callers must always pass a position.
        confideHomeView.updataPlayStatu(type, index!!, 0, true)
        initCache(type, index, 0, playUrl)
    }

    // type：用来区分那个数据模块
    override fun playVoice(type: Int?, index: Int?, recommendId: Int, playUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(type, index, recommendId, playUrl), this, changeQuickRedirect, false, 4184, arrayOf(Integer::class.java, Integer::class.java, Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type, index, recommendId, playUrl), this, changeQuickRedirect, false, 4184, arrayOf(Integer::class.java, Integer::class.java, Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.umEvent("列表展示点击", "语音点击", "语音点击")
        ConfidePlayer.getInstance().play(playUrl)
        umengPlayVoice(type)
        // The list version passes `recommendId` as the sub index, so the view can tell items apart
        // within one row.
        confideHomeView.updataPlayStatu(type, index!!, recommendId, true)
        initCache(type, index, recommendId, playUrl)
    }

    /**
     * Saves the arguments of the last play request so that a later `rePlayVoice` repeats the same
     * URL and view update.
     */
    private fun initCache(type : Int? , index: Int? , sub_index: Int , playUrl: String? ) {
        cachePlayUrl = playUrl
        cacheType = type
        cacheIndex = index
        cacheSubIndex = sub_index
    }

    /**
     * Maps the module `type` to an analytics event; types other than 5, 6 and 7 log nothing.
     */
    private fun umengPlayVoice(type: Int?) {
        if (PatchProxy.isSupport(arrayOf(type), this, changeQuickRedirect, false, 4185, arrayOf(Integer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(type), this, changeQuickRedirect, false, 4185, arrayOf(Integer::class.java), Void.TYPE)
            return
        }
        // For example, `type` 6 logs `listen_find_play`, and null matches no branch.
        when (type) {
            5 -> UMEventUtils.listen_recommend_play(mContext)
            6 -> UMEventUtils.listen_find_play(mContext)
            7 -> UMEventUtils.listen_audio_list(mContext)
        }

    }

    /**
     * Restarts the cached item; before any play, `cachePlayUrl` is null and nothing happens.
     */
    override fun rePlayVoice() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4186, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4186, arrayOf(), Void.TYPE)
            return
        }
        if (!TextUtils.isEmpty(cachePlayUrl)) {
            ConfidePlayer.getInstance().play(cachePlayUrl)
            // The view is given the cached type, index and sub index, so it highlights the same
            // item again.
            confideHomeView.updataPlayStatu(cacheType, cacheIndex!!, cacheSubIndex, true)
        }
    }

    /**
     * Pauses the shared player and tells the view to clear the playing state.
     */
    override fun pauseVoice() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4187, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4187, arrayOf(), Void.TYPE)
            return
        }
        ConfidePlayer.getInstance().pause()
        // 9999 is passed as the type with index 0, sub index 0 and `false`; the cache is left
        // unchanged, so `rePlayVoice` can still resume it.
        confideHomeView.updataPlayStatu(9999, 0, 0, false)
    }

    /**
     * Releases the shared player through `onDestory`; the cache fields are not cleared here.
     */
    override fun destoryPlayer() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4188, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4188, arrayOf(), Void.TYPE)
            return
        }
        ConfidePlayer.getInstance().onDestory()
    }

    /**
     * Asks a counselor to come online: if the user is logged out, it opens the login screen;
     * otherwise it opens the chat and sends a fixed text message.
     */
    override fun toChatForMsg(doctorId: String?) {
        if (PatchProxy.isSupport(arrayOf(doctorId), this, changeQuickRedirect, false, 4189, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(doctorId), this, changeQuickRedirect, false, 4189, arrayOf(String::class.java), Void.TYPE)
            return
        }
        UMEventUtils.umEvent("列表展示点击", "喊他上线点击", "喊他上线点击")

        // Login is shown only when the context is an `Activity`; if the user is logged out and the
        // context is not an `Activity`, control falls to the else branch.
        if (!PhoneCallIn.isLogin() && mContext != null && mContext is Activity) {
            mContext!!.startActivity(PhoneCallIn.loginWayIntent(mContext as Activity))
        } else {
            // The chat screen opens only for an `AppCompatActivity` and a non-empty id; the
            // message below is sent even when it does not open.
            if (mContext is AppCompatActivity && !TextUtils.isEmpty(doctorId)) {
                PhoneCallIn.startChat(mContext as AppCompatActivity, doctorId!!, 1, 0)
            }
            // The callback's own `changeQuickRedirect` is never set here, so its guards dispatch
            // only if something assigns it.
            RouterManager.getImRouter().createTextMessage(doctorId, "你好，我想找你倾诉，请尽快上线私聊我，我在等你。", object : IMRequestCallback<Void> {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(aVoid: Void?) {
                    if (PatchProxy.isSupport(arrayOf(aVoid), this, changeQuickRedirect, false, 4169, arrayOf(Void::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(aVoid), this, changeQuickRedirect, false, 4169, arrayOf(Void::class.java), Void.TYPE)
                        return
                    }
                    (mContext as BaseActivity).dismissProgressDialog()
                    // Each outcome first closes the progress dialog through a cast to
                    // `BaseActivity`, so the context must be a `BaseActivity` when the callback
                    // arrives.
                    ToastHelper.show("发送成功")
                }

                override fun onFailed(i: Int) {
                    if (PatchProxy.isSupport(arrayOf(i), this, changeQuickRedirect, false, 4170, arrayOf(Integer.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(i), this, changeQuickRedirect, false, 4170, arrayOf(Integer.TYPE), Void.TYPE)
                        return
                    }
                    (mContext as BaseActivity).dismissProgressDialog()
                    // Error code 7101 selects the "blocked by the other side" message; any other
                    // code shows the generic failure text.
                    ToastHelper.show(if (i == 7101) "您已被对方拉黑！" else "发送失败")
                }

                override fun onException(throwable: Throwable?) {
                    if (PatchProxy.isSupport(arrayOf(throwable), this, changeQuickRedirect, false, 4171, arrayOf(Throwable::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(throwable), this, changeQuickRedirect, false, 4171, arrayOf(Throwable::class.java), Void.TYPE)
                        return
                    }
                    (mContext as BaseActivity).dismissProgressDialog()
                    ToastHelper.show("发送异常")
                }
            })
        }
    }

    /**
     * Routes a URL by its prefix. Null or empty URLs are ignored.
     */
    private fun link(linkUrl: String?) {
        if (PatchProxy.isSupport(arrayOf(linkUrl), this, changeQuickRedirect, false, 4190, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(linkUrl), this, changeQuickRedirect, false, 4190, arrayOf(String::class.java), Void.TYPE)
            return
        }
        // `isNullOrEmpty` covers both null and "", so the `!!` below is reached only with text.
        if (!linkUrl.isNullOrEmpty()) {
            if (linkUrl!!.startsWith("app")) {
                val uri = Uri.parse(linkUrl)
                val host = uri.getHost()
                if ("listen" == host) {
                    val index = uri.getQueryParameter("type")
                    if (TextUtils.isEmpty(index)) {
                        PhoneCallActivity.start(mContext!!)
                    } else {
                        // A `type` value that is not numeric makes `Integer.parseInt` throw a
                        // `NumberFormatException` here.
                        PhoneCallActivity.start(mContext!!, Integer.parseInt(index))
                    }
                }

            } else if (linkUrl!!.startsWith("http")) {
                // Any URL starting with "http", including "https", opens the H5 route with the URL
                // passed as the "url" extra.
                val params = YDLRouterParams()
                params.putExtra("url", linkUrl)
                YDLRouterManager.router("ydl-user://h5/h5", params, "")
            } else {
                // Any other scheme is given to the router unchanged.
                YDLRouterManager.router(linkUrl)
            }


        }
    }

    /**
     * Shows the sort options from the first group of `beanBean`. A pick is stored in
     * `allFiltersBean.selectSort` and reloads page 1.
     */
    override fun showSortPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView,
                                     beanBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {
        if (PatchProxy.isSupport(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4191, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4191, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)
            return
        }
        // Needs at least one group whose `data` is non-empty; a null `beanBean` returns silently,
        // and an empty one shows the refresh toast.
        if (beanBean != null && beanBean.group != null && !beanBean.group.isEmpty() &&
                beanBean.group[0].data != null && !beanBean.group[0].data!!.isEmpty()) {
            // Declared before it is built because the listener passed to the constructor closes
            // over it; by the time an item is clicked, it holds the popup.
            var sortPopup: ConfideHomeSortPopupWindow? = null
            // Every call in the sort popup uses 1 as its first argument; the second is 2 when the
            // popup opens and 0 after a pick or a dismiss.
            ConfideHomeUtils.synchroTextDrawable(mContext!!,1, 2, filterView, mConfideAdapter!!)
            // `selectSort!!` means the shared filter bean must already hold a sort choice before
            // the popup can open.
            sortPopup = ConfideHomeSortPopupWindow(mContext!!, beanBean.group[0].data!!, allFiltersBean.selectSort!!
                    , object: ConfideHomeSortPopupWindow.OnSortItemSelectedListener {

                override fun onSortItemSelected(sortItem: ConfideHomeFiterItemBean) {
                    if (PatchProxy.isSupport(arrayOf(sortItem), this, changeQuickRedirect, false, 4167, arrayOf(ConfideHomeFiterItemBean::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(sortItem), this, changeQuickRedirect, false, 4167, arrayOf(ConfideHomeFiterItemBean::class.java), Void.TYPE)
                        return
                    }
                    UMEventUtils.umEvent("筛选点击","筛选名称","排序-"+sortItem.name)
                    ConfideHomeUtils.synchroTextDrawable(mContext!!, 1, 0, filterView, mConfideAdapter!!)
                    // The choice is written into the shared bean before `recommendList(1)`, so the
                    // reload reads the new sort.
                    allFiltersBean.selectSort = sortItem
                    confideHomeView.recommendList(1)
                    // Dismissing also fires the dismiss listener below, which applies the same
                    // style 0 again.
                    sortPopup!!.dismiss()
                }
            })
            // Restores the style for any close, including a tap outside the popup with no pick.
            sortPopup.setOnDismissListener {
                if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4168, arrayOf(), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4168, arrayOf(), Void.TYPE)
                    return@setOnDismissListener
                }
                ConfideHomeUtils.synchroTextDrawable(mContext!!, 1, 0, filterView, mConfideAdapter!!)
            }
            // Syncs the popup's highlighted item with the shared bean when they differ, then
            // refreshes its list.
            if (sortPopup.getSelectedSort() != allFiltersBean.selectSort) {
                sortPopup.setSelectedSort(allFiltersBean.selectSort!!)
                sortPopup.notifyDataSetChanged()
            }
            // The popup is anchored below `v_line_top`.
            sortPopup.showAsDropDown(v_line_top)
        } else if (beanBean != null) {
            ToastUtil.toastShort(mContext,"数据初始化失败，请重新下拉刷新")
        }

    }

    /**
     * Shows the sex and age filter: group 0 provides the sex options and group 1, if present, the
     * age options.
     */
    override fun showSexAgePopupWindow(v_line_top: View, filterView: ConfideHomeFilterView,
                                       beanBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {
        if (PatchProxy.isSupport(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4192, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4192, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)
            return
        }
        // Unlike the sort popup, a null `beanBean` shows the toast here too.
        if (beanBean == null || beanBean.group == null || beanBean.group.isEmpty()) {
            ToastUtil.toastShort(mContext,"数据初始化失败，请重新下拉刷新")
            return
        }
        // The options are copied into new lists, so the popup does not hold the bean's own lists;
        // a null `data` gives an empty list.
        val sexData: ArrayList<ConfideHomeFiterItemBean> = ArrayList()
        if (beanBean.group[0].data != null) {
            sexData.addAll(beanBean.group[0].data!!)
        }

        val ageData: ArrayList<ConfideHomeFiterItemBean> = ArrayList()
        // The size check lets a `beanBean` with a single group open the popup with no age options.
        if (1 < beanBean.group.size && beanBean.group[1].data != null) {
            ageData.addAll(beanBean.group[1].data!!)
        }
        // The shared `allFiltersBean` is handed to the popup, so it can show the current choices.
        val categoryPopup = ConfideHomeSexAgePopupWindow(mContext!!, sexData, ageData, allFiltersBean)

        // Every call in this popup uses 2 as its first argument: 2 on open, then 0 or 1 on dismiss
        // and 2 on a pick.
        ConfideHomeUtils.synchroStyle(mContext!!, 2, 2, filterView, mConfideAdapter!!)
        categoryPopup.setOnDismissListener {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4165, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4165, arrayOf(), Void.TYPE)
                return@setOnDismissListener
            }
            // Unfiltered means sex id "-1" and no ages selected; that gives style 0, and any other
            // choice gives style 1. Both `!!` need the bean's fields to be set.
            if ((allFiltersBean.selectSex!!.id == "-1"
                            && allFiltersBean.selectAgeData!!.size <= 0)) {
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 0, filterView, mConfideAdapter!!)
            } else {
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 1, filterView, mConfideAdapter!!)
            }
        }
        categoryPopup.setOnGoodSelectedListener(object : ConfideHomeSexAgePopupWindow.OnSexAgeSelectedListener {
            override fun onSexAgeSelected(bean: ConfideHomeFiterItemBean,
                                          list: ArrayList<ConfideHomeFiterItemBean>) {
                if (PatchProxy.isSupport(arrayOf(bean, list), this, changeQuickRedirect, false, 4166, arrayOf(ConfideHomeFiterItemBean::class.java, ArrayList::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(bean, list), this, changeQuickRedirect, false, 4166, arrayOf(ConfideHomeFiterItemBean::class.java, ArrayList::class.java), Void.TYPE)
                    return
                }
                // Joins the chosen age names with ";" for the event value, for example "A;B;" for
                // two ages.
                val ageBuild: StringBuilder = StringBuilder()
                for (data in list) {
                    ageBuild.append(data.name + ";")
                }
                UMEventUtils.umEvent("筛选点击","筛选名称","性别-"+bean.name+"-年龄-"+ageBuild.toString())
                ConfideHomeUtils.synchroTextColor(mContext!!, 2, 2, filterView, mConfideAdapter!!)
                // The name and id are copied into the existing `selectSex` object rather than
                // replacing it, so any other holder of that object sees the change.
                allFiltersBean.selectSex!!.name = bean.name
                allFiltersBean.selectSex!!.id = bean.id
                // The age list is cleared and refilled in place, which keeps the same list
                // instance inside the shared bean.
                allFiltersBean.selectAgeData!!.clear()
                allFiltersBean.selectAgeData!!.addAll(list)
                // The reload runs before `dismiss`, and the dismiss listener then sets the styles
                // again from the updated bean.
                confideHomeView.recommendList(1)
                categoryPopup.dismiss()
            }

        })
        categoryPopup.showAsDropDown(v_line_top)
    }

    /**
     * Shows the multi-select "good at" filter built from the options in group 0, with the current
     * selection taken from `selectGoodData`.
     */
    override fun showGoodPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView,
                                     beanBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter) {
        if (PatchProxy.isSupport(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4193, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(v_line_top, filterView, beanBean, allFiltersBean, mConfideAdapter), this, changeQuickRedirect, false, 4193, arrayOf(View::class.java, ConfideHomeFilterView::class.java, ConfideHomeBodyBean::class.java, ConfideHomeAllFiltersBean::class.java, ConfideHomeAdapter::class.java), Void.TYPE)
            return
        }
        // Any null or empty link in the chain down to the first group's `data` shows the refresh
        // toast and returns.
        if (beanBean == null || beanBean.group == null || beanBean.group.isEmpty() ||
                beanBean.group[0].data == null || beanBean.group[0].data!!.isEmpty()) {
            ToastUtil.toastShort(mContext,"数据初始化失败，请重新下拉刷新")
            return
        }
        // `selectGoodData!!` requires the shared bean to already hold a selection list, even an
        // empty one.
        val categoryPopup = ConfideHomeGoodPopupWindow(mContext!!, beanBean.group[0].data!!,
                allFiltersBean.selectGoodData!!)
        ConfideHomeUtils.synchroStyle(mContext!!, 3, 2, filterView, mConfideAdapter!!)
        categoryPopup.setOnDismissListener {
            if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 4163, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 4163, arrayOf(), Void.TYPE)
                return@setOnDismissListener
            }
            // The filter counts as active when more than one item is selected, or when the single
            // selection is not the first option (compared with `equals`); for example, only the
            // first option gives style 0, and a single other option gives style 1.
            if (allFiltersBean.selectGoodData!!.size > 1 || (allFiltersBean.selectGoodData!!.size == 1
                    && allFiltersBean.selectGoodData!!.get(0) != beanBean.group!![0].data!!.get(0))) {
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 1, filterView, mConfideAdapter!!)
            } else {
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 0, filterView, mConfideAdapter!!)
            }
        }
        categoryPopup.setOnGoodSelectedListener(object : ConfideHomeGoodPopupWindow.OnGoodSelectedListener {
            override fun onGoodSelected(selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>) {
                if (PatchProxy.isSupport(arrayOf(selectedGoodsList), this, changeQuickRedirect, false, 4164, arrayOf(ArrayList::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(selectedGoodsList), this, changeQuickRedirect, false, 4164, arrayOf(ArrayList::class.java), Void.TYPE)
                    return
                }
                // The selected names are joined with ";" into the event value; the name `ageBuild`
                // is reused from the sex and age popup.
                val ageBuild: StringBuilder = StringBuilder()
                for (data in selectedGoodsList) {
                    ageBuild.append(data.name + ";")
                }
                UMEventUtils.umEvent("筛选点击","筛选名称","擅长方向-"+ageBuild.toString())
                ConfideHomeUtils.synchroTextColor(mContext!!, 3, 2, filterView, mConfideAdapter!!)
                // The shared list is refilled in place before the reload, so `recommendList(1)`
                // and the dismiss check both read the new selection.
                allFiltersBean.selectGoodData!!.clear()
                allFiltersBean.selectGoodData!!.addAll(selectedGoodsList)
                confideHomeView.recommendList(1)
                categoryPopup.dismiss()
            }
        })

        // Like the other popups, it drops down from `v_line_top` after its listeners are set.
        categoryPopup.showAsDropDown(v_line_top)
    }

}
