/*
 * Shows a community member's profile page: header details, follow controls and a paged list of
 * their posts, with the page looking different when the member is the signed-in user. The user id
 * comes from the launch intent, and two view models supply the data. PersonalHomeViewModel
 * publishes the profile and the post pages through LiveData that the observers here turn into
 * views. CommunityViewModel sends follow and unfollow requests and reports the new state back. The
 * cached communityUserInfo, mIntro and the page counter are shared state between the click
 * handlers and these observers.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.VoiceQuestionAdapter
import com.welreno.dynamic.databinding.DynamicActivityPersonalDetailBinding
import com.welreno.dynamic.dialog.DynamicMoreDialog
import com.welreno.dynamic.dialog.IntroductionDialog
import com.welreno.dynamic.dialog.PublishVoiceQADialog
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.PersonalHomeViewModel
import com.welreno.user.api.service.IUserService

import com.obtenia.ydlcommon.modular.ServiceLocator
import ext.formatNumber
import ext.hide
import ext.show
import entity.ClickState
import com.obtenia.ydlcommon.utils.StatusBarUtils
import config.UrlConfig
import toast.ToastUtil3
import entity.DynamicItem
import kotlin.math.abs

@Route(path = "/dynamic/PersonalDetailActivity")
class PersonalDetailActivity : BaseActivityWithViewBinding<DynamicActivityPersonalDetailBinding>() {

    /**
     * Builds the launch intent directly; the same screen can also be opened through the router
     * path, and in both cases the id travels under the UID extra.
     */
    companion object {
        /**
         * A uid of 0 is treated as "no such user" by initViewAndData, so callers must pass a real
         * member id.
         */
        fun start(context: Context, uid: Int) {
            val intent = Intent(context, PersonalDetailActivity::class.java)
            intent.putExtra(UID, uid)
            context.startActivity(intent)
        }

        const val UID = "uid"
    }

    /**
     * Loads this member's profile and post pages; created in initViewAndData before any observer
     * or request uses it.
     */
    lateinit var mViewMode: PersonalHomeViewModel
    var mUid = 0
    /**
     * True when the shown uid equals the signed-in user's uid; it switches follow and more
     * controls to an edit button and gates jumpVoiceFriend.
     */
    private var mIsMySelf = false
    private lateinit var moreDialog: DynamicMoreDialog // 更多
    private lateinit var introductionDialog: IntroductionDialog // 简介
    private lateinit var voiceQADialog: PublishVoiceQADialog // 发布
    /**
     * Last profile loaded successfully. The more button reads its blacked flag and the follow
     * handlers read its followed flag, so both do nothing useful until the first load arrives.
     */
    private var communityUserInfo: CommunityMember? = null // 信息

    /**
     * Kept apart from the view so the description click can skip opening the dialog when the intro
     * is empty, and so the dialog can be rebuilt with it.
     */
    private var mIntro: String? = null // 简介内容
    private val contentList = arrayListOf<DynamicItem>()

    private val contentAdapter: VoiceQuestionAdapter by lazy {
        VoiceQuestionAdapter(
                contentList,
                this,
                this,
                6
        )
    }

    /**
     * One-based page index: reset to 1 on refresh, raised by load-more and lowered again when a
     * later page fails.
     */
    private var mPageNo = 1
    private var mPageSize = 10

    override fun initViewAndData(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(this)

        mUid = intent.getIntExtra(UID, 0)
        if (mUid == 0) {
            ToastUtil3.showToast("该用户不存在")
            finish()
        }
        // The view model is given this activity through the shared factory rather than the default
        // constructor-based one.
        mViewMode = ViewModelProvider(this, BaseViewModel.provideViewModel(PersonalHomeViewModel(this))).get(PersonalHomeViewModel::class.java)
        val height = ScreenUtils.getStatusBarHeight(this)
        // The status bar is made transparent above, so the header is pushed down by its height and
        // the fake status bar view is sized to fill that gap.
        binding.cLayout.setPadding(0,height,0,0)
        val layoutParams = binding.fakeStatusBar.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = height
              binding.fakeStatusBar.layoutParams = layoutParams
        contentAdapter.bindToRecyclerView(binding.rvList)
        // Falls back to "0" when nobody is signed in, so the comparison below can only match a
        // real id.
        val uid = ServiceLocator.getService(IUserService::class.java).userInfo?.uid ?: "0"
        if (mUid == Integer.parseInt(uid)) {
            mIsMySelf = true
        }
        if (mIsMySelf) {
            binding.follow.hide()
            binding.tvEdit.show()
            binding.ibMore.hide()
            binding.tvEdit.setOnClickListener {
                ARouter.getInstance().build("/mine/ModifyInfoActivity").withInt("from", 1)
                        .navigation()
            }
        } else {
            binding.follow.show()
            binding.tvEdit.hide()
            binding.ibMore.show()
            // The follow view's callback gets the current followed state: true sends an unfollow,
            // false sends a follow. It returns false when the login check fails, so no request is
            // sent, and true once a request has been sent.
            binding.follow.mBlock = {
                ServiceLocator.getService(IUserService::class.java).checkLogin(this, true) && if (it) {
                    mCommunityViewModel.unFavrite(
                            mUid,
                            5,
                            ClickState(
                                    followed = communityUserInfo?.followed ?: false
                            )
                    )
                    true
                } else {
                    mCommunityViewModel.favrite(
                            mUid,
                            5,
                            ClickState(
                                    followed = communityUserInfo?.followed ?: false
                            )
                    )
                    true
                }
            }

            // mCommunityViewModel is only touched in this other-user branch, so the lazy delegate
            // creates it only when viewing someone else.
            mCommunityViewModel.whetherSuccess.observe(this, Observer {
                it ?: return@Observer
                when (it.status) {
                    ApiRequestStatus.SUCCESS -> {
                        // The server's answer, not the tapped state, decides the button; a missing
                        // result counts as not followed.
                        communityUserInfo?.followed = it.data?.followed ?: false
                        if (communityUserInfo?.followed == true) {
                            binding.follow.follow()
                        } else {
                            binding.follow.unfollow()
                        }
                    }

                    ApiRequestStatus.LOADING -> {

                    }

                    ApiRequestStatus.EMPTY -> {
                    }

                    ApiRequestStatus.ERROR -> {
                    }

                    ApiRequestStatus.COMPLETED -> {
                    }
                }
            })

            binding.ibMore.setOnClickListener {
                // the user info has not been loaded yet
                val blacked = communityUserInfo?.blacked ?: return@setOnClickListener
                // A new dialog is built per tap so it carries the current blacked flag. Its
                // callback reloads the profile so the header and flags reflect whatever the dialog
                // changed.
                moreDialog = DynamicMoreDialog(blacked, mUid) {
                    mViewMode.getCommunityUserInfo(mUid)
                }
                if (!moreDialog.isResumed) {
                    moreDialog.showNow(
                            supportFragmentManager,
                            MORE_ACTION__DIALOG
                    )
                }
            }
        }
        binding.ibBack.setOnClickListener {
            finish()
        }
        binding.srl.autoRefresh()
        // A refresh reloads both the profile and the first page of posts; resetting mPageNo first
        // makes the list observer clear the old items.
        binding.srl.setOnRefreshListener {
            mPageNo = 1
            mViewMode.getCommunityUserInfo(mUid)
            mViewMode.getContentList(mPageNo, mPageSize, mUid)
        }
        observeUserInfo()
        observeVoiceQList()
        // Each load-more asks for the next page; the observer appends it and decides whether more
        // pages exist.
        contentAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPageNo++
            mViewMode.getContentList(mPageNo,mPageSize,mUid)
        },binding.rvList)
        //监听 appbar的滑动状态
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalHeight = appBarLayout.height - binding.toolbar.height
            // Fraction of the collapsible range already scrolled, from 0 (expanded) to 1
            // (collapsed). For example, with the app bar 600 px tall and the toolbar 150 px, the
            // range is 450; an offset of -225 gives alpha 0.5, so the toolbar and fake status bar
            // fade in as the header collapses.
            val alpha = (abs(verticalOffset) / totalHeight.toFloat())
            binding.fakeStatusBar.alpha = alpha
            binding.toolbar.alpha = alpha
            // The gender icon stays only while the header is almost fully expanded; in the example
            // above that is the first 45 px of scrolling.
            if (alpha <= 0.1) {
                binding.ivGender.show()
            } else {
                binding.ivGender.hide()
            }
            // Only when fully collapsed does the list lose its rounded top corners, since it then
            // sits flush under the toolbar.
            if (appBarLayout.totalScrollRange == kotlin.math.abs(verticalOffset)) {
                binding.rvList.background = ContextCompat.getDrawable(this, R.color.white)
            } else {
                binding.rvList.background = ContextCompat.getDrawable(this, R.drawable.bg_top_corner_16_white)

            }
        })
        voiceQADialog = PublishVoiceQADialog()
        // mIntro has not been loaded here, so this first dialog gets an empty intro;
        // observeUserInfo replaces it once the profile arrives.
        introductionDialog = IntroductionDialog.newInstance(if (mIntro != null) {
            mIntro!!
        } else {
            ""
        })
        // 发布语音问答
        binding.ibPublish.setOnClickListener {
            // The isResumed check avoids showing the same dialog instance twice on rapid taps.
            if (!voiceQADialog.isResumed) {
                voiceQADialog.showNow(
                        supportFragmentManager,
                        PERSONAL_HOMEPAGE_PUBLISH_DIALOG
                )
            }
        }

        binding.tvDesc.setOnClickListener {
            if (TextUtils.isEmpty(mIntro)){
                return@setOnClickListener
            }
            if (!introductionDialog.isResumed) {
                introductionDialog.showNow(
                    supportFragmentManager,
                    PERSONAL_HOMEPAGE_INTRODUCTION_DIALOG
                )
            }
        }
        binding.tvFollowNo.setOnClickListener {
            // Both the follow count and its label open the same web page, whichever member is
            // shown.
            NewH5Activity.start(
                    this,
                    H5Params(
                            UrlConfig.AppConfigHolder.h5Url + "follow",
                            null
                    )
            )
        }
        binding.tvFollowKey.setOnClickListener {
            NewH5Activity.start(
                    this,
                    H5Params(
                            UrlConfig.AppConfigHolder.h5Url + "follow",
                            null
                    )
            )
        }

        binding.tvFriendNo.setOnClickListener {
           jumpVoiceFriend()
        }
        binding.tvFriendKey.setOnClickListener {
            jumpVoiceFriend()
        }
    }

    override fun getViewBinding(): DynamicActivityPersonalDetailBinding {
        return DynamicActivityPersonalDetailBinding.inflate(LayoutInflater.from(this))
    }

    private val mCommunityViewModel: CommunityViewModel by viewModels { BaseViewModel.provideViewModel(CommunityViewModel(this)) }
    private val PERSONAL_HOMEPAGE_INTRODUCTION_DIALOG = "PERSONAL_HOMEPAGE_INTRODUCTION_DIALOG"
    private val PERSONAL_HOMEPAGE_PUBLISH_DIALOG = "PERSONAL_HOMEPAGE_PUBLISH_DIALOG"
    private val MORE_ACTION__DIALOG = "MORE_ACTION_DIALOG"
    /**
     * Opens the web friend page only on the user's own profile; on other profiles the tap does
     * nothing.
     */
    private fun jumpVoiceFriend() {
        if (mIsMySelf) {
            NewH5Activity.start(
                    this,
                    H5Params(
                            UrlConfig.AppConfigHolder.h5Url + "friend",
                            ""
                    )
            )
        }
    }

    private fun observeUserInfo() {
        mViewMode.userInfo.observe(this, Observer {
            // The refresh spinner is stopped on every emission, including null and error, so a
            // failed reload does not leave it spinning.
            if (binding.srl.isRefreshing){
                binding.srl.finishRefresh()
            }
            it ?: return@Observer
            when (it.status) {
                ApiRequestStatus.LOADING -> {
                }
                ApiRequestStatus.SUCCESS -> {
                    // The header and publish button appear only after a successful load.
                    binding.cLayout.show()
                    binding.ibPublish.show()
                    it.data?.run {
                        communityUserInfo=it.data
                        Glide.with(this@PersonalDetailActivity)
                                .load(it.data?.avatar)
                                .into(binding.civPlanet)
                        // The whole nickname is made bold by spanning from 0 to its length.
                        binding.toolbar.title = SpannableString(it.data?.nickName).apply {
                            setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    length,
                                    0
                            )
                        }
                        binding.toolbar.subtitle = "IP：" + it.data?.ipAddress
                        if (it.data?.intro.isNullOrEmpty()){
                            binding.tvDesc.hide()
                        }else{
                            binding.tvDesc.show()
                            binding.tvDesc.text =it.data?.intro
                        }
                        mIntro = it.data?.intro
                        // Replaced only when not on screen, so an open dialog is not swapped out
                        // from under the user; the next load picks up the new intro.
                        if (!introductionDialog.isResumed) {
                            introductionDialog = IntroductionDialog.newInstance(mIntro ?: "")
                        }
                        binding.tvVisitorNo.text = it.data?.totalViews.formatNumber().toString()
                        binding.tvFollowNo.text = it.data?.totalFollowed.formatNumber().toString()
                        binding.tvFriendNo.text = it.data?.totalFriends.formatNumber().toString()
                        // Any value other than 1, null included, shows the female icon.
                        if (it.data?.gender != 1) {
                            binding.ivGender.setImageResource(R.drawable.ic_gender_female)
                        } else {
                            binding.ivGender.setImageResource(R.drawable.ic_gender_male)
                        }
                        binding.follow.setBackgroundResources(
                                R.drawable.bg_corner_14_80e0e0e0,
                                R.drawable.bg_corner_14_6ec8f9
                        )
                        // Colors and backgrounds are set before setFollow so the button draws its
                        // initial state with them.
                        binding.follow.setTextColors(this@PersonalDetailActivity.getColor(R.color.color_b3b3b3), this@PersonalDetailActivity.getColor(R.color.white))
                        // Starts the button from the loaded followed flag; later changes come from
                        // whetherSuccess.
                        binding.follow.setFollow(communityUserInfo?.followed?: false)
                    }
                }
                ApiRequestStatus.ERROR -> {
                    ToastUtil3.showToast(it.errorMsg)
                }
                ApiRequestStatus.EMPTY -> {
                }
                ApiRequestStatus.COMPLETED -> {
                }
            }
        })
    }

    private fun observeVoiceQList() {
        mViewMode.contentInfo.observe(this, Observer {
            it ?: return@Observer
            when (it.status) {
                ApiRequestStatus.LOADING -> {
                }
                ApiRequestStatus.SUCCESS -> {
                    it.data?.run {
                        // Only a first-page result replaces the list; later pages are appended to
                        // what is already shown.
                        if (mPageNo == 1) contentList.clear()
                        if (!it.data?.list.isNullOrEmpty()) {
                            contentList.addAll(it.data?.list!!)
                        }
                        // The empty view is shown only when the combined list is empty, so an
                        // empty later page keeps the earlier items.
                        if (contentList.isEmpty()){
                            contentAdapter.setEmptyView(R.layout.include_data_empty)
                            val emptyView = contentAdapter.emptyView
                            emptyView.findViewById<NestedScrollView>(R.id.scrollView).show()
                            // Nested scrolling is turned off in the empty view's scroll container.
                            emptyView.findViewById<NestedScrollView>(R.id.scrollView).isNestedScrollingEnabled=false
                            emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.icon_empty)
                            emptyView.findViewById<TextView>(R.id.tv_empty).text="此刻心情，随时记录"
                        }else{
                            // The adapter is given the same list object it already holds, so this
                            // mainly tells it to redraw.
                            contentAdapter.setNewData(contentList)
                        }

                        // Paging stops once the loaded count reaches the value formatNumber gives
                        // for the server total. For example, with a total of 23 and a page size of
                        // 10, page 3 brings the count to 23 and load-more ends.
                        if (contentList.size >= it.data?.total.formatNumber()){
                            contentAdapter.loadMoreEnd()
                        }else{
                            contentAdapter.loadMoreComplete()
                        }
                    }
                }
                ApiRequestStatus.ERROR -> {
                    ToastUtil3.showToast(it.errorMsg)
                    // A failed later page rolls the counter back so the next load-more asks for
                    // the same page again. For example, if page 3 fails, mPageNo returns to 2 and
                    // the retry requests 3. A failed first page only shows the toast.
                    if (mPageNo > 1) {
                        mPageNo--
                        contentAdapter.loadMoreFail()
                    }
                }
                ApiRequestStatus.EMPTY -> {
                }
                ApiRequestStatus.COMPLETED -> {
                }
            }
        })
    }

    /**
     * Enables the base class's immersive status bar handling, which the transparent status bar and
     * header padding above rely on.
     */
    override fun turnOnImmersiveStatusBar(): Boolean {
        return true
    }
}
