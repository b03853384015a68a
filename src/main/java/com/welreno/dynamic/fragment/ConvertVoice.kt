/*
 * Binds one voice post (心声) from a DynamicItem into a community list row and wires every tap
 * target on it. convertVoice fills the views and passes each click to a top-level handler, which
 * navigates with ARouter and, for some pageType values, logs an EventTracker event. A warm tap
 * goes through CommunityViewModel and sets item.isClick, so that a later bind which sees isLike
 * true plays the loop animation once. Both share entries open the same ShareDialog through
 * showShareDialog. The dialog's callback writes follow and block state back onto the item, and
 * removes the item from the adapter when it is deleted.
 */
package com.welreno.dynamic.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ColorUtils
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.view.CircleImageView
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.AlbumAdapter
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.viewmodel.CommunityViewModel
import lj.NumberUtils
import com.welreno.ydlcommon.utils.ViewUtils
import entity.ClickState
import community.ShareContent
import community.ClickType as ContentTypes
import callback.ActionCallback
import entity.DynamicItem

/**
 * 绑定心声列表条目
 **/
@SuppressLint("SetTextI18n")
fun convertVoice(helper: BaseViewHolder, item: DynamicItem, index: Int, vm: CommunityViewModel, adapter: BaseQuickAdapter<*, *>, showTopic: Boolean = true, showPlanet: Boolean = true, pageType: Int = 0) {
    val constraintLayout = helper.itemView.findViewById<ConstraintLayout>(R.id.cl)
    // The first row gets 12dp of top padding and every other row gets 24dp. Only the top padding
    // is replaced; the left, right and bottom padding are kept as they are.
    val marginTop = NumberUtils.dpToPx(if (index == 0) 12 else 24)
    constraintLayout.setPadding(constraintLayout.paddingLeft, marginTop.toInt(), constraintLayout.paddingRight, constraintLayout.paddingBottom)
    with(helper.itemView) {

        // A tap anywhere on the row that no child view handles opens the voice detail page through
        // onPostClick.
        setOnClickListener {
            onPostClick(pageType, item, it)
        }

        //用户头像
        Glide.with(this).load(item.poster?.avatar).into(findViewById<CircleImageView>(R.id.iv_icon))
        //头像点击
        findViewById<Layer>(R.id.layer).setOnClickListener {
            onAvatarClick(item, pageType, it)
        }
        //用户名称
        findViewById<TextView>(R.id.tv_name).text = item.poster?.nickName
        //用户信息 （时间 + 文案）
        findViewById<TextView>(R.id.tv_info).text = "${if (item.createTimeDesc.isNullOrEmpty()) item.createTime else item.createTimeDesc} 发布了心声"
        //心声内容
        findViewById<EmojiExpandableTextView>(R.id.tv_expand).setContent(item.content)
        //心声内容展开收起
        findViewById<EmojiExpandableTextView>(R.id.tv_expand).setExpandOrContractClickListener({ onExpandClick(item, pageType, it) }, false)
        // A null or empty albums list hides the image grid. Otherwise a new AlbumAdapter is set on
        // every bind, and the check above is what backs the !! call.
        if (item.albums.isNullOrEmpty()) {
            ViewUtils.hide(findViewById(R.id.recyclerView))
        } else {
            ViewUtils.show(findViewById(R.id.recyclerView))
            findViewById<RecyclerView>(R.id.recyclerView).adapter = AlbumAdapter(item.albums!!)
        }
        //添加话题框
        if (item.topic != null && showTopic) {
            ViewUtils.show(findViewById(R.id.tv_topic))
            // The name and the limit 8 go to NumberUtils.ellipsize. The tag is shown only when a
            // topic exists and the caller allows topics.
            findViewById<TextView>(R.id.tv_topic).text = NumberUtils.ellipsize(item.topic?.name, 8)
            findViewById<TextView>(R.id.tv_topic).setOnClickListener {
                onTopicClick(item, pageType, it)
            }
        } else {
            ViewUtils.hide(findViewById(R.id.tv_topic))
        }

        //添加星球框
        if (item.planet != null && showPlanet) {
            ViewUtils.show(findViewById(R.id.tv_planet))
            findViewById<TextView>(R.id.tv_planet).text = NumberUtils.ellipsize(item.planet?.name, 8)
            findViewById<TextView>(R.id.tv_planet).setOnClickListener {
                onPlanetClick(item, pageType, it)
            }
        } else {
            ViewUtils.hide(findViewById(R.id.tv_planet))
        }
        //浏览框
        val watch = when {
            // Counts above 9999 are shown in units of 万 with one decimal. For example, 123456 /
            // 1000 is 123 in integer math, and 123 / 10f gives "12.3w 看见". Likewise 10000 gives
            // "1.0w 看见".
            NumberUtils.toIntOrDefault(item.totalViews) > 9999 -> "${NumberUtils.toIntOrDefault(item.totalViews) / 1000 / 10f}w 看见"
            // After conversion, a count at or below zero yields an empty label. Counts from 1 to
            // 9999 show the raw totalViews text.
            NumberUtils.toIntOrDefault(item.totalViews) <= 0 -> ""
            else -> "${item.totalViews} 看见"
        }
        // An empty label hides the view count entirely instead of showing blank text.
        if (watch.isEmpty()) {
            ViewUtils.hide(findViewById(R.id.tv_browse))
        } else {
            ViewUtils.show(findViewById(R.id.tv_browse))
            findViewById<TextView>(R.id.tv_browse).text = watch
        }

        //温暖按钮
        findViewById<TextView>(R.id.tv_warm).setOnClickListener {
            onWarmClick(item, vm, index, pageType, it)
        }
        //更多分享
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            forwardTopShare(pageType, this, index, item, adapter, it)
        }
        //分享
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            handleShare(pageType, this, index, item, adapter, it)
        }
        //点赞/温暖动画
        bindWarmAnimation(findViewById<TextView>(R.id.tv_warm), findViewById(R.id.lottie)) { item.isLike == true }
        if (item.isLike == true) {
            // isClick is set only by onWarmClick. Clearing it here makes the loop animation play
            // once for that tap and not again when the row is rebound by scrolling.
            if (item.isClick) {
                playLoopAnimation(findViewById<LottieAnimationView>(R.id.lottie))
                item.isClick = false
            }
            ViewUtils.setDrawable(findViewById<TextView>(R.id.tv_warm), R.drawable.list_warmed)
            findViewById<TextView>(R.id.tv_warm).setTextColor(ColorUtils.getColor(context, R.color.color_F0A4AD))
        } else {
            // The flag is also cleared for an unliked item, so a stale flag cannot start the
            // animation on a later bind.
            item.isClick = false
            findViewById<TextView>(R.id.tv_warm).setTextColor(ColorUtils.getColor(context, R.color.color_999999))
            ViewUtils.setDrawable(findViewById<TextView>(R.id.tv_warm), R.drawable.list_warm)
        }
        val totalLikes = NumberUtils.toIntOrDefault(item.totalLikes)
        // A like count of zero or less shows the word 温暖 in place of a number.
        findViewById<TextView>(R.id.tv_warm).text = if (totalLikes > 0) "$totalLikes" else "温暖"

        //评论
        findViewById<TextView>(R.id.tv_comment).text = if (NumberUtils.toIntOrDefault(item.totalComments) == 0) "评论" else "${item.totalComments}"
        // The comment button opens the same detail page as the row, with an extra flag set (see
        // onCommentClick).
        findViewById<TextView>(R.id.tv_comment).setOnClickListener {
            onCommentClick(item, pageType, it)
        }
    }
}

fun onPlanetClick(item: DynamicItem, pageType: Int, clickedView: View) {
    // The block runs only when the planet and its id are non-null. Otherwise nothing is opened,
    // but the event below is still logged for page 12.
    item.planet?.id?.apply {
        ARouter.getInstance().build("/dynamic/PlanetDetailActivity").withInt("planetId", this.toInt()).navigation()
    }
    if (pageType == 12)
        EventTracker.onEvent("content_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "star", "content" to "${item.planet?.id}"))
}

fun onWarmClick(item: DynamicItem, vm: CommunityViewModel, index: Int, pageType: Int, clickedView: View) {
    // Repeated fast taps return before any state changes, so isClick is not set and no request is
    // sent.
    if (ClickUtils.isFastClick()) return
    // isClick is set before the request, so the bind that follows can tell this change came from a
    // tap.
    item.isClick = true
    // This toggles the like state: a liked item calls unFavrite and any other item calls favrite,
    // both with 25. The ClickState snapshot carries the row index, the follow, block, collect and
    // like flags (null counts as false), and a fixed false.
    if (item.isLike == true) {
        vm.unFavrite(NumberUtils.toIntOrDefault(item.id?.toInt()), 25, ClickState(index, item.followed ?: false, item.poster?.blacked ?: false, false, item.collected
                ?: false, item.isLike ?: false))
    } else {
        vm.favrite(NumberUtils.toIntOrDefault(item.id?.toInt()), 25, ClickState(index, item.followed ?: false, item.poster?.blacked ?: false, false, item.collected
                ?: false, item.isLike ?: false))
    }
    if (pageType == 12)
        EventTracker.onEvent("common_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "give_like"))
}

fun onPostClick(pageType: Int, item: DynamicItem, clickedView: View) {
    // Only pageType 8 and 12 log an event here. Every pageType still navigates to the detail page.
    when (pageType) {
        8 -> EventTracker.onEvent("post_click", hashMapOf("part" to "my_aspiration_list_page", "position" to "post_list", "element" to "post"))
        12 -> EventTracker.onEvent("post_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list", "element" to "post", "post_id" to (item.id ?: "")))
    }
    ARouter.getInstance().build("/dynamic/VoiceDetailActivity").withInt("voiceId", NumberUtils.toIntOrDefault(item.id?.toInt())).navigation()
}

fun forwardTopShare(pageType: Int, view: View, index: Int, item: DynamicItem, adapter: BaseQuickAdapter<*, *>, clickedView: View) {
    // Each pageType 2, 4, 6, 8, 11 and 12 logs its own part and position with the top_share
    // element. Any other pageType logs nothing and only opens the dialog.
    when (pageType) {
        2 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "post_topic_detail_${item.id}", "position" to "post_list_newest", "element" to "top_share"))
        }
        4 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "post_topic_detail_${item.id}", "position" to "post_list_hot", "element" to "top_share"))
        }
        6 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_home_page", "position" to "post_list", "element" to "top_share"))
        }
        8 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_aspiration_list_page", "position" to "post_list", "element" to "top_share"))
        }
        11 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_collect_page", "position" to "post_list_aspiration", "element" to "top_share"))
        }
        12 -> {
            EventTracker.onEvent("common_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "right_top_share"))
        }
    }
    showShareDialog(view, index, item.followed == true, item.poster?.blacked == true, NumberUtils.toIntOrDefault(item.id?.toInt()), NumberUtils.toIntOrDefault(item.poster?.uid), "${item.content}",
            when {
                // The poster-is-login-user check comes first, so the user's own anonymous post
                // still gets type 1. Type 2 applies only to other people's anonymous posts.
                item.poster?.loginUser == true -> 1
                item.anonymous == true -> 2
                else -> 3
            }
            ,
            object : ActionCallback {
                // The dialog reports the result of follow, block or delete. The item is updated in
                // place, and on delete it is removed from the adapter at its current index.
                override fun stateIsSuccess(bean: ClickState) {
                    //根据点击结果判断是否关注/拉黑/刪除
                    item.followed = bean.followed
                    item.poster?.blacked = bean.blockState
                    if (bean.deleteState) adapter.remove(adapter.data.indexOf(item))
                }
            })

}

/**
 * Same flow as forwardTopShare but with the share element. Here pageType 4 logs common_click
 * instead of content_click.
 */
fun handleShare(pageType: Int, view: View, index: Int, item: DynamicItem, adapter: BaseQuickAdapter<*, *>, clickedView: View) {
    when (pageType) {
        2 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "post_topic_detail_${item.id}", "position" to "post_list_newest", "element" to "share"))
        }
        4 -> {
            EventTracker.onEvent("common_click", hashMapOf("part" to "post_topic_detail_${item.id}", "position" to "post_list_hot", "element" to "share"))
        }
        6 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_home_page", "position" to "post_list", "element" to "share"))
        }
        8 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_aspiration_list_page", "position" to "post_list", "element" to "share"))
        }
        11 -> {
            EventTracker.onEvent("content_click", hashMapOf("part" to "my_collect_page", "position" to "post_list_aspiration", "element" to "share"))
        }
        12 -> {
            EventTracker.onEvent("common_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "share"))
        }
    }
    showShareDialog(view, index, item.followed == true, item.poster?.blacked == true, NumberUtils.toIntOrDefault(item.id?.toInt()), NumberUtils.toIntOrDefault(item.poster?.uid), "${item.content}",
            when {
                item.poster?.loginUser == true -> 1
                item.anonymous == true -> 2
                else -> 3
            }
            ,
            object : ActionCallback {
                override fun stateIsSuccess(bean: ClickState) {
                    //根据点击结果判断是否关注/拉黑/刪除
                    item.followed = bean.followed
                    item.poster?.blacked = bean.blockState
                    if (bean.deleteState) adapter.remove(adapter.data.indexOf(item))
                }
            })
}

fun onCommentClick(item: DynamicItem, pageType: Int, clickedView: View) {
    // The voiceId matches the one used by onPostClick. The added toComment flag asks the detail
    // page for its comment entry.
    ARouter.getInstance().build("/dynamic/VoiceDetailActivity").withInt("voiceId", NumberUtils.toIntOrDefault(item.id?.toInt())).withBoolean("toComment", true).navigation()
    if (pageType == 12)
        EventTracker.onEvent("common_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "comment"))
}

fun onAvatarClick(item: DynamicItem, pageType: Int, clickedView: View) {
    // The uid is converted with NumberUtils.toIntOrDefault, so a missing poster still routes with
    // whatever default that method returns.
    ARouter.getInstance().build("/dynamic/PersonalDetailActivity").withInt("uid", NumberUtils.toIntOrDefault(item.poster?.uid)).navigation()
    if (pageType == 12)
        EventTracker.onEvent("content_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "avatar", "content" to NumberUtils.toIntOrDefault(item.poster?.uid)))

}

/**
 * The expand or contract listener does not toggle the text here. It opens the voice detail page,
 * and for page 12 it logs the same post_click event as onPostClick.
 */
fun onExpandClick(item: DynamicItem, pageType: Int, status: StatusType) {
    ARouter.getInstance().build("/dynamic/VoiceDetailActivity").withInt("voiceId", NumberUtils.toIntOrDefault(item.id?.toInt())).navigation()
    if (pageType == 12)
        EventTracker.onEvent("post_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list", "element" to "post", "post_id" to (item.id ?: "")))
}

/**
 * 话题详情
 */
fun onTopicClick(item: DynamicItem, pageType: Int, clickedView: View) {
    // No navigation happens without a topic id. The id is converted with toInt for the route
    // extra.
    item.topic?.id?.apply { ARouter.getInstance().build("/dynamic/TopicDetailActivity").withInt("topicId", this.toInt()).navigation() }
    if (pageType == 12)
        EventTracker.onEvent("content_click", hashMapOf("part" to "synthetical_search_result_page", "position" to "post_list_${item.id}", "element" to "post_topic", "content" to "${item.topic?.id}"))
}

/**
 * @param voiceId 心声id
 * @param uid 用户id
 * @param content 分享文案
 * @param shareType 分享弹窗类型 1：自己 2：匿名 3：他人
 */
fun showShareDialog(view: View, position: Int, isFollowed: Boolean, isBlacked: Boolean, voiceId: Int, uid: Int, content: String, shareType: Int, callback: ActionCallback) {
    (view.context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()?.run {
        // The dialog is added as a fragment tagged "share". Its link field is
        // ContentTypes.VOICE_QA + voiceId, it has a fixed caption, and the constant 2 is passed
        // through. If the view's context is not a FragmentActivity, the safe-call chain stops and
        // no dialog appears.
        add(ShareDialog(position, shareType, isFollowed, isBlacked, voiceId, uid, ShareContent(content, ContentTypes.VOICE_QA + voiceId, "TA刚发表了心声，快来看看~"), 2, callback), "share")
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved. In that case the dialog may not be restored when the activity is recreated.
        commitAllowingStateLoss()
    }
}
