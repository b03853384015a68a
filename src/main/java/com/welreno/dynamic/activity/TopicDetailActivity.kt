/*
 * Shows one topic's detail screen: a collapsing header with the topic name, counts, source planet
 * and a follow button, above two paged lists of voice-question fragments. Topic data comes from
 * the TopicViewModel.topicInfo LiveData and reaches observeTopicInfo, which either fills the
 * header or switches to a deleted-content state. Pull-to-refresh and login events reload both the
 * topic and the list fragments. Follow taps go through CommunityViewModel, and its whetherSuccess
 * result updates the cached topicInfo and the button. The header's collapse ratio drives fading,
 * status-bar mode and restyling.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.CommonVPAdapter
import com.welreno.dynamic.databinding.DynamicActivityTopicBinding
import com.welreno.dynamic.dialog.PublishVoiceQADialog
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.VoiceQusetionFragment
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.TopicViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import de.greenrobot.event.EventBus
import result.ApiResult
import entity.ClickState
import community.ClickType
import community.ShareContent
import bean.TabEntity
import event.EventMessage
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import callback.ActionCallback
import com.obtenia.ydlcommon.utils.StatusBarUtils
import yi.Topic
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Registered under this route path, and can also be opened directly through the companion start
 * method.
 */
@Route(path = "/dynamic/TopicDetailActivity")
class TopicDetailActivity : BaseActivityWithViewBinding<DynamicActivityTopicBinding>() {

    companion object {
        /**
         * The "topicId" extra key must match the key read in initViewAndData, where a missing
         * extra falls back to -1.
         */
        fun start(context: Context, topicId: Int) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra("topicId", topicId)
            context.startActivity(intent)
        }
    }

    /**
     * True while the header has the collapsed style, so each restyle runs once per crossing of the
     * 0.5 ratio instead of on every offset callback.
     */
    private var mThreshold = false

    private lateinit var mTopicViewModel:TopicViewModel

    /**
     * The latest topic delivered by the view model. It stays null until a load finishes, and the
     * share, planet and publish handlers read it at click time.
     */
    private var topicInfo: Topic? = null

    /**
     * Created on first publish tap and then reused, with fresh arguments set before each show.
     */
    private val mVoiceQADialog: PublishVoiceQADialog by lazy { PublishVoiceQADialog() }

    /**
     * Stays -1 until read from the intent, and is passed unchanged to the view models and both
     * list fragments.
     */
    private var mTopicId = -1

    /**
     * Used only for follow and unfollow requests and for observing their results.
     */
    private val mCommunityViewModel by viewModels<CommunityViewModel> { BaseViewModel.provideViewModel(CommunityViewModel(this)) }

    override fun getViewBinding(): DynamicActivityTopicBinding {
        return DynamicActivityTopicBinding.inflate(LayoutInflater.from(this))
    }

    override fun setStatusBarBlackFont(): Boolean {
        return true
    }

    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }


    /**
     * Empty-state layout, used both for an ERROR result and for a SUCCESS result that carries no
     * topic. It hides the refresh layout and the more and publish buttons, so no action can run
     * against a missing topic.
     */
    private fun exceptionUI() {
        ViewUtils.show(binding.include.scrollView)
        binding.include.ivEmpty.setImageResource(R.drawable.icon_delete)
        binding.include.tvEmpty.text = "内容已删除"
        ViewUtils.hide(binding.srl)
        ViewUtils.hide(binding.view)
        ViewUtils.hide(binding.ibMore)
        ViewUtils.hide(binding.ibPublish)
    }

    /**
     * Ends any running pull-to-refresh before filtering, so the spinner stops even when the result
     * is null or still loading.
     */
    private fun observeTopicInfo(topicInfoResult:ApiResult<Topic>?) {
        if (binding.srl.isRefreshing) {
            binding.srl.finishRefresh()
        }
        topicInfoResult ?: return
        if (topicInfoResult.status == ApiRequestStatus.LOADING) return
        // Assigned for both SUCCESS and ERROR, so after an error topicInfo holds whatever data the
        // error result carries.
        topicInfo = topicInfoResult.data
        when (topicInfoResult.status) {
            ApiRequestStatus.SUCCESS -> {
                ViewUtils.show(binding.cLayout)
                ViewUtils.show(binding.ibPublish)
                if (topicInfo == null) {
                    exceptionUI()
                    return
                }

                with(topicInfo!!) {
                    // Puts an icon in front of the topic name and bolds the whole resulting span,
                    // from 0 to its length.
                    binding.toolbar.title = ClickUtils.spanWithIcon(R.drawable.icon_jing2, name).apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
                    }
                    // Example: 12 and 5 give "12 条心声    5 个问答". indexOf("条") is 3, so the first
                    // runs cover "12 ". indexOf("声")+1 is 6 and lastIndexOf("个") is 12, so the
                    // second runs cover "    5 ". Only the numbers are enlarged and tinted.
                    binding.toolbar.subtitle = SpannableString("$totalAspirations 条心声    $totalQuestions 个问答").apply {
                        setSpan(AbsoluteSizeSpan(NumberUtils.dp(14).toInt()), 0, indexOf("条"), 0)
                        setSpan(AbsoluteSizeSpan(NumberUtils.dp(14).toInt()), indexOf("声") + 1, lastIndexOf("个"), 0)
                        setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_627D99)), 0, indexOf("条"), 0)
                        setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_627D99)), indexOf("声") + 1, lastIndexOf("个"), 0)
                    }

                    // With no planet name, the whole "from" row is hidden rather than shown with
                    // an empty name.
                    if (planet?.name.isNullOrEmpty()) {
                        ViewUtils.hide(binding.tvPlanet)
                    } else {
                        ViewUtils.show(binding.tvPlanet)
                        binding.tvPlanet.text = SpannableString("来自  ${topicInfo?.planet?.name ?: ""}").apply {
                            val color = this@TopicDetailActivity.getColor(R.color.platform_color_666666)
                            // Starts at index 2 so that the two-character prefix keeps its default
                            // colour and only the spacing and planet name turn grey.
                            setSpan(ForegroundColorSpan(color), 2, this.length, 0)
                        }
                    }
                    binding.follow.apply {
                        setBackgroundResources(R.drawable.bg_corner_12_f0f0f0, R.drawable.bg_corner_12_white)
                        setTextColors(this@TopicDetailActivity.getColor(R.color.color_b3b3b3), this@TopicDetailActivity.getColor(R.color.color_627D99))
                        // A null followed value is shown as not followed.
                        setFollow(this@with.followed ?: false)

                        // Only a logged-in user may follow or unfollow; the result tells the button whether to toggle
                        mBlock = { fromed ->
                            var result = false
                            if (ServiceLocator.get(IUserService::class.java).checkLogin(this@TopicDetailActivity, true)) {
                                // fromed is the button's current state: true sends an unfollow,
                                // false sends a follow. When checkLogin fails, the block returns
                                // false, so the button can skip toggling.
                                if (fromed) {
                                    mCommunityViewModel.unFavrite(mTopicId, 11, ClickState(-1, this@TopicDetailActivity.topicInfo?.followed ?: false, false, false, false, false))
                                } else {
                                    mCommunityViewModel.favrite(mTopicId, 11, ClickState(-1, this@TopicDetailActivity.topicInfo?.followed ?: false, false, false, false, false))
                                }
                                result = true
                            }
                            result
                        }
                    }

                    // Each follow or unfollow success overwrites the cached followed flag from the
                    // response (defaulting to false) and sets the button to match. Non-success
                    // results leave both unchanged.
                    mCommunityViewModel.whetherSuccess.observe(this@TopicDetailActivity, Observer {
                        it ?: return@Observer
                        when(it!!.status) {
                            ApiRequestStatus.SUCCESS -> {
                                topicInfo?.apply {
                                    followed = it.data?.followed ?: false
                                }
                                if (topicInfo?.followed == true) {
                                    binding.follow.follow()
                                } else {
                                    binding.follow.unfollow()
                                }
                            }
                            else -> {}
                        }
                    })
                }
            }
            ApiRequestStatus.ERROR -> {
                exceptionUI()
            }
            else -> {
            }
        }
    }

    /**
     * Wires every view and listener, then starts loading. mTopicId must be read before the
     * fragments and listeners that capture it are created.
     */
    override fun initViewAndData(savedInstanceState: Bundle?) {

        mTopicId = intent.getIntExtra("topicId", -1)
        mTopicViewModel = ViewModelProvider(
            this@TopicDetailActivity,
            BaseViewModel.provideViewModel(TopicViewModel(this@TopicDetailActivity))
        ).get(
            TopicViewModel::class.java)


        // Because the status bar is immersive, the fake bar, the header padding and the back and
        // more margins all use its height, so the header content and buttons sit below it.
        val statusHeight = ScreenUtils.statusBarHeight(this)
        binding.fakeStatusBar.layoutParams.height = statusHeight
        binding.ctwiwv.setPadding(0, statusHeight, 0, 0)


        (binding.ibBack.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusHeight
        }

        (binding.ibMore.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = statusHeight
        }

        binding.ibBack.setOnClickListener {  finish() }
        // Ignored until a topic has loaded. Otherwise it logs a share click tagged with the topic
        // id and opens the share dialog.
        binding.ibMore.setOnClickListener {
            topicInfo ?: return@setOnClickListener
            val extras = hashMapOf<String, String>(Pair("part", "post_topic_detail_${topicInfo?.id}"), Pair("position", "top_column"), Pair("element", "share"))
            EventTracker.onEvent("content_click", *arrayOf(extras))
            share()
        }
        binding.tvPlanet.setOnClickListener {
            // Opens the planet only when the loaded topic has a planet id.
            topicInfo?.planet?.id?.apply {
                PlanetDetailActivity.start(this@TopicDetailActivity, this)
            }
        }
        binding.srl.autoRefresh()
        // A refresh reloads the topic and calls refresh on each VoiceQusetionFragment currently
        // held by the fragment manager, so the header and lists update together.
        binding.srl.setOnRefreshListener { mTopicViewModel.getTopicInfo(mTopicId) ;
            supportFragmentManager.fragments.forEach {   if (it is VoiceQusetionFragment) { it.refresh()}} }


        // With this behaviour, only the visible page reaches RESUMED and the other page is capped
        // at STARTED. Page 0 gets type 1 and page 1 gets type 4, matching the tab order set below.
        binding.vp.adapter = CommonVPAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, arrayListOf<Fragment>().apply{
            add(VoiceQusetionFragment.newInstance(topicId = mTopicId, type = 1))
            add(VoiceQusetionFragment.newInstance(topicId = mTopicId, type = 4))
        })

        binding.vp.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Resets every tab title to 16 before enlarging the selected one to 17, so only one
            // title stands out. It also moves the tab strip to follow swipes.
            override fun onPageSelected(position: Int) {
                binding.itlTab.setTextsize(16f)
                binding.itlTab.getTitleView(position)?.textSize = 17f
                binding.itlTab.currentTab = position
            }
        })


        // The tab order must match the fragment order in the adapter, because tab and pager
        // positions are used as each other's indices.
        binding.itlTab.setTabData(arrayListOf<CustomTabEntity>(TabEntity("最新", 0, 0), TabEntity("热门", 0, 0)))
        binding.itlTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.vp.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Enlarges the initially selected title, because onPageSelected does not fire for the
        // first page.
        binding.itlTab.getTitleView(binding.itlTab.currentTab)?.textSize = 17f
        // Only the offset callback has behaviour. The sub and main click callbacks are left empty.
        binding.ctwiwv.mBlock = object : CollapsingToolbarWidthIconWithVGLayout.ToolbarCallback {
            override fun onSubClick() {
            }

            override fun onMainClick() {
            }

            // The fake status bar and toolbar fade in with the ratio: 0.25 gives alpha 0.25, and 1
            // makes them fully opaque.
            override fun onOffsetRatio(ratio: Float) {
                with(binding) {
                    fakeStatusBar.alpha = ratio
                    toolbar.alpha = ratio
                    // Restyle the header only when the collapse ratio crosses the halfway mark
                    if (ratio >= 0.5F && !mThreshold) {
                        mThreshold = true
                        StatusBarUtils.setDarkMode(this@TopicDetailActivity)
                        follow.apply {
                            setBackgroundResources(R.drawable.bg_corner_12_6ec8f9, R.drawable.bg_corner_12_6ec8f9)
                            setTextColors(this@TopicDetailActivity.getColor(android.R.color.white), this@TopicDetailActivity.getColor(android.R.color.white))
                            // Passes the button's own mIsFollow back into setFollow after
                            // switching to the collapsed white-on-blue style.
                            setFollow(mIsFollow)
                        }
                        if (!toolbar.subtitle.isNullOrEmpty()) {
                            // Rebuilds the subtitle from its current text: all of it at 11dp, with
                            // the count runs recoloured dark.
                            toolbar.subtitle = SpannableString(binding.toolbar.subtitle).apply {
                                setSpan(AbsoluteSizeSpan(NumberUtils.dp(11).toInt()), 0, length, 0)
                                setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_333333)), 0, indexOf("条"), 0)
                                setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_333333)), indexOf("声") + 1, lastIndexOf("个"), 0)
                            }
                        }
                    } else if (ratio < 0.5F && mThreshold) {
                        mThreshold = false
                        StatusBarUtils.setLightMode(this@TopicDetailActivity)
                        follow.apply {
                            setBackgroundResources(R.drawable.bg_corner_12_f0f0f0, R.drawable.bg_corner_12_white)
                            setTextColors(this@TopicDetailActivity.getColor(R.color.color_b3b3b3), this@TopicDetailActivity.getColor(R.color.color_627D99))
                            setFollow(mIsFollow)
                        }
                        if (!toolbar.subtitle.isNullOrEmpty()) {
                            // Restores the expanded look: a 13dp base, with the number runs back
                            // at 14dp and in the original tint.
                            toolbar.subtitle = SpannableString(binding.toolbar.subtitle).apply {
                                setSpan(AbsoluteSizeSpan(NumberUtils.dp(13).toInt()), 0, length, 0)
                                setSpan(AbsoluteSizeSpan(NumberUtils.dp(14).toInt()), 0, indexOf("条"), 0)
                                setSpan(AbsoluteSizeSpan(NumberUtils.dp(14).toInt()), indexOf("声") + 1, lastIndexOf("个"), 0)
                                setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_627D99)), 0, indexOf("条"), 0)
                                setSpan(ForegroundColorSpan(this@TopicDetailActivity.getColor(R.color.color_627D99)), indexOf("声") + 1, lastIndexOf("个"), 0)
                            }
                        }
                    }

                    // Only an exact ratio of 1 switches to a flat white tab background. Any
                    // partial collapse keeps the rounded-top drawable.
                    if (ratio == 1F) {
                       itlTab.setBackgroundColor(ContextCompat.getColor(this@TopicDetailActivity, R.color.white))
                    } else {
                        itlTab.background = ContextCompat.getDrawable(this@TopicDetailActivity, R.drawable.bg_top_corner_16_white)
                    }

                }
            }
        }

        // Every emission goes through observeTopicInfo, including the loads started by autoRefresh
        // and by login events.
        mTopicViewModel.topicInfo.observe(this@TopicDetailActivity, Observer {
            observeTopicInfo(it)
        })

        // Passes the loaded topic's planet and topic ids and titles as string arguments to the
        // reused publish dialog before showing it.
        binding.ibPublish.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("planet_id", topicInfo?.planet?.id.toString())
            bundle.putString("planet_title", topicInfo?.planet?.name.toString())
            bundle.putString("topic_id", topicInfo?.id.toString())
            bundle.putString("topic_title", topicInfo?.name.toString())
            mVoiceQADialog.arguments = bundle
            this@TopicDetailActivity.showFragment(mVoiceQADialog, "publish")
        }

        // Logs the page visit under two part names, both carrying the topic id.
        EventTracker.onEvent("page_visit", hashMapOf<String, String>(Pair("part", "post_topic_detail_${mTopicId}")))
        EventTracker.onEvent("page_visit", hashMapOf<String, String>(Pair("part", "post_detail_${mTopicId}"), Pair("position", ""), Pair("element", "")))
    }

    /**
     * Does nothing before a topic has loaded. The share link is ClickType.TOPIC_SHAREURL followed
     * by the topic id, and the topic name is the share title.
     */
    private fun share() {
        topicInfo ?: return
        val dialog = ShareDialog(0, 4, topicInfo?.followed == true, true, NumberUtils.orDefault(topicInfo?.id), 0,
            ShareContent(topicInfo?.name.toString(),ClickType.TOPIC_SHAREURL + topicInfo?.id.toString(),"精选话题，邀请你参与分享"), 3, ShareResultCallback())
        showFragment(dialog, "share")
    }



    /**
     * Passed to the share dialog as its result callback. stateIsSuccess takes no action, so
     * sharing leaves this screen's state unchanged.
     */
    class ShareResultCallback : ActionCallback {
        override fun stateIsSuccess(bean: ClickState) {

        }

    }


    /**
     * Delivered by EventBus through the onEvent method name. A "login" event re-runs the refresh,
     * so the topic and lists reload for the newly logged-in user.
     */
    fun onEvent(event: EventMessage) {
        if ("login" == event.getType()) {
            binding.srl.autoRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
