/*
 * Binds one comment row, first-level or reply, in a RecyclerView and wires its taps to the
 * top-level functions below. A first-level row gets a nested SecondCommentAdapter over its
 * childrenComments, and that adapter also receives this row's list as the parent list. A reply's
 * publish callback then uses that parent list to find which first-level comment to scroll to.
 * commentList is the adapter's backing list: likes and deletes look comments up in it by index,
 * and deletes remove from it. CommentBlock, when present, is told about published replies and
 * deleted comment counts.
 */
package com.welreno.dynamic.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.Comment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.meituan.android.walle.WalleChannelReader
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.ColorUtils
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.obtenia.ydlcommon.view.CircleImageView
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.CommentAdapter
import com.welreno.dynamic.adapter.SecondCommentAdapter
import com.welreno.dynamic.ai.chat.AiChatRouter
import com.welreno.dynamic.dialog.CommentDialog
import com.welreno.dynamic.dialog.PublishCommentDialog
import com.welreno.dynamic.dialog.ToReportDialog
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.user.api.service.IUserService
import com.welreno.dynamic.navigation.DynamicNavigator
import ext.dp2px
import ext.gone
import ext.orDefault
import ext.setDrawable
import ext.visible
import com.obtenia.ydlcommon.modular.ServiceLocator

/**
 * Fills the row at position from commentList. isFirstLevel picks between a full-size avatar with
 * plain content and a 20dp avatar with an optional "回复 name:" prefix.
 */
@SuppressLint("SetTextI18n")
fun convertComment(
        articleRl: ArticleRl,
        isFirstLevel: Boolean,
        commentList: MutableList<Comment>,
        firstCommentList: MutableList<Comment>? = null,
        commentType: Int,
        entityId: Int,
        block: CommentBlock?,
        POSTER: CommunityMember?,
        vm: CommentViewModel,
        mAdapter: RecyclerView.Adapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int
) {
    val itemView = holder.itemView
    // A position outside commentList returns before anything is bound, so the view keeps whatever
    // it last showed.
    val comment = commentList.getOrNull(position) ?: return
    Glide.with(itemView).load(comment.poster?.avatar).into(itemView.findViewById<CircleImageView>(R.id.iv_icon))
    if (!isFirstLevel) {
        itemView.findViewById<CircleImageView>(R.id.iv_icon).layoutParams.apply {
            width = 20.dp2px().toInt(); height = 20.dp2px().toInt()
        }
    }
    itemView.findViewById<CircleImageView>(R.id.iv_icon).setOnClickListener { openPoster(comment, itemView, it) }
    itemView.findViewById<TextView>(R.id.tv_name).text = comment.poster?.nickName
    itemView.findViewById<TextView>(R.id.tv_label_1).visibility = if (comment.poster?.uid == POSTER?.uid) View.VISIBLE else View.GONE
    // Only the first tag is shown. A null or empty tags list gives "", which hides the label.
    val tag = comment.poster?.tags?.getOrElse(0) { "" } ?: ""
    if (tag.isEmpty()) {
        itemView.findViewById<TextView>(R.id.tv_label_2).gone()
    } else {
        itemView.findViewById<TextView>(R.id.tv_label_2).visible()
        itemView.findViewById<TextView>(R.id.tv_label_2).text = tag
        itemView.findViewById<TextView>(R.id.tv_label_2).setBackgroundResource(tag.getTagBackgroundRes())
    }
    if (comment.poster?.showChat == true) {
        itemView.findViewById<TextView>(R.id.tv_chat).visible()
        itemView.findViewById<TextView>(R.id.tv_chat).setOnClickListener {
            openChat(itemView, comment, it)
        }
    } else {
        itemView.findViewById<TextView>(R.id.tv_chat).gone()
    }
    if (isFirstLevel) {
        itemView.findViewById<TextView>(R.id.tv_content).setTextColor(itemView.resources.getColor(R.color.color_333333))
        itemView.findViewById<TextView>(R.id.tv_content).text = TextFormatUtil.format(itemView.context, comment.content,
                itemView.findViewById<TextView>(R.id.tv_content).textSize.toInt())
    } else {
        val string = if (comment.prePoster == null) {
            SpannableString(comment.content.toString())
        } else {
            val spannableString = SpannableString("回复 ${comment.prePoster?.nickName}: ${comment.content}")
            // Greys the span from just after "复" up to the first colon. For "回复 Ann: hi" that is
            // indices 2 to 6, so the space and "Ann". A colon inside the nickname ends the grey
            // span early.
            spannableString.setSpan(ForegroundColorSpan(itemView.resources.getColor(R.color.color_999999)), spannableString.indexOf("复") + 1, spannableString.indexOf(":"), 0)
            spannableString
        }
        itemView.findViewById<TextView>(R.id.tv_content).text = TextFormatUtil.format(itemView.context, string,
                itemView.findViewById<TextView>(R.id.tv_content).textSize.toInt())
    }
    // Shows the readable time description when it is non-empty, otherwise the raw createTime, then
    // the IP text.
    itemView.findViewById<TextView>(R.id.tv_info).text = "${if (comment.createTimeDesc.isNullOrEmpty()) comment.createTime else comment.createTimeDesc}  IP:${comment.ipAddress}"
    // A like count of zero shows the "点赞" label instead of the number.
    itemView.findViewById<TextView>(R.id.tv_like).text = if (comment.totalLikes.orDefault() == 0) "点赞" else comment.totalLikes.toString()
    // The liked state is passed as a lambda, so it is read each time the lambda runs, not fixed at
    // bind time.
    bindLikeAnimation(itemView.findViewById<TextView>(R.id.tv_like), articleRl, { comment.liked == true })
    if (comment.liked == true) {
        itemView.findViewById<TextView>(R.id.tv_like).setDrawable(R.drawable.list_liked)
        itemView.findViewById<TextView>(R.id.tv_like).setTextColor(ColorUtils.getColor(itemView.context, R.color.color_F0A4AD))
    } else {
        itemView.findViewById<TextView>(R.id.tv_like).setDrawable(R.drawable.list_like)
        itemView.findViewById<TextView>(R.id.tv_like).setTextColor(ColorUtils.getColor(itemView.context, R.color.color_999999))
    }
    itemView.findViewById<TextView>(R.id.tv_like).setOnClickListener {
        toggleLike(comment, vm, isFirstLevel, mAdapter, commentList, it)
    }
    if (isFirstLevel) {
        // Gives the comment a real list, so the nested adapter and the comment share the same
        // object. A reply added by the nested adapter then lands in comment.childrenComments.
        if (comment.childrenComments == null) {
            comment.childrenComments = mutableListOf()
        }
        // A new nested adapter is built on every bind of a first-level row.
        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter =
                SecondCommentAdapter(articleRl).apply {
                    this.mPoster = POSTER
                    this.mCommentType = commentType
                    this.mEntityId = entityId
                    this.mBlock = block
                    this.mCommentVM = vm
                    setCommentList(comment.childrenComments!!)
                    setFirstCommentList(commentList)
                }
    }
    itemView.setOnClickListener {
        replyToComment(itemView, isFirstLevel, mAdapter, commentType, entityId, comment, block, commentList, firstCommentList, it)
    }
    itemView.setOnLongClickListener { showCommentMenu(itemView, comment, isFirstLevel, commentList, mAdapter, block, it) }
}

/**
 * Picks a destination in order: routeUrl first, then the expert H5 page, then the personal page. A
 * uid of 0 opens nothing. The context must be an Activity for the AI route, because of the cast.
 */
fun openPoster(comment: Comment, view: View, clickedView: View) {
    val routeUrl = comment.poster?.routeUrl
    if (!routeUrl.isNullOrEmpty()) {
        if (routeUrl.contains("/ai/home")) {
            // On the "huawei" channel the AI home route does nothing at all. It does not fall
            // through to the other branches.
            if (WalleChannelReader.getChannel(BaseApp.getApp()) == "huawei") return
            AiChatRouter.openChatFragment(view.context as Activity)
        } else {
            RouterManager.router(routeUrl)
        }
    } else if (comment.poster?.expert == true) {
        NewH5Activity.start(view.context,
                H5Params(DynamicNavigator.expertHost + comment.poster?.doctorId, ""))
    } else {
        val uid = comment.poster?.uid.orDefault()
        if (uid != 0) {
            ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                    .withInt("uid", uid).navigation()
        }
    }
}

fun openChat(view: View, comment: Comment, clickedView: View) {
    startExpertChat(view.context, comment.poster?.uid.toString())
}

fun toggleLike(comment: Comment, vm: CommentViewModel, isFirstLevel: Boolean, mAdapter: RecyclerView.Adapter<*>, commentList: MutableList<Comment>, view: View) {
    // Fast repeat taps are dropped. The like state is changed by the view model, which also gets
    // the comment's current index in commentList.
    if (ClickUtils.isFastClick()) return
    if (comment.liked == true) {
        vm.unFavrite(comment.id.orDefault(), isFirstLevel, comment, mAdapter, commentList.indexOf(comment))
    } else {
        vm.favrite(comment.id.orDefault(), isFirstLevel, comment, mAdapter, commentList.indexOf(comment))
    }
}

/**
 * Opens the reply dialog for this comment, using its id as replyId or -1 when the id is null.
 */
fun replyToComment(view: View, isFirstLevel: Boolean, adapter: RecyclerView.Adapter<*>, commentType: Int, entityId: Int, comment: Comment, block: CommentBlock?, commentList: MutableList<Comment>, firstCommentList: MutableList<Comment>?, clickedView: View) {
    val activity = view.context as? BaseActivity
    // A first-level reply is inserted through this row's nested adapter, so it shows under the
    // comment. A reply to a reply uses the adapter that owns this row.
    val mAdapter = if (isFirstLevel) view.findViewById<RecyclerView>(R.id.recyclerView).adapter else adapter
    if (activity != null && mAdapter != null) {
        publishComment(activity, "comment_area", "reply", commentType, entityId, comment.id
                ?: -1, "回复: ${comment.poster?.nickName
                        ?: ""}", mAdapter, {
            if (block != null) {
                // a second-level reply scrolls to the first-level comment that owns this reply list
                val scrollPos = if (isFirstLevel) {
                    commentList.indexOf(comment)
                } else {
                    // For a reply row, commentList is a child list, so this finds its owner.
                    // Example: a reply under the third first-level comment gives 2. If there is no
                    // match, indexOfFirst gives -1; orDefault covers only a null parent list.
                    firstCommentList?.indexOfFirst { it.childrenComments == commentList }.orDefault()
                }
                // First-level rows scroll with offset 0, while replies pass this row's top so the
                // list can keep it in place.
                block.onReplyPublished(scrollPos, if (isFirstLevel) 0 else view.top)
            }
        })
    }
}

/**
 * Long-press opens the report/delete dialog, typed as a comment or a reply. It returns true to
 * consume the long click even when no dialog can be shown.
 */
fun showCommentMenu(view: View, comment: Comment, isFirstLevel: Boolean, commentList: MutableList<Comment>, mAdapter: RecyclerView.Adapter<*>, block: CommentBlock?, clickedView: View): Boolean {
    val activity = view.context as? BaseActivity
    activity?.showFragment(CommentDialog.newInstance2(comment.content
            ?: "", comment.id.orDefault(), if (isFirstLevel) ToReportDialog.REPORT_4_COMMENT else ToReportDialog.REPORT_3_REPLY).apply {
        this.mBlock = object : CommentDialog.DeleteCallback {
            override fun onDelete() {
                // Deletes by looking up the comment's current index, so positions shifted by
                // earlier inserts or deletes are still right.
                val mIndex = commentList.indexOf(comment)
                commentList.removeAt(mIndex)
                mAdapter.notifyItemRemoved(mIndex)
                if (block != null) {
                    block.onCommentDeleted(if (isFirstLevel) {
                        // Deleting a first-level comment removes its replies too. With 3 replies
                        // the block is told 4 comments went; a reply counts as 1.
                        comment.childrenComments?.size.orDefault() + 1
                    } else {
                        1
                    })
                }
            }

            // The dialog asks this to decide whether delete is offered.
            override fun canDelete(): Boolean = canDeleteComment(comment.poster)
        }

    }, "c")
    return true
}

/**
 * Deletion is allowed only for a logged-in user who owns the comment. Ownership comes from the
 * loginUser flag or the poster uid as text matching the user's uid, for example 42 matching "42".
 */
fun canDeleteComment(commentPoster: CommunityMember?): Boolean {
    val userService = ServiceLocator.get(IUserService::class.java)
    if (userService.isLogin()) {
        return commentPoster?.loginUser == true
                || commentPoster?.uid.toString() == userService.userInfo?.uid
    }
    return false
}

fun publishComment(activity: BaseActivity, position: String = "", element: String = "", commentType: Int, entityId: Int, replyId: Int = -1, hint: String = "", adapter: RecyclerView.Adapter<*>, block: () -> Unit) {
    // The dialog opens only when the login check passes. The true argument is handed to
    // checkLogin.
    if (ServiceLocator.get(IUserService::class.java).checkLogin(activity, true)) {
        activity.showFragment(
                PublishCommentDialog.newInstance(
                        commentType,
                        replyId,
                        entityId,
                        hint,
                        position, element
                ).apply {
                    // Runs after a comment is published. The result goes to a CommentAdapter
                    // wrapped in LoadMoreWrapper as a first-level comment, or to a
                    // SecondCommentAdapter as a reply. Any other adapter type gets nothing
                    // inserted, but block still runs, always after the insert.
                    this.mBlock = {
                        when (adapter) {
                            is LoadMoreWrapper -> (adapter.innerAdapter as? CommentAdapter)?.addFirstLevelComment(it)
                            is SecondCommentAdapter -> adapter.addSecondLevelComment(it)
                        }
                        block()
                    }
                },
                "comment"
        )
    }
}
