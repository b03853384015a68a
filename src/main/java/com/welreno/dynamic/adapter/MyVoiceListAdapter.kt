/*
 * Binds voice items to the item_voice_tab_1 layout, with drawing passed to convertVoice together
 * with a shared CommunityViewModel and this adapter. The view model's whetherSuccess results are
 * observed for the owner's lifecycle. Each successful ClickState flips the like flag and count of
 * one item and redraws that row alone.
 */
package com.welreno.dynamic.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.welreno.dynamic.R
import com.welreno.dynamic.fragment.convertVoice
import com.welreno.dynamic.viewmodel.CommunityViewModel
import entity.ClickState
import entity.DynamicItem

class MyVoiceListAdapter(data: List<DynamicItem>,activity: BaseActivity,owner: LifecycleOwner,private val eventType:Int)
    : BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_voice_tab_1, data) {
    /**
     * ViewModelProvider hands back the activity's existing CommunityViewModel when there is one.
     * The CommunityViewModel created for the factory is used only when none exists yet.
     */
    val mCommunityViewModel = ViewModelProvider(
        activity,
        BaseViewModel.provideViewModel(CommunityViewModel(owner))
    )[CommunityViewModel::class.java]
    init {
        mCommunityViewModel.whetherSuccess.observe(owner, Observer {

            it ?: return@Observer
            when (it.status) {
                ApiRequestStatus.SUCCESS -> {
                    val clickState = it.data as ClickState?
                    if (clickState != null) {
                        // Edits the list passed to the constructor, found by the position in
                        // ClickState. For example, 10 likes become 11 when liked and 9 when
                        // unliked. A null count is left null, and a missing position changes no
                        // item.
                        data.getOrNull(clickState.position)?.isLike = clickState.isLiked
                        if (clickState.isLiked) {
                            data.getOrNull(clickState.position)?.totalLikes =
                                data.getOrNull(clickState.position)?.totalLikes?.plus(1)
                        } else {
                            data.getOrNull(clickState.position)?.totalLikes =
                                data.getOrNull(clickState.position)?.totalLikes?.minus(1)
                        }
                        notifyItemChanged(clickState.position)
                    }
                }
                else -> {}
            }
        })
    }
    override fun convert(helper: BaseViewHolder, item: DynamicItem) {
        // The position comes from an equality search in data, so equal items share the first
        // matching index.
        convertVoice(helper, item, data.indexOf(item),mCommunityViewModel,this@MyVoiceListAdapter,pageType = eventType)
    }
}
