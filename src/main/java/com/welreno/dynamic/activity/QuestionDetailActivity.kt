/*
 * Shows the detail page for one question: its poster, body, topic, planet, counts, a row of "warm"
 * givers and two tabs of answers. A pull-to-refresh started on open (and again after a login
 * event) requests the detail and user list and refreshes the tab fragments. The detail observer
 * stores the result in qaInfo, the one piece of state that the warm, collect, share, answer and
 * tab code all read. Warm and collect taps go through CommunityViewModel; its whetherSuccess
 * observer patches qaInfo, redraws the buttons through initState and reloads the user list. Tab
 * fragments are added lazily by tag and toggled with show/hide.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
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
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.IconAdapter
import com.welreno.dynamic.databinding.ActivityQuestionDetailBinding
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.bindWarmAnimation
import com.welreno.dynamic.fragment.getTagBackgroundRes
import com.welreno.dynamic.fragment.playLoopAnimation
import com.welreno.dynamic.fragment.qa.QTabFragment
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.QViewModel
import com.welreno.dynamic.viewmodel.UserViewModel
import de.greenrobot.event.EventBus
import com.welreno.ydlcommon.utils.ViewUtils
import ext.dp
import ext.toInt
import bean.AnswerDetail
import entity.ClickState
import community.ClickType
import community.ShareContent
import bean.TabEntity
import event.EventMessage
import com.obtenia.ydlcommon.utils.StatusBarUtils
import callback.ActionCallback
import config.UrlConfig

/**
 * 问答详情
 */
@Route(path = "/dynamic/QuestionDetailActivity")
class QuestionDetailActivity : BaseActivityWithViewBinding<ActivityQuestionDetailBinding>() {


    /**
     * The loaded question. It stays null until the first successful detail response, and the warm,
     * collect, share, more and warm-list handlers do nothing while it is null. The result
     * observers mutate it in place rather than reloading it.
     */
    private var qaInfo: AnswerDetail? = null

    /**
     * Each view model is built with this activity passed to its constructor and wrapped by
     * BaseViewModel.provideViewModel. The first supplies the detail, the second the warm-giver
     * list, and the third the warm/collect actions and their results.
     */
    private val mQViewModel by viewModels<QViewModel> { BaseViewModel.provideViewModel(QViewModel(this)) }
    private val mUserViewModel by viewModels<UserViewModel> { BaseViewModel.provideViewModel(UserViewModel(this)) }
    private val mCommunityViewModel by viewModels<CommunityViewModel> { BaseViewModel.provideViewModel(CommunityViewModel(this)) }

    override fun getViewBinding() = ActivityQuestionDetailBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar() = true

    override fun setStatusBarBlackFont() = true

    /**
     * Used both for an ERROR status and for a SUCCESS with null data. It shows the empty view with
     * the deleted image and text, then hides the refresh layout, the more button and cl so no
     * actions stay reachable.
     */
    private fun exceptionUI() {
        ViewUtils.show(binding.include.scrollView)
        binding.include.ivEmpty.setImageResource(R.drawable.icon_delete)
        binding.include.tvEmpty.text = "内容已删除"
        ViewUtils.hide(binding.srl)
        ViewUtils.hide(binding.ivMore)
        ViewUtils.hide(binding.cl)
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndData(savedInstanceState: Bundle?) {

        // A missing extra yields 0, and that value is passed unchanged to every request and
        // tracking event below.
        val qId = intent.getIntExtra("questionId", 0)
        // The status bar is immersive, so its height is added as an offset to the views that would
        // otherwise sit under it.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)

        // 状态栏
        binding.apply {
            fakeStatusBar.layoutParams.height = statusBarHeight
            (ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = statusBarHeight
            (ivMore.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = statusBarHeight
            ctwiwv.setPadding(0, statusBarHeight, 0, 0)
            // Both the fake status bar and the toolbar use the collapse ratio directly as their
            // alpha, so a ratio of 0.5 draws them at half opacity.
            ctwiwv.mBlock = object : CollapsingToolbarWidthIconWithVGLayout.ToolbarCallback {
                override fun onOffsetRatio(ratio: Float) {
                    fakeStatusBar.alpha = ratio
                    toolbar.alpha = ratio
                }

                override fun onMainClick() {}
                override fun onSubClick() {}
            }
        }

        mCommunityViewModel.getCommunityData()

        // Index 0 is "latest" and index 1 is "hot". setFragment maps these same indexes back to
        // the two titles, which it uses as fragment tags.
        val tabEntities = listOf(TabEntity("最新",0,0), TabEntity("热门",0,0))
        binding.iTab.setTabData(ArrayList(tabEntities))
        // 默认放大当前标签
        binding.iTab.getTitleView(binding.iTab.currentTab)?.textSize = 17f
        // On selection, the tab's fragment is shown, every title is reset to 16sp, and then only
        // the selected title is enlarged to 17sp, matching the default enlargement above.
        binding.iTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setFragment(position)
                binding.iTab.setTextsize(16f)
                val textView = binding.iTab.getTitleView(position)
                textView?.textSize = 17f
            }

            override fun onTabReselect(position: Int) {
            }

        })

        // 问题详情
        mQViewModel.mQuestionViewModel.observe(this, {
            // The refresh is finished before the status is checked, so the spinner also stops on
            // error and loading results.
            if (binding.srl.isRefreshing) {
                binding.srl.finishRefresh()
            }

            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val answerDetail = it.data
                    if (answerDetail == null) {
                        exceptionUI()
                    } else {
                        qaInfo = answerDetail
                        // The first tab fragment is created only here, after qaInfo is set,
                        // because QTabFragment.newInstance is given the question id.
                        setFragment(position = binding.iTab.currentTab)
                        // 显示内容
                        ViewUtils.show(binding.cl)
                        ViewUtils.show(binding.cLayout)

                        initState()

                        binding.toolbar.title = SpannableString(answerDetail.title?:"").apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
                        }
                        // commit in setFragment is asynchronous. Running pending transactions puts
                        // a just-added QTabFragment into the fragments list so it receives the
                        // share title.
                        supportFragmentManager.executePendingTransactions()
                        supportFragmentManager.fragments.forEach {
                            (it as? QTabFragment)?.setShareTitle(binding.toolbar.title.toString())
                        }

                        Glide.with(this)
                            .load(answerDetail.poster?.avatar)
                            .into(binding.ivIcon)
                        binding.ivIcon.setOnClickListener {
                            ARouter.getInstance()
                                .build("/dynamic/PersonalDetailActivity")
                                .withInt(
                                    "uid",
                                    answerDetail.poster?.uid.toInt()
                                )
                                .navigation()
                        }

                        binding.tvName.text = answerDetail.poster?.nickName

                        // createTimeDesc is preferred. createTime is used when the description is
                        // null or empty.
                        val tip = if (answerDetail.createTimeDesc.isNullOrEmpty()) answerDetail.createTime else answerDetail.createTimeDesc
                        binding.tvInfo.text = "$tip  IP:${answerDetail.ipAddress}"

                        // Only the poster's first tag is shown. With no tags, the label gets an
                        // empty string, whose background still comes from getTagBackgroundRes.
                        val tag = answerDetail.poster?.tags?.getOrNull(0) ?: ""
                        binding.tvLabel1.text = tag
                        binding.tvLabel1.setBackgroundResource(tag.getTagBackgroundRes())

                        binding.tvContent.text = TextFormatUtil.format(
                            this,
                            answerDetail.content,
                            binding.tvContent.textSize.toInt()
                        )

                        // 话题
                        if (answerDetail.topic == null) {
                            ViewUtils.hide(binding.tvTopic)
                        } else {
                            ViewUtils.show(binding.tvTopic)
                            binding.tvTopic.text = "#${answerDetail.topic?.name}"
                            binding.tvTopic.setOnClickListener {
                                ARouter.getInstance()
                                    .build("/dynamic/TopicDetailActivity")
                                    .withInt("topicId", answerDetail.topic?.id.toInt())
                                    .navigation()
                            }
                        }


                        // With 12 answers and 340 views, the text is "12 个回答    340 次阅读". The
                        // first span covers [0,3) = "12 ", and the second covers from after 答 up
                        // to 次, i.e. [6,14) = "    340 ". This colors only the numbers.
                        binding.tvRead.text =
                            SpannableString("${answerDetail.totalAnswers} 个回答    ${answerDetail.totalViews} 次阅读").apply {
                                setSpan(
                                    ForegroundColorSpan(getColor(R.color.color_333333)),
                                    0, indexOf("个"), 0
                                )
                                setSpan(
                                    ForegroundColorSpan(getColor(R.color.color_333333)),
                                    indexOf("答") + 1, indexOf("次"), 0
                                )
                            }

                        // 1 仅专家可见 2 仅自己可见 其他不显示
                        when (answerDetail.visibleRange) {
                            1 -> {
                                ViewUtils.show(binding.tvTip)
                                binding.tvTip.text = "仅专家可见"
                            }
                            2 -> {
                                ViewUtils.show(binding.tvTip)
                                binding.tvTip.text = "仅自己可见"
                            }
                            else -> {
                                ViewUtils.hide(binding.tvTip)
                            }
                        }

                        // 星球
                        if (answerDetail.planet != null) {
                            ViewUtils.show(binding.rlPlanet)
                            Glide.with(this)
                                .load(answerDetail.planet?.coverUrl)
                                .into(binding.ivPlanet)
                            binding.tvPlanet.text = answerDetail.planet?.name
                            binding.tvPlanetInfo.text = answerDetail.planet?.intro
                            binding.rlPlanet.setOnClickListener {
                                ARouter.getInstance()
                                    .build("/dynamic/PlanetDetailActivity")
                                    .withInt("planetId", answerDetail.planet?.id.toInt())
                                    .navigation()
                            }
                        } else {
                            ViewUtils.hide(binding.rlPlanet)
                        }


                    }
                }

                ApiRequestStatus.ERROR -> {
                    exceptionUI()
                }
                else -> {}
            }
        })

        // 用户列表
        mUserViewModel.mUserLivedata.observe(this, {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    // A null payload leaves the previous warm header untouched.
                    val response = it.data ?: return@observe

                    // The first four characters are the bold label. Everything after 暖, e.g. " 8"
                    // for a total of 8, is grey.
                    binding.tvWarmCount.text =
                        SpannableString("收到温暖 ${response.total}").apply {
                            setSpan(StyleSpan(Typeface.BOLD), 0, 4, 0)
                            setSpan(
                                ForegroundColorSpan(getColor(R.color.color_999999)),
                                indexOf("暖") + 1, length, 0
                            )
                        }

                    // 为空隐藏，其他显示
                    if (response.total == 0) {
                        ViewUtils.hide(binding.group)
                    } else {
                        ViewUtils.show(binding.group)
                        // icon列表
                        binding.rvIcon.adapter = IconAdapter(response.list!!).apply {
                            mBlock = {
                                jumpQuestion()
                            }
                        }
                        // The previous decoration is removed first, so repeated loads do not stack
                        // the negative offset.
                        if (binding.rvIcon.itemDecorationCount > 0) {
                            binding.rvIcon.removeItemDecorationAt(0)
                        }
                        binding.rvIcon.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(
                                outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State
                            ) {
                                super.getItemOffsets(outRect, view, parent, state)
                                // Every icon after the first is pulled 7dp left so that the
                                // avatars overlap.
                                if (parent.getChildLayoutPosition(view) != 0) {
                                    outRect.left = -(7.dp().toInt())
                                }
                            }

                        })
                    }

                }
                else -> {}
            }
        })

        // The refresh listener is the only place here that requests the detail, so the initial
        // load and later reloads all run through this refresh.
        binding.srl.autoRefresh()
        binding.srl.setOnRefreshListener {
            mQViewModel.getQuestionDetail(qId)
            // Besides the question id, the user list request takes the constants 5 and 26, which
            // are also used in the warm actions and the warm page URL.
            mUserViewModel.getUserList(5, 26, qId)
            supportFragmentManager.fragments.forEach {
                (it as? QTabFragment)?.refresh()
            }
        }

        // 温暖列表
        binding.tvWarmCount.setOnClickListener {
            jumpQuestion()
        }
        // The animation binding is given a lambda rather than a value, so it reads the current
        // liked state on each call; the state is false before load.
        binding.dtWarm.bindWarmAnimation(binding.lottie) {
            qaInfo?.liked ?: false
        }

        // 温暖
        binding.dtWarm.setOnClickListener {
            qaInfo?.let {
                // isClick marks the change as user-initiated, so initState plays the loop
                // animation only after a tap and not on a plain reload.
                it.isClick = true
                // A tap toggles the state: if already liked it calls unFavrite, otherwise favrite,
                // with a snapshot of the current flags tagged CLICK_WARM so the result observer
                // can tell this action apart.
                if (it.liked == true) {
                    mCommunityViewModel.unFavrite(
                        it.id.toInt(),
                        26,
                        ClickState(
                            followed = it.followed ?: false,
                            blockState = it.poster?.blacked ?: false,
                            deleteState = false,
                            collected = it.collected ?: false,
                            isLiked = it.liked ?: false,
                            isClickedType = ClickType.CLICK_WARM
                        )
                    )
                } else {
                    mCommunityViewModel.favrite(
                        it.id.toInt(),
                        26,
                        ClickState(
                            followed = it.followed ?: false,
                            blockState = it.poster?.blacked ?: false,
                            deleteState = false,
                            collected = it.collected ?: false,
                            isLiked = it.liked ?: false,
                            isClickedType = ClickType.CLICK_WARM
                        )
                    )
                }
            }
        }

        // 操作结果
        mCommunityViewModel.whetherSuccess.observe(this, {
            // Results are routed by isClickedType. Warm copies liked and moves totalLikes by one,
            // e.g. 4 becomes 5 after liking. Collect does the same with collected and
            // totalFavorites. Any other type updates the poster's blocked flag. After that the
            // buttons are redrawn and the warm list is reloaded.
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val result = it.data

                    if (result?.isClickedType == ClickType.CLICK_WARM) {
                        qaInfo?.liked = result?.isLiked
                        if (qaInfo?.liked == true) {
                            qaInfo?.totalLikes = qaInfo?.totalLikes?.plus(1)
                        } else {
                            qaInfo?.totalLikes = qaInfo?.totalLikes?.minus(1)
                        }

                    } else if (result?.isClickedType == ClickType.CLICK_COLLECT) {
                        qaInfo?.collected = result?.collected
                        if (qaInfo?.collected == true) {
                            qaInfo?.totalFavorites = qaInfo?.totalFavorites?.plus(1)
                        } else {
                            qaInfo?.totalFavorites = qaInfo?.totalFavorites?.minus(1)
                        }
                    } else {
                        qaInfo?.poster?.blacked = result?.blockState
                    }
                    initState()
                    // 刷新头部数据
                    mUserViewModel.getUserList(5, 26, qId)
                }
                else -> {}
            }
        })

        // 分享
        binding.dtShare.setOnClickListener {
            // This event and the more-button event differ only in position ("foot_column" versus
            // "top_column"). Unlike the more button, this one logs even before the question has
            // loaded, since only share() checks qaInfo.
            EventTracker.onEvent("common_click",hashMapOf<String, String>().apply {
                this["part"] = "post_detail_${qaInfo?.id}"
                this["position"] = "foot_column"
                this["element"] = "share"
            })
            share()
        }
        binding.ivMore.setOnClickListener {
            if (qaInfo == null) return@setOnClickListener
            EventTracker.onEvent("common_click",hashMapOf<String, String>().apply {
                this["part"] = "post_detail_${qaInfo?.id}"
                this["position"] = "top_column"
                this["element"] = "share"
            })
            share()
        }

        // 收藏
        binding.dtCollect.setOnClickListener {
            // This mirrors the warm handler with 23 and CLICK_COLLECT. It never sets isClick, so
            // collecting plays no animation.
            qaInfo?.let {
                if (it.collected == true) {
                    mCommunityViewModel.unFavrite(
                        it.id.toInt(),
                        23,
                        ClickState(
                            followed = it.followed ?: false,
                            blockState = it.poster?.blacked ?: false,
                            deleteState = false,
                            collected = it.collected ?: false,
                            isLiked = it.liked ?: false,
                            isClickedType = ClickType.CLICK_COLLECT
                        )
                    )
                } else {
                    mCommunityViewModel.favrite(
                        it.id.toInt(),
                        23,
                        ClickState(
                            followed = it.followed ?: false,
                            blockState = it.poster?.blacked ?: false,
                            deleteState = false,
                            collected = it.collected ?: false,
                            isLiked = it.liked ?: false,
                            isClickedType = ClickType.CLICK_COLLECT
                        )
                    )
                }
            }
        }

        // 回答问题
        binding.tvAnswer.setOnClickListener {
            // The answer page receives qId and the title converted to a string.
            AnswerPublishActivity.start(this@QuestionDetailActivity, qId,qaInfo?.title.toString())
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Two page_visit events are sent per open. The second carries empty position and element
        // keys.
        EventTracker.onEvent("page_visit",hashMapOf<String, String>().apply {
            this["part"] = "post_detail_$qId"
        })
        EventTracker.onEvent("page_visit",hashMapOf<String, String>().apply {
            this["part"] = "post_detail_$qId"
            this["position"] = ""
            this["element"] = ""
        })
    }

    /**
     * Redraws the warm and collect buttons from qaInfo. A liked question with isClick set plays
     * the loop animation once, then clears the flag. A question that is not liked clears the flag
     * without animating. Each button shows its count when it is above zero and its label
     * otherwise: a totalLikes of 0 shows "温暖", and 3 shows "3".
     */
    private fun initState() {

        if (qaInfo?.liked == true) {
            if (qaInfo?.isClick == true) {
                binding.lottie.playLoopAnimation()
                qaInfo?.isClick = false
            }
            binding.dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_list_warmed
                )
            )
            binding.dtWarm.setTextColor(resources.getColor(R.color.color_F0A4AD))
        } else {
            qaInfo?.isClick = false
            binding.dtWarm.setTopCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_list_warm
                )
            )
            binding.dtWarm.setTextColor(resources.getColor(R.color.platform_color_444444))
        }

        if (qaInfo?.collected == true) {
            binding.dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_list_collected
                )
            )
            binding.dtCollect.setTextColor(resources.getColor(R.color.color_F0A4AD))
        } else {
            binding.dtCollect.setTopCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_list_collect
                )
            )
            binding.dtCollect.setTextColor(resources.getColor(R.color.platform_color_444444))
        }

        if (qaInfo?.totalLikes.toInt() > 0) {
            binding.dtWarm.text = "${qaInfo?.totalLikes}"
        } else {
            binding.dtWarm.text = "温暖"
        }
        if (qaInfo?.totalFavorites.toInt() > 0) {
            binding.dtCollect.text = "${qaInfo?.totalFavorites}"
        } else {
            binding.dtCollect.text = "收藏"
        }
    }

    /**
     * Opens the warm list as an H5 page built from h5BaseUrl with the question id as targetId and
     * targetType 26.
     */
    private fun jumpQuestion() {
        if(qaInfo == null) return
        NewH5Activity.start(
            this, H5Params(
                "${UrlConfig.appConfig.h5BaseUrl()}warm?targetId=${qaInfo?.id}&targetType=26", ""
            )
        )
    }

    private fun setFragment(position: Int) {
        // Position 0 maps to "最新" and any other position maps to "热门".
        val fragmentTag = if (position == 0) "最新" else "热门"

        val fm = supportFragmentManager

        val fragment = fm.findFragmentByTag(fragmentTag)

        val transaction = fm.beginTransaction()

        // A missing tag means the fragment is added into fl_container and given binding.articlerl.
        // Otherwise the existing fragment is shown again with its state kept.
        if (fragment == null) {
            transaction.add(
                R.id.fl_container, QTabFragment.newInstance(
                    position, qaInfo?.id.toInt()
                ).also {
                    it.mArticleRl = binding.articlerl
                },
                fragmentTag
            )
        } else {
            transaction.show(fragment)
        }

        // When a fragment is newly added, it is not yet in fm.fragments before commit, so it
        // escapes this loop while every existing fragment is hidden.
        fm.fragments.forEach {
            if (it != fragment) {
                transaction.hide(it)
            }
        }

        transaction.commit()
    }

    private fun share() {
        if (qaInfo == null) return
        // The share type is 1 when the poster is the logged-in user, 2 for an anonymous question
        // and 3 otherwise.
        val shareType = if(qaInfo?.poster?.loginUser == true) 1 else if (qaInfo?.anonymous == true){
            2}else{3}
        val isFollow = qaInfo?.followed ?: false
        val isBlocked = qaInfo?.blacked ?: false
        val questionId = qaInfo?.id.toInt()
        showFragment(ShareDialog(
            showType = shareType,

            // 举报用
             favriteState = isFollow, blockState = isBlocked,
            targetId = questionId,

            uid = qaInfo?.poster?.uid.toInt(),

            // 分享用
            bean = ShareContent(
                shareTitle = qaInfo?.title.toString(),
                shareUrl = "${ClickType.VOICE_QA}${qaInfo?.id}",
                shareContent = "${qaInfo?.totalAnswers}个回答"
            ),

            // 删除用
            deleteType = 3,

            listener = object : ActionCallback {
                // The dialog reports the follow and block state back into qaInfo, so the next
                // dialog opens with it. A deletion closes this page.
                override fun stateIsSuccess(isClickState: ClickState) {
                    qaInfo?.followed = isClickState.followed
                    qaInfo?.blacked = isClickState.blockState
                    // 动态已删除
                    if (isClickState.deleteState) {
                        finish()
                    }
                }

            }
        ), "share")
    }

    companion object {
        /**
         * Puts the question id under the same "questionId" key that initViewAndData reads.
         */
        fun start(context: Context, questionId: Int){
            val intent = Intent(context,QuestionDetailActivity::class.java)
            intent.putExtra("questionId",questionId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy so the bus does not keep a
        // destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus finds this handler by its onEvent name. A "login" action reruns the full refresh so
     * that user-specific state reloads.
     */
    fun onEvent(message: EventMessage) {
        if ("login" == message.action()) {
            binding.srl.autoRefresh()
        }
    }

}
