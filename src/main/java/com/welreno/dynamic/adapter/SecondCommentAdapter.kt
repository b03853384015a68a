/*
 * Lists second-level replies under a comment, drawing each row through the shared convertComment
 * function. The list, view model, poster, block, comment type and entity id are all set from
 * outside. Rows are bound only once both the comment list and mCommentVM are present. New replies
 * are appended in place, so only the inserted row is notified.
 */
package com.welreno.dynamic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.welreno.dynamic.R
import com.welreno.dynamic.fragment.CommentBlock
import com.welreno.dynamic.fragment.convertComment
import com.welreno.dynamic.viewmodel.CommentViewModel
import model.Comment
import ext.intOrDefault

class SecondCommentAdapter( private val articleRl: ArticleRl) :
    RecyclerView.Adapter<SecondCommentAdapter.VH>() {

    /**
     * Holds the caller's list object, not a copy. Changes made to it elsewhere show up only after
     * a matching notify call.
     */
    private var mCommentList: MutableList<Comment>? = null
    var mCommentVM: CommentViewModel? = null
    var mPoster: CommunityMember? = null
    var mBlock: CommentBlock? = null
    private var mFirstCommentList: MutableList<Comment>? = null

    var mCommentType: Int = 0
    var mEntityId: Int = 0

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    @SuppressLint("NotifyDataSetChanged")
    fun setCommentList(commentList: MutableList<Comment>) {
        mCommentList = commentList
        notifyDataSetChanged()
    }

    /**
     * No refresh is triggered here. convertComment sees the new list on the next bind.
     */
    fun setFirstCommentList(firstCommentList: MutableList<Comment>) {
        mFirstCommentList = firstCommentList
    }

    fun addSecondLevelComment(info: Comment) {
        // Before setCommentList has run, this does nothing and the reply is not kept.
        mCommentList?.let {
            it.add(info)
            notifyItemInserted(it.lastIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val ret = VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_comment, parent, false)
        )
        return ret
    }

    override fun getItemCount(): Int {
        // A list not yet set reaches intOrDefault as a null size.
        return mCommentList?.size.intOrDefault()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The values are copied into locals because mutable properties cannot be smart-cast. Until
        // both are set, the row keeps whatever the inflated or recycled view showed.
        val commentList = mCommentList
        val viewModel = mCommentVM

        if (viewModel != null && commentList != null) {
            convertComment(
                articleRl,
                false,
                commentList,
                mFirstCommentList,
                mCommentType,
                mEntityId,
                mBlock,
                mPoster,
                viewModel,
                this,
                holder, position
            )
        }
    }
}
