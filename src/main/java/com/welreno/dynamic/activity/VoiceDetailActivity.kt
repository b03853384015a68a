/*
 * Shows one voice post with its comments. Pull-to-refresh requests the post, the ad banner, the
 * first comment page and the list of users who gave warmth, and separate LiveData observers fill
 * the header, banner, comment list and avatar row as each result arrives. Like, collect and follow
 * taps go through mCommunityViewModel, and its single whetherSuccess observer updates the flags
 * and counters in voiceInfo by ClickType before initState repaints the bottom bar. voiceInfo is
 * the shared state: the detail observer assigns it, and the like, collect, share and planet
 * actions do nothing while it is null. The activity is registered with EventBus between onCreate
 * and onDestroy, and a login message triggers a refresh.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout.ToolbarCallback
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.AlbumAdapter
import com.welreno.dynamic.adapter.CommentAdapter
import com.welreno.dynamic.adapter.IconAdapter
import com.welreno.dynamic.databinding.ActivityVoiceDetailBinding
import com.welreno.dynamic.dialog.PublishCommentDialog
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.bindWarmAnimation
import com.welreno.dynamic.fragment.playLoopAnimation
import com.welreno.dynamic.fragment.publishComment
import com.welreno.dynamic.view.adapter.ImageAdapter
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.UserViewModel
import com.welreno.dynamic.viewmodel.VoiceDetailViewModel
import com.welreno.user.api.service.IUserService
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import entity.ClickState
import community.ClickType
import community.ShareContent
import config.UrlConfig
import de.greenrobot.event.EventBus
import event.EventMessage
import ext.dp2px
import ext.gone
import ext.invisible
import ext.orDefault
import ext.visible
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.StatusBarUtils
import bean.VoiceDetailBean

/**
 * ARouter can open this screen through this path. The companion start method opens it directly
 * with the voiceId and toComment extras.
 */
@Route(path = "/dynamic/VoiceDetailActivity")
class VoiceDetailActivity : BaseActivityWithViewBinding<ActivityVoiceDetailBinding>() {

    /**
     * The total shown in the comment header. Each successful detail load seeds it from
     * totalComments, and after that it only moves through commentUI, which keeps it at zero or
     * above.
     */
    var mCommentCount = 0
    /**
     * Replaced on each successful detail load. Tap handlers read it to build ClickState, and the
     * whetherSuccess observer changes its flags and counters after the server reports success.
     */
    var voiceInfo: VoiceDetailBean? = null//心声详情
    /**
     * Each view model is built through BaseViewModel.provideViewModel with this activity passed
     * in, and by viewModels creates it lazily on first access.
     */
    private val mVoiceViewModel by viewModels<VoiceDetailViewModel> {
        BaseViewModel.provideViewModel(VoiceDetailViewModel(this))
    }
    /**
     * Holds comment paging state; the list observer reads mPageNo to decide whether to clear the
     * adapter.
     */
    private val mCommentViewModel by viewModels<CommentViewModel> {
        BaseViewModel.provideViewModel(CommentViewModel(this))
    }
    /**
     * Feeds the warm-giver avatar row through mUserLivedata.
     */
    private val mUserViewModel by viewModels<UserViewModel> {
        BaseViewModel.provideViewModel(UserViewModel(this))
    }
    /**
     * Sends the like, collect and follow requests and reports their outcome through
     * whetherSuccess.
     */
    private val mCommunityViewModel by viewModels<CommunityViewModel> {
        BaseViewModel.provideViewModel(CommunityViewModel(this))
    }

    /**
     * Wraps CommentAdapter in LoadMoreWrapper and gives the inner adapter a reference back to the
     * wrapper through mLoadMore, so each can reach the other. The wrapper is lazy, so it is first
     * built inside initViewAndData, when binding already exists.
     */
    private val mAdapter: LoadMoreWrapper by lazy {
        LoadMoreWrapper(this, CommentAdapter(binding.articlerl, this, this).apply {
            mBlock = CommentListener(this@VoiceDetailActivity)
        }).apply {
            (innerAdapter as? CommentAdapter)?.mLoadMore = this
        }
    }

    /**
     * Adds the delta, clamps the count at zero and rebuilds the header. The first two characters
     * are bold and everything from index 2 onward is grey. Example: a count of 3 with
     * commentUI(-5) gives -2, clamped to 0. For a header of 12, bold covers indices 0 to 2 and
     * grey covers 2 to 5.
     */
    fun commentUI(comment: Int) {
        mCommentCount += comment
        if (mCommentCount < 0) {
            mCommentCount = 0
        }
        binding.tvCommentCount.text = SpannableString("评论 $mCommentCount").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, 2, 0)
            setSpan(
                ForegroundColorSpan(getColor(R.color.color_999999)),
                2, length, 0
            )
        }
    }

    /**
     * Hides the list and shows the include2 placeholder. A published comment shows the list again.
     */
    fun emptyCommentUI() {
        // This uses include2, while exceptionUI uses include1, so the empty-comment placeholder
        // and the deleted-content placeholder are separate views.
        binding.run {
            recyclerView.gone()
            include2.scrollView.visible()
            include2.ivEmpty.setImageResource(R.drawable.icon_empty)
            include2.tvEmpty.text = "用文字鼓舞人心"
        }
    }

    /**
     * Runs when the detail request fails or succeeds with no data. Hiding srl, ivMore and cl
     * removes the refresh gesture, the share entry and the bottom bar for a post that cannot be
     * shown.
     */
    private fun exceptionUI() {
        binding.run {
            include1.scrollView.visible()
            include1.ivEmpty.setImageResource(R.drawable.icon_delete)
            include1.tvEmpty.text = "内容已删除"
            srl.gone()
            ivMore.gone()
            cl.gone()
        }
    }

    /**
     * Repaints the follow button and the comment, warm and collect buttons from voiceInfo. It runs
     * after every detail load and after every successful like, collect, follow or block response.
     */
    fun initState() {
        binding.run {
            if (voiceInfo?.totalComments == 0) {
                dtComment.text = "评论"
            } else {
                dtComment.text = voiceInfo?.totalComments.toString()
            }
            if (voiceInfo?.followed == true) {
                follow.follow()
            } else {
                follow.unfollow()
            }
            if (voiceInfo?.collected == true) {
                dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@VoiceDetailActivity, R.drawable.non_list_collected
                    )
                )
                dtCollect.setTextColor(resources.getColor(R.color.color_F0A4AD))

            } else {
                dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@VoiceDetailActivity, R.drawable.non_list_collect
                    )
                )
                dtCollect.setTextColor(resources.getColor(R.color.platform_color_444444))
            }
            // The lottie animation plays only when the post is liked and isClick was set by a tap.
            // isClick is then cleared, so later repaints, such as after a follow, do not replay
            // it.
            if (voiceInfo?.liked == true) {//是否点赞
                if (voiceInfo?.isClick == true) {//是否点击过点赞
                    playLoopAnimation(lottie)
                    voiceInfo?.isClick = false
                }
                dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@VoiceDetailActivity, R.drawable.non_list_warmed
                    )
                )
                dtWarm.setTextColor(resources.getColor(R.color.color_F0A4AD))
            } else {
                // Clearing isClick on an unliked post keeps a tap flag from a failed or reversed
                // like from playing the animation on a later repaint.
                voiceInfo?.isClick = false
                dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this@VoiceDetailActivity, R.drawable.non_list_warm
                    )
                )
                dtWarm.setTextColor(resources.getColor(R.color.platform_color_444444))
            }
            // When the count is not above zero, the button shows its label text instead of a
            // number. The collect count below follows the same rule.
            if (voiceInfo?.totalLikes.orDefault() > 0) {
                dtWarm.text = voiceInfo?.totalLikes.toString()
            } else {
                dtWarm.text = "温暖"
            }
            if (voiceInfo?.totalFavorites.orDefault() > 0) {
                dtCollect.text = voiceInfo?.totalFavorites.toString()
            } else {
                dtCollect.text = "收藏"
            }
        }
    }

    /**
     * Each call inflates a new binding.
     */
    override fun getViewBinding(): ActivityVoiceDetailBinding =
        ActivityVoiceDetailBinding.inflate(LayoutInflater.from(this))

    /**
     * Reads the extras, sizes the views around the status bar, wires every click handler and
     * LiveData observer, and starts the refresh that issues the data requests. The observers are
     * registered in this same call, so results are handled as they arrive.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initViewAndData(savedInstanceState: Bundle?) {
        // Without the extra, voiceId is 0, and every request, event and comment on this screen
        // then uses 0.
        val voiceId = intent.getIntExtra(mVoiceId, 0)
        val toComment = intent.getBooleanExtra(mToComment, false)
        binding.run {
            //设置状态栏高度
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@VoiceDetailActivity)
            // The screen draws under the status bar because turnOnImmersiveStatusBar returns true.
            // The fake bar therefore takes the status bar height, and the back button, more button
            // and collapsing layout are pushed down by the same amount.
            fakeStatusBar.layoutParams.height = statusBarHeight
            (ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                topMargin = statusBarHeight
            }
            (ivMore.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                topMargin = statusBarHeight
            }
            ctwiwv.setPadding(0, statusBarHeight, 0, 0)
            // Fades the fake status bar and the toolbar together with the ratio reported by the
            // collapsing layout. The main and sub click callbacks do nothing.
            ctwiwv.mBlock = object : ToolbarCallback {
                override fun onOffsetRatio(ratio: Float) {
                    fakeStatusBar.alpha = ratio
                    toolbar.alpha = ratio
                }

                override fun onMainClick() {
                }

                override fun onSubClick() {
                }

            }
            // Collapsing the app bar at once when arriving with toComment moves the comment
            // section up before the data loads.
            if (toComment) {
                appBar.setExpanded(false)
            }

            //设置recyclerView
            recyclerView.adapter = mAdapter
            // The footer inflated here is shown once mAdapter reaches showLoadComplete.
            mAdapter.setCustomNoMoreView(
                LayoutInflater.from(this@VoiceDetailActivity)
                    .inflate(R.layout.community_foot_view, null, false)
            )
            // Loading more calls getCommentList with no arguments. The refresh call, by contrast,
            // passes voiceId, page 1 and true.
            mAdapter.setOnLoadListener(object : LoadMoreWrapper.OnLoadListener {
                override fun onLoadMore() {
                    mCommentViewModel.getCommentList()
                }

                override fun onRetry() {
                }

            })
            // autoRefresh starts the pull-to-refresh. The listener below issues four requests, and
            // the comment list observer ends the refresh animation.
            srl.autoRefresh()
            srl.setOnRefreshListener {
                mVoiceViewModel.getVoiceDetail(voiceId)
                mVoiceViewModel.getAvailables()
                // Asking for page 1 makes the list observer clear the adapter before adding rows,
                // so a refresh replaces the comments rather than appending them.
                mCommentViewModel.getCommentList(voiceId, 1, true)
                mUserViewModel.getUserList(5, 25, voiceId)
            }

            //评论
            tvEdit.setOnClickListener {
                // After a comment is posted, the block adds one to the count and shows the list,
                // which the first comment of a voice finds hidden behind the empty view.
                publishComment(
                    this@VoiceDetailActivity,
                    position = "foot_column",
                    element = "comment",
                    commentType = 1,
                    entityId = voiceId,
                    adapter = mAdapter,
                    block = {
                        commentUI(1)
                        recyclerView.visible()
                        include2.scrollView.gone()
                    }
                )
            }
            //跳转星球页面
            tvWarmCount.setOnClickListener {
                // Opens the same H5 warm page that the avatar row opens.
                jumpPlanet()
            }
            //点赞
            bindWarmAnimation(dtWarm, lottie) {
                // The animation binding asks this lambda for the current liked state whenever it
                // needs it.
                voiceInfo?.liked == true
            }
            // isClick is set before the request, so the lottie animation plays only after
            // initState sees a confirmed like. The ClickState describes the post before the
            // change, and the observer takes the new state from the returned data.
            dtWarm.setOnClickListener {
                voiceInfo?.let { info ->
                    info.isClick = true
                    val id = info.id.orDefault()
                    if (info.liked == true) {//已点赞 取消
                        // 25 is passed to both unFavrite and favrite for warm. The same value
                        // appears as targetType in the jumpPlanet URL and in the getUserList
                        // calls.
                        mCommunityViewModel.unFavrite(
                            id,
                            25,
                            ClickState(
                                followed = info.followed == true,
                                blockState = info.poster?.blacked == true,
                                isTop = false,
                                collected = info.collected == true,
                                isLiked = info.liked == true,
                                isClickedType = ClickType.CLICK_WARM
                            )
                        )
                    } else {//点赞
                        mCommunityViewModel.favrite(
                            id,
                            25,
                            ClickState(
                                followed = info.liked == true,
                                blockState = info.poster?.blacked == true,
                                isTop = false,
                                collected = info.collected == true,
                                isLiked = info.liked == true,
                                isClickedType = ClickType.CLICK_WARM
                            )
                        )
                    }
                }
            }

            //评论
            dtComment.setOnClickListener {
                // Collapses the header and scrolls the comment count to the top of scrollView,
                // without opening the input dialog.
                appBar.setExpanded(false)
                scrollView.smoothScrollTo(0, tvCommentCount.top)
            }

            //收藏
            dtCollect.setOnClickListener {
                voiceInfo?.let { info ->
                    val id = info.id.orDefault()
                    if (info.collected == true) {//已收藏 取消
                        // 22 is passed to both unFavrite and favrite for collect.
                        mCommunityViewModel.unFavrite(
                            id,
                            22,
                            ClickState(
                                followed = info.followed == true,
                                blockState = info.poster?.blacked == true,
                                isTop = false,
                                collected = info.collected == true,
                                isLiked = info.liked == true,
                                isClickedType = ClickType.CLICK_COLLECT
                            )
                        )
                    } else {//收藏
                        mCommunityViewModel.favrite(
                            id,
                            22,
                            ClickState(
                                followed = info.followed == true,
                                blockState = info.poster?.blacked == true,
                                isTop = false,
                                collected = info.collected == true,
                                isLiked = info.liked == true,
                                isClickedType = ClickType.CLICK_COLLECT
                            )
                        )
                    }
                }
            }

            // Results are applied to voiceInfo locally instead of refetching the post. The liked
            // or collected flag is copied from the response, and the matching total moves by one;
            // a null total stays null because of the safe calls. Any ClickType other than warm,
            // collect or follow updates the poster's blacked flag. Example: totalLikes 4 and a
            // successful like with isLiked true give 5, and dtWarm shows 5.
            mCommunityViewModel.whetherSuccess.observe(this@VoiceDetailActivity) {
                it ?: return@observe
                when (it.status) {

                    ApiRequestStatus.SUCCESS -> {
                        if (it.data?.isClickedType == ClickType.CLICK_WARM) {
                            voiceInfo?.liked = it.data?.isLiked
                            if (voiceInfo?.liked == true) {
                                voiceInfo?.let { info -> info.totalLikes = info.totalLikes?.plus(1) }
                            } else {
                                voiceInfo?.let { info -> info.totalLikes = info.totalLikes?.minus(1) }
                            }
                        } else if (it.data?.isClickedType == ClickType.CLICK_COLLECT) {
                            voiceInfo?.collected = it.data?.collected
                            if (voiceInfo?.collected == true) {
                                voiceInfo?.let { info -> info.totalFavorites = info.totalFavorites?.plus(1) }
                            } else {
                                voiceInfo?.let { info -> info.totalFavorites = info.totalFavorites?.minus(1) }
                            }
                        } else if (it.data?.isClickedType == ClickType.CLICK_FOLLOW) {
                            voiceInfo?.followed = it.data?.followed
                        } else {
                            voiceInfo?.poster?.blacked = it.data?.blockState
                        }
                        initState()
                        // The warm-giver row is reloaded after every successful action, so a new
                        // or removed like shows up in the avatars.
                        mUserViewModel.getUserList(5, 25, voiceId)
                    }

                    else -> {}
                }
            }

            //关注
            follow.setBackgroundResources(
                R.drawable.bg_corner_12_f0f0f0,
                R.drawable.bg_corner_12_6ec8f9
            )
            follow.setTextColors(
                getColor(R.color.color_b3b3b3),
                getColor(R.color.white)
            )
            // When the login check fails, the block returns false and sends no request. Otherwise
            // it sends unfollow or follow with 5 and returns true. The id falls back through
            // orDefault when voiceInfo is null.
            follow.mBlock = { state ->
                if (!ServiceLocator.getService(IUserService::class.java)
                        .checkLogin(
                            this@VoiceDetailActivity,
                            true
                        )
                ) {
                    false
                } else {
                    val id = voiceInfo?.id.orDefault()
                    if (state) {//state = true代表已经关注
                        mCommunityViewModel.unFavrite(
                            id, 5, ClickState(
                                followed = voiceInfo?.followed == true,
                                blockState = voiceInfo?.poster?.blacked == true,
                                isTop = false,
                                collected = voiceInfo?.collected == true,
                                isLiked = voiceInfo?.liked == true,
                                isClickedType = ClickType.CLICK_FOLLOW
                            )
                        )
                    } else {
                        mCommunityViewModel.favrite(
                            id, 5, ClickState(
                                followed = voiceInfo?.followed == true,
                                blockState = voiceInfo?.poster?.blacked == true,
                                isTop = false,
                                collected = voiceInfo?.collected == true,
                                isLiked = voiceInfo?.liked == true,
                                isClickedType = ClickType.CLICK_FOLLOW
                            )
                        )
                    }
                    true
                }
            }

            ivBack.setOnClickListener { finish() }
            // Logs the share click, then picks the dialog type: 1 when the poster is the logged-in
            // user, 2 for an anonymous post, and 3 otherwise. The share URL is ClickType.VOICE_QA
            // followed directly by the post id.
            ivMore.setOnClickListener {
                voiceInfo ?: return@setOnClickListener
                voiceInfo?.let {
                    EventTracker.onEvent("common_click", *arrayOf(hashMapOf<String, Any?>().apply {
                        put("part", "post_detail_${it.id}")
                        put("position", "top_column")
                        put("element", "share")
                    }))
                    val type =
                        if (it.poster?.loginUser == true) 1
                        else {
                            if (it.anonymous == true) 2
                            else 3
                        }
                    // StateCallback receives the dialog's results. The dialog is given the current
                    // follow and block state so it can show matching options.
                    showFragment(
                        ShareDialog(
                            showType = type,
                            favriteState = it.followed == true,
                            blockState = it.poster?.blacked == true,
                            targetId = it.id.orDefault(),
                            uid = it.poster?.uid ?: 0,
                            bean = ShareContent(
                                shareTitle = it.content.toString(),
                                shareUrl = "${ClickType.VOICE_QA}${it.id}",
                                shareContent = "TA刚发表了心声，快来看看~"
                            ),
                            deleteType = 2,
                            listener = StateCallback(this@VoiceDetailActivity)
                        ), "share"
                    )
                }
            }

            //页面数据显示
            mVoiceViewModel.mContentLiveData.observe(this@VoiceDetailActivity) {
                it ?: return@observe
                // On success with data, this fills the whole header and bottom bar. On success
                // without data, and on error, it shows the deleted-content view.
                when (it.status) {

                    ApiRequestStatus.SUCCESS -> {
                        it.data?.let { data ->
                            cl.visible()
                            cLayout.visible()
                            voiceInfo = data
                            // The follow button is hidden for anonymous posts and for the
                            // logged-in user's own posts. Nothing here makes it visible again in
                            // the other cases.
                            if (data.anonymous != true) {
                                if (voiceInfo?.poster?.loginUser == true) {
                                    follow.invisible()
                                }
                            } else {
                                follow.invisible()
                            }

                            initState()

                            // With toComment, every successful load, including later refreshes,
                            // opens the comment input by clicking tvEdit. The scroll is posted 200
                            // ms later on the main looper, and tvCommentCount.top is read only
                            // when it runs.
                            if (toComment) {//去评论
                                tvEdit.performClick()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    scrollView.smoothScrollTo(0, tvCommentCount.top)
                                }, 200L)
                            }

                            Glide.with(this@VoiceDetailActivity).load(data.poster?.avatar)
                                .into(ivIcon)
                            // The avatar opens the poster's profile with the uid from this load.
                            ivIcon.setOnClickListener {
                                ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                                    .withInt("uid", data.poster?.uid.orDefault())
                                    .navigation()
                            }
                            toolbar.title = data.poster?.nickName
                            // The subtitle uses createTimeDesc when it is present and createTime
                            // otherwise, followed by four spaces and the IP address.
                            toolbar.subtitle = "${
                                if (data.createTimeDesc.isNullOrEmpty()) data.createTime else data.createTimeDesc
                            }    IP:${
                                data.ipAddress
                            }"

                            tvContent.text = TextFormatUtil.format(
                                this@VoiceDetailActivity,
                                data.content,
                                tvContent.textSize.toInt()
                            )
                            // The topic text and its click are set only when a topic exists. A
                            // post without one leaves tvTopic as it was.
                            if (data.topic != null) {
                                tvTopic.text = "#${data.topic?.name}"
                                tvTopic.setOnClickListener {
                                    ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                                        .withInt("topicId", data.topic?.id.orDefault())
                                        .navigation()
                                }
                            }

                            // The album list is hidden when there are no albums; otherwise it gets
                            // a new AlbumAdapter on each load.
                            if (data.albums.isNullOrEmpty()) {
                                rvImage.gone()
                            } else {
                                rvImage.visible()
                                val adapter = AlbumAdapter(data.albums!!)
                                rvImage.adapter = adapter
                            }

                            // Only the part from the first 次 to the end is grey, so the number
                            // keeps the default color. Example: for 120 views, indexOf gives 4,
                            // and indices 4 to 7 are grey.
                            binding.tvRead.text = "${data.totalViews} 次阅读".run {
                                SpannableString(this).apply {
                                    setSpan(
                                        ForegroundColorSpan(getColor(R.color.color_999999)),
                                        this.indexOf("次"),
                                        this.length,
                                        0
                                    )
                                }
                            }

                            // visibleRange values 1 and 2 show a fixed tip about who can see the
                            // post. Any other value, including null, hides the tip.
                            when (data.visibleRange) {
                                1 -> {
                                    val tipText = "仅专家可见"
                                    binding.tvTip.visible()
                                    binding.tvTip.text = tipText
                                }
                                2 -> {
                                    val tipText = "仅自己可见"
                                    binding.tvTip.visible()
                                    binding.tvTip.text = tipText
                                }
                                else -> {
                                    binding.tvTip.gone()
                                }
                            }

                            // The planet card is filled and linked when the post has a planet, and
                            // hidden otherwise.
                            data.planet?.let { planet ->
                                binding.rlPlanet.visible()
                                Glide.with(this@VoiceDetailActivity)
                                    .load(planet.coverUrl)
                                    .into(binding.ivPlanet)
                                binding.tvPlanet.text = planet.name
                                binding.tvPlanetInfo.text = planet.intro
                                binding.rlPlanet.setOnClickListener {
                                    ARouter.getInstance().build("/dynamic/PlanetDetailActivity")
                                        .withInt("planetId", planet.id.orDefault())
                                        .navigation()
                                }
                            } ?: binding.rlPlanet.gone()
                            // Reseeds the running count from the server and calls commentUI with
                            // zero, which only repaints the header.
                            mCommentCount = data.totalComments.orDefault()
                            commentUI(0)
                            (mAdapter.innerAdapter as? CommentAdapter)?.let { adapter ->
                                data.poster?.let { poster ->
                                    adapter.mPoster = poster
                                    mAdapter.notifyDataSetChanged()
                                }
                            }

                        } ?: kotlin.run { exceptionUI() }
                    }

                    ApiRequestStatus.ERROR -> {
                        exceptionUI()
                    }
                    else -> {}
                }
            }

            // The banner is shown when the response has a top_banner_site whose banner list size
            // is not 0, and hidden on error or otherwise. Each success sets a new adapter and
            // indicator.
            mVoiceViewModel.mAdBanner.observe(this@VoiceDetailActivity) {
                it ?: return@observe
                when (it.status) {

                    ApiRequestStatus.SUCCESS -> {
                        if (it.data != null && it.data?.top_banner_site != null
                            && it.data?.top_banner_site?.banner?.size != 0
                        ) {
                            binding.adBanner.visibility = View.VISIBLE
                            it.data?.top_banner_site?.banner?.let { banner ->
                                binding.adBanner.addBannerLifecycleObserver(
                                    this@VoiceDetailActivity
                                )
                                    .setAdapter(ImageAdapter(this@VoiceDetailActivity, banner))
                                    .setIndicator(CircleIndicator(this@VoiceDetailActivity))
                                    .setOnBannerListener { _, position ->
                                        val jumpUrl = banner[position].jump_url
                                        // Links containing ydl-user go through RouterManager,
                                        // other links containing http open in NewH5Activity, and
                                        // any other link opens nothing. The click event is logged
                                        // in every case.
                                        if (jumpUrl?.contains("ydl-user") == true) {
                                            RouterManager.router(jumpUrl)
                                        } else if (jumpUrl?.contains("http") == true) {
                                            NewH5Activity.start(
                                                this@VoiceDetailActivity,
                                                H5Params(jumpUrl)
                                            )
                                        }
                                        EventTracker.onEvent(
                                            "advs_click",
                                            *arrayOf(hashMapOf<String, Any?>().apply {
                                                put("part", "post_detail_$voiceId")
                                                put("position", "banner_site")
                                                put("element", "banner")
                                                put("type", 1)
                                                put("id", banner[position].booth_id)
                                                put("name", banner[position].title)
                                                put("source", "")
                                            })
                                        )
                                    }
                                    .addOnPageChangeListener(object : OnPageChangeListener {
                                        override fun onPageScrolled(
                                            position: Int,
                                            positionOffset: Float,
                                            positionOffsetPixels: Int
                                        ) {
                                        }

                                        // Logs an exposure event each time a banner page becomes
                                        // selected, with the same fields as the click event.
                                        override fun onPageSelected(position: Int) {
                                            EventTracker.onEvent("advs_ae",
                                                *arrayOf(hashMapOf<String, Any?>().apply {
                                                    put("part", "post_detail_$voiceId")
                                                    put("position", "banner_site")
                                                    put("element", "banner")
                                                    put("type", 1)
                                                    put("id", banner[position].booth_id)
                                                    put("name", banner[position].title)
                                                    put("source", "")
                                                })
                                            )
                                        }

                                        override fun onPageScrollStateChanged(state: Int) {
                                        }

                                    })
                            }
                        } else {
                            binding.adBanner.visibility = View.GONE
                        }
                    }

                    ApiRequestStatus.ERROR -> {
                        binding.adBanner.visibility = View.GONE
                    }
                    else -> {}
                }
            }

            // The refresh animation ends for every emission, including null and error, so the
            // spinner never stays on. A null adapter or a null list stops the update before the
            // empty check.
            mCommentViewModel.mListLiveData.observe(this@VoiceDetailActivity) {
                if (srl.isRefreshing) srl.finishRefresh()
                it ?: return@observe
                when (it.status) {

                    ApiRequestStatus.SUCCESS -> {
                        it.data?.let { data ->
                            val adapter = mAdapter.innerAdapter as? CommentAdapter
                            val list = data.list
                            if (adapter == null || list == null) return@observe
                            // On page 1 the old rows are cleared before the new rows are added.
                            if (mCommentViewModel.mPageNo == 1) adapter.clear()
                            if (data.total.orDefault() == 0) emptyCommentUI()
                            else {
                                recyclerView.visible()
                                adapter.apply {
                                    mEntityId = voiceId
                                    mCommentType = 1
                                    addCommentList(list)
                                }
                                // Load-more stays available while fewer comments are loaded than
                                // the server total. Example: a total of 25 with 20 loaded shows
                                // load-more, and once the next page brings the count to 25 it
                                // shows the no-more footer.
                                if (adapter.mCommentList.size < data.total.orDefault()) mAdapter.showLoadMore()
                                else mAdapter.showLoadComplete()
                            }
                        }
                    }

                    else -> {}
                }
            }

            // A nonzero total shows the avatar group with a new IconAdapter, and tapping an avatar
            // opens the warm page. A total of zero hides the group.
            mUserViewModel.mUserLivedata.observe(this@VoiceDetailActivity) {
                it ?: return@observe
                when (it.status) {

                    ApiRequestStatus.SUCCESS -> {
                        val data = it.data ?: return@observe
                        if (data.total != 0) {
                            group.visible()
                            // The first four characters are bold, and grey starts just after 暖.
                            // Example: for a total of 12, indexOf gives 3, so indices 4 to 7 are
                            // grey.
                            tvWarmCount.text = SpannableString("收到温暖 ${data.total}").apply {
                                setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
                                setSpan(
                                    ForegroundColorSpan(getColor(R.color.color_999999)),
                                    indexOf("暖") + 1,
                                    length,
                                    0
                                )
                            }
                            val adapter = IconAdapter(data.list!!)
                            adapter.mBlock = {
                                jumpPlanet()
                            }
                            rvIcon.adapter = adapter
                            // The old decoration is removed before the new one is added, so
                            // repeated loads do not stack offsets. Every avatar except the first
                            // is pulled 7 dp to the left, which makes them overlap.
                            if (binding.rvIcon.itemDecorationCount > 0)
                                binding.rvIcon.removeItemDecorationAt(0)
                            binding.rvIcon.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                override fun getItemOffsets(
                                    outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State
                                ) {
                                    super.getItemOffsets(outRect, view, parent, state)
                                    if (parent.getChildLayoutPosition(view) != 0)
                                        outRect.left =
                                            -7.dp2px()
                                }
                            })

                        } else group.gone()
                    }

                    else -> {}
                }
            }

            // Requests community data after all observers are set, then logs the page visit with
            // this voiceId.
            mCommunityViewModel.getCommunityData()
            EventTracker.onEvent("page_visit", *arrayOf(hashMapOf<String, Any?>().apply {
                put("part", "post_detail_$voiceId")
                put("position", "")
                put("element", "")
            }))
        }
    }

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * Status bar text is drawn dark because the page draws under a light status bar.
     */
    override fun setStatusBarBlackFont(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets EventBus deliver messages to the public onEvent method, which it
        // matches by name.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the MMKV entry whose key PublishCommentDialog supplies when this screen is
        // destroyed.
        MMKV.defaultMMKV().removeValueForKey(PublishCommentDialog.getLastInputCommentKey())
        EventBus.getDefault().unregister(this)
    }

    /**
     * A login message reruns the refresh, so the follow, like and collect states reload for the
     * new user.
     */
    fun onEvent(msg: EventMessage) {
        when (msg.type()) {
            "login" -> binding.srl.autoRefresh()
        }
    }

    /**
     * Does nothing while voiceInfo is null. Otherwise it opens the H5 warm page for this post,
     * with targetType 25.
     */
    fun jumpPlanet() {
        voiceInfo?.let {
            NewH5Activity.start(
                this,
                H5Params(
                    "${UrlConfig.getH5BaseUrl()}warm?targetId=${it.id}&targetType=25",
                    ""
                )
            )
        }

    }

    companion object {
        private const val mVoiceId = "voiceId"
        private const val mToComment = "toComment"

        /**
         * Any caller can open the screen with these two extras. initViewAndData reads them back
         * with defaults of 0 and false.
         */
        fun start(context: Context, voiceId: Int, toComment: Boolean) {
            context.startActivity(Intent(context, VoiceDetailActivity::class.java).apply {
                putExtra(mVoiceId, voiceId)
                putExtra(mToComment, toComment)
            })
        }
    }
}
