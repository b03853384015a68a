package com.welreno.im.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.welreno.im.R
import com.welreno.im.api.event.ImUnreadEvent
import com.welreno.im.databinding.ImNewMultiMessageFragmentBinding
import com.welreno.im.manager.ImManager
import com.welreno.im.session.P2PMessageActivity
import com.welreno.im.ui.page.fragment.ChatFragment
import com.welreno.im.ui.page.fragment.InteractFragment
import com.welreno.im.ui.page.fragment.NoticeFragment
import de.greenrobot.event.EventBus

/**
 * 首页的消息 tab：私聊、通知、互动三页，顶部显示各页未读数
 */
class NewMultiMessageFragment : Fragment() {

    private var _binding: ImNewMultiMessageFragmentBinding? = null
    private val chatFragment = ChatFragment()
    private val noticeFragment = NoticeFragment()
    private val interactFragment = InteractFragment()
    private val pages: List<Fragment> = listOf(chatFragment, noticeFragment, interactFragment)

    /** 私聊与互动列表所读的 IM 账号 */
    private var listAccount: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImNewMultiMessageFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = _binding!!
        b.viewPager.offscreenPageLimit = pages.size
        b.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position]
        }
        b.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        b.chatBtn.setOnClickListener { b.viewPager.currentItem = 0 }
        b.notificationBtn.setOnClickListener { b.viewPager.currentItem = 1 }
        b.communiteBtn.setOnClickListener { b.viewPager.currentItem = 2 }
        b.llKefu.setOnClickListener { P2PMessageActivity.start(requireActivity(), SERVICE_ACCOUNT, getString(R.string.im_kefu)) }
        b.llMore.setOnClickListener { readAll() }
        noticeFragment.onUnreadChanged = { count -> showBadge(_binding?.noticeTopUnreadNum, count) }
        selectTab(0)
        listAccount = ImManager.account
        EventBus.getDefault().register(this)
        refreshUnread()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        _binding = null
        super.onDestroyView()
    }

    fun onEventMainThread(event: ImUnreadEvent) {
        showBadge(_binding?.chatTopUnreadNum, event.count)
        // IM 登录结束（或退出）后，列表按新账号重新读取
        if (listAccount != ImManager.account) {
            listAccount = ImManager.account
            chatFragment.refresh()
            interactFragment.onRefresh()
        }
    }

    private fun selectTab(position: Int) {
        val b = _binding ?: return
        val tabs = listOf(b.chatBtnTxt, b.notificationBtnTxt, b.communiteBtnTxt)
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(requireContext(), if (i == position) R.color.im_accent else R.color.im_text_grey))
        }
        // 指示条移到选中 tab 的下方
        val tab = listOf(b.chatBtn, b.notificationBtn, b.communiteBtn)[position]
        tab.post { b.customIndicator.translationX = tab.left + (tab.width - b.customIndicator.width) / 2f }
    }

    private fun showBadge(badge: TextView?, count: Int) {
        badge ?: return
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * 刷新私聊未读数与会话列表
     */
    fun refreshUnread() {
        showBadge(_binding?.chatTopUnreadNum, ImManager.getInUnreadNum())
        if (chatFragment.isAdded) chatFragment.refresh()
    }

    fun scrollToTop() {
        if (_binding?.viewPager?.currentItem == 0 && chatFragment.isAdded) chatFragment.scrollToTop()
    }

    /**
     * 滚动到下一个有未读的私聊会话
     */
    fun nextUnreadItem(): Boolean = chatFragment.isAdded && chatFragment.nextUnreadItem()

    fun isChatPage(): Boolean = _binding?.viewPager?.currentItem == 0

    /**
     * 私聊全部标为已读
     */
    private fun readAll() {
        if (!ImManager.isLogin()) return
        NIMClient.getService(MsgService::class.java).clearAllUnreadCount()
        ImManager.postUnread()
    }

    companion object {
        /** 服务号的账号，会话列表里带官方标识 */
        const val SERVICE_ACCOUNT = "14"
    }
}
