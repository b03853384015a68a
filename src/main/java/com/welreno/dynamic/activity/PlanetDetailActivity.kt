/*
 * Shows one planet's detail page: a collapsing header with a blurred cover, a follow button and
 * member avatars, a topic list, and two tabbed pages of VoiceQusetionFragment. The planet id is
 * read from the launch intent first, because the fragments and every load use it. A pull to
 * refresh asks PlanetViewModel for the planet and its topics and UserViewModel for the members,
 * and also refreshes the pager fragments; LiveData observers then fill the views. Following goes
 * through CommunityViewModel, whose result redraws the button and reloads the members, and a login
 * message from EventBus starts the refresh again. As the header collapses, onOffsetRatio switches
 * the toolbar, back icon, follow button and subtitle between a light look and a dark look.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.CommonVPAdapter
import com.welreno.dynamic.adapter.IconAdapter
import com.welreno.dynamic.databinding.DynamicActivityPlanetBinding
import com.welreno.dynamic.dialog.IntroductionDialog
import com.welreno.dynamic.dialog.PublishVoiceQADialog
import com.welreno.dynamic.fragment.VoiceQusetionFragment
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.PlanetViewModel
import com.welreno.dynamic.viewmodel.UserViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import de.greenrobot.event.EventBus
import result.ApiResult
import jp.wasabeef.glide.transformations.BlurTransformation
import entity.ClickState
import bean.TabEntity
import event.EventMessage
import com.welreno.ydlcommon.utils.ViewUtils
import ext.dp2px
import ext.sp2px
import ext.toIntOrDefault
import com.obtenia.ydlcommon.utils.StatusBarUtils
import config.UrlConfig
import community.Planet
import yi.Topic

/**
 * Registers the screen with ARouter under this path; a routed launch must still supply the
 * planetId extra, or the id stays -1.
 */
@Route(path = "/dynamic/PlanetDetailActivity")
class PlanetDetailActivity : BaseActivityWithViewBinding<DynamicActivityPlanetBinding>() {

    /**
     * Replaces the page with the deleted-content placeholder and hides the publish button and the
     * refresh layout, so the list and its refresh gesture are no longer shown.
     */
    private fun exceptionUI() {
        ViewUtils.visible(binding.include.scrollView)
        binding.include.ivEmpty.setImageResource(R.drawable.icon_delete)
        binding.include.tvEmpty.text = "内容已删除"
        ViewUtils.gone(binding.ibPublish)
        ViewUtils.gone(binding.srl)
    }

    /**
     * Holds the latest planet from observePlanetInfo; it is null until the first non-loading
     * result, and the follow, publish and H5 jumps read it.
     */
    private var mPlanetInfo: Planet? = null
    /**
     * True while the header is at least half collapsed; it lets onOffsetRatio restyle only when
     * the ratio crosses 0.5, not on every scroll step.
     */
    private var mThreshold: Boolean = false
    /**
     * One dialog instance is reused, so its arguments are replaced on every publish click.
     */
    private val mPublishDialog by lazy { PublishVoiceQADialog() }
    private val mPlanetViewModel by viewModels<PlanetViewModel> {
        BaseViewModel.provideViewModel(PlanetViewModel(this))
    }
    private val mUserViewModel by viewModels<UserViewModel> {
        BaseViewModel.provideViewModel(UserViewModel(this))
    }
    private val mCommunityViewModel by viewModels<CommunityViewModel> {
        BaseViewModel.provideViewModel(CommunityViewModel(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndData(bundle: Bundle?) {
        // Must run before the pager is built below, since each fragment captures mPlanetId when it
        // is created; without the extra, the default -1 is kept.
        mPlanetId = intent.getIntExtra("planetId", mPlanetId)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        // Sizes the fake status bar and pads the header and back button by the status bar height,
        // so their content starts below the status bar.
        binding.fakeStatusBar.layoutParams.height = statusBarHeight
        binding.ctwiwv.setPadding(0, statusBarHeight, 0, 0)
        (binding.ibBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = statusBarHeight
        binding.ibBack.setOnClickListener { finish() }

        // Builds two pages of VoiceQusetionFragment for the same planet that differ only in type,
        // 1 and 3; their order matches the two tab entries set on itlTab further down.
        binding.vp.adapter =
                CommonVPAdapter(
                        supportFragmentManager,
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        arrayListOf<Fragment>()
                                .apply {
                                    add(
                                            VoiceQusetionFragment.newInstance(
                                                    planetId = mPlanetId,
                                                    type = 1
                                            )
                                    )
                                    add(
                                            VoiceQusetionFragment.newInstance(
                                                    planetId = mPlanetId,
                                                    type = 3
                                            )
                                    )
                                }
                )

        binding.srl.autoRefresh()
        // Each refresh reloads the three data sources; observePlanetInfo is the one that ends the
        // refresh animation.
        binding.srl.setOnRefreshListener {
            mPlanetViewModel.getPlanetInfo(mPlanetId)
            mPlanetViewModel.getTopicInPlanet(mPlanetId)
            mUserViewModel.getUserList(5, 20, mPlanetId)

            // Only pager pages are refreshed; any other fragment held by the manager falls through
            // the when.
            supportFragmentManager.fragments.forEach {
                when (it) {
                    is VoiceQusetionFragment -> {
                        it.refresh()
                    }
                }
            }
        }

        binding.vp.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {}

                    // Keeps the tab strip in step with swipes: all titles are reset to 16 and the
                    // selected one is raised to 17. For example, swiping to page 1 makes the
                    // second title 17 and the first 16.
                    override fun onPageSelected(position: Int) {
                        binding.itlTab.textsize = 16f
                        binding.itlTab.getTitleView(position)?.textSize = 17f
                        binding.itlTab.currentTab = position
                    }
                }
        )

        // Opens the planet's H5 page through jumpPlanet; the members observer later replaces this
        // listener.
        binding.tvMemberNo.setOnClickListener { jumpPlanet() }

        // The callback receives the current follow state and returns whether the click is
        // accepted. It returns false when the user is not logged in; otherwise it sends the
        // opposite request (unfollow for true, follow for false) and returns true. The 20 passed
        // along is the same value used as targetType in the H5 URLs.
        binding.follow.mBlock = {
            val userService = ServiceLocator.getService(IUserService::class.java)
            if (userService.checkLogin(this, true).not()) {
                false
            } else {
                if (it) {
                    mCommunityViewModel.unFavrite(
                            mPlanetInfo?.id.toIntOrDefault(),
                            20,
                            ClickState(
                                    followed = mPlanetInfo?.followed ?: false
                            )
                    )
                } else {
                    mCommunityViewModel.favrite(
                            mPlanetInfo?.id.toIntOrDefault(),
                            20,
                            ClickState(
                                    followed = mPlanetInfo?.followed ?: false
                            )
                    )
                }
                true
            }
        }

        // A successful follow change stores the new state on mPlanetInfo, redraws the button, and
        // then reloads the member list so the count and avatars reflect the change.
        mCommunityViewModel.whetherSuccess.observe(
                this,
                Observer {
                    it ?: return@Observer
                    when (it.status) {
                        ApiRequestStatus.SUCCESS -> {
                            mPlanetInfo?.followed = it.data?.followed
                            if (mPlanetInfo?.followed == true) {
                                binding.follow.follow()
                            } else {
                                binding.follow.unfollow()
                            }
                            mUserViewModel.getUserList(5, 20, mPlanetId)
                        }
                        else -> {}
                    }
                }
        )

        // Sets the tab titles in pager order: tab 0 selects the type 1 fragment and tab 1 the type
        // 3 fragment.
        binding.itlTab.setTabData(arrayListOf<CustomTabEntity>(TabEntity("最新", 0, 0), TabEntity("热门", 0, 0)))
        binding.itlTab.setOnTabSelectListener(
                object : OnTabSelectListener {
                    override fun onTabReselect(position: Int) {}
                    // Tab clicks drive the pager, which in turn fires onPageSelected above to set
                    // the text sizes.
                    override fun onTabSelect(position: Int) {
                        binding.vp.currentItem = position
                    }
                }
        )
        // Enlarges the initially current title, since ViewPager does not call onPageSelected for
        // the first page.
        binding.itlTab.getTitleView(binding.itlTab.currentTab)?.textSize = 17f
        binding.ctwiwv.mBlock =
                object : CollapsingToolbarWidthIconWithVGLayout.ToolbarCallback {
                    // Both toolbar clicks are left empty, so the toolbar icons do nothing on this
                    // screen.
                    override fun onMainClick() {

                    }

                    override fun onSubClick() {

                    }

                    // Switches the toolbar between its light and dark look once the header passes half collapse
                    override fun onOffsetRatio(ratio: Float) {
                        // Fades the fake status bar and the toolbar in with the collapse:
                        // transparent at ratio 0 and fully opaque at 1.
                        binding.fakeStatusBar.alpha = ratio
                        binding.toolbar.alpha = ratio

                        // Example: a ratio of 0.3 followed by 0.6 switches to the dark look once,
                        // a later 0.8 does nothing more, and falling back to 0.4 switches to the
                        // light look.
                        if (ratio >= 0.5 && !mThreshold) {
                            mThreshold = true
                            StatusBarUtils.setDarkFont(this@PlanetDetailActivity)
                            binding.ibBack.setImageDrawable(
                                    ContextCompat.getDrawable(
                                            this@PlanetDetailActivity,
                                            R.drawable.ic_back_black
                                    )
                            )
                            binding.follow.apply {
                                setBackgroundResources(R.drawable.bg_corner_12_6ec8f9, R.drawable.bg_corner_12_6ec8f9)
                                setTextColors(getColor(android.R.color.white), getColor(android.R.color.white))
                                setFollow(mIsFollow)
                            }

                            // Restyles the counts subtitle built in observePlanetInfo and relies
                            // on its form, since a missing character makes indexOf return -1 and
                            // setSpan throw.
                            binding.toolbar.apply {
                                subtitle ?: return@apply

                                if (subtitle.isNullOrEmpty()) return@apply
                                subtitle =
                                        SpannableString(subtitle).apply {
                                            // Sets the whole line to 11sp grey before the count
                                            // parts are recoloured below.
                                            setSpan(
                                                    AbsoluteSizeSpan(11.sp2px().toInt()),
                                                    0,
                                                    length,
                                                    0
                                            )
                                            setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_999999)),
                                                    0,
                                                    length,
                                                    0
                                            )
                                            // With "12 条心声    3 个问答", indexOf("条") is 3, so this
                                            // span darkens "12 ".
                                            setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_333333)),
                                                    0,
                                                    indexOf("条"),
                                                    0
                                            )
                                            // Here indexOf("声")+1 is 6 and lastIndexOf("个") is 12,
                                            // so this span darkens the spaces and "3 " between the
                                            // two labels.
                                            setSpan(
                                                    ForegroundColorSpan(getColor(R.color.color_333333)),
                                                    indexOf("声") + 1,
                                                    lastIndexOf("个"),
                                                    0
                                            )
                                        }
                            }
                        } else if (ratio < 0.5 && mThreshold) {
                            mThreshold = false
                            StatusBarUtils.setLightFont(this@PlanetDetailActivity)
                            binding.ibBack.setImageDrawable(
                                    ContextCompat.getDrawable(
                                            this@PlanetDetailActivity,
                                            R.drawable.ic_back_white
                                    )
                            )
                            // Returns the follow button to the translucent light style, the same
                            // one observePlanetInfo sets.
                            binding.follow.apply {
                                setBackgroundResources(R.drawable.bg_corner_12_4dffffff, R.drawable.bg_corner_12_e6ffffff)
                                setTextColors(getColor(R.color.color_b2FFFFFF),getColor(R.color.color_333333))
                                setFollow(mIsFollow)
                            }

                            binding.toolbar.apply {
                                subtitle ?: return@apply

                                if (subtitle.isNullOrEmpty()) return@apply
                                subtitle =
                                        SpannableString(subtitle).apply {
                                            // Sets 13sp for the whole line, then 12sp on the
                                            // three-character labels; in "12 条心声    3 个问答" those
                                            // run from 3 to 6 for "条心声" and from 12 to 15 for
                                            // "个问答".
                                            setSpan(
                                                    AbsoluteSizeSpan(13.sp2px().toInt()),
                                                    0,
                                                    length,
                                                    0
                                            )
                                            setSpan(
                                                    AbsoluteSizeSpan(12.sp2px().toInt()),
                                                    indexOf("条"),
                                                    indexOf("条") + 3,
                                                    0
                                            )
                                            setSpan(
                                                    AbsoluteSizeSpan(12.sp2px().toInt()),
                                                    lastIndexOf("个"),
                                                    lastIndexOf("个") + 3,
                                                    0
                                            )
                                            // Makes the whole line white for the light look.
                                            setSpan(
                                                    ForegroundColorSpan(getColor(android.R.color.white)),
                                                    0,
                                                    length,
                                                    0
                                            )
                                        }
                            }
                        }
                    }
                }

        // Each observer below renders one LiveData stream; the planet observer also ends the
        // refresh.
        mPlanetViewModel.planetInfo.observe(this, Observer { observePlanetInfo(it) })
        mPlanetViewModel.topics.observe(this, Observer { observePlanetTopic(it) })
        mUserViewModel.mUserLivedata.observe(
                this,
                Observer {
                    it ?: return@Observer
                    when (it.status) {
                         // On success with data, this wires member clicks to the planet H5 page.
                         // It then either hides the member group when total is 0 and stops, or
                         // shows the count and the avatars.
                         ApiRequestStatus.SUCCESS -> {
                            it.data ?: return@Observer

                            binding.rvIcon.setOnClickListener { _ ->
                                NewH5Activity.start(
                                        this@PlanetDetailActivity,
                                        H5Params(UrlConfig.getH5BaseUrl() + "warm?targetId=${mPlanetInfo?.id}&targetType=20", "")
                                )
                            }

                            if (it.data?.total != 0) {
                                ViewUtils.visible(binding.group)
                            } else {
                                ViewUtils.gone(binding.group)
                                // Returning here leaves the previous avatar adapter in place while
                                // the group stays hidden.
                                return@Observer
                            }

                            binding.tvMemberNo.text = "${it.data?.total}人加入"

                            // Replaces the jumpPlanet listener from initViewAndData with a direct
                            // launch of the same H5 page.
                            binding.tvMemberNo.setOnClickListener { _ ->
                                NewH5Activity.start(
                                        this@PlanetDetailActivity,
                                        H5Params(UrlConfig.getH5BaseUrl() + "warm?targetId=${mPlanetInfo?.id}&targetType=20", "")
                                )
                            }
                            // A new adapter is built on each success; clicking an avatar goes
                            // through jumpPlanet.
                            binding.rvIcon.adapter =
                                    IconAdapter(
                                            it.data?.list!!
                                    ).apply {
                                        mBlock = {
                                            jumpPlanet()
                                        }
                                    }

                            // Removes the decoration added by an earlier success before adding a
                            // new one, so the negative offsets do not stack; this assumes index 0
                            // holds that decoration.
                            if (binding.rvIcon.itemDecorationCount > 0) {
                                binding.rvIcon.removeItemDecorationAt(0)
                            }

                            binding.rvIcon.addItemDecoration(
                                    object : RecyclerView.ItemDecoration() {
                                        override fun getItemOffsets(
                                                outRect: Rect,
                                                view: View,
                                                parent: RecyclerView,
                                                state: RecyclerView.State
                                        ) {
                                            super.getItemOffsets(outRect, view, parent, state)
                                            // Pulls every avatar except the first 7dp to the left
                                            // onto the one before it; with three avatars, the
                                            // second and third each overlap their neighbour by
                                            // 7dp.
                                            if (parent.getChildLayoutPosition(view) != 0) {
                                                outRect.left = -(7.dp2px().toInt())
                                            }
                                        }
                                    }
                            )
                        }
                        else -> {}
                    }
                }
        )

        binding.ibPublish.setOnClickListener {
            // The Bundle becomes the dialog's arguments; a null mPlanetInfo turns the id and name
            // into the text "null" through Kotlin's nullable toString.
            val intent = Bundle()
            intent.putString("publish_type", "topic_publish")
            intent.putString("planet_id", mPlanetInfo?.id.toString())
            intent.putString("planet_title", mPlanetInfo?.name.toString())
            mPublishDialog.arguments = intent
            showFragment(mPublishDialog, "publish")
        }

        binding.tvDesc.setOnClickListener {

            // Opens the introduction only when a description has been loaded into tvDesc.
            if (binding.tvDesc.text.isNotEmpty()) {
                var introDialog: IntroductionDialog =
                        IntroductionDialog.newInstance(
                                binding.tvDesc.text.toString()
                        )
                showFragment(introDialog, "introduction")
            }
        }
        // Sends two page_visit events on each run of initViewAndData, tagged with the star_detail
        // and post_detail parts for this planet id.
        val pramas = HashMap<String, String>()
        pramas.put("part", "star_detail_$mPlanetId")
        EventTracker.onEvent("page_visit", pramas)
        val map1 = HashMap<String, String>()
        map1.put("part", "post_detail_$mPlanetId")
        map1.put("position", "")
        map1.put("element", "")
        EventTracker.onEvent("page_visit", map1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy limit onEvent calls to this activity's
        // lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus calls this for every posted EventMessage. Only a login message has an effect: it
     * reloads the page, so the follow state and members are fetched again for the signed-in user.
     */
    fun onEvent(event: EventMessage) {
        if ("login" == event.getType()) {
            binding.srl.autoRefresh()
        }
    }

    /**
     * The value -1 means no planetId extra was given; initViewAndData overwrites it from the
     * intent.
     */
    private var mPlanetId = -1

    companion object {

        /**
         * Starts the activity with the id under the same extra key that initViewAndData reads.
         */
        fun start(context: Context, planeId: Int) {
            Intent(context, PlanetDetailActivity::class.java)
                    .run {
                        putExtra("planetId", planeId)
                        context.startActivity(this)
                    }
        }
    }

    override fun getViewBinding(): DynamicActivityPlanetBinding = DynamicActivityPlanetBinding.inflate(LayoutInflater.from(this))
    /**
     * 跳转明星页详情
     */
    private fun jumpPlanet() {
        // Does nothing until the planet has loaded; after that it opens the H5 page with the
        // planet id and target type 20.
        mPlanetInfo ?: return
        NewH5Activity.start(this, H5Params(UrlConfig.getH5BaseUrl() + "warm?targetId=${mPlanetInfo?.id}&targetType=20", ""))
    }

    override fun setStatusBarBlackFont() = false
    /**
     * Runs for every planet emission and ends the refresh animation first, before the null,
     * loading and status checks.
     */
    private fun observePlanetInfo(apiResult: ApiResult<Planet>?) {
        if (binding.srl.isRefreshing) {
            binding.srl.finishRefresh()
        }

        apiResult ?: return
        // Loading results are ignored, so mPlanetInfo keeps the last loaded planet; any other
        // status replaces it with the result's data.
        if (apiResult.status == ApiRequestStatus.LOADING) return
        mPlanetInfo = apiResult.data

        when (apiResult.status) {
            // Success shows the content and the publish button, but null data falls back to
            // exceptionUI, which hides the publish button again.
            ApiRequestStatus.SUCCESS -> {
                       ViewUtils.visible(binding.cLayout)
                        ViewUtils.visible(binding.ibPublish)
                        if (null == mPlanetInfo){
                            exceptionUI()
                            return
                        }
                        binding.toolbar.title =
                                SpannableString(mPlanetInfo?.name ?: "").apply {
                                    setSpan(
                                            StyleSpan(Typeface.BOLD),
                                            0,
                                            length,
                                            0
                                    )
                                }

                        // Gives the labels 12sp. With 12 aspirations and 3 questions the text is
                        // "12 条心声    3 个问答", so 3 to 6 covers "条心声" and 12 to 15 covers "个问答";
                        // onOffsetRatio later restyles this same text.
                        binding.toolbar.subtitle =
                                SpannableString("${mPlanetInfo?.totalAspirations} 条心声    ${mPlanetInfo?.totalQuestions} 个问答").apply {
                                    setSpan(
                                            AbsoluteSizeSpan(12.sp2px().toInt()),
                                            indexOf("条"),
                                            indexOf("条") + 3,
                                            0
                                    )
                                    setSpan(
                                            AbsoluteSizeSpan(12.sp2px().toInt()),
                                            lastIndexOf("个"),
                                            lastIndexOf("个") + 3,
                                            0
                                    )
                                }

                        binding.tvDesc.text = mPlanetInfo?.intro
                        // Blurs the cover with radius 5 and sampling 20 and draws it as the header
                        // background through PlanetCoverTarget; dontAnimate skips the crossfade.
                        Glide.with(this)
                                .load(mPlanetInfo?.coverUrl)
                                .dontAnimate()
                                .apply(RequestOptions.bitmapTransform(BlurTransformation(5, 20)))
                                .into(PlanetCoverTarget(binding.ctwiwv))


                        // Loads the same cover, unblurred, into civPlanet.
                        Glide.with(mContext)
                                .load(mPlanetInfo?.coverUrl)
                                .into(binding.civPlanet)

                        // Resets the follow button to the light style used by the expanded header,
                        // using the loaded follow state or false.
                        binding.follow.setBackgroundResources(R.drawable.bg_corner_12_4dffffff, R.drawable.bg_corner_12_e6ffffff)
                        binding.follow.setTextColors(getColor(R.color.color_b2FFFFFF),getColor(R.color.color_333333))
                        binding.follow.setFollow(mPlanetInfo?.followed ?: false)

                    }
            ApiRequestStatus.ERROR -> {
                exceptionUI()
            }
            else -> {}
        }
    }
    override fun turnOnImmersiveStatusBar() = true
    /**
     * Ignores null results and results without data, whatever their status; only a success changes
     * the topic section.
     */
    private fun observePlanetTopic(apiResult: ApiResult<List<Topic>>?) {
        apiResult ?: return
        val topics = apiResult.data ?: return

        when (apiResult.status) {
            ApiRequestStatus.SUCCESS -> {
                // An empty list hides the title, the list and the divider together; otherwise they
                // are shown and a new adapter is set.
                if (topics.isEmpty()) {
                    ViewUtils.gone(binding.tvTalkTitle)
                    ViewUtils.gone(binding.rvTalk)
                    ViewUtils.gone(binding.divider)
                } else {
                    ViewUtils.visible(binding.tvTalkTitle)
                    ViewUtils.visible(binding.rvTalk)
                    ViewUtils.visible(binding.divider)
                    TopicAdapter(topics).apply {
                        // Opens the tapped topic's page through ARouter with its id as an Int;
                        // topics without an id do nothing.
                        setOnItemClickListener { adapter, view, position ->
                            val topic = topics[position]
                            topic.id?.let {
                                (ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                                        .withInt("topicId", it.toInt()))
                                        .navigation()
                            }
                        }
                        binding.rvTalk.adapter = this
                    }
                }
            }
            else -> {}
        }
    }
}
