/*
 * Binds course sections into rows of a video-page catalog list. One row, picked through
 * mSelectPosition, is highlighted and shows a running playing animation; every other row shows a
 * lock icon unless it is both bought and unlocked. Callers move the highlight with setChanged,
 * which rebinds all rows because each row's look depends on the selected item.
 */
package com.welreno.course.coursePlay.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.common.view.ui.VoicePlayingIcon
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean

class VideoPageCourseCatalogAdapter(data: MutableList<CourseCatalogBean>,
                                  var mSelectPosition: Int) :
        BaseQuickAdapter<CourseCatalogBean, BaseViewHolder>(R.layout.item_video_course_list, data) {


    fun setChanged(position: Int) {
        mSelectPosition = position
        notifyDataSetChanged()
    }

    /**
     * A chapter heading appears only on rows whose chapterTitle is non-empty. The presenter's
     * flattening gives one only to the first section of each non-virtual chapter.
     */
    public override fun convert(helper: BaseViewHolder, item: CourseCatalogBean) {
        if (!TextUtils.isEmpty(item.chapterTitle)) {
            helper.setGone(R.id.tv_sequence,true)
            helper.setText(R.id.tv_sequence, item.chapterTitle)
        } else {
            helper.setGone(R.id.tv_sequence,false)
        }
        helper.setText(R.id.tv_course_title, item.title)

        // The selected row is matched by chapterId rather than by position, so any row sharing
        // that chapterId is also highlighted.
        val statusImg: ImageView = helper.getView(R.id.iv_course_status)
        val icon : VoicePlayingIcon = helper.getView(R.id.iv_video_play)
        // 当前选中的小节高亮并显示播放动画
        if (data[mSelectPosition].chapterId == item.chapterId) {
            helper.setTextColor(R.id.tv_course_title, ContextCompat.getColor(mContext, R.color.white))
            icon.start()
            icon.visibility = View.VISIBLE
            statusImg.visibility = View.GONE
        } else {
            // Row views are recycled, so the animation is stopped and hidden here in case this
            // view last showed the selected row.
            icon.stop()
            icon.visibility = View.GONE
            helper.setTextColor(R.id.tv_course_title, ContextCompat.getColor(mContext, R.color.course_color_808080))
            // Example: purchased=true and unlock=true hide the status icon; if either is false,
            // the lock drawable is shown.
            if (item.purchased && item.unlock) {
                helper.setGone(R.id.iv_course_status, false)
            } else {
                helper.setGone(R.id.iv_course_status, true)
                helper.setImageResource(R.id.iv_course_status, R.drawable.ic_course_video_page_lock)
            }
        }

    }
}
