/*
 * Shows one tab of a paged feed of voice posts in a RecyclerView wrapped by a LoadMoreWrapper,
 * with an empty or error panel in the included scroll view as the other state. The fragment asks
 * VoiceTabViewModel for pages on first resume, on refresh, on load-more and on RefreshEvent. Its
 * LiveData observers fill VoiceTabAdapter, put topic recommendations into row 1 and attach a
 * banner ad to row 0. Like taps go from the adapter's listener to CommunityViewModel, whose result
 * observer patches the matching row, while share taps open ShareDialog with a VoiceStateListener
 * that writes follow, block and delete results back into the same list. The tab index from
 * newInstance decides the empty-state text, login gating, analytics labels and whether topics and
 * banners are fetched.
 */
package com.welreno.dynamic.fragment.voice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.ColorUtils
import com.obtenia.ydlcommon.utils.NetworkUtils
import com.obtenia.ydlcommon.view.CircleImageView
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.AlbumAdapter
import com.welreno.dynamic.databinding.FragmentVoiceTabBinding
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.playLoopAnimation
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.VoiceTabViewModel
import com.welreno.user.api.service.IUserService
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import de.greenrobot.event.EventBus
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import com.obtenia.ydlcommon.modular.ServiceLocator
import entity.ClickState
import community.ClickType
import community.ShareContent
import com.welreno.ydlcommon.event.RefreshEvent
import yi.Topic
import bean.VoiceDetailBean
import banner.BannerData
import login.LoginCallback

class VoiceTabFragment : BaseFragmentWithViewBinding<FragmentVoiceTabBinding>() {

    // region 变量属性

    var mBlock: VoiceTabCallback? = null

    /**
     * 是否已初始化数据，
     * onResume 时仅在未初始化时加载一次数据
     */
    private var dataInitialized = false

    /**
     * 标签位置，0-最新，1-关注，其他-推荐
     */
    private var mPosition = -1

    /**
     * 是否是当前页面第一次加载
     * 第一次加载时显示进度条
     */
    private var mIsFirst = true

    /**
     * adapter
     */
    private lateinit var mAdapter: LoadMoreWrapper

    /**
     * Page source for this tab; it exposes mVoiceLiveData, mTopicLiveData, mAdBanner and the
     * mPageNo that the success observer reads to tell a first page from a later one.
     */
    private val mViewModel: VoiceTabViewModel by viewModels { BaseViewModel.provideViewModel(VoiceTabViewModel(this)) }

    /**
     * 更新数据
     */
    internal val mCommunityViewModel: CommunityViewModel by viewModels { BaseViewModel.provideViewModel(CommunityViewModel(this)) }

    // endregion

    // region 生命周期

    companion object {

        /**
         * Stores the tab index under "position" in the arguments, which onViewCreated reads back
         * into mPosition; a fragment created any other way keeps mPosition at -1.
         */
        fun newInstance(position: Int): VoiceTabFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = VoiceTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVoiceTabBinding? {
        // Inflates with an inflater from the fragment's context instead of the passed inflater,
        // without a parent, and returns null when the fragment has no context.
        return context?.let { FragmentVoiceTabBinding.inflate(LayoutInflater.from(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataInitialized = false
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the first resume; later resumes keep what is already shown, so reloading
        // relies on refresh(), RefreshEvent or the panel buttons.
        if (!dataInitialized) {
            // A network type of 0 is treated as offline: the error panel is shown and no request
            // is made until its retry button is pressed.
            if (NetworkUtils.getNetworkType(context) == 0) {// 断网了
                exceptionUI(R.drawable.icon_network, "网络开小差咯", "重新加载") {
                    refresh()
                    mBlock?.onRefresh()
                }
            } else {
                val userService = ServiceLocator.get(IUserService::class.java)
                // On the follow tab (1) a logged-out user gets a login prompt instead of a
                // request; the context check guards the requireContext() call made by the button.
                if (mPosition == 1 && !userService.isLogin() && context != null) {// 关注，且未登录
                    exceptionUI(R.drawable.icon_empty, "登录后查看关注内容", "登录") {
                        userService.loginByOneKeyLoginCallBack(requireContext(), true, object : LoginCallback {
                            override fun onCancel() {
                                YDLDefaultProgressBar.dismissCurrent()
                            }

                            // After a successful login the prompt panel is hidden and the first
                            // page is requested; on cancel only the progress bar opened by the
                            // panel button is dismissed.
                            override fun onSuccess() {
                                ViewUtils.hide(binding.include.scrollView)
                                refresh()
                            }
                        })
                    }
                } else {
                    ViewUtils.hide(binding.include.scrollView)
                    refresh()
                }
            }
            // Set even when the error or login panel was shown, so the next resume does not retry
            // by itself.
            dataInitialized = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so -1 results only when there are no
        // arguments at all.
        mPosition = arguments?.getInt("position") ?: -1

        val recyclerView = binding.recyclerView

        // The inner adapter gets a back-reference to the wrapper so that its list changes are
        // notified through the wrapper, which is the adapter actually attached to the
        // RecyclerView.
        mAdapter = LoadMoreWrapper(context, VoiceTabAdapter(mPosition, this))
        mAdapter.innerAdapter.apply {
            (this as? VoiceTabAdapter)?.mLoadMore = mAdapter
        }
        // Custom footer for the no-more state; the load text stays hidden until a load-more
        // starts.
        mAdapter.setCustomNoMoreView(LayoutInflater.from(context).inflate(R.layout.community_foot_view, null))
        mAdapter.hideLoadText()
        recyclerView.adapter = mAdapter

        // Load-more asks for the next page with false as the second argument; onRetry does
        // nothing.
        mAdapter.setOnLoadListener(object : LoadMoreWrapper.OnLoadListener {
            override fun onLoadMore() {// 上拉加载更多
                mAdapter.showLoadText()
                mViewModel.getVoiceList(mPosition, false)
            }

            override fun onRetry() {

            }
        })

        // One observer serves every page of the list; LOADING, SUCCESS and ERROR drive the
        // progress bar, the list and the error panel.
        mViewModel.mVoiceLiveData.observe(viewLifecycleOwner, {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.LOADING -> {
                    // Only the first load of this fragment shows the blocking progress bar; later
                    // page loads rely on the footer load text.
                    if (mIsFirst) {
                        YDLDefaultProgressBar.showProgress(childFragmentManager, 1)// 正常加载的进度条
                    }
                }
                ApiRequestStatus.SUCCESS -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    if (mIsFirst) {
                        mIsFirst = false
                    }
                    val data = it.data
                    val adapter = mAdapter.innerAdapter as? VoiceTabAdapter
                    if (data != null && adapter != null) {
                        data.apply {
                            // When the view model reports page 1 the old items are dropped first,
                            // so a refresh replaces the list instead of appending to it.
                            if (mViewModel.mPageNo == 1) {
                                adapter.clearVoiceList()
                            }
                            // An empty first page shows the empty panel: the follow tab gets a
                            // button that switches to tab 0, while other tabs pass null so
                            // exceptionUI hides the button. An empty later page falls to the else
                            // branch and only updates the footer.
                            if ((list == null || list?.isEmpty() == true) && mViewModel.mPageNo == 1) {
                                exceptionUI(
                                    R.drawable.icon_empty,
                                    if (mPosition == 1) "还没有关注记录，去看看大家都在聊什么吧" else "此刻心情,随时记录",
                                    if (mPosition == 1) "去看看" else null
                                ) {
                                    YDLDefaultProgressBar.dismissCurrent()
                                    mBlock?.onTabChange(0)
                                }
                            } else {
                                ViewUtils.hide(binding.include.scrollView)
                                ViewUtils.show(binding.recyclerView)
                                list?.apply {
                                    if (isNotEmpty()) {
                                        // Each non-empty page is appended, and the like listener
                                        // is passed again with every page, replacing the previous
                                        // one in the adapter.
                                        adapter.addVoiceList(this) { position, voiceInfo ->
                                            // 点赞或取消点赞
                                            val isLike = voiceInfo.liked == true
                                            // The request is chosen from the row's current liked
                                            // flag, and a ClickState snapshot of the row
                                            // (position, followed, blacked, collected, liked) goes
                                            // with it so the whetherSuccess observer can find the
                                            // row again.
                                            if (isLike) {
                                                mCommunityViewModel.unFavrite(
                                                    NumberUtils.toInt(voiceInfo.id), 25,
                                                    ClickState(
                                                        position,
                                                        voiceInfo.followed ?: false,
                                                        voiceInfo.poster?.blacked ?: false,
                                                        false,
                                                        voiceInfo.collected ?: false,
                                                        voiceInfo.liked ?: false
                                                    )
                                                )
                                            } else {
                                                mCommunityViewModel.favrite(
                                                    NumberUtils.toInt(voiceInfo.id), 25,
                                                    ClickState(
                                                        position,
                                                        voiceInfo.followed ?: false,
                                                        voiceInfo.poster?.blacked ?: false,
                                                        false,
                                                        voiceInfo.collected ?: false,
                                                        voiceInfo.liked ?: false
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                // total is the server's item count: with total "35", the footer
                                // switches to load-complete once 35 or more items are held; below
                                // that, load-more stays enabled.
                                if (adapter.mVoiceList.size >= NumberUtils.toInt(total)) {
                                    mAdapter.showLoadComplete()
                                } else {
                                    mAdapter.hideLoadText()
                                    mAdapter.showLoadMore()
                                }
                            }

                        }
                    }
                    // Tab 2 asks for the banner ad after every successful page, later pages
                    // included; the observer stores it on the first row.
                    if (mPosition == 2) {
                        mViewModel.getBannerAd()
                    }
                }
                ApiRequestStatus.ERROR -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    if (mIsFirst) {
                        mIsFirst = false
                    }
                    // Any failed page, first or later, replaces the list with the error panel; its
                    // button reloads and also tells the host.
                    exceptionUI(R.drawable.icon_network, "网络开小差咯", "重新加载") {
                        refresh()
                        mBlock?.onRefresh()
                    }
                }
                else -> {
                }
            }
        })

        // Result of a like or unlike request: the row at the returned position gets the new liked
        // flag, a like count one up or one down, and the returned block state, and then only that
        // row is redrawn.
        mCommunityViewModel.whetherSuccess.observe(viewLifecycleOwner, {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    var adapter: VoiceTabAdapter? = null
                    (mAdapter.innerAdapter as? VoiceTabAdapter)?.apply {
                        adapter = this
                    }
                    // getOrNull keeps a position that no longer exists, for example after a
                    // refresh shrank the list, from throwing; the row updates are then skipped.
                    it.data?.position?.let { position ->
                        adapter?.mVoiceList?.getOrNull(position)?.run {
                            this.liked = it.data?.isLiked
                        }
                        // The safe plus and minus leave a null totalLikes as null; a count of 4
                        // becomes 5 on like and 3 on unlike.
                        if (it.data?.isLiked == true) {
                            adapter?.mVoiceList?.getOrNull(position)?.run {
                                this.totalLikes = this.totalLikes?.plus(1)
                            }
                        } else {
                            adapter?.mVoiceList?.getOrNull(position)?.run {
                                this.totalLikes = this.totalLikes?.minus(1)
                            }
                        }
                        adapter?.mVoiceList?.getOrNull(position)?.run {
                            this.poster?.blacked = it.data?.blockState
                        }
                        // Notified through the wrapper, since that is the adapter the RecyclerView
                        // holds.
                        if (adapter != null) {
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }
                else -> {
                }
            }
        })
        // Topic recommendations, requested by refresh() only on tab 2, go into the combined row at
        // position 1.
        mViewModel.mTopicLiveData.observe(viewLifecycleOwner, {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data
                    val adapter = mAdapter.innerAdapter as? VoiceTabAdapter
                    if (data != null && adapter != null) {
                        // The payload is cast to MutableList<Topic>; the adapter copies it into
                        // its own list.
                        adapter.setTopicRecommendList(data as MutableList<Topic>)
                    }
                }
                else -> {
                }
            }
        })
        // The banner ad is attached to the first voice item because the adapter draws the banner
        // only in row 0, from that item's adBean; with an empty list the ad is dropped.
        mViewModel.mAdBanner.observe(viewLifecycleOwner, {
            it ?: return@observe
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        val adapter = mAdapter.innerAdapter as VoiceTabAdapter
                        if (adapter.mVoiceList.isNotEmpty()) {
                            adapter.mVoiceList[0].adBean = data
                            mAdapter.notifyItemChanged(0)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    // endregion

    // region 公共方法或接口实现

    fun refresh() {
        // The second argument is true here and false for load-more; the success observer clears
        // the list only when mPageNo is 1.
        mViewModel.getVoiceList(mPosition, true)
        // Topic recommendations are fetched only for tab 2.
        if (mPosition == 2) {
            mViewModel.getTopicRecommendList()
        }
    }

    // endregion

    // region 其他

    private fun exceptionUI(@DrawableRes image: Int, msg: String?, buttonMsg: String? = null, block: () -> Unit) {
        // Hides the list and shows the shared panel; every empty, offline, error and login state
        // goes through here.
        ViewUtils.hide(binding.recyclerView)
        binding.include.apply {
            ViewUtils.show(scrollView)
            ivEmpty.setImageResource(image)
            tvEmpty.text = msg
            // A null or empty button text hides the button, so block cannot run in that case.
            if (buttonMsg == null || buttonMsg.isEmpty()) {
                ViewUtils.hide(tvEmptyButton)
            } else {
                ViewUtils.show(tvEmptyButton)
                tvEmptyButton.text = buttonMsg
                // Each call sets a new listener, replacing the previous panel's action. The click
                // opens the progress bar before running block, and the blocks passed in either
                // start a load, whose observer dismisses the bar, or dismiss it themselves.
                tvEmptyButton.setOnClickListener {
                    YDLDefaultProgressBar.showProgress(childFragmentManager, 1)
                    block()
                }
            }
        }
    }

    /**
     * Holds the voice items of one tab plus the recommended topics; row 1 uses the combined layout
     * that also carries the topic strip, and row 0 may show a banner. tab picks the analytics
     * labels, and fragment supplies the lifecycle owner and activity for the banner.
     */
    class VoiceTabAdapter(
        private val tab: Int,
        private val fragment: Fragment,
    ) :
        RecyclerView.Adapter<VoiceTabAdapter.ViewHolder>() {

        /**
         * Public, so the fragment, VoiceStateListener and the observers read and change rows
         * directly; each change must be followed by a notify through mLoadMore or the wrapper.
         */
        val mVoiceList = mutableListOf<VoiceDetailBean>()

        private val mTopicList = mutableListOf<Topic>()

        /**
         * Like handler set by addVoiceList; it is null until the first page arrives, so a tap
         * before that does nothing.
         */
        private var mListener: ((Int, VoiceDetailBean) -> Unit)? = null

        /**
         * Set by the fragment right after the wrapper is built; list changes are notified through
         * it because it is the adapter the RecyclerView sees.
         */
        var mLoadMore: LoadMoreWrapper? = null

        @SuppressLint("NotifyDataSetChanged")
        fun addVoiceList(voiceList: List<VoiceDetailBean>, listener: (Int, VoiceDetailBean) -> Unit) {
            val size = mVoiceList.size
            mListener = listener
            mVoiceList.addAll(voiceList)
            // Appending to an empty list redraws everything; otherwise only the new range is
            // inserted, so 20 held plus 10 added gives notifyItemRangeInserted(20, 10).
            if (size == 0) {
                mLoadMore?.notifyDataSetChanged()
            } else {
                mLoadMore?.notifyItemRangeInserted(size, voiceList.size)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearVoiceList() {
            mVoiceList.clear()
            mLoadMore?.notifyDataSetChanged()
        }

        fun setTopicRecommendList(topicList: MutableList<Topic>) {
            mTopicList.clear()
            mTopicList.addAll(topicList)
            // Topics appear only in row 1, so only that row is rebound.
            notifyItemChanged(1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(if (viewType == 1)
                R.layout.item_voice_tab_combine
            else R.layout.item_voice_tab_1, parent, false
            )
            return ViewHolder(view)
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 1 gets view type 1, the combined layout; every other row uses the
            // plain layout.
            return if (position == 1) 1 else 0
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemView = holder.itemView
            // Reads the row by adapterPosition, which can be NO_POSITION (-1) while changes are
            // pending; getOrNull then skips the bind.
            mVoiceList.getOrNull(holder.adapterPosition)?.apply {
                val voice = this

                itemView.apply {
                    val cl = findViewById<ConstraintLayout>(R.id.cl)
                    // The first row gets 12dp of top padding and every later row 24dp.
                    cl.setPadding(
                        cl.paddingLeft,
                        (if (position == 0)
                            NumberUtils.dp(12)
                        else NumberUtils.dp(24)).toInt(),
                        cl.paddingRight, cl.paddingBottom)
                    val iv_icon = findViewById<CircleImageView>(R.id.iv_icon)
                    Glide.with(itemView)
                        .load(voice.poster?.avatar)
                        .into(iv_icon)
                    iv_icon.setOnClickListener {
                        // Anonymous posts, and posts whose anonymous flag is null, neither open
                        // the poster's profile nor log the avatar event.
                        if (voice.anonymous == false) {
                            ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                                .withInt("uid", NumberUtils.toInt(voice.poster?.uid)).navigation()
                            EventTracker.onEvent(
                                "content_click", hashMapOf(
                                    Pair("part", "aspiration"),
                                    Pair(
                                        "position", when (tab) {
                                            0 -> "post_list_newest"
                                            1 -> "post_list_follow"
                                            else -> "post_list_recommender"
                                        }
                                    ),
                                    Pair("element", "avatar"),
                                    Pair("content", NumberUtils.toInt(voice.id)),
                                    Pair("publisher", NumberUtils.toInt(voice.poster?.uid))
                                )
                            )
                        }
                    }

                    findViewById<TextView>(R.id.tv_name).text = voice.poster?.nickName
                    // Prefers createTimeDesc and falls back to createTime when it is null or
                    // empty.
                    findViewById<TextView>(R.id.tv_info).text =
                        "${(if (voice.createTimeDesc.isNullOrEmpty()) voice.createTime else voice.createTimeDesc)} 发布了心声"

                    // Both the more icon and the share button open the share dialog with the row's
                    // current adapter position; only the share button logs an event first.
                    findViewById<ImageView>(R.id.iv_more).setOnClickListener {
                        share(itemView, holder.adapterPosition, voice)
                    }

                    findViewById<TextView>(R.id.tv_share).setOnClickListener {
                        when (tab) {
                            0 -> {
                                EventTracker.onEvent(
                                    "content_click",
                                    hashMapOf(
                                        Pair("part", "aspiration"),
                                        Pair("position", "post_list_newest"),
                                        Pair("element", "share")
                                    )
                                )
                            }
                            1 -> {
                                EventTracker.onEvent(
                                    "content_click",
                                    hashMapOf(
                                        Pair("part", "aspiration"),
                                        Pair("position", "post_list_follow"),
                                        Pair("element", "share")
                                    )
                                )
                            }
                            else -> {
                                EventTracker.onEvent(
                                    "content_click",
                                    hashMapOf(
                                        Pair("part", "aspiration"),
                                        Pair("position", "post_list_recommender"),
                                        Pair("element", "share")
                                    )
                                )
                            }
                        }
                        share(itemView, holder.adapterPosition, voice)
                    }

                    cl.setOnClickListener {
                        ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                            .withInt("voiceId", NumberUtils.toInt(voice.id)).navigation()
                        onVoiceDetailEvent(voice)
                    }

                    val tv_expand = findViewById<EmojiExpandableTextView>(R.id.tv_expand)
                    tv_expand.setContent(voice.content)
                    tv_expand.setExpandOrContractClickListener({
                        ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                            .withInt("voiceId", NumberUtils.toInt(voice.id)).navigation()
                        onVoiceDetailEvent(voice)
                    }, false)

                    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                    // The album list gets a new AlbumAdapter on every bind and is hidden when the
                    // post has no albums.
                    if (voice.albums.isNullOrEmpty()) {
                        ViewUtils.hide(recyclerView)
                    } else {
                        ViewUtils.show(recyclerView)
                        recyclerView.adapter = AlbumAdapter(voice.albums!!)
                    }
                    val tv_topic = findViewById<TextView>(R.id.tv_topic)
                    if (voice.topic == null) {
                        ViewUtils.hide(tv_topic)
                    } else {
                        ViewUtils.show(tv_topic)
                        // Topic and planet names are shortened by NumberUtils.ellipsize with a
                        // limit of 8, and each label opens its own detail page.
                        tv_topic.text = NumberUtils.ellipsize(voice.topic?.name, 8)
                        tv_topic.setOnClickListener {
                            ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                                .withInt("topicId", NumberUtils.toInt(voice.topic?.id)).navigation()
                        }
                    }
                    val tv_planet = findViewById<TextView>(R.id.tv_planet)
                    if (voice.planet == null) {
                        ViewUtils.hide(tv_planet)
                    } else {
                        ViewUtils.show(tv_planet)
                        tv_planet.text = NumberUtils.ellipsize(voice.planet?.name, 8)
                        tv_planet.setOnClickListener {
                            ARouter.getInstance().build("/dynamic/PlanetDetailActivity")
                                .withInt("planetId", NumberUtils.toInt(voice.planet?.id)).navigation()
                        }
                    }
                    // Above 9999 the count is shown in units of ten thousand with one decimal,
                    // truncated by the integer division: 12345 / 1000 = 12, then 12 / 10.0 = 1.2,
                    // shown as "1.2w". Counts from 1 to 9999 show the raw value, and zero or less
                    // hides the label.
                    val browseString = if (NumberUtils.toInt(voice.totalViews) > 9999) {
                        "${NumberUtils.toInt(voice.totalViews) / 1000 / 10.0F}w 看见"
                    } else if (NumberUtils.toInt(voice.totalViews) > 0) {
                        "${voice.totalViews} 看见"
                    } else {
                        ""
                    }
                    val tv_browse = findViewById<TextView>(R.id.tv_browse)
                    if (browseString.isEmpty()) {
                        ViewUtils.hide(tv_browse)
                    } else {
                        ViewUtils.show(tv_browse)
                        tv_browse.text = browseString
                    }
                    val count = NumberUtils.toInt(voice.totalLikes)
                    val tv_warm = findViewById<TextView>(R.id.tv_warm)
                    // isClick is set by the tap handler, so the bind that follows a successful
                    // like plays the Lottie animation once; it is cleared right after, and on
                    // every unliked bind, so scrolling back does not replay it.
                    if (voice.liked == true) {
                        if (voice.isClick) {
                            playLoopAnimation(findViewById<LottieAnimationView>(R.id.lottie))
                            voice.isClick = false
                        }
                        ViewUtils.setDrawableLeft(tv_warm, R.drawable.list_warmed)
                        tv_warm.setTextColor(ColorUtils.getColor(itemView.context, R.color.color_F0A4AD))
                    } else {
                        voice.isClick = false
                        ViewUtils.setDrawableLeft(tv_warm, R.drawable.list_warm)// 点赞按钮
                        tv_warm.setTextColor(ColorUtils.getColor(itemView.context, R.color.color_999999))// 点赞按钮
                    }
                    // A positive like count replaces the default label text.
                    tv_warm.text = if (count > 0) "$count" else "温暖"// 点赞按钮
                    tv_warm.setOnClickListener {// 点赞按钮
                        // Rapid repeat taps are dropped so one row does not send overlapping like
                        // requests.
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        voice.isClick = true
                        // The current adapter position goes to the fragment's listener, which
                        // sends like or unlike and later finds the row again by that position.
                        mListener?.invoke(holder.adapterPosition, voice)
                    }

                    val commentCount = NumberUtils.toInt(voice.totalComments)
                    val tv_comment = findViewById<TextView>(R.id.tv_comment)
                    tv_comment.text = if (commentCount > 0) "$commentCount" else "评论"
                    tv_comment.setOnClickListener {
                        ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                            .withInt("voiceId", NumberUtils.toInt(voice.id))
                            .withBoolean("toComment", true).navigation()
                        onVoiceDetailEvent(voice)
                    }
                }
                // Row 1 also fills the topic strip, which stays hidden until topics arrive; each
                // bind builds a new TopicAdapter over the shared mTopicList.
                if (holder.adapterPosition == 1) {
                    if (mTopicList.isEmpty()) {
                        ViewUtils.hide(itemView.findViewById<LinearLayout>(R.id.ll_topics))
                    } else {
                        ViewUtils.show(itemView.findViewById<LinearLayout>(R.id.ll_topics))
                        itemView.findViewById<RecyclerView>(R.id.recyclerView_1).apply {
                            setPadding(0, 0, 0, NumberUtils.dp(43).toInt())
                            adapter = TopicAdapter(mTopicList)
                        }
                        itemView.findViewById<TextView>(R.id.tv_title).apply {
                            text = "推荐话题"
                            textSize = 16f
                            setTextColor(itemView.context.getColor(R.color.color_333333))
                        }
                    }
                }

                // The banner shows only in row 0 and only when that item carries a non-empty
                // banner list; every other bind hides it, which also clears it from recycled
                // views.
                if (holder.layoutPosition == 0 && voice.adBean?.top_banner_site?.banner != null && voice.adBean?.top_banner_site?.banner?.isNotEmpty() == true) {
                    ViewUtils.show(itemView.findViewById<Banner<*, *>>(R.id.voice_banner))
                    itemView.findViewById<Banner<*, *>>(R.id.voice_banner)
                        .addBannerLifecycleObserver(fragment.viewLifecycleOwner)
                        .setAdapter(object :
                            BannerImageAdapter<BannerData?>(voice.adBean!!.top_banner_site!!.banner) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: BannerData?,
                                position: Int,
                                size: Int
                            ) {
                                // Images load with the fragment's activity as the Glide context
                                // and get 8dp rounded corners.
                                fragment.requireActivity()
                                    .let {
                                        Glide.with(it)
                                            .load(data?.url) //图片地址
                                            .apply(
                                                RequestOptions.bitmapTransform(
                                                    RoundedCorners(
                                                        NumberUtils.dp(8).toInt()
                                                    )
                                                )
                                            )
                                            .into(holder.imageView)
                                    }
                            }
                        })
                        .setOnBannerListener { data, position ->
                            // 处理点击事件
                            if (ClickUtils.isFastClick()) {
                                return@setOnBannerListener
                            }
                            // The clicked index selects the banner whose jump_url is routed; fast
                            // repeat clicks are ignored.
                            RouterManager.router(voice.adBean!!.top_banner_site!!.banner[position].jump_url)
                        }
                } else {
                    ViewUtils.hide(itemView.findViewById<Banner<*, *>>(R.id.voice_banner))
                }
            }
        }

        /**
         * Logs a post click whose position label comes from tab: 0 is newest, 1 is follow,
         * anything else is recommender.
         */
        private fun onVoiceDetailEvent(voice: VoiceDetailBean) {
            EventTracker.onEvent(
                "post_click", hashMapOf(
                    Pair("part", "aspiration"),
                    Pair(
                        "position", when (tab) {
                            0 -> "post_list_newest"
                            1 -> "post_list_follow"
                            else -> "post_list_recommender"
                        }
                    ),
                    Pair("element", "post"),
                    Pair("post_id", NumberUtils.toInt(voice.id))
                )
            )
        }

        private fun share(view: View, position: Int, voice: VoiceDetailBean) {
            (view.context as? FragmentActivity)?.let {
                // The dialog opens only when the view's context is a FragmentActivity. The role
                // argument is 1 when the poster is the logged-in user, otherwise 2 for anonymous
                // posts and 3 for the rest, and VoiceStateListener writes the dialog's results
                // back to this row.
                it.supportFragmentManager?.let { manager ->
                    manager.beginTransaction()?.let { ft ->
                        val shareDialog = ShareDialog(
                            position,
                            (if (voice.poster?.loginUser == true) 1 else {
                                if (voice.anonymous == true) 2 else 3
                            }),
                            voice.followed == true,
                            voice.poster?.blacked == true,
                            NumberUtils.toInt(voice.id),
                            NumberUtils.toInt(voice.poster?.uid),
                            ShareContent(
                                voice.content + "",
                                ClickType.VOICE_QA + voice.id,
                                " TA刚发表了心声，快来看看~"
                            ),
                            2,
                            VoiceStateListener(voice, this, position)
                        )
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // saved its state, at the cost of losing the transaction if that state is
                        // restored.
                        ft.add(shareDialog, "share")
                        ft.commitAllowingStateLoss()
                    }
                }
            }
        }

        /**
         * The topic strip and banner live inside voice rows, so the count equals the number of
         * voice items.
         */
        override fun getItemCount(): Int {
            return mVoiceList.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

        /**
         * Binds the recommended topics of row 1: each item shows the name with an icon and a
         * talking count, and opens the topic page on tap.
         */
        class TopicAdapter(private val topicList: MutableList<Topic>) : RecyclerView.Adapter<TopicAdapter.VH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_voice_recommend, parent, false)
                return VH(view)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                holder.itemView.apply {
                    topicList.getOrNull(position)?.apply {
                        findViewById<TextView>(R.id.tv_recommend).text =
                            ClickUtils.buildIconText(R.drawable.icon_jing, this.name)
                        // The count is questions plus aspirations, so 7 + 5 gives "12 人在聊".
                        val htmlString = SpannableString(
                            "${NumberUtils.toInt(this.totalQuestions) + NumberUtils.toInt(this.totalAspirations)} 人在聊"
                        )
                        // The span colors everything before the first "人", which is the number and
                        // its trailing space; for "12 人在聊" that is characters 0 to 3.
                        htmlString.setSpan(
                            ForegroundColorSpan(context.getColor(R.color.color_809EBD)),
                            0,
                            htmlString.indexOf("人"),
                            0
                        )
                        findViewById<TextView>(R.id.tv_count).text = htmlString
                        findViewById<LinearLayout>(R.id.ll).setOnClickListener {
                            ARouter.getInstance().build("/dynamic/TopicDetailActivity").withInt("topicId", NumberUtils.toInt(this.id)).navigation()
                            EventTracker.onEvent(
                                "content_click",
                                hashMapOf(// 热帖-热门话题列表内点击
                                    Pair("part", "aspiration"),
                                    Pair("position", "hot_post_topic_list"),
                                    Pair("element", "post_topic"),
                                    Pair("content", NumberUtils.toInt(this.id))
                                )
                            )
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return topicList.size
            }

            class VH(view: View) : RecyclerView.ViewHolder(view)

        }
    }

    /**
     * EventBus 2 calls this by its onEvent name for each posted RefreshEvent while the fragment is
     * registered, from onCreate to onDestroy.
     */
    fun onEvent(event: RefreshEvent) {
        refresh()
    }

    // endregion

}
