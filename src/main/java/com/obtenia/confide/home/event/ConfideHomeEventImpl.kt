/*
 * Routes user actions from the confide home list to navigation, audio playback, chat and filter
 * popups, and sends analytics events along the way. Head, card, tag, banner and other link clicks
 * all go to handleLink, which picks an activity, the H5 route or the generic router from the
 * link's prefix. The audio methods start the shared MusicPlayer, mark the playing item in the view
 * and save its type, index and URL in fields. One float-view listener later reads those fields
 * when the floating player is toggled. The four popup methods follow one pattern: check
 * bean.group, open a popup, mark the filter view through ConfideFilterHelper, write the user's
 * choice into the passed allFiltersBean, then call searchListRefresh.
 */
package com.obtenia.confide.home.event

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.obtenia.ydlcommon.utils.Analytics
import codec.ConfideIdCodec
import com.alibaba.fastjson.JSON
import com.obtenia.confide.home.ConfideDetailActivity
import com.obtenia.confide.home.activity.ConfideHomeActivity
import com.obtenia.confide.home.adapter.ConfideHomeAdapter
import com.obtenia.confide.home.bean.ConfideHomeAllFiltersBean
import com.obtenia.confide.home.bean.ConfideHomeBodyBean
import com.obtenia.confide.home.bean.ConfideHomeBodyGroupItemBean
import com.obtenia.confide.home.bean.ConfideHomeFilterItemBean
import com.obtenia.confide.home.modular.service.ConfideWebServiceImpl
import com.obtenia.confide.home.popwindow.ConfideHomeFilterPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeGoodPopupWindow
import com.obtenia.confide.home.popwindow.ConfideHomeSexAgePopupWindow
import com.obtenia.confide.home.popwindow.SortPopupWindow
import com.obtenia.confide.home.widget.ConfideHomeFilterView
import com.netease.nimlib.sdk.RequestCallback
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.PlayerFloatView
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydl_router.manager.RouterParams
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import config.UrlConfig
import contract.ConfideCardContract
import filter.ConfideFilterHelper
import com.obtenia.media.view.FloatPlayerManager
import im.ImManager
import com.obtenia.ydlcommon.modular.ServiceLocator
import player.MusicPlayer
import toast.ErrorToast
import toast.ToastUtil3

/**
 * Implements ConfideHomeEvent on behalf of one list screen. All feedback goes back through
 * confideHomeView, and every navigation starts from the stored context. isfromCom only affects the
 * analytics in openConfideDetail; each popup method takes its own fromComPage flag instead.
 */
class ConfideHomeEventImpl(context: Context, confideHomeView: ConfideCardContract.ConfideCardView, isfromCom: Boolean) : ConfideHomeEvent {


    /**
     * Assigned only in init, from a non-null parameter, so the context!! uses below do not fail in
     * the shown code. The runtime type of the context decides which features run: startChat needs
     * an Activity or AppCompatActivity, consult needs a FragmentActivity, and openConfideDetail
     * casts to FragmentActivity outright.
     */
    private var context: Context? = null

    var confideHomeView: ConfideCardContract.ConfideCardView

    var fromCom: Boolean = isfromCom
    /**
     * Analytics.logEvent keys. They are sent only when the screen is reached from the search
     * result flow, that is when fromComPage or fromCom is true.
     */
    private val chooseItemKey = "synthetical_search_result_page|listen_chooseItem_click"
    private val expertCardKey = "synthetical_search_result_page|listen_expert_card_click"


    init {
        this.confideHomeView = confideHomeView
        this.context = context
    }

    /**
     * The last item started through playAudio or playAudioWithCover. onStartClick of the float
     * listener reads these to mark the same row as playing again. playIndex starts at -1 and is
     * only ever overwritten by an index that already passed index!!, so the playIndex!! there does
     * not throw.
     */
    private var playType: Int? = -1
    private var playIndex: Int? = -1
    private var playUrl: String? = null
    private var floatViewListener: PlayerFloatView.FloatViewPlayListener? = null

    /**
     * This and the other click callbacks down to onAdClick ignore their source and pass the target
     * straight to handleLink, so they all share one routing rule.
     */
    override fun onHeadClick(target: String?) {
        handleLink(target)
    }

    override fun onRecommendClick(target: String?) {
        handleLink(target)
    }

    override fun onCardClick(target: String?) {
        handleLink(target)
    }

    override fun onTagClick(target: String?) {
        //新建一个界面，进行跳转
        handleLink(target)
    }

    override fun onTopicClick(target: String?) {
        handleLink(target)
    }

    override fun onBannerClick(target: String?) {
        handleLink(target)
    }

    override fun onAdClick(target: String?) {
        handleLink(target)
    }


    /**
     * Plays a bare Music that has only a path set. Playback starts before index!! is evaluated, so
     * a null index throws at the view update, after the sound has already begun. The play state is
     * saved only after the view is updated.
     */
    override fun playAudio(type: Int?, index: Int?, playUrl: String?) {
        val music = Music()
        music.path = playUrl

        // 获取全局 MusicPlayer 实例并播放音频
        val musicPlayer = MusicPlayer.getInstance()
        musicPlayer.play(music)

        // 更新播放状态
        confideHomeView.updataPlayStatu(type, index!!, true)

        // 保存播放状态
        savePlayState(type, index, playUrl)

        // 确保 FloatViewListener 注册
        ensureFloatListener()
    }

    /**
     * Same flow as playAudio, but the Music also gets a title and a cover, and the floating ball
     * is managed. If the ball is already showing and playState.value() equals 1, the ball is
     * stopped and shown again. If it is showing with any other state, showFloat is called. If it
     * is not showing, it is shown only when context is non-null.
     */
    override fun playAudioWithCover(
        type: Int?,
        index: Int?,
        playUrl: String?,
        name: String?,
        confideIcon: String?
    ) {
        val music = Music().apply {
            title = name
            path = playUrl
            coverPath = confideIcon
        }

        val musicPlayer = MusicPlayer.getInstance()
        musicPlayer.play(music)

        // 管理悬浮球
        val floatManager = FloatPlayerManager
        if (floatManager.isShowing) {
            if (musicPlayer.playState.value() == 1) {
                floatManager.stop()
                floatManager.show(context!!)
            } else {
                floatManager.showFloat(context!!)
            }
        } else {
            context?.let { floatManager.show(it) }
        }

        confideHomeView.updataPlayStatu(type, index!!, true)
        savePlayState(type, index, playUrl)
        ensureFloatListener()
    }


    /**
     * The qualified this is needed because the playUrl parameter shadows the field of the same
     * name.
     */
    private fun savePlayState(type: Int?, index: Int?, playUrl: String?) {
        this@ConfideHomeEventImpl.playUrl = playUrl
        playType = type
        playIndex = index
    }

    /**
     * Creates and registers the listener only once, because floatViewListener stays non-null until
     * hideFloatView clears it. Without this check, every play call would add another listener to
     * FloatPlayerManager, and each toggle would update the view several times.
     */
    private fun ensureFloatListener() {
        if (floatViewListener == null) {
            floatViewListener = object : PlayerFloatView.FloatViewPlayListener {
                override fun onStartClick() {
                    confideHomeView.updataPlayStatu(playType, playIndex!!, true)
                }

                override fun onPauseClick() {
                    // Pause and finish both send 9999 with index 0 and false, rather than the
                    // saved type and index, to clear the playing mark.
                    confideHomeView.updataPlayStatu(9999, 0, false)
                }

                override fun onPlayFinish() {
                    confideHomeView.updataPlayStatu(9999, 0, false)
                }
            }

            FloatPlayerManager.addListener(floatViewListener as PlayerFloatView.FloatViewPlayListener)
        }
    }

    /**
     * Null or empty links are ignored. A link starting with "app" acts only when its host is
     * "listen": both branches of the type check open ConfideHomeActivity, and any other host does
     * nothing. A link starting with http, which also covers https, goes to the H5 route with the
     * whole link as the "url" extra. Anything else is handed to RouterManager unchanged.
     */
    private fun handleLink(url: String?) {
        if (url.isNullOrEmpty()) return

        if (url.startsWith("app")) {
            val uri = Uri.parse(url)
            val host = uri.host
            if (host == "listen") {
                val type = uri.getQueryParameter("type")
                if (type.isNullOrEmpty()) {
                    val intent = Intent(context, ConfideHomeActivity::class.java)
                    context?.startActivity(intent)
                } else {
                    val intent = Intent(context, ConfideHomeActivity::class.java)
                    context?.startActivity(intent)
                }
            }
        } else if (url.startsWith("http")) {
            val params =
                RouterParams().putExtra("url", url)
            RouterManager.router(
                "ydl-user://h5/h5",
                params, ""
            )
        } else {
            RouterManager.router(url)
        }
    }

    override fun onItemLinkClick(linkUrl: String?, position: Int?, title: String?) {
        handleLink(linkUrl)
    }

    /**
     * The one-key login gate applies only when context is an Activity; a false result ends the
     * call. The chat screen opens only for an AppCompatActivity context and a non-empty doctorId.
     * The fixed greeting below is still sent whenever that gate passes, even if no chat screen was
     * opened.
     */
    override fun startChat(doctorId: String?) {

        if (context is Activity) {
            if (!ImManager.loginByOneKeyLogin(context as Activity, true)) {
                return
            }
        }
        if (context is AppCompatActivity) {
            if (!doctorId.isNullOrEmpty()) {
                ImManager.startChat(context as AppCompatActivity, doctorId, 1, 0)
            }
        }

        ImManager.getImService().createTextMessage(
            doctorId,
            "你好，我想找你倾诉，请尽快上线私聊我，我在等你。",
            object : RequestCallback<Void> {
                // All three callbacks dismiss the progress dialog, but only when context is a
                // BaseActivity; with any other context no dialog is touched.
                override fun onSuccess(v: Void?) {
                    (context as? BaseActivity)?.dismissProgressDialog()
                }

                override fun onFailed(code: Int) {
                    (context as? BaseActivity)?.dismissProgressDialog()
                    var cueinfo = "发送失败"
                    // Only code 7101 swaps in the longer message. Every other failure code shows
                    // the generic "发送失败".
                    if (code == 7101) {
                        cueinfo = "对方不方便接待，信息发送失败"
                    }
                    ErrorToast.show(cueinfo)
                }

                override fun onException(exception: Throwable?) {
                    (context as? BaseActivity)?.dismissProgressDialog()
                    ErrorToast.show("发送异常")
                }
            }
        )
    }

    /**
     * 倾诉（通话）先经一键登录，再按倾诉 id 发起连接（type 3）；未付费等情况由连接的结果弹出支付或提示
     */
    override fun consult(doctorId: String?, confideId: String?, uid: String?) {
        val activity = context as? FragmentActivity ?: return
        if (confideId.isNullOrEmpty() || !ImManager.loginByOneKeyLogin(activity, true)) return
        // After the isNullOrEmpty check, confideId is smart-cast to String. toLong throws
        // NumberFormatException if the id is not numeric, for example "12a".
        ConfideWebServiceImpl().requestConnect(confideId.toLong(), 3, activity, null)
    }

    /**
     * The method returns with a toast unless the first group exists and has data. The popup is
     * built from the stored selection when one exists, otherwise from bean.group, so reopening it
     * shows the earlier choices. The list handed over is a copy made by toMutableList. fromComPage
     * is not read in this method.
     */
    override fun showFilterPopupWindow(
        v_line_top: View,
        filterView: ConfideHomeFilterView,
        bean: ConfideHomeBodyBean?,
        allFiltersBean: ConfideHomeAllFiltersBean?,
        mAdapter: ConfideHomeAdapter?,
        fromComPage: Boolean
    ) {
        var confideHomeFilterPopupWindow: ConfideHomeFilterPopupWindow? = null
        if (bean?.group == null || bean.group!!.isEmpty() || bean.group!![0].data == null || bean.group!![0].data!!.isEmpty()) {
            ToastUtil3.show("数据初始化失败，请重新下拉刷新")
            return
        }
        //展示筛选页面
        if (context != null) {
            if (allFiltersBean?.selectFilterData != null && allFiltersBean.selectFilterData!!.isNotEmpty()) {
                confideHomeFilterPopupWindow =
                    ConfideHomeFilterPopupWindow(context!!, allFiltersBean.selectFilterData.toMutableList())
            } else {
                confideHomeFilterPopupWindow =
                    ConfideHomeFilterPopupWindow(context!!, bean.group!!.toMutableList())
            }
        }

        if (mAdapter != null) {
            ConfideFilterHelper.markFilterOpened(context!!, 4, 2, filterView, mAdapter)
        }

        // Sets the filter view to state 1 when the stored selection has any selected item,
        // otherwise to 0. The check on bean.group then runs on its own and can raise the state
        // back to 1. Example: the stored selection has nothing selected but an item in bean.group
        // has select = true; the final state is 1.
        confideHomeFilterPopupWindow?.setOnDismissListener {
            // 从 allFiltersBean 检查选中项
            if (allFiltersBean?.selectFilterData != null && allFiltersBean.selectFilterData!!.isNotEmpty()) {
                val hasSelectedItem = hasSelectedItem(allFiltersBean.selectFilterData!!)
                if (hasSelectedItem && mAdapter != null) {
                    ConfideFilterHelper.setFilterState(context!!, 4, 1, filterView, mAdapter) // 有选中项
                } else if (mAdapter != null) {
                    ConfideFilterHelper.setFilterState(context!!, 4, 0, filterView, mAdapter) // 无选中项
                }
            } else if (mAdapter != null) {
                ConfideFilterHelper.setFilterState(context!!, 4, 0, filterView, mAdapter) // 无选中项
            }

            // 如果 bean.group 中有选中项的逻辑
            if (bean.group != null && !bean.group!!.isEmpty() && hasSelectedItem(bean.group as MutableList<ConfideHomeBodyGroupItemBean>)) {
                if (mAdapter != null) {
                    ConfideFilterHelper.setFilterState(context!!, 4, 1, filterView, mAdapter)
                }
            }
        }

        confideHomeFilterPopupWindow?.setListener(object : ConfideHomeFilterPopupWindow.FilterListener {
            // Writes the filter state from the new list, stores that list and refreshes the search
            // before dismissing. The dismiss listener then runs and recomputes the state from the
            // stored data.
            override fun onFilterChanged(dataList: MutableList<ConfideHomeBodyGroupItemBean>) {
                val hasSelectedItem = hasSelectedItem(dataList)

                // 更新筛选视图的状态
                if (mAdapter != null) {
                    ConfideFilterHelper.setFilterState(
                        context!!,
                        4,
                        if (hasSelectedItem) 1 else 0,
                        filterView,
                        mAdapter
                    )
                }


                // The popup's list (a copy made when it opened) becomes the stored selection.
                allFiltersBean?.selectFilterData = dataList
                //更新数据
                confideHomeView.searchListRefresh()

                // 关闭弹窗
                confideHomeFilterPopupWindow?.dismiss()
            }

            // Unlike onFilterChanged, a reset keeps the popup open and leaves the filter view
            // state alone until the popup is dismissed.
            override fun onReset(data: MutableList<ConfideHomeBodyGroupItemBean>) {
                allFiltersBean?.selectFilterData = data
                //更新数据
                confideHomeView.searchListRefresh()
            }
        })


        confideHomeFilterPopupWindow?.showAsDropDown(v_line_top)
    }

    /**
     * allFiltersBean.selectSort must be non-null, because it is dereferenced with !! both when the
     * popup is built and when it is synced. The sort view is set to state 2 while the popup is
     * open, and both selecting and dismissing set it back to 0.
     */
    override fun showSortPopupWindow(
        v_line_top: View,
        filterView: ConfideHomeFilterView,
        bean: ConfideHomeBodyBean?,
        allFiltersBean: ConfideHomeAllFiltersBean,
        mConfideAdapter: ConfideHomeAdapter,
        fromComPage: Boolean
    ) {
        if (bean == null) return

        // 检查数据有效性
        if (bean.group == null || bean.group!!.isEmpty() ||
            bean.group!![0].data == null || bean.group!![0].data!!.isEmpty()
        ) {
            ToastUtil3.show("数据初始化失败，请重新下拉刷新")
            return
        }

        // 声明为局部变量并初始化
        var sortPopupWindow: SortPopupWindow? = null

        // 设置排序状态
        ConfideFilterHelper.setSortState(context!!, 1, 2, filterView, mConfideAdapter)

        // 创建弹窗
        sortPopupWindow = SortPopupWindow(
            context!!,
            bean.group!![0].data!!,
            allFiltersBean.selectSort!!,
            object : SortPopupWindow.SortSelectListener {
                // Stores the chosen item, sends analytics tagged with the search page or the
                // listener page, refreshes, then dismisses. By the time this callback runs,
                // sortPopupWindow has been assigned, so the !! below holds.
                override fun onSortSelected(sortItem: ConfideHomeFilterItemBean) {
                    // 更新状态
                    ConfideFilterHelper.setSortState(context!!, 1, 0, filterView, mConfideAdapter)

                    allFiltersBean.selectSort = sortItem
                    if (fromComPage) {
                        Analytics.logEvent(chooseItemKey, "排序", sortItem.name.toString())
                        EventTracker.onEvent(
                            "content_click",
                            HashMap<String, String>().apply {
                                put("part", "synthetical_search_result_page")
                                put("position", "search_column")
                                put("element", "screen_content")
                                put("content", sortItem.name ?: "")
                            }
                        )
                    } else {
                        EventTracker.onEvent(
                            "content_click",
                            HashMap<String, String>().apply {
                                put("part", "listener_list_page")
                                put("position", "search_column")
                                put("element", "screen_content")
                                put("content", sortItem.name ?: "")
                            }
                        )
                    }
                    confideHomeView.searchListRefresh()
                    sortPopupWindow!!.dismiss()
                }
            }
        )

        // 设置关闭监听
        sortPopupWindow!!.setOnDismissListener {
            ConfideFilterHelper
                .setSortState(context!!, 1, 0, filterView, mConfideAdapter)
        }

        // 同步当前选中状态
        if (sortPopupWindow!!.getSelectedSort() != allFiltersBean.selectSort) {
            sortPopupWindow!!.setSelectedSort(allFiltersBean.selectSort!!)
            sortPopupWindow!!.refresh()
        }

        sortPopupWindow!!.showAsDropDown(v_line_top)
    }

    /**
     * allFiltersBean.selectGoodData must be non-null, because it is dereferenced with !! when the
     * popup is built and in every callback below.
     */
    override fun showGoodPopupWindow(
        v_line_top: View,
        filterView: ConfideHomeFilterView,
        bean: ConfideHomeBodyBean?,
        allFiltersBean: ConfideHomeAllFiltersBean,
        mConfideAdapter: ConfideHomeAdapter,
        fromComPage: Boolean
    ) {

        //展示筛选页面
        if (bean?.group == null || bean.group!!.isEmpty() || bean.group!![0].data == null || bean.group!![0].data!!.isEmpty()) {
            ToastUtil3.show("数据初始化失败，请重新下拉刷新")
            return
        }
        val confideHomeGoodPopupWindow = ConfideHomeGoodPopupWindow(
            context!!,
            bean.group!![0].data!!, allFiltersBean.selectGoodData!!
        )

        ConfideFilterHelper.markFilterOpened(context!!, 3, 2, filterView, mConfideAdapter)
        confideHomeGoodPopupWindow.setOnDismissListener {
            // State 1 means a selection other than only the first data item. Examples: [first
            // item] gives 0, [second item] gives 1, [first, second] gives 1, and an empty list
            // gives 0.
            if (allFiltersBean.selectGoodData!!.size > 1 || (allFiltersBean.selectGoodData!!.size == 1 && allFiltersBean.selectGoodData!![0] != bean.group!![0].data!![0])
            ) {
                ConfideFilterHelper.setFilterState(context!!, 3, 1, filterView, mConfideAdapter)
            } else {
                ConfideFilterHelper.setFilterState(context!!, 3, 0, filterView, mConfideAdapter)
            }
        }

        confideHomeGoodPopupWindow.listener = object : ConfideHomeGoodPopupWindow.GoodListener {
            override fun onSelectionChanged(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {

                for (item in selectedGoodsList) {
                    StringBuilder().append(item.name).append(';')
                }

                // State 2 is set here, but the dismiss below fires the dismiss listener, which
                // overwrites it with 1 or 0.
                ConfideFilterHelper.setFilterState(context!!, 3, 2, filterView, mConfideAdapter)
                // The stored list is changed in place with clear and addAll, so the same list
                // object is kept instead of being replaced by the callback's list.
                allFiltersBean.selectGoodData!!.clear()
                allFiltersBean.selectGoodData!!.addAll(selectedGoodsList)
                if (fromComPage) {
                    Analytics.logEvent(
                        chooseItemKey,
                        "擅长方向",
                        selectedGoodsList.joinToString(",") { it.name.toString() } //数据上报
                    )
                    EventTracker.onEvent(
                        "content_click",
                        HashMap<String, String>().apply {
                            put("part", "synthetical_search_result_page")
                            put("position", "search_column")
                            put("element", "screen_content")
                            // Names are joined with "_" for EventTracker but with "," for
                            // Analytics. For items named A and B, these give "A_B" and "A,B".
                            put("content", selectedGoodsList.joinToString("_") { it.name.toString() })
                        }
                    )
                } else {
                    EventTracker.onEvent(
                        "content_click",
                        HashMap<String, String>().apply {
                            put("part", "listener_list_page")
                            put("position", "search_column")
                            put("element", "screen_content")
                            put("content", selectedGoodsList.joinToString("_") { it.name.toString() })
                        }
                    )
                }

                confideHomeView.searchListRefresh()

                // 关闭弹窗
                confideHomeGoodPopupWindow.dismiss()
            }

            override fun onReset(selectedGoodsList: ArrayList<ConfideHomeFilterItemBean>) {

                allFiltersBean.selectGoodData!!.clear()
                allFiltersBean.selectGoodData!!.addAll(selectedGoodsList)
                //更新数据
                confideHomeView.searchListRefresh()
            }
        }

        confideHomeGoodPopupWindow.showAsDropDown(v_line_top)
    }

    /**
     * Sexes come from the first group, and ages from the second group if there is one; otherwise
     * the age list stays empty. Both lists are copies. The popup also receives allFiltersBean
     * itself.
     */
    override fun showSexAgePopupWindow(
        v_line_top: View, filterView: ConfideHomeFilterView,
        bean: ConfideHomeBodyBean?,
        allFiltersBean: ConfideHomeAllFiltersBean,
        mConfideAdapter: ConfideHomeAdapter,
        fromComPage: Boolean
    ) {

        //性别，年龄
//展示筛选页面
        if (bean?.group == null || bean.group!!.isEmpty() || bean.group!![0].data == null || bean.group!![0].data!!.isEmpty()) {
            ToastUtil3.show("数据初始化失败，请重新下拉刷新")
            return
        }
        val sex = ArrayList<ConfideHomeFilterItemBean>()
        val age = ArrayList<ConfideHomeFilterItemBean>()
        bean.group!![0].data?.let { sex.addAll(it) }
        if (bean.group!!.size > 1) {
            bean.group!![1].data?.let { age.addAll(it) }
        }

        val confideHomeSexAgePopupWindow =
            ConfideHomeSexAgePopupWindow(context!!, sex, age, allFiltersBean)

        ConfideFilterHelper.markFilterOpened(context!!, 2, 2, filterView, mConfideAdapter)
        confideHomeSexAgePopupWindow.setOnDismissListener {
            // State 0 only when the sex id is "-1" and no age is chosen; any other combination
            // gives state 1. selectSex and selectAgeData must be non-null here.
            if (allFiltersBean.selectSex!!.id == "-1" && allFiltersBean.selectAgeData!!.size <= 0) {
                ConfideFilterHelper
                    .setFilterState(context!!, 2, 0, filterView, mConfideAdapter)
            } else {
                ConfideFilterHelper
                    .setFilterState(context!!, 2, 1, filterView, mConfideAdapter)
            }
        }

        confideHomeSexAgePopupWindow.listener = object : ConfideHomeSexAgePopupWindow.OnFilterChangeListener {
            override fun onReset(
                sexData: ConfideHomeFilterItemBean,
                ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {
                // A reset uses ?., so a null stored sex or age list is skipped silently, whereas
                // onChanged dereferences the same fields with !!.
                allFiltersBean.selectSex?.name = sexData.name
                allFiltersBean.selectSex?.id = sexData.id
                allFiltersBean.selectAgeData?.clear()
                allFiltersBean.selectAgeData?.addAll(ageData)
                //更新数据
                confideHomeView.searchListRefresh()
            }

            override fun onChanged(
                sexData: ConfideHomeFilterItemBean, ageData: ArrayList<ConfideHomeFilterItemBean>
            ) {

                for (item in ageData) {
                    StringBuilder().append(item.name).append(';')
                }

                // As in the good popup, this state 2 is replaced by the dismiss listener when
                // dismiss runs at the end of the callback.
                ConfideFilterHelper.setFilterState(context!!, 2, 2, filterView, mConfideAdapter)
                allFiltersBean.selectSex!!.name = sexData.name
                allFiltersBean.selectSex!!.id = sexData.id
                allFiltersBean.selectAgeData!!.clear()
                allFiltersBean.selectAgeData!!.addAll(ageData)

                if (fromComPage) {
                    Analytics.logEvent(chooseItemKey, "性别年龄", sexData.name + ageData.joinToString(",") { it.name.toString() }) //数据上报
                    EventTracker.onEvent(
                        "content_click",
                        HashMap<String, String>().apply {
                            put("part", "synthetical_search_result_page")
                            put("position", "search_column")
                            put("element", "screen_content")
                            // The sex name and the age names are joined with "_". For sex "M" and
                            // ages "20" and "30" this gives "M_20_30"; with no ages it gives "M_".
                            // A null name becomes an empty string.
                            put("content", (sexData.name ?: "") + "_" + ageData.joinToString("_") { it.name ?: "" })
                        }
                    )
                } else {
                    EventTracker.onEvent(
                        "content_click",
                        HashMap<String, String>().apply {
                            put("part", "listener_list_page")
                            put("position", "search_column")
                            put("element", "screen_content")
                            put("content", (sexData.name ?: "") + "_" + ageData.joinToString("_") { it.name ?: "" })
                        }
                    )
                }


                //更新数据
                confideHomeView.searchListRefresh()

                // 关闭弹窗
                confideHomeSexAgePopupWindow.dismiss()
            }
        }


        confideHomeSexAgePopupWindow.showAsDropDown(v_line_top)
    }

    // 统一释放资源
    override fun release() {
        // Stops playback and releases the floating ball, then clears the view mark with the same
        // 9999 and 0 used by the float listener. floatViewListener is left as it is.
        MusicPlayer.getInstance().stop()

        // 移除悬浮球
        val floatManager = FloatPlayerManager
        floatManager.release()

        confideHomeView.updataPlayStatu(9999, 0, false)
    }

    /**
     * Clearing floatViewListener makes the next play call register a fresh listener through
     * ensureFloatListener.
     */
    override fun hideFloatView() {
        FloatPlayerManager.hide()
        floatViewListener?.let {
            FloatPlayerManager
                .removeListener(it) // 移除监听器
        }
        floatViewListener = null
    }

    override fun openSearch() {
        ConfideFilterHelper.openSearchPage(context!!)
    }

    /**
     * 检查选中项
     */
    private fun hasSelectedItem(dataList: List<ConfideHomeBodyGroupItemBean>): Boolean {
        var hasSelected = false
        for (group in dataList) {
            if (group.data != null) {
                for (item in group.data!!) {
                    if (item.select) {
                        hasSelected = true
                        // break leaves only the inner loop. The outer loop keeps running, but the
                        // result cannot go back to false. An empty list, or groups whose data is
                        // all null, gives false.
                        break
                    }
                }
            }
        }
        return hasSelected
    }

    override fun onExpertVideoClick(initPos: Int, list: MutableList<ConfideHomeBodyBean>?) {
        // The doctor_card_click event is sent only for an index inside the list. Navigation below
        // still happens for a null list or an index out of range.
        if (list != null && initPos >= 0 && initPos < list.size) {
            EventTracker.onEvent(
                "doctor_card_click",
                HashMap<String, String>().apply {
                    put("part", "listener_list_page")
                    put("position", "publicity_video")
                    put("element", "doctor_card")
                    put("doctor_id", list[initPos].doctorId.toString())
                }
            )
        }
        // The whole list is serialized with fastjson and passed as initData. A null list gives a
        // null initData.
        val initData: String? = if (null != list) JSON.toJSONString(list) else null
        // 停止 MusicPlayer 播放和释放悬浮球
        MusicPlayer.getInstance().stop()
        // 移除悬浮球
        val floatManager = FloatPlayerManager
        floatManager.release()
        ServiceLocator.navigate(
            context, "/confide/expert_video",
            "initPos" to initPos,
            "initData" to initData
        )
    }

    override fun openConfideDetail(
        confideId: String?,
        doctorId: String?,
        desc: String?,
        doctorIcon: String?
    ) {
        // The detail page opens only when both ids are non-null. Its URL is the base URL followed
        // by the encoded confideId. context must be a FragmentActivity.
        if (confideId != null && doctorId != null) {
            ConfideDetailActivity.launch(
                context as FragmentActivity, UrlConfig.getBaseUrl() + ConfideIdCodec.encode(confideId), doctorId, desc, doctorIcon?:""
            )
        }

        // Logging depends only on fromCom and confideId. It still happens when doctorId is null
        // and the detail page did not open.
        if (fromCom && null != confideId) {
            Analytics.logEvent(expertCardKey, confideId) //数据上报
        }
    }
}
