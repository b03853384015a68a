/*
 * Lists the system-message categories, each with its latest message and unread count. onRefresh
 * fetches the summary, replaces homes and calls show. show updates the list and the empty overlay,
 * then reports the unread total through onUnreadChanged. Tapping a row marks that category read on
 * the server and then refreshes, so the count shown and the reported total both come from the
 * server. There is no paging: each refresh loads the whole list.
 */
package com.welreno.im.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.welreno.im.R
import com.welreno.im.bean.MsgHome
import com.welreno.im.databinding.ImNoticeFragmentBinding
import com.welreno.im.databinding.ImNoticeItemViewBinding
import com.welreno.im.http.ImHttpImpl
import com.welreno.im.manager.ImManager
import com.welreno.im.message.param.ReadMsgAllParam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 通知：按分类列出系统消息的最新一条与未读数，点开一类即全部标为已读
 */
class NoticeFragment : Fragment(), XRecyclerView.LoadingListener {

    private var _binding: ImNoticeFragmentBinding? = null
    private val disposables = CompositeDisposable()
    /**
     * Replaced as a whole on each successful refresh.
     */
    private val homes = ArrayList<MsgHome>()

    /** 未读总数变化时通知消息首页 */
    var onUnreadChanged: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImNoticeFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = _binding!!.noticeRecyclerview
        list.layoutManager = LinearLayoutManager(requireContext())
        // Paging is off, which is why onLoadMore does nothing.
        list.setLoadingMoreEnabled(false)
        list.setLoadingListener(this)
        list.adapter = Adapter()
        onRefresh()
    }

    override fun onDestroyView() {
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        disposables.add(ImHttpImpl.instance.msgHome()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                homes.clear()
                // A null payload becomes an empty list, which shows the empty state and reports a
                // total of 0.
                homes.addAll(response.data ?: emptyList())
                show()
            }, {
                // On failure homes is left as it was, so the earlier rows stay in the list behind
                // the overlay.
                _binding?.noticeRecyclerview?.refreshComplete()
                _binding?.llNoticeUnusualView?.show(getString(R.string.im_load_failed), getString(R.string.im_retry)) { onRefresh() }
            }))
    }

    override fun onLoadMore() {
    }

    private fun show() {
        val b = _binding ?: return
        b.noticeRecyclerview.refreshComplete()
        b.noticeRecyclerview.adapter?.notifyDataSetChanged()
        if (homes.isEmpty()) b.llNoticeUnusualView.show(getString(R.string.im_notice_empty)) else b.llNoticeUnusualView.hide()
        // The total is the raw sum. For example, rows with 3, 0 and 120 unread report 123, even
        // though the last row reads 99+.
        onUnreadChanged?.invoke(homes.sumOf { it.unread })
    }

    private fun readAll(home: MsgHome) {
        // Without an account the tap does nothing.
        val uid = ImManager.account ?: return
        // On success the whole summary is fetched again instead of zeroing the row locally. A
        // failure is ignored and the list stays unchanged.
        disposables.add(ImHttpImpl.instance.readMsgAll(ReadMsgAllParam(uid, home.type))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRefresh() }, {}))
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val item: ImNoticeItemViewBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ImNoticeItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = homes.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val home = homes[position]
            holder.item.noticeMessageTitle.text = home.title
            holder.item.noticeMessageContent.text = home.content
            if (home.icon.isNotEmpty()) Glide.with(holder.item.root).load(home.icon).into(holder.item.noticeMessageImg)
            else Glide.with(holder.item.root).clear(holder.item.noticeMessageImg)
            // 超过 99 显示 99+，没有未读时隐藏
            holder.item.noticeMessageUnreadNum.visibility = if (home.unread > 0) View.VISIBLE else View.GONE
            holder.item.noticeMessageUnreadNum.text = if (home.unread > 99) "99+" else home.unread.toString()
            // The listener captures the row's item at bind time.
            holder.item.root.setOnClickListener { readAll(home) }
        }
    }
}
