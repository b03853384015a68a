/*
 * Hosts a tab bar built from VoiceTabFactory and QaTabFactory, where a tab's position is its
 * factory's index. Each factory supplies the title, fragment tag, analytics values, a readiness
 * check and the child fragment. On selection, setFragment either loads a factory that is not ready
 * or shows that tab's child fragment in fl_container and hides the others. onTabSelect enlarges
 * the selected title only after a successful switch. setTab and withTrendTap can choose the first
 * tab before the view exists, and setBackVisible must be called before then as well. Top-level
 * helpers pick tag backgrounds, open an expert chat after login and phone checks, and bind
 * touch-driven like and warm animations, with receiver-form wrappers.
 */
package com.welreno.dynamic.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker as EventApi
import com.welreno.dynamic.R
import com.welreno.dynamic.activity.PersonalDetailActivity
import com.welreno.dynamic.ai.chat.AiChatRouter
import com.welreno.dynamic.databinding.FragmentCommunityBinding
import com.welreno.dynamic.dialog.PublishVoiceQADialog
import com.welreno.dynamic.fragment.qa.QaTabFactory
import com.welreno.dynamic.fragment.voice.VoiceTabFactory
import com.welreno.user.api.service.IUserService
import ext.orDefault
import com.welreno.ydlcommon.utils.ViewUtils
import bean.TabEntity
import tracker.PageTracker
import feature.AiFeatureGate
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.welreno.im.api.service.IImService
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.like.LikeTouchHandler
import com.obtenia.ydlcommon.view.like.PopupDialog
import toast.ErrorToast
import dialog.BindPhoneDialog

class CommunityFragment : BaseFragmentWithViewBinding<FragmentCommunityBinding>() {
    //TAB的结构
    private val tabFactories by lazy { listOf(VoiceTabFactory, QaTabFactory) }

    //TAB项
    private val trendTabEntities: ArrayList<CustomTabEntity>
        get() {
            // A new list is built on every read, with one entry per factory in the same order.
            val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
            tabFactories.forEach {
                mTabEntities.add(
                    TabEntity(it.title, 0, 0)
                )
            }
            return mTabEntities
        }

    /**
     * Sends page_tp_click only when the tab's analyticsContent is not empty. setFragment calls
     * this on every switch, including the first display and tabs that are not ready yet.
     */
    private fun onEvent(index: Int) {
        getTargetTabFactory(index).run {
            if (!TextUtils.isEmpty(this.analyticsContent)) {
                EventApi.onEvent(
                    "page_tp_click",
                    HashMap<String, String>().apply {
                        put("part", "q_a")
                        put("position", "top_column")
                        put("element", "tab")
                        put("content", this@run.analyticsContent)
                    }
                )
            }
        }
    }

    /**
     * All titles go back to 18 and the chosen one grows to 22 only when the switch happened. If
     * the factory is not ready, the title sizes stay as they were.
     */
    private fun onTabSelect(position: Int) {
        if (setFragment(position)) {
            binding.cTab.textsize = 18f
            binding.cTab.getTitleView(position)?.textSize = 22f
        }
    }

    /**
     * This runs on each onResume, so a change in the feature gate shows once the screen returns.
     */
    private fun initTab() {
        binding.tvAiChat.isVisible = AiFeatureGate.isEnabled()
    }

    override fun onResume() {
        super.onResume()
        initTab()
    }

    /**
     * Read only in onViewCreated, so setBackVisible has no effect on a view that already exists.
     */
    private var mBackVisible = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mBackVisible) {
            ViewUtils.show(binding.ivBack)
            binding.ivBack.setOnClickListener {
                requireActivity().finish()
            }
        } else {
            ViewUtils.hide(binding.ivBack)
        }
        binding.cTab.setTabData(trendTabEntities)
        // -1 means no tab has been chosen. The first view creation settles on 0 and stores it, so
        // later setTab calls switch the bar directly.
        binding.cTab.currentTab = if (mTab == -1) {
            mTab = 0
            0
        } else mTab
        binding.tvAiChat.setOnClickListener {
            EventApi.onEvent(
                "page_tp_click",
                HashMap<String, String>().apply {
                    put("part", "q_a")
                    put("position", "top_column")
                    put("element", "tab")
                    put("content", "AI小壹")
                }
            )
            AiChatRouter.start(requireActivity())
        }

        // The first title is enlarged before setFragment and whether or not its factory is ready,
        // unlike the path through onTabSelect.
        binding.cTab.getTitleView(binding.cTab.currentTab)?.run {
            textSize = 22f
        }
        setFragment(binding.cTab.currentTab)
        binding.cTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                this@CommunityFragment.onTabSelect(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // A single dialog instance is kept for the life of this view. The isResumed check stops a
        // second show while it is already up, and showNow commits at once.
        val publishVoiceQADialog = PublishVoiceQADialog()
        binding.ivPublish.setOnClickListener {
            if (!publishVoiceQADialog.isResumed) {
                publishVoiceQADialog.showNow(
                    childFragmentManager,
                    "publishdialog"
                )
            }
            // The common_click event is sent whenever analyticsPart is not empty, even when the
            // dialog was already showing.
            getTargetTabFactory(binding.cTab.currentTab).run {
                if (!TextUtils.isEmpty(this.analyticsPart)) {
                    EventApi.onEvent(
                        "common_click",
                        HashMap<String, String>().apply {
                            put("part", this@run.analyticsPart)
                            put("position", "right_foot_floatingr")
                            put("element", "edit_post")
                        }
                    )
                }
            }
        }
        binding.ivMine.setOnClickListener {
            val userService = ServiceLocator.get(IUserService::class.java)
            // If checkLogin returns false, nothing opens and no event is sent.
            if (!ServiceLocator.get(IUserService::class.java)
                    .checkLogin(requireContext(), true)
            ) {
                return@setOnClickListener
            }
            // The uid comes from the cached user info converted with toInt; a null user info or
            // uid falls back through orDefault.
            PersonalDetailActivity.start(
                requireContext(),
                userService.userInfo?.uid?.toInt().orDefault()
            )
            getTargetTabFactory(binding.cTab.currentTab).run {
                if (!TextUtils.isEmpty(this.analyticsPart)) {
                    EventApi.onEvent(
                        "common_click",
                        HashMap<String, String>().apply {
                            put("part", this@run.analyticsPart)
                            put("position", "top_column")
                            put("element", "my_avatar")
                        }
                    )
                }
            }
        }
        PageTracker.refresh()
    }

    fun setBackVisible(mBackVisible: Boolean) {
        this.mBackVisible = mBackVisible
    }

    private var mTab = -1
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommunityBinding? {
        // Returns no binding when the fragment has no context. Otherwise it inflates without a
        // parent container.
        val con = context ?: return null
        return FragmentCommunityBinding.inflate(LayoutInflater.from(con))
    }

    /**
     * Before the view exists the tab is only stored. After that the tab bar is switched directly.
     * An index that is no tab's is ignored.
     */
    fun setTab(tab: Int) {
        if (tab !in tabFactories.indices) return
        if (mTab == -1) {
            mTab = tab
        } else {
            // onTabSelect is called explicitly so that the child fragment and the title sizes
            // follow the bar.
            binding.cTab.currentTab = tab
            onTabSelect(tab)
        }
    }

    /**
     * The tab that the main screen was asked to open (trend_tap: the tab's index as text); null,
     * text that is no number or no tab's index keeps the first tab.
     */
    fun withTrendTap(trendTap: String?): CommunityFragment {
        // For example, "1" selects the QA tab, "2" fails the range check in setTab, and "abc"
        // gives null from toIntOrNull.
        trendTap?.toIntOrNull()?.let { setTab(it) }
        return this
    }

    /**
     * List indexing throws IndexOutOfBoundsException outside 0..1; callers pass the bar's current
     * tab or an index that has already been checked.
     */
    private fun getTargetTabFactory(index: Int): TabFactory {
        return tabFactories[index]
    }

    private fun setFragment(index: Int): Boolean {
        val tabFactory = getTargetTabFactory(index)
        onEvent(index)
        // When the factory is not ready, load is called and no transaction runs, so the previously
        // shown child fragment stays visible.
        if (!tabFactory.isReady()) {
            tabFactory.load()
            return false
        }
        val tag = tabFactory.tag
        val fragment = childFragmentManager.findFragmentByTag(tag)
        childFragmentManager.beginTransaction().apply {
            // Looking the fragment up by the factory tag keeps one instance per tab. It is created
            // with binding.articlerl on first use and only shown afterwards.
            if (fragment == null) {
                add(R.id.fl_container, tabFactory.createFragment(binding.articlerl), tag)
            } else {
                show(fragment)
            }
            // Every other fragment in childFragmentManager is hidden, not only the other tab.
            childFragmentManager.fragments.forEach {
                if (it != fragment) {
                    hide(it)
                }
            }
            // commit schedules the transaction, which is applied later on the main thread.
            commit()
        }
        return true
    }
}

@DrawableRes
fun getTagBackgroundRes(tag: String): Int {
    when (tag) {
        "咨询师"  -> return R.drawable.bg_corner_3_98bcf7
        "倾诉师"  -> return R.drawable.bg_corner_3_ada4f0
        "公益解答师"  -> return R.drawable.bg_corner_3_f7a998
    }
    return 0
}


/**
 * The login check runs first and can prompt the user. Next, a null or empty uid or a non-Activity
 * context shows an error toast. Then a bound phone opens a P2P session, and an unbound phone shows
 * a non-cancelable dialog whose positive button opens the binding page and whose negative button
 * does nothing.
 */
fun startExpertChat(ctx: Context, uid: String?) {
    val service = ServiceLocator.get(IUserService::class.java)
    if (!service.checkLogin(ctx, true)) return
    if (uid.isNullOrEmpty() || ctx !is Activity) {
        ErrorToast.show("请联系客服,专家参数错误！")
        return
    }
    if (service.isBindPhone()) {
        // This service shadows the user service only inside this branch; the dialog callback below
        // still uses the user service.
        val service = ServiceLocator.get(IImService::class.java)
        service.startP2PSession(ctx, uid)
    } else {
        BindPhoneDialog(ctx)
            .message("为了及时接收消息通知,请立即绑定手机")
            .negativeButton("忍痛放弃") { _ ->

            }
            .positiveButton("果断绑定") { _ ->
                service.wxBindToInputhonePage(ctx)
            }
            .cancelable(false)
            .show()
    }
}



/**
 * Does nothing while already animating. Otherwise it replaces every animator listener, puts the
 * view on a hardware layer that only a cancel clears, and plays from a third of maxFrame.
 */
fun playLoopAnimation(lottie: LottieAnimationView) {
    if (!lottie.isAnimating) {
        ViewUtils.hardwareLayer(lottie)
        lottie.removeAllAnimatorListeners()
        lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                ViewUtils.clearHardwareLayer(lottie)
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        // For example, a maxFrame of 90 makes frame 30 the minimum frame.
        lottie.setMinFrame((lottie.maxFrame / 3).toInt())
        lottie.playAnimation()
    }
}


@SuppressLint("ClickableViewAccessibility")
fun bindLikeAnimation(view: View?, articleRl: ArticleRl, likeBlock: () -> Boolean) {
    // A new handler is created even when view is null, but then nothing is bound to it.
    val likeHandler = LikeTouchHandler()
    likeHandler.setCallback { x: Float, y: Float ->
        ViewUtils.hardwareLayer(articleRl)
        articleRl.addThumbUp(x, y, articleRl)
    }

    // When logged out, the listener returns false so the touch passes on. When logged in,
    // LikeTouchHandler gets the event and likeBlock, and its callback adds a thumb-up at x, y
    // inside articleRl.
    view?.setOnTouchListener { _, event ->
        if (!ServiceLocator.get(IUserService::class.java).isLogin()) {
            false
        } else likeHandler.handleTouch(event, likeBlock)
    }
}



@SuppressLint("ClickableViewAccessibility")
fun bindWarmAnimation(
    view: View?,
    lottie: LottieAnimationView,
    warmBlock: () -> Boolean
) {
    // PopupDialog reports actions through this callback; any action other than 1 or 2 is ignored.
    val warm = PopupDialog()
    warm.setCallback { action: Int ->
        // 1 starts the looping animation, 2 stops it
        when (action) {
            1 -> {
                if (!lottie.isAnimating) {
                    ViewUtils.hardwareLayer(lottie)
                    lottie.removeAllAnimatorListeners()
                    // All earlier listeners are removed first, so repeated starts never stack
                    // LoopAnimatorListener instances.
                    lottie.addAnimatorListener(LoopAnimatorListener(lottie))
                    lottie.setMinFrame((lottie.maxFrame / 3).toInt())
                    lottie.playAnimation()
                }
            }

            // The hardware layer is cleared before the cancel, and only when an animation is
            // running.
            2 -> {
                if (lottie.isAnimating) {
                    ViewUtils.clearHardwareLayer(lottie)
                    lottie.cancelAnimation()
                }
            }
        }
    }

    // As with the like binding, a logged-out user's touch returns false and is not consumed.
    view?.setOnTouchListener { _, event ->
        if (!ServiceLocator.get(IUserService::class.java).isLogin()) {
            false
        } else warm.handleTouch(event, warmBlock)
    }
}

// The same helpers in the receiver form that the detail screens and adapters call.
@JvmName("tagBackgroundResOf")
@DrawableRes
fun String.getTagBackgroundRes(): Int = getTagBackgroundRes(this)

/**
 * Each wrapper needs its own JvmName because an extension compiles to a static method that takes
 * the receiver first. For example, Context.startExpertChat(uid) would otherwise have the same JVM
 * signature as startExpertChat(ctx, uid).
 */
@JvmName("startExpertChatFrom")
fun Context.startExpertChat(uid: String?) = startExpertChat(this, uid)

@JvmName("playLoopAnimationOf")
fun LottieAnimationView.playLoopAnimation() = playLoopAnimation(this)

@JvmName("bindLikeAnimationOf")
fun View?.bindLikeAnimation(articleRl: ArticleRl, likeBlock: () -> Boolean) =
    bindLikeAnimation(this, articleRl, likeBlock)

@JvmName("bindWarmAnimationOf")
fun View?.bindWarmAnimation(lottie: LottieAnimationView, warmBlock: () -> Boolean) =
    bindWarmAnimation(this, lottie, warmBlock)
