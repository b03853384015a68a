/*
 * Shows a "hot topics" block on the home page. It is a vertical header with a title, plus a
 * RecyclerView of topic rows. Clicking the title is passed to homeEvent. setTopicAdapter swaps in
 * a new HomeTopicAdapter for each list it receives. Each bound row shows the topic name with an
 * icon and a participant count, and clicking the row opens the topic detail page and records a
 * click event. View lookups go through findCachedView, which fills viewCache, and clearViewCache
 * empties it.
 */
package com.welreno.home.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.utils.ClickUtils
import com.obtenia.ydlcommon.utils.PermissionsUtils
import com.welreno.home.R
import com.welreno.home.view.HomeCommonTitleView

import ext.toSafeInt
import com.welreno.home.event.HomeEventListener
import po.HotTopicResult
import ti.ConfigHolder
import yi.Topic

/**
 * 热门话题
 */
@SuppressLint("ViewConstructor")
class HomeHotTopicView(private val mContext: Context, var homeEvent: HomeEventListener?) : LinearLayout(mContext) {

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; entries stay
     * until clearViewCache is called.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var topics = arrayListOf<HotTopicResult.Item>()

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        // Height becomes 0 only when PermissionsUtils.isRestricted() is true and
        // ConfigHolder.isReview() is false, so the block stays attached but takes no space; every
        // other case wraps its content.
        val height =
                if (PermissionsUtils.isRestricted() && !ConfigHolder.isReview()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setLayoutParams(layoutParams)
        View.inflate(mContext, R.layout.home_hot_topic_view, this)
        // The !! means the inflated layout must contain this id or construction throws; the second
        // lookup just below is served from viewCache.
        findCachedView<HomeCommonTitleView>(R.id.homeModuleAssuageGriefViewHomeCommonTitleView)!!
                .title = mContext.getString(R.string.platform_main_hot_topics)
        findCachedView<HomeCommonTitleView>(R.id.homeModuleAssuageGriefViewHomeCommonTitleView)!!
                .setOnClickListener { homeEvent?.onHotTopicMoreClick() }
    }

    /**
     * After clearing, the next findCachedView call searches the hierarchy again, which is needed
     * if views were re-inflated or the cache would hand back stale views.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The cache is checked first and findViewById only on a miss; a null result is not stored, so
     * a missing id is searched again on every call.
     */
    fun <T : View> findCachedView(id: Int): T? {
        return viewCache[id] as? T ?: findViewById<T>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * Each call builds a fresh adapter over the given list with no diffing; a null list sets the
     * adapter to null, which empties the RecyclerView.
     */
    fun setTopicAdapter(topic: Int, list: List<Topic>?) {
        val topicAdapter = findCachedView<RecyclerView>(R.id.recyclerView_1)!!
        val homeTopicAdapter = list?.let { HomeTopicAdapter(it) }
        topicAdapter.adapter = homeTopicAdapter
    }

    /**
     * One row per entry of topicList; the list is held as passed, not copied here.
     */
    class HomeTopicAdapter(private val topicList: List<Topic>) : RecyclerView.Adapter<HomeTopicAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int) {
            val itemView = holder.itemView
            // getOrNull leaves a row with its previous content instead of throwing if position
            // runs past the list.
            topicList.getOrNull(position)?.let {
                // 话题
                itemView.findViewById<TextView>(R.id.tv_recommend)
                    .text = ClickUtils.buildIconText(R.drawable.home_icon_jing,it.name)
                // 参与人数
                var totalBrowseStr = (it.totalAspirations.toSafeInt() + it.totalQuestions.toSafeInt()).toString() + " 人在聊"
                val spannableString = SpannableString(totalBrowseStr)
                // For "42 人在聊" end is 3, so the colour span covers "42 " (the digits and the
                // space); the number holds no 人, so the first match always follows it.
                val end = totalBrowseStr.indexOf("人")
                spannableString.setSpan(ForegroundColorSpan(
                        itemView.context.getColor(R.color.color_809EBD)),
                        0, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.tv_count).text = spannableString
                // The click parameter is ignored with _, so it inside the listener still means the
                // bound topic; the listener is replaced on every bind.
                itemView.findViewById<LinearLayout>(R.id.ll).setOnClickListener { _ ->
                    ARouter.getInstance()
                            .build("/dynamic/TopicDetailActivity")
                            .withInt("topicId",it.id.toSafeInt())
                            .navigation()
                    // Recorded after navigation starts, with the topic id as content.
                    EventTracker.onEvent("content_click", HashMap<String, Any?>().apply {
                        put("part", "ydl_user_main_page")
                        put("position", "hot_post_topic_list")
                        put("element", "post_topic")
                        put("content",it.id.toSafeInt())//话题id
                    })
                }
            }
        }

        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_topic_item_voice_recommend, parent, false)
            return VH(itemView)
        }

        override fun getItemCount(): Int {
            return topicList.size
        }

        class VH(view: View) : RecyclerView.ViewHolder(view)
    }


}
