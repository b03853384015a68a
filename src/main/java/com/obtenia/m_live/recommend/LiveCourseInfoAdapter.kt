/*
 * Binds a mixed list of RecommendItem rows into three layouts: a catalogue head, expandable
 * section titles and course content rows. Each row's view type picks its layout from the table set
 * up in init and its branch in convert, which then casts the item to the class that branch
 * expects. Title rows expand or collapse their children on click, and content rows open the course
 * detail page in NewH5Activity.
 */
package com.obtenia.m_live.recommend

import android.widget.TextView
import android.widget.ImageView
import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.m_live.R
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.welreno.course.CourseUrls
import v8.RecommendItem

class LiveCourseInfoAdapter(data: MutableList<RecommendItem> = mutableListOf()) : BaseMultiItemQuickAdapter<RecommendItem, BaseViewHolder>(data) {

    /**
     * convert only binds rows whose view type equals one of these codes, because its when has no
     * other branch.
     */
    companion object {
        const val TYPE_RECOMMEND_COURSE_ITEM_TITLE = 0

        const val TYPE_RECOMMEND_COURSE_ITEM_CONTENT = 1


        const val TYPE_RECOMMEND_COURSE_ITEM_HEAD = 2
    }

    /**
     * Maps each view type to its layout, so each convert branch can rely on the view ids it looks
     * up.
     */
    init {
        addItemType(TYPE_RECOMMEND_COURSE_ITEM_HEAD, R.layout.live_recommend_list_item_head)
        addItemType(TYPE_RECOMMEND_COURSE_ITEM_TITLE, R.layout.live_recommend_list_item_title)
        addItemType(TYPE_RECOMMEND_COURSE_ITEM_CONTENT, R.layout.live_recommend_list_item_content)
    }

    override fun convert(helper: BaseViewHolder, item: RecommendItem?) {
        // Clears any listener left on this recycled view by an earlier bind, so a head row, or a
        // row whose cast fails and returns early, does not stay clickable for an old item.
        helper.itemView.setOnClickListener(null)
        when (helper.itemViewType) {
            TYPE_RECOMMEND_COURSE_ITEM_TITLE -> {
                val title = item as? ExpandableTitleItem ?: return
                helper.itemView.findViewById<TextView>(R.id.ivLiveRecommendTitleName).text = title.title

                // Clicking a section title toggles its child items
                helper.itemView.setOnClickListener {
                    if (title.isExpanded) {
                        // adapterPosition is read at click time, not at bind time, so it stays
                        // right after earlier sections expand or collapse and shift this row.
                        collapse(helper.adapterPosition)
                    } else {
                        expand(helper.adapterPosition)
                    }
                }
            }
            TYPE_RECOMMEND_COURSE_ITEM_CONTENT -> {
                val recommendContent = item as? LiveRecommendContent ?: return
                helper.itemView.apply {
                    val context = context
                    setOnClickListener {
                        // A null courseId is appended as an empty string, so the URL then ends at
                        // the base detail address.
                        NewH5Activity.start(context,H5Params(CourseUrls.getCourseDetailUrl()+ recommendContent.courseId.orEmpty(),""))
                    }

                    // Each Type branch sets both the icon and the label, so a recycled row shows
                    // the current item's type rather than the previous one.
                    when (recommendContent.type) {
                        LiveRecommendContent.Type.Audio -> {
                            findViewById<ImageView>(R.id.tvRecommendCourseItemTypeIcon).setImageResource(R.drawable.live_recommend_course_type_audio)
                            findViewById<TextView>(R.id.tvRecommendCourseItemTypeName).text = "音频"
                        }
                        LiveRecommendContent.Type.Video -> {
                            findViewById<ImageView>(R.id.tvRecommendCourseItemTypeIcon).setImageResource(R.drawable.live_recommend_course_type_live)
                            findViewById<TextView>(R.id.tvRecommendCourseItemTypeName).text = "视频"
                        }
                        LiveRecommendContent.Type.Live -> {
                            findViewById<ImageView>(R.id.tvRecommendCourseItemTypeIcon).setImageResource(R.drawable.live_recommend_course_type_live)
                            findViewById<TextView>(R.id.tvRecommendCourseItemTypeName).text = "直播"
                        }
                        LiveRecommendContent.Type.Text -> {
                            findViewById<ImageView>(R.id.tvRecommendCourseItemTypeIcon).setImageResource(R.drawable.live_recommend_course_type_text)
                            findViewById<TextView>(R.id.tvRecommendCourseItemTypeName).text = "图文"
                        }
                    }

                    findViewById<TextView>(R.id.tvLiveRecommendItemOrder).text = recommendContent.order.toString()
                    findViewById<TextView>(R.id.tvLiveRecommendItemTitle).text = recommendContent.content
                    findViewById<TextView>(R.id.tvLiveRecommendItemTime).text = recommendContent.time

                    // Progress shows only when it is positive: 45 becomes "45%", while 0 or less
                    // hides the view. Visibility is set in both branches because a recycled row
                    // may carry the other state.
                    val process = recommendContent.process
                    findViewById<TextView>(R.id.tvLiveRecommendItemProcess).apply {
                        if (process <= 0) {
                            visibility = View.GONE
                        } else {
                            text = "$process%"
                            visibility = View.VISIBLE
                        }
                    }

                }

            }
            TYPE_RECOMMEND_COURSE_ITEM_HEAD ->{
                helper.itemView.findViewById<TextView>(R.id.tvRecommendHead).apply {
                    // The head row uses no item data, so every head item shows the same fixed
                    // heading.
                    text = "课程目录"
                }

            }
        }
    }


}
