/*
 * Shows a list of AI models and restyles the screen for whichever one is selected, then either
 * opens a chat or starts a share-to-unlock flow. Data arrives through four view-model LiveData
 * streams: the model list, the user's chat quota info, a single refreshed model and a share-task
 * result. Each observer writes mAiModel or mAiUserInfo, then calls colorUI and contentUI to
 * redraw. mGoToAiChat keeps a pending chat request alive across an async user-info load. EventBus
 * login and user-info events trigger reloads; registration happens in initViewAndData and is
 * undone in onDestroy.
 */
package com.welreno.dynamic.ai

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar
import com.obtenia.ydlcommon.view.dialog.ShareCommonDialog
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.AiModelAdapter
import com.welreno.dynamic.ai.chat.AiChatActivity
import com.welreno.dynamic.bean.ActionContentJsonObj
import com.welreno.dynamic.bean.AiAboutUserInfo
import com.welreno.dynamic.bean.AiModel
import com.welreno.dynamic.databinding.ActivityAiModelBinding
import com.welreno.dynamic.dialog.AiTaskDialog
import com.welreno.dynamic.viewmodel.AiModelViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.obtenia.ydlcommon.utils.UserManager.isLogin
import ext.dp
import ext.gone
import ext.invisible
import ext.orDefault
import ext.orElse
import ext.show
import event.EventMessage
import de.greenrobot.event.EventBus

class AiModelActivity : BaseActivityWithViewBinding<ActivityAiModelBinding>() {
    /**
     * Stays null until user info loads, which only happens when logged in; goToAiChat needs it
     * before it can navigate.
     */
    private var mAiUserInfo: AiAboutUserInfo? = null
    /**
     * Created on the first countdown tap and then reused; share results refresh it only while it
     * is showing.
     */
    private var mAiTaskDialog: AiTaskDialog? = null
    /**
     * Currently selected model, which every UI method reads; it is null when the loaded list is
     * null.
     */
    private var mAiModel: AiModel? = null

    /**
     * Set by loadAiAboutUserInfo; when true, the next successful user-info load calls goToAiChat,
     * which clears it.
     */
    private var mGoToAiChat: Boolean = false

    private val mViewModel by viewModels<AiModelViewModel> {
        BaseViewModel.provideViewModel(AiModelViewModel(this))
    }

    /**
     * Picking an item redraws at once from the item's current data, then loadAiModel fetches a
     * fresh copy whose result arrives in the mAiModelLD observer.
     */
    private val mAdapter by lazy {
        AiModelAdapter().apply {
            mAction = {
                mAiModel = it
                colorUI()
                contentUI()
                loadAiModel()
            }
        }
    }

    /**
     * Both colors come from the selected model's home color config and fall back to orDefault()
     * when absent; present values must be strings Color.parseColor accepts, or it throws.
     */
    private fun colorUI() {
        binding.apply {
            val colorHomeBean = mAiModel?.colorJsonObj?.home
            val textRgb = colorHomeBean?.textRGB?.let { Color.parseColor(it) }.orDefault()
            tvCountdown.setTextColor(textRgb)
            TextViewCompat.setCompoundDrawableTintList(tvCountdown, ColorStateList.valueOf(textRgb))
            tvName.setTextColor(textRgb)
            ivShare.imageTintList = ColorStateList.valueOf(textRgb)
            tvTip.setTextColor(textRgb)
            tvPlatform.setTextColor(textRgb)

            val btnBgRgb = colorHomeBean?.btnBgRGB?.let { Color.parseColor(it) }.orDefault()
            tvCountdown.background = GradientDrawable().apply {
                setColor(btnBgRgb)
                // The eight values are x/y radii for the four corners, giving 4dp rounded corners
                // here and 22dp on the button.
                cornerRadii = floatArrayOf(4.dp(), 4.dp(), 4.dp(), 4.dp(), 4.dp(), 4.dp(), 4.dp(), 4.dp())
            }
            button.background = GradientDrawable().apply {
                setColor(btnBgRgb)
                cornerRadii = floatArrayOf(22.dp(), 22.dp(), 22.dp(), 22.dp(), 22.dp(), 22.dp(), 22.dp(), 22.dp())
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun contentUI() {
        // Rebinds every row so the list reflects the new selection.
        mAdapter.notifyDataSetChanged()

        binding.apply {
            // ScrollBackgroundTarget makes the image the ScrollView's background rather than an
            // ImageView's content.
            Glide.with(this@AiModelActivity).load(mAiModel?.backgroundPicture)
                .dontAnimate()
                .into(ScrollBackgroundTarget(sl))
            Glide.with(this@AiModelActivity).load(mAiModel?.maxPicture).dontAnimate()
                .into(iv)
            tvDesc.text = mAiModel?.modelDesc

            // Unlocked models show the chat icon and button text; locked ones show the lock, the
            // share icon and progress such as "(1/3)" from alreadyUnlockNum/lockNum.
            if (mAiModel?.alreadyUnlockFlag == true) {
                ivIcon.show()
                ivLock.gone()
                ivShare.gone()
                tvTip.text = mAiModel?.chatButtonContent

                val icon = mAiModel?.configJsonObj?.chatButtonRightIcon
                Glide.with(this@AiModelActivity).load(icon).into(ivIcon)
            } else {
                ivIcon.gone()
                ivLock.show()
                ivShare.show()
                tvTip.text = "分享解锁 (${mAiModel?.alreadyUnlockNum}/${mAiModel?.lockNum})"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndData(savedInstanceState: Bundle?) {
        // Runs at startup so the screen enters with bottom_in while the previous one stays put.
        overridePendingTransition(R.anim.bottom_in, R.anim.anim_stay)

        // Required for the onEvent handlers to receive anything.
        EventBus.getDefault().register(this)

        binding.rv.adapter = mAdapter

        // Stays up until the list observer dismisses it on success or error.
        YDLDefaultProgressBar.showProgress(supportFragmentManager, 3)
        mViewModel.mAiModelListLD.observe(this) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    it.data?.apply {
                        binding.include.scrollView.gone()
                        binding.tvName.text = homeTitle
                        preLoad(list)
                        // With no prior selection index 0 is used; otherwise the same non-negative
                        // id is searched for. For example, previous id 7 found at index 2 keeps
                        // index 2, and if id 7 is gone the first item is used.
                        mAiModel = if (list != null) {
                            // Keep the currently selected model if it is still in the list
                            val index = if (mAiModel == null) 0 else {
                                list.indexOfFirst { item ->
                                    item.id.orElse(-1) > -1 && item.id == mAiModel?.id
                                }.let { found -> if (found == -1) 0 else found }
                            }
                            list.getOrNull(index)
                        } else null
                        colorUI()
                        // Appended after the selection is chosen, so this entry, which has only a
                        // jump URL and alias, is never picked here; it mutates the received list
                        // in place.
                        list?.add(AiModel(jumpUrl = suggestJumpUrl, alias = "更多探索"))
                        // The adapter gets the selected model's text color, with the same
                        // orDefault fallback.
                        mAdapter.setList(
                            mAiModel?.colorJsonObj?.home?.textRGB?.let { rgb -> Color.parseColor(rgb) }
                                .orDefault(), list
                        )
                        contentUI()
                    }
                }
                ApiRequestStatus.ERROR -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    // Shows the empty state with a retry button that reloads only the list.
                    binding.include.apply {
                        scrollView.show()

                        ivEmpty.setImageResource(R.drawable.icon_network)
                        tvEmpty.text = "网络开小差咯"
                        tvEmptyButton.show()
                        tvEmptyButton.text = "重新加载"
                        tvEmptyButton.setOnClickListener {
                            YDLDefaultProgressBar.showProgress(supportFragmentManager, 2)
                            loadAiModelList()
                        }
                    }
                }
                else -> {}
            }
        }

        // On success, shows the remaining free minutes and resumes any pending chat request.
        mViewModel.mAiUserLD.observe(this) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    binding.tvCountdown.show()
                    mAiUserInfo = it.data
                    mAiUserInfo?.apply {
                        binding.tvCountdown.text = "剩余免费${allCanChatTime}分钟"
                    }

                    if (mGoToAiChat) {
                        goToAiChat()
                    }
                }
                ApiRequestStatus.ERROR -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    it.errorMsg?.apply {
                        if (isNotBlank()) {
                            ToastUtils.showShort(this)
                        }
                    }
                }
                else -> {}
            }
        }

        mViewModel.mAiModelLD.observe(this) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val aiModel = it.data
                    // A refreshed model replaces the selection only when its id matches a
                    // non-negative selected id; a late response for an earlier selection only
                    // updates its row.
                    if (mAiModel?.id.orElse(-1) > -1 && mAiModel?.id == aiModel?.id) {
                        mAiModel = aiModel
                        colorUI()
                        contentUI()
                    }
                    mAdapter.updateElement(aiModel)
                }
                else -> {}
            }
        }

        mViewModel.mAiShareLD.observe(this) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        // Also reaches this activity's own onEvent handler whenever the data's
                        // type matches one of them.
                        EventBus.getDefault().post(data)

                        if (mAiTaskDialog?.dialog?.isShowing == true) {
                            mAiTaskDialog?.updateData(data)
                        }
                    }
                }
                else -> {}
            }
        }

        // Both loads start together; user info is requested only when logged in.
        loadAiModelList()
        loadAiAboutUserInfo()

        if (!isLogin()) {
            // Invisible rather than gone, so the countdown keeps its layout space.
            binding.tvCountdown.invisible()
        }

        binding.apply {
            ivClose.setOnClickListener {
                finish()
                overridePendingTransition(R.anim.anim_stay, R.anim.bottom_out)
            }

            button.setOnClickListener {
                // Chat proceeds only when checkLogin returns true.
                if (ServiceLocator.getService(IUserService::class.java)
                        .checkLogin(this@AiModelActivity, true)
                ) {
                    goToAiChat()
                }
            }

            tvCountdown.setOnClickListener {
                // Taps do nothing until user info has loaded; the dialog's listener routes its
                // share action back to share().
                mAiUserInfo?.apply {
                    if (mAiTaskDialog == null) {
                        mAiTaskDialog = AiTaskDialog(this)
                        mAiTaskDialog?.mListener = AiTaskListener(this@AiModelActivity)
                    }
                    mAiTaskDialog?.updateData(this)
                    this@AiModelActivity.showFragment(mAiTaskDialog, "aiTaskShareDialog")
                }
            }
        }
    }

    private fun goToAiChat() {
        // Cleared first so later user-info loads do not reopen chat. Unlocked with info navigates;
        // unlocked without info reloads info with the flag set, so the observer calls back here;
        // locked goes to share.
        mGoToAiChat = false
        val EVENT_DATA = hashMapOf<String, Any?>(
            "title" to binding.tvDesc.text,
            "choice" to binding.tvTip.text,
            "part" to "ai_chat_front_boot",
            "position" to "choice_area",
            "element" to "choice",
        )
        EventTracker.onEvent(
            "opt_click",
            EVENT_DATA,
        )
        if (mAiModel?.alreadyUnlockFlag == true) {
            if (mAiUserInfo != null) {
                AiChatActivity.navigateToChat(mAiUserInfo!!, mAiModel)
            } else {
                YDLDefaultProgressBar.showProgress(supportFragmentManager, 2)
                loadAiAboutUserInfo(true)
            }
        } else share(mAiModel?.actionContentJsonObj)
    }

    private fun preLoad(list: MutableList<AiModel>?) {
        list?.forEach {
            // DATA caches the source bytes for both pictures of every model, so switching models
            // can load them from disk.
            Glide.with(this@AiModelActivity).load(it.backgroundPicture)
                .diskCacheStrategy(DiskCacheStrategy.DATA).preload()

            Glide.with(this@AiModelActivity).load(it.maxPicture)
                .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        }
    }

    fun share(obj: ActionContentJsonObj?) {
        // Requests the share task first, then appends "shareUid=<uid>" with no separator when
        // client is set. The contains check stops it being added twice: "p?a=1&" becomes
        // "p?a=1&shareUid=42".
        mViewModel.aiChatShareTask()
        obj?.apply {
            if (client && share != null && share?.minProgramPath?.contains("shareUid=") != true) {
                share?.minProgramPath = "${share?.minProgramPath}shareUid=${
                    ServiceLocator.getService(IUserService::class.java).userInfo?.uid
                }"
            }
            share?.apply {
                val shareDialog = ShareCommonDialog.createInstance(this)
                showFragment(shareDialog, "share")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initViewAndData.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("SetTextI18n")
    fun onEvent(event: AiAboutUserInfo) {
        mAiUserInfo = event
        binding.tvCountdown.text = "剩余免费${mAiUserInfo?.allCanChatTime}分钟"
        loadAiModel()
    }

    override fun getViewBinding() = ActivityAiModelBinding.inflate(LayoutInflater.from(this))

    override fun turnOnImmersiveStatusBar() = true

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first visit.
        val EVENT_DATA = hashMapOf<String, Any?>(
            "part" to "ai_chat_front_boot",
            "position" to "",
            "element" to "",
        )
        EventTracker.onEvent(
            "page_visit",
            EVENT_DATA,
        )
    }

    companion object

    private fun loadAiAboutUserInfo(goToAiChat: Boolean = false) {
        // The flag is stored even when logged out, though no request is made then.
        mGoToAiChat = goToAiChat
        if (isLogin()) mViewModel.getAiAboutUserInfo()
    }

    private fun loadAiModel() {
        // Falls back to orDefault() for the id when no model is selected.
        mViewModel.getAiModel(mAiModel?.id.orDefault())
    }

    private fun loadAiModelList() {
        mViewModel.getAiModelList()
    }

    fun onEvent(event: EventMessage) {
        // A "login" event reloads user info with a chat pending and re-fetches the model; other
        // types are ignored.
        when (event.type()) {
            "login" -> {
                loadAiAboutUserInfo(true)
                loadAiModel()
            }
        }
    }
}
