/*
 * Shows voice items (view type 5) and Q&A items (view type 6) in one list with a custom load-more
 * footer, handing each row to the shared convertVoice or convertQuestion binder together with its
 * index, a CommunityViewModel and this adapter. The adapter also observes that view model's
 * whetherSuccess result for as long as the given lifecycle owner lives, and on success it updates
 * the like flag and like count of the item at the reported position and redraws that row.
 */
package com.welreno.dynamic.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.fragment.convertQuestion
import com.welreno.dynamic.fragment.convertVoice
import com.welreno.dynamic.viewmodel.CommunityViewModel
import widget.CustomLoadMoreView
import entity.DynamicItem

/**
 * 语音和问答
 */
internal class VoiceQAAdapter(list: MutableList<DynamicItem>? = ArrayList(), vmso: ViewModelStoreOwner, lo: LifecycleOwner) : BaseMultiItemQuickAdapter<DynamicItem, BaseViewHolder>(list) {
    /**
     * ViewModelProvider returns the CommunityViewModel already held by vmso if there is one, so
     * other screens using the same store owner share its state and its whetherSuccess result.
     */
    private val mCommunityViewModel = ViewModelProvider(vmso, BaseViewModel.provideViewModel(CommunityViewModel(lo))).get(CommunityViewModel::class.java)
    init {
        addItemType(5, R.layout.item_voice_tab_1) //语音
        addItemType(6, R.layout.item_qa_tab_1) //问答
        setLoadMoreView(CustomLoadMoreView())
        //我点赞的结果
        mCommunityViewModel.whetherSuccess.observe(lo) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val entity = it.data
                    entity?.let {
                        // A result whose position is -1 changes no item and redraws no row.
                        if (it.position != -1) {
                            // getOrNull skips the update if the position is past the end of the
                            // current list, for example after the list was replaced; the row is
                            // still notified.
                            data.getOrNull(it.position)?.let { dynamicItem ->
                                dynamicItem.isLike = it.isLiked
                                if (it.isLiked) {
                                    // A null totalLikes stays null; otherwise a count of 4 becomes
                                    // 5 on like, or 3 on unlike.
                                    dynamicItem.totalLikes = dynamicItem.totalLikes?.plus(1)
                                } else {
                                    dynamicItem.totalLikes = dynamicItem.totalLikes?.minus(1)
                                }
                            }
                            this.notifyItemChanged(it.position)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun convert(holder: BaseViewHolder?, item: DynamicItem?) {
        // With no holder or no item the row is left unbound.
        if (holder == null || item == null) {
            return
        }
        when (holder.itemViewType) {
            // indexOf does a linear search for the first element equal to item, so two equal items
            // would both get the index of the first one.
            5 -> convertVoice(holder, item, data.indexOf(item), mCommunityViewModel, this,
                    pageType = 12)
            6 -> convertQuestion(holder, item, data.indexOf(item), mCommunityViewModel, this, fromPage = 12)
        }
    }
}
