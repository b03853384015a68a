/*
 * Binds question items to the item_question_tab layout and keeps each row's like state in step
 * with a CommunityViewModel. Drawing and click handling are passed to convertQuestion, which
 * receives the view model and this adapter. Like results come back through whetherSuccess. Each
 * one updates the matching item in place and refreshes only that row.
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
import com.welreno.dynamic.fragment.convertQuestion
import com.welreno.dynamic.viewmodel.CommunityViewModel
import entity.ClickState
import entity.DynamicItem

class MyQAListAdapter(data: List<DynamicItem>,activity: BaseActivity,owner: LifecycleOwner,private val eventType:Int)
    : BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_question_tab, data) {
    /**
     * The provider is scoped to the activity. If its store already holds a CommunityViewModel,
     * that instance is returned and the factory built here is not used.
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
                        // Here data is the constructor parameter, so the edits go to the list
                        // given at construction. getOrNull leaves an out-of-range position
                        // untouched. A null totalLikes stays null, while 5 becomes 6 on a like and
                        // 4 on an unlike.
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
        // indexOf matches by equality, so two equal items both get the index of the first one.
        convertQuestion(helper, item, data.indexOf(item),mCommunityViewModel,this@MyQAListAdapter,fromPage = eventType)
    }
}
