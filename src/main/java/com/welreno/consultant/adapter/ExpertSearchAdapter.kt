/*
 * Adapts the caller's own DoctorItem list to three row kinds: a related-word card for items
 * flagged is_head_view, a doctor row, and one footer after the last item. The list is held as
 * passed, so the caller's later changes show after a notify. hasMore, set by setHasMore, only
 * switches the footer between loading and no-more. A tap on a card's search-again word goes to
 * OnClickListener. A tap on a doctor calls refreshListener and then routes to the doctor's link.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import callback.RefreshListener
import com.obtenia.ydl_image.module.ImageLoader
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.databinding.ConsultantExpertSearchItemViewBinding
import com.welreno.consultant.databinding.ConsultantExpertSearchHeaderViewBinding
import com.welreno.consultant.databinding.ConsultantItemFooterBinding
import model.DoctorItem

/**
 * 咨询师列表：可选的相关词卡片（is_head_view 的一项）、咨询师行，末尾一行加载更多/没有更多。
 * 点开咨询师前告诉宿主返回时不必刷新
 */
class ExpertSearchAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val doctorList: MutableList<DoctorItem>,
    private val refreshListener: RefreshListener,
    private val isFromComplex: Boolean,
    private var hasMore: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_DOCTOR = 1
        const val TYPE_FOOTER = 2
    }

    /** 相关词卡片上“仍搜索”被点的次数 */
    var clickCount = 0

    private var isRecommendWords = false
    private var entrance = 0
    private var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(searchWords: String)
    }

    fun setIsRecommendWords(isRecommendWords: Boolean) {
        this.isRecommendWords = isRecommendWords
    }

    fun setOnClickLister(listener: OnClickListener) {
        onClickListener = listener
    }

    /** 从哪个入口进入列表（0 咨询师列表） */
    fun setEntrance(entrance: Int) {
        this.entrance = entrance
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The footer is added only when the list has at least one item, so an empty list shows no rows
     * at all. Two doctors give three rows, with the footer at position 2.
     */
    override fun getItemCount(): Int = if (doctorList.isEmpty()) 0 else doctorList.size + 1

    override fun getItemViewType(position: Int): Int = when {
        // The footer test must come first: position equal to size is past the end of doctorList.
        position == doctorList.size -> TYPE_FOOTER
        doctorList[position].is_head_view -> TYPE_HEAD
        else -> TYPE_DOCTOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEAD -> HeadHolder(ConsultantExpertSearchHeaderViewBinding.inflate(inflater, parent, false))
            TYPE_FOOTER -> FooterHolder(ConsultantItemFooterBinding.inflate(inflater, parent, false))
            else -> DoctorHolder(ConsultantExpertSearchItemViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeadHolder -> {
                // A head item carries two words: the related word these results were found for,
                // and the searchWord the user typed.
                val item = doctorList[position]
                val b = holder.binding
                // 推荐词搜索：列表是按相关词搜出来的，仍可点回原来的搜索词
                b.tvSearchTips.text = "以下为“${item.relatedWord}”的搜索结果"
                b.tvSearchRelatedWord.text = item.relatedWord
                b.tvSearchWord.text = "仍搜索：${item.searchWord}"
                b.tvSearchWord.setOnClickListener {
                    // The count rises before the listener is told, so the listener already sees
                    // the new value.
                    clickCount++
                    onClickListener?.onClick(item.searchWord)
                }
            }
            is FooterHolder -> {
                // With hasMore the footer shows a spinner and loading text; without it, only the
                // no-more text.
                holder.binding.pbLoading.visibility = if (hasMore) View.VISIBLE else View.GONE
                holder.binding.tvHint.text = if (hasMore) "加载中…" else "没有更多了"
            }
            is DoctorHolder -> bindDoctor(holder.binding, doctorList[position])
        }
    }

    private fun bindDoctor(b: ConsultantExpertSearchItemViewBinding, item: DoctorItem) {
        b.tvName.text = item.name
        b.tvTeamCertifications.text = item.title
        b.tvCity.text = item.city
        // A null price leaves the text empty; a price of 99 shows as "¥99 起".
        b.tvPrice.text = item.price?.let { "¥$it 起" }
        // Tags are cleared first because rows are recycled; otherwise a reused row would keep the
        // earlier doctor's tags too.
        b.llTags.removeAllViews()
        item.tags.forEach { tag ->
            b.llTags.addView(TextView(context).apply {
                text = tag
                // The 16 px right padding is in raw pixels, not dp.
                setPadding(0, 0, 16, 0)
            })
        }
        // No image is loaded once the fragment is no longer added to its activity.
        if (fragment.isAdded) ImageLoader.load(context, item.head, b.imgHead)
        b.root.setOnClickListener {
            // Runs before routing to linkUrl, so whatever the host records is in place before the
            // doctor page opens.
            refreshListener.onRefresh()
            RouterManager.router(item.linkUrl)
        }
    }

    class HeadHolder(val binding: ConsultantExpertSearchHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterHolder(val binding: ConsultantItemFooterBinding) : RecyclerView.ViewHolder(binding.root)

    class DoctorHolder(val binding: ConsultantExpertSearchItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
