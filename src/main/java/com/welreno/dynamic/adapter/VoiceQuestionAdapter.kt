/*
 * Shows voice items (type 5) and question items (type 6) in one list, passing each row to
 * convertVoice or convertQuestion together with its index, a CommunityViewModel taken from the
 * given store owner, this adapter, two display flags and the eventType given at construction. On a
 * successful whetherSuccess result, observed for the lifecycle owner, it sets the like flag of the
 * item at the reported position, moves its like count up or down by one, and redraws that row.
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
 * 语音和提问混合的Adapter
 */
internal class VoiceQuestionAdapter(list: MutableList<DynamicItem> = ArrayList(), vmso: ViewModelStoreOwner, lo: LifecycleOwner, private val eventType: Int) : BaseMultiItemQuickAdapter<DynamicItem, BaseViewHolder>(list) {
    /**
     * When vmso already holds a CommunityViewModel, that existing instance is the one used here.
     */
    private val mCommunityViewModel = ViewModelProvider(vmso, BaseViewModel.provideViewModel(CommunityViewModel(lo))).get(CommunityViewModel::class.java)

    // 是否展示 话题 行星名称
    var mIsShowTopic = true

    /**
     * Both flags are read each time a row is bound, so a change only shows on rows that bind again
     * afterwards.
     */
    var mIsShowPlanet = true

    init {
        addItemType(5, R.layout.item_voice_tab_1) //语音
        // Type 6 uses the item_question_tab layout.
        addItemType(6, R.layout.item_question_tab) //提问
        setLoadMoreView(CustomLoadMoreView())
        //我点赞的结果
        mCommunityViewModel.whetherSuccess.observe(lo) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    val entity = it.data
                    entity?.let {
                        if (it.position != -1) {
                            // Each step looks the item up by position again, so if the position is
                            // past the list end nothing is changed, but the row is still notified
                            // below.
                            data.getOrNull(it.position)?.isLike = it.isLiked
                            if (it.isLiked)
                                data.getOrNull(it.position)?.let { item ->
                                    item.totalLikes = data.getOrNull(it.position)?.totalLikes?.plus(1)
                                }
                            else data.getOrNull(it.position)?.let { item ->
                                item.totalLikes = data.getOrNull(it.position)?.totalLikes?.minus(1)
                            }
                            // Redraws only the row at the reported position.
                            this.notifyItemChanged(it.position)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun convert(holder: BaseViewHolder?, item: DynamicItem?) {
        // A null holder or a null item leaves the row unbound.
        if (holder == null) {
            return
        }else if (item==null){
            return
        } else {
            when (holder.itemViewType) {
                // The two flags and eventType are passed positionally after the adapter, in the
                // same order for both row types.
                5 -> convertVoice(holder, item, data.indexOf(item), mCommunityViewModel, this,mIsShowTopic,mIsShowPlanet,eventType)
                6 -> convertQuestion(holder, item, data.indexOf(item), mCommunityViewModel, this,mIsShowTopic,mIsShowPlanet,eventType)
            }
        }
    }
}
