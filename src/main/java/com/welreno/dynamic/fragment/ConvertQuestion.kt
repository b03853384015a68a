/*
 * Fills one recycled list row for a question post from a DynamicItem and wires its click handlers.
 * convertQuestion resets every view on each bind: padding, poster, labels, text, topic, planet,
 * view count, like state and answer count. Each click is routed to a private helper. The helpers
 * open detail pages through ARouter, record analytics for some fromPage values, open the share
 * dialog, or ask the CommunityViewModel to like or unlike the post. The qa.isClick flag is shared
 * between the helpers and the bind: toggleLike sets it, and the next bind of a liked item plays
 * the animation once and clears it.
 */
package com.welreno.dynamic.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.obtenia.ydlcommon.adapter.LabelAdapter
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.ColorUtils as ResourceUtils
import com.obtenia.ydlcommon.view.CircleImageView
import com.obtenia.ydlcommon.view.DrawableText
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.welreno.dynamic.R
import com.welreno.dynamic.viewmodel.CommunityViewModel
import entity.DynamicItem
import callback.ActionCallback
import entity.ClickState
import ext.dp
import ext.gone
import ext.limitLength
import ext.orDefault
import ext.visible

/**
 * Every view is set on each call, both to show and to hide, because rows are recycled and would
 * otherwise keep the previous item's state. showTopic and showPlanet let a caller hide those
 * chips; fromPage selects the analytics and navigation variants in the click helpers.
 */
@SuppressLint("SetTextI18n")
fun convertQuestion(
    helper: BaseViewHolder,
    qa: DynamicItem,
    position: Int,
    vm: CommunityViewModel,
    adapter: BaseQuickAdapter<*, *>,
    showTopic: Boolean = true,
    showPlanet: Boolean = true,
    fromPage: Int
) {
    val itemView = helper.itemView

    val cl = itemView.findViewById<ConstraintLayout>(R.id.cl)
    // The first row gets 12dp of top padding and all other rows get 24dp. Padding is reapplied on
    // every bind, so a recycled row takes the spacing of its new position.
    val paddingTop = if (position == 0) 12.dp().toInt()
    else
        24.dp().toInt()
    cl.setPadding(cl.paddingLeft, paddingTop, cl.paddingRight, cl.paddingBottom)

    itemView.findViewById<TextView>(R.id.tv_title).setText(qa.title)
    Glide.with(itemView).load(qa.poster?.avatar).into(itemView.findViewById<CircleImageView>(R.id.iv_icon))
    itemView.findViewById<CircleImageView>(R.id.iv_icon).setOnClickListener { onAvatarClick(qa, it) }
    itemView.findViewById<TextView>(R.id.tv_name).setOnClickListener { onNameClick(qa, it) }
    itemView.findViewById<TextView>(R.id.tv_name).text = qa.poster?.nickName

    // Only the first poster tag is shown; any further tags are ignored.
    val label = qa.poster?.tags?.getOrNull(0)
    if (label.isNullOrEmpty())
        itemView.findViewById<TextView>(R.id.tv_label_1).gone()
    else {
        itemView.findViewById<TextView>(R.id.tv_label_1).visible()
        itemView.findViewById<TextView>(R.id.tv_label_1).text = label
        itemView.findViewById<TextView>(R.id.tv_label_1).setBackgroundResource(getTagBackgroundRes(label))
    }

    itemView.findViewById<TextView>(R.id.tv_info).text = "${qa.createTimeDesc} 发起了提问"

    // The expand/contract callback does not expand the text in place. It opens the question detail
    // page through onExpandClick.
    itemView.findViewById<EmojiExpandableTextView>(R.id.tv_expand).setContent(qa.content)
    itemView.findViewById<EmojiExpandableTextView>(R.id.tv_expand).setExpandOrContractClickListener({
        onExpandClick(fromPage, qa, it)
    }, false)


    // The else branch only runs when tagInfo is non-null and non-empty, which is what the !!
    // relies on.
    if (qa.tagInfo.isNullOrEmpty())
        itemView.findViewById<RecyclerView>(R.id.rv_label).gone()
    else {
        itemView.findViewById<RecyclerView>(R.id.rv_label).visible()
        itemView.findViewById<RecyclerView>(R.id.rv_label).adapter = LabelAdapter(qa.tagInfo!!)
    }


    // The topic chip is hidden when the item has no topic or the caller turned topics off.
    // Otherwise the name goes through limitLength with 8.
    if (qa.topic == null || !showTopic)
        itemView.findViewById<TextView>(R.id.tv_topic).gone()
    else {
        itemView.findViewById<TextView>(R.id.tv_topic).visible()
        itemView.findViewById<TextView>(R.id.tv_topic).text = qa.topic?.name.limitLength(8)
        itemView.findViewById<TextView>(R.id.tv_topic).setOnClickListener { onTopicClick(qa, it) }
    }

    if (qa.planet == null || !showPlanet)
        itemView.findViewById<TextView>(R.id.tv_planet).gone()
    else {
        itemView.findViewById<TextView>(R.id.tv_planet).visible()
        itemView.findViewById<TextView>(R.id.tv_planet).text = qa.planet?.name.limitLength(8)
        itemView.findViewById<TextView>(R.id.tv_planet).setOnClickListener { onPlanetClick(qa, it) }

    }

    // Views above 9999 are shown in tens of thousands with one decimal, using integer division
    // first. For example, 12345 / 1000 = 12, and 12 / 10f = 1.2, giving "1.2w". Counts from 1 to
    // 9999 are shown as they are. Zero or less gives an empty string, which hides the view below.
    val browse = qa.totalViews.orDefault().let {
        when {
            it > 9999 -> "${it / 1000 / 10f}w 看见"
            it > 0 -> "${qa.totalViews} 看见"
            else -> ""
        }
    }

    if (browse.isEmpty())
        itemView.findViewById<TextView>(R.id.tv_browse).gone()
    else {
        itemView.findViewById<TextView>(R.id.tv_browse).visible()
        itemView.findViewById<TextView>(R.id.tv_browse).text = browse
    }

    itemView.findViewById<ImageView>(R.id.iv_more).setOnClickListener { handleMoreAction(fromPage, itemView, position, qa, adapter, it) }
    itemView.findViewById<TextView>(R.id.tv_share).setOnClickListener { handleShareAction(fromPage, itemView, position, qa, adapter, it) }

    itemView.findViewById<DrawableText>(R.id.tv_like).setLeftCompoundDrawablesWithIntrinsicBounds(
        if (qa.isLike == true)
            ResourceUtils.getDrawable(itemView.context, R.drawable.list_warmed)
        else
            ResourceUtils.getDrawable(itemView.context, R.drawable.list_warm)
    )

    // The lambda reads qa.isLike when it is invoked, so it sees the item's current like state
    // rather than the state at bind time.
    itemView.findViewById<DrawableText>(R.id.tv_like).bindWarmAnimation(itemView.findViewById<LottieAnimationView>(R.id.lottie), {
        qa.isLike == true
    })


    // 如果点赞的话
    if (qa.isLike == true) {
        // isClick is true only after toggleLike ran for this item. The loop animation plays on
        // this rebind, and the flag is then cleared so later rebinds, such as when scrolling back,
        // do not replay it.
        if (qa.isClick) {
            itemView.findViewById<LottieAnimationView>(R.id.lottie).playLoopAnimation()
            qa.isClick = false
        }
        itemView.findViewById<DrawableText>(R.id.tv_like).setLeftCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(itemView.context, R.drawable.list_warmed)
        )
        itemView.findViewById<DrawableText>(R.id.tv_like).setTextColor(
            ResourceUtils.getColor(itemView.context, R.color.color_F0A4AD)
        )
    } else {
        // The flag is cleared on an unliked item so that a pending click cannot trigger the
        // animation on a later bind.
        qa.isClick = false

        itemView.findViewById<DrawableText>(R.id.tv_like).setLeftCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(itemView.context, R.drawable.list_warm)
        )
        itemView.findViewById<DrawableText>(R.id.tv_like).setTextColor(
            ResourceUtils.getColor(itemView.context, R.color.color_999999)
        )
    }

    // A like count of 0 shows the placeholder word instead of a number. The answer count below
    // follows the same rule.
    itemView.findViewById<DrawableText>(R.id.tv_like).text = if (qa.totalLikes.orDefault() == 0) "温暖" else qa.totalLikes?.toString()
    itemView.findViewById<DrawableText>(R.id.tv_like).setOnClickListener { toggleLike(qa, vm, position, it) }

    itemView.findViewById<TextView>(R.id.tv_comment).text = if (qa.totalAnswers.orDefault() == 0) "回答" else qa.totalAnswers.toString()
    itemView.setOnClickListener { onItemClick(fromPage, qa, it) }

}

/**
 * Navigation happens only when anonymous is exactly false, so a null flag does nothing. The uid
 * goes through orDefault before being passed.
 */
private fun onAvatarClick(qa: DynamicItem, clickedView: View) {
    if (qa.anonymous == false)
        ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
            .withInt("uid", qa.poster?.uid.orDefault())
            .navigation()
}

private fun onNameClick(qa: DynamicItem, clickedView: View) {
    if (qa.anonymous == false)
        ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
            .withInt("uid", qa.poster?.uid.orDefault())
            .navigation()
}

/**
 * Pages 6, 7 and 11 each log a content_click event with their own part and position values; other
 * fromPage values log nothing. This handler and handleShareAction differ only in the element
 * value, top_share here and share there.
 */
private fun handleMoreAction(
    fromPage: Int,
    itemView: View,
    position: Int,
    qa: DynamicItem,
    adapter: BaseQuickAdapter<*, *>,
    clickedView: View
) {
    when (fromPage) {
        6 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_collect_page",
                    "position" to "post_list",
                    "element" to "top_share"
                )
            )
        }
        7 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_qa_list_page",
                    "position" to "post_list",
                    "element" to "top_share"
                )
            )
        }
        11 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_collect_page",
                    "position" to "post_list_q",
                    "element" to "top_share"
                )
            )
        }
    }

    // The role code is checked in order: 1 if the poster is the logged-in user, 2 if the post is
    // anonymous, and 3 otherwise. So the user's own anonymous post gets 1.
    showShareDialog(
        itemView,
        position,
        qa.followed == true,
        qa.poster?.blacked == true,
        qa.id?.toInt().orDefault(), qa.poster?.uid.orDefault(), qa.content.toString(),
        when {
            qa.poster?.loginUser == true -> 1
            qa.anonymous == true -> 2
            else -> 3
        }, object : ActionCallback {
            // The dialog's result is written back into qa, so the next bind and the next dialog
            // start from the new follow and block state. On delete, the item is looked up again
            // with indexOf instead of using the bound position, because positions may have shifted
            // since the bind.
            override fun stateIsSuccess(bean: ClickState) {
                qa.followed = bean.followed
                qa.poster?.blacked = bean.blockState
                if (bean.deleteState) {
                    adapter.remove(adapter.data.indexOf(qa))
                }
            }
        }
    )


}

/**
 * This mirrors handleMoreAction, with the analytics element set to share. It opens the same dialog
 * with the same arguments and callback.
 */
private fun handleShareAction(
    fromPage: Int,
    itemView: View,
    position: Int,
    qa: DynamicItem,
    adapter: BaseQuickAdapter<*, *>,
    clickedView: View
) {
    when (fromPage) {
        6 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_collect_page",
                    "position" to "post_list",
                    "element" to "share"
                )
            )
        }
        7 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_qa_list_page",
                    "position" to "post_list",
                    "element" to "share"
                )
            )
        }
        11 -> {
            //埋点
            EventTracker.onEvent(
                "content_click",
                hashMapOf(
                    "part" to "my_collect_page",
                    "position" to "post_list_q",
                    "element" to "share"
                )
            )
        }
    }

    showShareDialog(
        itemView,
        position,
        qa.followed == true,
        qa.poster?.blacked == true,
        qa.id?.toInt().orDefault(), qa.poster?.uid.orDefault(), qa.content.toString(),
        when {
            qa.poster?.loginUser == true -> 1
            qa.anonymous == true -> 2
            else -> 3
        }, object : ActionCallback {
            override fun stateIsSuccess(bean: ClickState) {
                qa.followed = bean.followed
                qa.poster?.blacked = bean.blockState
                if (bean.deleteState) {
                    adapter.remove(adapter.data.indexOf(qa))
                }
            }
        }
    )


}

/**
 * isFastClick drops rapid repeat taps. isClick is set before the request so the next bind of a
 * liked item plays the animation. qa.isLike is not changed here; the row only shows a new state
 * after isLike changes and the item is rebound. The ClickState carries the position plus snapshots
 * of the follow, block, collect and like flags.
 */
private fun toggleLike(qa: DynamicItem, vm: CommunityViewModel, position: Int, clickedView: View) {
    if (ClickUtils.isFastClick())
        return

    qa.isClick = true
    if (qa.isLike == true)
        vm.unFavrite(
            qa.id?.toInt().orDefault(),
            25,
            ClickState(
                position,
                qa.followed ?: false,
                qa.poster?.blacked ?: false,
                false,
                qa.collected ?: false,
                qa.isLike ?: false
            )
        )
    else
        vm.favrite(
            qa.id?.toInt().orDefault(),
            25,
            ClickState(
                position,
                qa.followed ?: false,
                qa.poster?.blacked ?: false,
                false,
                qa.collected ?: false,
                qa.isLike ?: false
            )
        )
}

/**
 * Only page 7 logs a post_click event. Every page opens the question detail page, and
 * isFromPersonal is true only when fromPage is 6.
 */
private fun onItemClick(fromPage: Int, qa: DynamicItem, clickedView: View) {

    if (fromPage == 7) {
        EventTracker.onEvent(
            "post_click",
            hashMapOf(
                "part" to "my_qa_list_page",
                "position" to "post_list",
                "element" to "post"
            )
        )
    }


    ARouter.getInstance()
        .build("/dynamic/QuestionDetailActivity")
        .withInt("questionId", qa.id?.toInt().orDefault())
        .withBoolean("isFromPersonal", fromPage == 6)
        .navigation()
}

/**
 * This follows the same logging and navigation as onItemClick. The expand/contract status is not
 * used.
 */
private fun onExpandClick(fromPage: Int, qa: DynamicItem, status: StatusType) {
    if (fromPage == 7) {
        EventTracker.onEvent(
            "post_click",
            hashMapOf(
                "part" to "my_qa_list_page",
                "position" to "post_list",
                "element" to "post"
            )
        )
    }

    ARouter.getInstance()
        .build("/dynamic/QuestionDetailActivity")
        .withInt("questionId", qa.id?.toInt().orDefault())
        .withBoolean("isFromPersonal", fromPage == 6)
        .navigation()
}

/**
 * Navigation happens only when both the topic and its id are non-null; the id is converted with
 * toInt for the route argument.
 */
private fun onTopicClick(qa: DynamicItem, clickedView: View) {
    qa.topic?.let {
        it.id?.let { id ->
            ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                .withInt("topicId", id.toInt())
                .navigation()
        }
    }

}

/**
 * Like onTopicClick, this navigates only when both the planet and its id are present.
 */
private fun onPlanetClick(qa: DynamicItem, clickedView: View) {
    qa.planet?.let {
        it.id?.let { id ->
            ARouter.getInstance().build("/dynamic/PlanetDetailActivity")
                .withInt("planetId", id.toInt())
                .navigation()
        }
    }
}
