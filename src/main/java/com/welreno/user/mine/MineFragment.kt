/*
 * Mine tab screen. It shows the stored profile of the logged-in user, or a login prompt, and
 * routes taps to other screens. Most entries check IUserService.isLogin at tap time and open the
 * login page instead when logged out. refreshUserInfo redraws from local storage when the view is
 * created, on every resume, on a LogoutEvent and after a successful pull-to-refresh; the refresh
 * goes through getUserInfoFromApi, which saves fresh info first. The binding exists only between
 * onCreateView and onDestroyView, so async callbacks check _binding before touching views; the
 * EventBus registration spans onStart to onStop.
 */
package com.welreno.user.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jalvitra.welreno.mine.AccountSettingActivity
import com.jalvitra.welreno.mine.HelpActivity
import com.obtenia.course.api.ICourseService
import com.obtenia.ydlcommon.data.http.ResponseTransformers
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.dynamic.api.IDynamicService
import com.welreno.router.RouterManager
import com.welreno.user.R
import com.welreno.user.api.bean.LoginSession
import com.welreno.user.api.event.LogoutEvent
import com.welreno.user.api.service.IUserService
import com.welreno.user.databinding.UserMineFragmentMineBinding
import com.welreno.user.mine.data.MineRepository
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import config.UrlConfig
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import usercallback.UserInfoCallBack

/**
 * 首页"我的"tab：头像、昵称，账号与安全、隐私设置等入口；下拉刷新从接口重新获取用户信息
 */
class MineFragment : Fragment() {

    private var _binding: UserMineFragmentMineBinding? = null
    /**
     * This throws when read after onDestroyView, so asynchronous code uses _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * The service is looked up on every access rather than cached in a field.
     */
    private val userService: IUserService
        get() = ServiceLocator.getService(IUserService::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UserMineFragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is shown only when the host is MineActivity; in other hosts it is
        // hidden.
        binding.ibBack.visibility = if (activity is MineActivity) View.VISIBLE else View.GONE
        binding.ibBack.setOnClickListener { activity?.finish() }
        // A tap on the name does something only while logged out.
        binding.textUserName.setOnClickListener { if (!userService.isLogin()) login() }
        binding.imgHead.setOnClickListener {
            if (userService.isLogin()) ARouter.getInstance().build("/mine/ModifyAvatarActivity").navigation(activity) else login()
        }
        binding.ivEditInfo.setOnClickListener {
            if (userService.isLogin()) ARouter.getInstance().build("/mine/ModifyInfoActivity").withInt("from", 1).navigation(activity) else login()
        }
        binding.jtvAccountEnter.setOnClickListener {
            if (userService.isLogin()) startActivity(Intent(requireContext(), AccountSecurityActivity::class.java)) else login()
        }
        // Privacy settings open whether or not the user is logged in, as does help below.
        binding.jtvAccountPrivacy.setOnClickListener {
            startActivity(Intent(requireContext(), PersionalizeSettingActivity::class.java))
        }
        binding.viewSetting.setOnClickListener {
            if (userService.isLogin()) startActivity(Intent(requireContext(), AccountSettingActivity::class.java)) else login()
        }
        binding.jtvAccountHelp.setOnClickListener {
            startActivity(Intent(requireContext(), HelpActivity::class.java))
        }
        // 关于我们、联系客服是 AndroidAnnotations 生成的页面（编译 Kotlin 时尚未生成），按类名打开
        binding.jtvAboutUs.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.jalvitra.welreno.activity.AboutUsActivity_")) }
        // These classes are named by string, so renaming one fails only when the row is tapped,
        // with ActivityNotFoundException.
        binding.jtvAccountService.setOnClickListener { startActivity(Intent().setClassName(requireContext(), "com.jalvitra.welreno.activity.ContactCustomerServiceActivity_")) }
        // 登录后才能打开的入口：我的声音、问答、评论、收藏，红包、个人资料、钱包、我的课程、测试记录、倾诉订单
        val dynamic by lazy { ServiceLocator.getService(IDynamicService::class.java) }
        // Looked up on the first tap that needs it; the !! throws if the router is null at that
        // moment.
        val appRouter by lazy { RouterManager.getAppRouter()!! }
        // Each listener checks isLogin when tapped, so a later login or logout takes effect
        // without rebinding the rows.
        mapOf<View, () -> Unit>(
            binding.llVoice to { dynamic.openMyVoiceListActivity(requireActivity()) },
            binding.llMyQa to { dynamic.openMyQAListActivity(requireActivity()) },
            binding.llComments to { dynamic.openMyCommentListActivity(requireActivity()) },
            binding.llCollect to { dynamic.openMyCollectActivity(requireActivity()) },
            binding.llRedPacket to { startActivity(appRouter.myRedPockIntent(requireActivity())) },
            binding.tvPersonalPage to { startActivity(appRouter.personalInfoIntent(requireActivity())) },
            binding.llAccount to { startActivity(appRouter.rechargeIntent(requireActivity())) },
            binding.llMyCourses to { ServiceLocator.getService(ICourseService::class.java).startMyCourseActivity(requireActivity()) },
            binding.llMyTestLog to { NewH5Activity.start(requireActivity(), H5Params(YdlRetrofitUtils.YDL_H5 + "orderList", "测试记录")) },
            binding.cslCallOrder to { NewH5Activity.start(requireActivity(), H5Params(UrlConfig.h5BaseUrl() + "confideOrderList", null)) }
        ).forEach { (row, open) -> row.setOnClickListener { if (userService.isLogin()) open() else login() } }
        binding.swipeRefreshLayout.setOnRefreshListener { fetchUserInfo() }
        // Draws the first state immediately; onResume then draws it again.
        refreshUserInfo()
    }

    override fun onStart() {
        super.onStart()
        // greenrobot EventBus throws when a subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        refreshUserInfo()
    }

    override fun onStop() {
        // While stopped, a LogoutEvent is missed, but the refresh in onResume covers the change.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** 退出登录后回到未登录状态 */
    fun onEventMainThread(event: LogoutEvent) {
        // EventBus calls methods named onEventMainThread on the main thread, so views can be
        // touched directly.
        refreshUserInfo()
    }

    private fun login() {
        RegisterAndLoginActivity.start(requireContext())
    }

    private fun fetchUserInfo() {
        // When logged out, the spinner stops at once and no request is sent.
        if (!userService.isLogin()) {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        userService.getUserInfoFromApi(object : UserInfoCallBack {
            override fun onSuccess(session: LoginSession) {
                // The view may have been destroyed before the response arrives.
                _binding ?: return
                binding.swipeRefreshLayout.isRefreshing = false
                // getUserInfoFromApi saved the new info before calling onSuccess, so this redraw
                // reads the fresh data.
                refreshUserInfo()
            }

            override fun onError(msg: String?) {
                _binding ?: return
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /** 按本地保存的用户信息刷新头像和昵称，余额从接口取 */
    fun refreshUserInfo() {
        // This can be reached through updateUI after the view is gone, so it returns early then.
        _binding ?: return
        // Logged-out users and logged-in users without stored userInfo both get the login prompt.
        val info = if (userService.isLogin()) userService.userInfo else null
        if (info == null) {
            binding.textUserName.setText(R.string.user_mine_click_login)
            binding.imgHead.setImageResource(R.drawable.user_head_default)
            binding.ivEditInfo.visibility = View.GONE
            binding.tvAccount.text = null
            return
        }
        // The balance is fetched on every redraw. Its result is written only if the view still
        // exists, and errors are ignored, so the old text stays.
        MineRepository.http.myBalance().compose(ResponseTransformers.resultJavaData())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _binding?.tvAccount?.text = it.balance }, {})
        // Falls back to the phone number only when nick_name is null, not when it is empty.
        binding.textUserName.text = info.nick_name ?: info.phone
        binding.ivEditInfo.visibility = View.VISIBLE
        // Glide.with(this) ties the load to the fragment lifecycle; the default head shows while
        // the image loads.
        Glide.with(this).load(info.head).placeholder(R.drawable.user_head_default).into(binding.imgHead)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks see a null binding and return without touching views.
        _binding = null
    }
}
