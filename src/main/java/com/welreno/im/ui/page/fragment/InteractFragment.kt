/*
 * Shows the user's interaction messages in a paged list that one of four tabs filters. A tab click
 * recolours the tabs, stores the matching entry of TYPES in type and reloads from page 1.
 * Pull-to-refresh and scroll-to-end both go through load with a page number. Results arrive on the
 * main thread and go into items, which the inner Adapter binds. ChatUnusualView covers the list
 * for the not-logged-in, empty and failed states. Every request is held in disposables, which is
 * cleared when the view is destroyed.
 */
package com.welreno.im.ui.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.welreno.im.R
import com.welreno.im.databinding.ImInteractFragmentBinding
import com.welreno.im.databinding.ImInteractItemViewBinding
import com.welreno.im.http.ImHttpImpl
import com.welreno.im.manager.ImManager
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.param.MsgListParam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 互动：别人对我的回答、评论、心声的互动消息，按类型筛选，分页加载
 */
class InteractFragment : Fragment(), XRecyclerView.LoadingListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that can run outside the view's
     * lifetime reads it with a null check.
     */
    private var _binding: ImInteractFragmentBinding? = null
    private val disposables = CompositeDisposable()
    private val items = ArrayList<MsgData>()
    /**
     * The filter sent with each request, and the value a response is checked against before it is
     * used.
     */
    private var type = TYPES[0]
    /**
     * The last page that loaded successfully; only a successful response moves it. For example,
     * after page 2 loads and a load-more fails, the next onLoadMore asks for page 3 again.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ImInteractFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = _binding!!
        b.interactRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        b.interactRecyclerview.setLoadingListener(this)
        b.interactRecyclerview.adapter = Adapter()
        val tabs = listOf(b.interactAllType, b.interactAnswerType, b.interactCommentType, b.interactXinshengType)
        // Tab position i selects TYPES[i], so the order of this list must match the order of
        // TYPES.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { select(tabs, i) } }
        // The first load uses the "all" filter.
        select(tabs, 0)
    }

    override fun onDestroyView() {
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    private fun select(tabs: List<TextView>, index: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(requireContext(), if (i == index) R.color.im_accent else R.color.im_text_grey))
        }
        type = TYPES[index]
        onRefresh()
    }

    override fun onRefresh() {
        load(1)
    }

    override fun onLoadMore() {
        load(page + 1)
    }

    private fun load(which: Int) {
        val uid = ImManager.account
        val b = _binding ?: return
        if (uid == null) {
            b.llInteractUnusualView.show(getString(R.string.im_chat_not_login))
            return
        }
        // Captures the filter at request time. If the user switches tabs before the answer comes
        // back, reqType no longer equals type and the reply is dropped, so the old tab's rows
        // never mix into the new list.
        val reqType = type
        disposables.add(ImHttpImpl.instance.getMsgList(MsgListParam(uid, reqType, which, PAGE_SIZE))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (reqType != type) return@subscribe
                // A null payload counts as an empty page, so a first page with no data still
                // clears the list and shows the empty state.
                val data = response.data ?: emptyList()
                // Page 1 replaces the list; any later page is appended.
                if (which == 1) items.clear()
                items.addAll(data)
                page = which
                val list = _binding?.interactRecyclerview ?: return@subscribe
                list.refreshComplete()
                // A short page ends paging. With PAGE_SIZE 20, a page of 13 rows turns off
                // load-more, while a full page of 20 keeps it on until a later request returns
                // fewer.
                list.setNoMore(data.size < PAGE_SIZE)
                list.adapter?.notifyDataSetChanged()
                if (items.isEmpty()) _binding?.llInteractUnusualView?.show(getString(R.string.im_interact_empty))
                else _binding?.llInteractUnusualView?.hide()
            }, {
                if (reqType != type) return@subscribe
                _binding?.interactRecyclerview?.refreshComplete()
                // Both completions are called because the failed request may have been either a
                // refresh or a load-more.
                _binding?.interactRecyclerview?.loadMoreComplete()
                // Retry always restarts from page 1, whichever page failed.
                _binding?.llInteractUnusualView?.show(getString(R.string.im_load_failed), getString(R.string.im_retry)) { onRefresh() }
            }))
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val item: ImInteractItemViewBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ImInteractItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = items[position]
            holder.item.tvNickName.text = data.nick_name
            holder.item.tvUserAction.text = data.action
            holder.item.tvContent.text = data.content
            holder.item.tvTime.text = data.create_time
            // An empty head clears the image, so a recycled holder does not keep showing the
            // previous row's avatar.
            if (data.head.isNotEmpty()) Glide.with(holder.item.root).load(data.head).circleCrop().into(holder.item.ivIcon)
            else Glide.with(holder.item.root).clear(holder.item.ivIcon)
        }
    }

    companion object {
        /**
         * The index order here matches the tab order built in onViewCreated.
         */
        private val TYPES = arrayOf("all", "answer", "comment", "xinsheng")
        private const val PAGE_SIZE = 20
    }
}
