/*
 * Feeds comments into a RecyclerView whose change notifications go through a LoadMoreWrapper, and
 * hands every row's binding to convertComment. A CommentViewModel scoped to the given store owner
 * is shared with convertComment. This class observes that view model's like/unlike results and
 * patches the liked flag and like count in place. Callers must set mLoadMore, and usually the
 * type, entity id, block and poster fields, before rows bind: while mLoadMore is null, list
 * changes notify nothing and rows stay unbound.
 */
package com.welreno.dynamic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.fragment.CommentBlock
import com.welreno.dynamic.fragment.convertComment
import com.welreno.dynamic.viewmodel.CommentViewModel
import model.Comment

class CommentAdapter (
    private val articleRl: ArticleRl,
    vmso: ViewModelStoreOwner,
    private val lo: LifecycleOwner
) : RecyclerView.Adapter<CommentAdapter.VH>() {
    val mCommentList = mutableListOf<Comment>()
    /**
     * The provider keys the instance by class within vmso's store, so a CommentViewModel already
     * held there is reused instead of the one built for the factory.
     */
    private val mCommentVM = ViewModelProvider(vmso, BaseViewModel.provideViewModel(CommentViewModel(lo))).get(CommentViewModel::class.java)
    var mPoster: CommunityMember? = null
    var mBlock: CommentBlock? = null
    var mCommentType = 0
    var mEntityId = 0
    var mLoadMore: LoadMoreWrapper? = null

    init {
        // Applies the result of a like/unlike request to the affected comment
        mCommentVM.whetherSuccess.observe(lo, Observer {
            // A response with no payload is ignored, whatever its status.
            if (it?.data == null) return@Observer
            when(it.status){
                ApiRequestStatus.SUCCESS -> {
                    if (mCommentList.size == 0) return@Observer
                    val data = it.data!!
                    // Second-level replies sit in a nested adapter carried by the payload, so that
                    // adapter is notified; first-level comments are rows of this list and refresh
                    // through mLoadMore.
                    if (!data.isFirstLevel){
                        data.commentInfo.liked = it.data?.isLike
                        if (data.commentInfo.liked == true) {
                            // For example, a count of 5 becomes 6 on a like and 4 otherwise; a
                            // null count stays null.
                            data.commentInfo.totalLikes = data.commentInfo.totalLikes?.plus(1)
                        }else{
                            data.commentInfo.totalLikes = data.commentInfo.totalLikes?.minus(1)
                        }
                        data.adapter.notifyItemChanged(data.position)
                    }else{
                        data.commentInfo.liked = it.data?.isLike
                        if (data.commentInfo.liked == true){
                            data.commentInfo.totalLikes = data.commentInfo.totalLikes?.plus(1)
                        }else{
                            data.commentInfo.totalLikes = data.commentInfo.totalLikes?.minus(1)
                        }
                        mLoadMore?.notifyItemChanged(data.position)
                    }
                }
                else -> {}
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addCommentList(commentList: List<Comment>) {
        val size = mCommentList.size
        mCommentList.addAll(commentList)
        // Coming from empty, a full refresh is used; otherwise the new rows are announced as a
        // range from the old size, e.g. 10 existing plus 5 new inserts positions 10 to 14.
        if (size == 0) {
            mLoadMore?.notifyDataSetChanged()
        } else {
            mLoadMore?.notifyItemRangeInserted(size, commentList.size)
        }
    }

    fun addFirstLevelComment(info: Comment) {
        // New top-level comments go to the front, so every existing row shifts down by one.
        mCommentList.add(0, info)
        mLoadMore?.notifyItemInserted(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        mCommentList.clear()
        mLoadMore?.notifyDataSetChanged()
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_combine, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Binding is skipped until the wrapper exists, since convertComment needs it to refresh
        // rows.
        val mLoadMore = mLoadMore ?: return
        convertComment(articleRl, true, mCommentList, null, mCommentType, mEntityId, mBlock, mPoster, mCommentVM, mLoadMore, holder, position)
    }

    override fun getItemCount(): Int {
        return mCommentList.size
    }
}
