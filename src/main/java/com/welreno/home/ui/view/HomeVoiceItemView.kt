/*
 * Renders one voice post as a list row and turns taps into navigation, sharing and warm (like)
 * toggles. bindData fills every child view from a VoiceDetailBean and attaches listeners that
 * capture that bean. The share and warm actions go through IDynamicService, and their callbacks
 * write the new follow, block, liked and count values back into the same bean before restyling the
 * row. This keeps the bean and the row in step for later taps. Navigation goes through ARouter
 * paths, and some taps also log an EventTracker event.
 */
package com.welreno.home.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.welreno.dynamic.api.IDynamicService
import com.welreno.home.R
import com.welreno.home.adapter.AlbumAdapter

import kotlinx.android.synthetic.main.home_voice_item_view.view.*

import com.obtenia.ydlcommon.modular.ServiceLocator

import share.ShareListener as ShareCallback
import com.welreno.dynamic.fragment.playLoopAnimation

import ext.hide
import ext.limit
import ext.setTopDrawable
import ext.show
import ext.toInt

import com.welreno.home.event.HomeEventListener

import bean.VoiceDetailBean

/**
 * Calls to the service and the share callback cast context to Activity, so the view must be built
 * with an Activity context or those taps throw ClassCastException.
 */
class HomeVoiceItemView(context: Context) : LinearLayout(context) {

    /**
     * Receives row and "more" taps; when it is null those taps do nothing.
     */
    private var homeEvent: HomeEventListener? = null

    /**
     * The delegated primary constructor runs init (and so inflation) before homeEvent is assigned.
     */
    constructor(context: Context, homeEvent: HomeEventListener?) : this(context) {
        this.homeEvent = homeEvent
    }

    init {
        inflateLayout()
    }

    /**
     * Inflating into this view makes the synthetic child references used in bindData resolve; the
     * row takes full width and wraps its content height.
     */
    fun inflateLayout() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.home_voice_item_view, this)

    }
    @SuppressLint("SetTextI18n")
    fun bindData(voice: VoiceDetailBean, position: Int, blackStatus: Int) {
        setOnClickListener {
            homeEvent?.onItemClick()
        }
        // Only a blackStatus of exactly 2 shows tv_more; any other value hides it.
        if (blackStatus == 2) {
            tv_more.visibility = View.VISIBLE
        } else {
            tv_more.visibility = View.GONE
        }
        tv_more.setOnClickListener {
            homeEvent?.onItemClick()
        }
        Glide.with(iv_icon)
                .load(voice.poster?.avatar)
                .into(iv_icon)
        iv_icon.setOnClickListener { openPosterProfile(voice) }
        tv_name.text = voice.poster?.nickName

        // Prefers createTimeDesc and falls back to createTime when the description is null or
        // empty.
        tv_info.text = "${if (voice.createTimeDesc.isNullOrEmpty()) voice.createTime else voice.createTimeDesc} 发布了心声"

        tv_expand.setContent(voice.content)
        tv_expand.setExpandOrContractClickListener({ type: StatusType ->
            openVoiceDetailFromExpand(voice, type)
        }, false)

        if (voice.albums.isNullOrEmpty()) {
            recyclerView.hide()
        } else {
            recyclerView.show()
            // The non-null assertion holds because the empty-or-null case was taken by the branch
            // above.
            recyclerView.adapter = AlbumAdapter(voice.albums!!)
        }

        if (voice.topic == null) {
            tv_topic.hide()
        } else {
            tv_topic.show()
            tv_topic.text = voice.topic?.name.limit(8)
            tv_topic.setOnClickListener { openTopic(voice) }
        }
        if (voice.planet == null) {
            tv_planet.hide()
        } else {
            tv_planet.show()
            tv_planet.text = voice.planet?.name.limit(8)
            tv_planet.setOnClickListener { openPlanet(voice) }
        }
        // Worked example: 12345 views gives 12345 / 1000 = 12 in integer division, then 12 / 10f =
        // 1.2, shown as "1.2w". 9999 views takes the else branch, and zero or negative views give
        // an empty string, which hides tv_browse below.
        val browsePeople = when {
            voice.totalViews.toInt() > 9999 -> "${voice.totalViews.toInt() / 1000 / 10f}w 看见"
            voice.totalViews.toInt() <= 0 -> ""
            else -> "${voice.totalViews} 看见"
        }
        if (browsePeople.isEmpty()) {
            tv_browse.hide()
        } else {
            tv_browse.show()
            tv_browse.text = browsePeople
        }
        tv_warm.setOnClickListener { toggleWarm(voice) }
        iv_more.setOnClickListener {
            // Sharing starts only when a poster is present, and that poster is passed as the
            // member whose blocked flag the callback updates.
            voice.poster?.run { share(voice, this, blackStatus) }
        }
        tv_share.setOnClickListener {
            voice.poster?.run { share(voice, this, blackStatus) }
        }
        setWarmAnimation(tv_warm, lottie) { voice.liked == true }
        // The initial warm style uses the same drawables and colours that toggleWarm applies, so a
        // toggle and a rebind look the same.
        if (voice.liked == true) {
            tv_warm.setTopDrawable(R.drawable.list_warmed)
            tv_warm.setTextColor(context.getColor(R.color.color_F0A4AD))
        } else {
            tv_warm.setTopDrawable(R.drawable.list_warm)
            tv_warm.setTextColor(context.getColor(R.color.platform_color_999999))
        }
        val totalLikes = voice.totalLikes.toInt()
        tv_warm.text = if (totalLikes > 0) totalLikes.toString() else "温暖"

        // A count of zero shows the placeholder label instead of "0".
        tv_comment.text = if (voice.totalComments.toInt() == 0) "评论" else voice.totalComments.toString()

        cl.setOnClickListener { openVoiceDetail(voice) }
    }

    /**
     * Returns early, with no share and no callback, if the followed flag, the poster's blocked
     * flag, the post id or the uid is null.
     */
    fun share(voice: VoiceDetailBean, poster: CommunityMember, posterBlackStatus: Int) {
        val _followed = voice.followed ?: return
        val _blacked = voice.poster?.blacked ?: return
        val id = voice.id ?: return
        val uid = poster.uid ?: return
        ServiceLocator.get(IDynamicService::class.java).share(context as Activity, voice.content.toString(), posterBlackStatus, _followed, _blacked, id.toInt(), uid.toInt(), object : ShareCallback{
            // Stores the follow and block results on the bean and the member, so the next share
            // call starts from them.
            override fun onShareResult(followed: Boolean, blacked: Boolean, isRefresh: Boolean) {
                voice.followed = followed
                poster.blacked = blacked
                tv_warm.setTopDrawable(if (voice.liked == true) R.drawable.list_warmed else R.drawable.list_warm)
                if (isRefresh) {
                    invalidate()
                }
            }

        })
    }

    private fun openVoiceDetailFromExpand(voice: VoiceDetailBean, type: StatusType) {
        ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                .withInt("voiceId", voice.id.toInt())
                .navigation()
        EventTracker.onEvent("post_click", hashMapOf(
                "part" to "ydl_user_main_page",
                "position" to "aspiration_q_a",
                "element" to "post",
                "post_id" to voice.id.toInt()
        ))
    }

    private fun openPosterProfile(voice: VoiceDetailBean) {
        ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                .withInt("uid", voice.poster?.uid.toInt())
                .navigation()
        EventTracker.onEvent("content_click", hashMapOf(
                "part" to "ydl_user_main_page",
                "position" to "aspiration_q_a",
                "element" to "avatar",
                "content" to voice.id.toInt(),
                "publisher" to voice.poster?.uid.toInt()
        ))
    }

    /**
     * Unlike the expand path, this passes toComment = true to the detail screen; both paths log
     * the same post_click event.
     */
    private fun openVoiceDetail(voice: VoiceDetailBean) {
        ARouter.getInstance().build("/dynamic/VoiceDetailActivity")
                .withInt("voiceId", voice.id.toInt())
                .withBoolean("toComment", true)
                .navigation()
        EventTracker.onEvent("post_click", hashMapOf(
                "part" to "ydl_user_main_page",
                "position" to "aspiration_q_a",
                "element" to "post",
                "post_id" to voice.id.toInt()
        ))
    }

    /**
     * Navigates only when the topic and its id are both non-null; the same pattern applies to
     * planets below.
     */
    private fun openTopic(voice: VoiceDetailBean) {
        voice.topic?.id?.run { ARouter.getInstance().build("/dynamic/TopicDetailActivity").withInt("topicId", this.toInt()).navigation() }
    }

    private fun openPlanet(voice: VoiceDetailBean) {
        voice.planet?.id?.run { ARouter.getInstance().build("/dynamic/PlanetDetailActivity").withInt("planetId", this.toInt()).navigation() }
    }

    /**
     * The current liked flag chooses unwarm or warm. The bean and the row change only inside the
     * service callback, not before the request.
     */
    private fun toggleWarm(voice: VoiceDetailBean) {
        if (voice.liked == true) {
            voice.id?.run {
                ServiceLocator.get(IDynamicService::class.java).unwarmXinsheng((context as Activity), this.toInt(), 25) {
                    voice.liked = false
                    // A null count stays null. Example: a count of 1 drops to 0, so the label
                    // falls back to the placeholder text.
                    voice.totalLikes = voice.totalLikes?.minus(1)
                    val totalLikes = voice.totalLikes.toInt()
                    tv_warm.text = if (totalLikes > 0) totalLikes.toString() else "温暖"
                    tv_warm.setTopDrawable(R.drawable.list_warm)
                    tv_warm.setTextColor(context.getColor(R.color.platform_color_999999))
                }
            }
        } else {
            voice.id?.run {
                ServiceLocator.get(IDynamicService::class.java).warmXinsheng((context as Activity), this.toInt(), 25) {
                    voice.liked = true
                    voice.totalLikes = voice.totalLikes?.plus(1)
                    val totalLikes = voice.totalLikes.toInt()
                    tv_warm.text = if (totalLikes > 0) totalLikes.toString() else "温暖"
                    // The looping animation plays only when a warm succeeds; unwarming does not
                    // stop it here.
                    lottie.playLoopAnimation()
                    tv_warm.setTopDrawable(R.drawable.list_warmed)
                    tv_warm.setTextColor(context.getColor(R.color.color_F0A4AD))
                }
            }
        }
    }

}
