/*
 * Builds the private chat list from two sources that refresh requests side by side: the SDK's
 * recent contacts, kept only for P2P, and the server's talk list, indexed by to_uid. Each callback
 * stores its part and calls show, which joins them per contact, applies the tab filter and sorts,
 * so the list redraws as each part arrives. A recent-contact change reruns refresh, and a long
 * press offers pin or delete, each followed by another refresh.
 */
package com.welreno.im.ui.page.fragment

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import chatlist.ChatListItem
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.welreno.im.R
import com.welreno.im.databinding.ImChatFragmentLayoutBinding
import com.welreno.im.http.ImHttpImpl
import com.welreno.im.manager.ImManager
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.im.session.P2PMessageActivity
import com.welreno.im.ui.page.fragment.adapter.PrivateChatListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 私聊会话列表：云信的最近会话，配上服务端的会话信息（昵称、头像、置顶、服务状态）
 */
class ChatFragment : Fragment() {

    private var _binding: ImChatFragmentLayoutBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, when _binding is null; request
     * callbacks therefore go through _binding.
     */
    private val binding get() = _binding!!
    private val adapter = PrivateChatListAdapter()
    private val disposables = CompositeDisposable()
    /**
     * Last result of each source, kept across refreshes; e.g. when the server call fails, show
     * reuses the previous talks.
     */
    private var contacts: List<RecentContact> = emptyList()
    private var talks: Map<Long, MsgData> = emptyMap()

    /** 0 全部 1 服务中 2 已服务 */
    private var filter = 0

    private val contactObserver = Observer<List<RecentContact>> { refresh() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImChatFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.chatRecyclerview.adapter = adapter
        binding.srlChatList.setOnRefreshListener { refresh() }
        binding.chatAllMessage.setOnClickListener { setFilter(0) }
        binding.chatServicingMessage.setOnClickListener { setFilter(1) }
        binding.chatServicedMessage.setOnClickListener { setFilter(2) }
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            P2PMessageActivity.start(requireActivity(), item.toUid.toString(), item.toName)
        }
        adapter.setOnItemChildLongClickListener { _, _, position ->
            adapter.getItem(position)?.let { showOperations(it) }
            true
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, true)
        refresh()
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(contactObserver, false)
        // clear disposes pending server callbacks but, unlike dispose, leaves the container usable
        // when the view is created again.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    private fun setFilter(which: Int) {
        filter = which
        show()
    }

    /**
     * 重新读取最近会话与服务端的会话信息
     */
    fun refresh() {
        val uid = ImManager.account
        // refresh is public and also runs from request callbacks, so it returns when the view is
        // gone.
        if (_binding == null) return
        // Logged out: the list and contacts are emptied and a notice is shown, while talks keep
        // their old value.
        if (!ImManager.isLogin() || uid == null) {
            binding.srlChatList.isRefreshing = false
            contacts = emptyList()
            adapter.setNewData(ArrayList())
            binding.llChatUnusualView.show(getString(R.string.im_chat_not_login))
            return
        }
        NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallback<List<RecentContact>> {
            override fun onSuccess(param: List<RecentContact>) {
                // Team sessions are dropped here, so they show under no tab.
                contacts = param.filter { it.sessionType == SessionTypeEnum.P2P }
                show()
            }

            override fun onFailed(code: Int) {
                _binding?.srlChatList?.isRefreshing = false
            }

            override fun onException(exception: Throwable) {
                _binding?.srlChatList?.isRefreshing = false
            }
        })
        // Sent alongside the SDK query without waiting for it; whichever returns calls show with
        // the other part as last stored.
        disposables.add(ImHttpImpl.instance.getMsgList(MsgListParam(uid, "chat"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                talks = (response.data ?: emptyList()).associateBy { it.to_uid }
                show()
            }, { show() }))
    }

    private fun show() {
        val b = _binding ?: return
        b.srlChatList.isRefreshing = false
        // Each contact joins its server entry by uid, then rows are filtered by tab and sorted
        // with higher is_top first and, within that, newest time first.
        val items = contacts.mapNotNull { contact ->
            val uid = contact.contactId.toLongOrNull() ?: return@mapNotNull null
            val talk = talks[uid]
            ChatListItem().apply {
                toUid = uid
                // Without a server entry the row uses the contact ID as name and 0 for every
                // status and count, so it shows only under tab 0.
                toName = talk?.to_name ?: contact.contactId
                head = talk?.head ?: ""
                utype = talk?.utype ?: 0
                doctorTitle = talk?.doctor_title ?: ""
                is_top = talk?.is_top ?: 0
                orderStatus = talk?.order_status ?: 0
                listenOrderStatus = talk?.listen_order_status ?: 0
                orderCount = talk?.order_count ?: 0
                listenOrderCount = talk?.listen_order_count ?: 0
                unReadNum = contact.unreadCount
                time = contact.time
                timeStr = DateFormat.format("MM-dd HH:mm", contact.time).toString()
                content = if (contact.msgType == MsgTypeEnum.text) contact.content ?: "" else getString(R.string.im_chat_custom_msg)
            }
        }.filter {
            // Tab 1 keeps rows with either order status at 1; tab 2 keeps rows with neither at 1
            // but at least one order. E.g. orderStatus 2 with orderCount 3 shows under tab 2,
            // orderStatus 1 under tab 1.
            when (filter) {
                1 -> it.orderStatus == 1 || it.listenOrderStatus == 1
                2 -> it.orderStatus != 1 && it.listenOrderStatus != 1 && (it.orderCount > 0 || it.listenOrderCount > 0)
                else -> true
            }
        }.sortedWith(compareByDescending<ChatListItem> { it.is_top }.thenByDescending { it.time })
        adapter.setNewData(ArrayList(items))
        // The empty notice is decided after filtering, so a tab with no matches shows it too.
        if (items.isEmpty()) b.llChatUnusualView.show(getString(R.string.im_chat_empty)) else b.llChatUnusualView.hide()
    }

    private fun showOperations(item: ChatListItem) {
        val uid = ImManager.account ?: return
        // is_top 1 is read as pinned: the first option then sends 0, otherwise 1.
        val top = if (item.is_top == 1) getString(R.string.im_chat_untop) else getString(R.string.im_chat_top)
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(top, getString(R.string.im_chat_delete))) { _, which ->
                val request = if (which == 0) {
                    ImHttpImpl.instance.topMessage(TopMessageParam(uid, item.toUid.toString(), if (item.is_top == 1) 0 else 1))
                } else {
                    // The local recent contact is deleted at once, before the server removal is
                    // requested.
                    NIMClient.getService(MsgService::class.java).deleteRecentContact2(item.toUid.toString(), SessionTypeEnum.P2P)
                    ImHttpImpl.instance.rmTalk(RmTalkParam(uid, item.toUid.toString()))
                }
                // refresh runs on success and on error alike, so the list reloads after either
                // choice.
                disposables.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe({ refresh() }, { refresh() }))
            }
            .show()
    }

    fun scrollToTop() {
        _binding?.chatRecyclerview?.scrollToPosition(0)
    }

    /**
     * 滚动到下一个有未读消息的会话；没有时返回 false
     */
    fun nextUnreadItem(): Boolean {
        val b = _binding ?: return false
        val lm = b.chatRecyclerview.layoutManager as LinearLayoutManager
        // Searches from the row after the first visible one to the end, then wraps to the top.
        // E.g. six rows, first visible 2, unread at 1 and 4: the pass over 3 to 5 finds 4; with
        // only row 1 unread, the wrap over 0 to 2 finds it.
        val from = lm.findFirstVisibleItemPosition() + 1
        val data = adapter.data
        val next = (from until data.size).firstOrNull { data[it].unReadNum > 0 }
            ?: (0 until minOf(from, data.size)).firstOrNull { data[it].unReadNum > 0 }
            ?: return false
        lm.scrollToPositionWithOffset(next, 0)
        return true
    }
}
