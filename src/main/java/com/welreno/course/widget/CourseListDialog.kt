/*
 * Shows a bottom-anchored dialog that lists a course's catalog entries in a RecyclerView and marks
 * the entry at mCurrentPosition as playing. The host fills mCourseList through setData, and
 * onViewCreated then attaches an adapter that reads that list and mCurrentPosition directly on
 * every bind. setData does not notify the adapter, so new data appears only once the list is first
 * laid out or when setCurrentPosition or a row tap triggers a refresh. Tapping a playable row
 * starts it through PlayerHelper, makes it current, reports it through mPositionListener and
 * dismisses the dialog.
 */
package com.welreno.course.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import contract.CourseContract

import com.blankj.utilcode.util.TimeUtils
import com.obtenia.ydlcommon.base.BaseDialogFragment
import com.obtenia.ydlcommon.utils.TimeUtil
import com.welreno.common.view.ui.VoicePlayingIcon
import com.welreno.course.R
import com.welreno.course.bean.CourseCatalogBean

import ext.hide
import ext.show

import player.PlayerHelper

import toast.ToastUtil3

/**
 * 课程目录列表弹框
 */
class CourseListDialog : BaseDialogFragment() {
    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var recycler_list: RecyclerView

    /**
     * Kept across view recreation, so onViewCreated reuses the adapter that already exists instead
     * of building a second one.
     */
    private var mAdapter: CourseListAdapter? = null

    private var mIsBuy = false
    /**
     * The dialog owns this list and the adapter reads it by index; setData replaces its contents
     * in place, so the adapter always sees the same instance.
     */
    private val mCourseList: MutableList<CourseCatalogBean> = ArrayList()

    var mCurrentPosition = 0
    /**
     * Before the view exists mAdapter is null and nothing refreshes, but the stored value is still
     * used on the first bind.
     */
    fun setCurrentPosition(currentPosition: Int) {
        mCurrentPosition = currentPosition
        mAdapter?.notifyDataSetChanged()

    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_course_list
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the fragment has no context, no adapter is created and the list stays empty.
        val context = context ?: return
        recycler_list = view.findViewById(R.id.recycler_list)
        recycler_list.adapter = mAdapter ?: CourseListAdapter(context).also { mAdapter = it }
    }

    /**
     * Called with the tapped position and its entry after playback has started and before the
     * dialog closes.
     */
    var mPositionListener: ((Int, CourseCatalogBean) -> Unit)? = null

    var mView: CourseContract.CourseDialogView? = null
    /**
     * Copies the entries, so later changes to the caller's list do not reach the dialog.
     */
    fun setData(isBuy: Boolean, currentPosition:Int,courseList: List<CourseCatalogBean>) {
        mIsBuy = isBuy
        mCurrentPosition = currentPosition
        mCourseList.clear()
        mCourseList.addAll(courseList)
    }

    inner class CourseListAdapter(context: Context, private val inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<CourseListAdapter.CourseListVH>() {

        override fun getItemCount() = this@CourseListDialog.mCourseList.size
        /**
         * Picks the label and locked-style icon from resourcesType: 1 gives 图片, 2 gives 音频, and
         * any other value gives 视频. The text color is left as it was.
         */
        private fun lockedState(vh: CourseListVH, bean: CourseCatalogBean) {
            context?.getColor(R.color.color_FA9331)
            when (bean.resourcesType) {
                1 -> {
                    vh.iv_play.text = "图片"
                    vh.iv_play.setCompoundDrawablesWithIntrinsicBounds(context?.getDrawable(R.drawable.course_list_imagetext_locked), null, null, null);
                }
                2 -> {

                    vh.iv_play.text = "音频"
                    vh.iv_play.setCompoundDrawablesWithIntrinsicBounds(context?.getDrawable(R.drawable.course_list_audio_locked), null, null, null);
                }
                else -> {

                    vh.iv_play.text = "视频"
                    vh.iv_play.setCompoundDrawablesWithIntrinsicBounds(context?.getDrawable(R.drawable.course_list_video_locked), null, null, null);
                }
            }
        }

        /**
         * Uses the same labels as lockedState but one unlock icon for every type, and sets
         * color_cccedc only when a context is available.
         */
        private fun unLockedState(vh: CourseListVH, bean: CourseCatalogBean) {
            vh.iv_play.setCompoundDrawablesWithIntrinsicBounds(context?.getDrawable(R.drawable.course_list_unlock), null, null, null);
            val cccedc = context?.getColor(R.color.color_cccedc)
            if (cccedc != null) {
                vh.iv_play.setTextColor(cccedc)
            }

            when (bean.resourcesType) {
                1 -> {
                    vh.iv_play.text = "图片"
                }
                2 -> {
                    vh.iv_play.text = "音频"
                }
                else -> {
                    vh.iv_play.text = "视频"
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(vh: CourseListVH, position: Int) {
            // A position past the end of the list leaves the row as it was.
            mCourseList.getOrNull(position)?.let { bean ->
                if (bean.lastLearn == true) {
                    vh.tv_latest_tag.show()
                } else {
                    vh.tv_latest_tag.hide()
                }
                // Only the current row runs the animated icon; every other row calls end(), since
                // recycled views can still carry a running animation.
                if (this@CourseListDialog.mCurrentPosition == position) {
                    vh.voice_play.show()
                    vh.voice_play.start()
                    vh.iv_play.hide()
                } else {
                    vh.voice_play.hide()
                    vh.voice_play.end()
                    vh.iv_play.show()
                }

                // contentType 2 shows the audition badge and the locked style whatever the
                // purchase state. Otherwise, purchased with unlock true gives lockedState, while
                // purchased with unlock false or not purchased gives unLockedState.
                if (bean.contentType == 2) {
                    vh.iv_audition.show()
                    lockedState(vh, bean)
                } else {
                    vh.iv_audition.hide()
                    if (bean.purchased) {
                        if (bean.unlock) {
                            lockedState(vh, bean)
                        } else {
                            unLockedState(vh, bean)
                        }
                    } else {
                        unLockedState(vh, bean)
                    }
                }
                // With a non-zero duration and completeRate 40 this builds "<formatted duration>
                // |   已学40%"; with duration 0 it builds only "已学40%"; with both zero it stays
                // empty.
                var total_time = ""
                if (bean.resourcesDuration != 0L) {
                    total_time = TimeUtil.formatTime(bean.resourcesDuration)
                }
                if (bean.completeRate != 0) {
                    if (total_time.isEmpty()) {
                        total_time = "已学" + bean.completeRate + "%"
                    } else {
                        total_time = total_time + "   |   " + "已学" + bean.completeRate + "%"
                    }
                }

                // An empty label is INVISIBLE, so it still takes up its space inside ll_time.
                if (total_time.isNotEmpty()){
                    vh.course_list_total_time.visibility= View.VISIBLE
                }else{
                    vh.course_list_total_time.visibility= View.INVISIBLE
                }
                vh.course_list_total_time.text = total_time
                // The time row is removed from layout only when there is no text and the entry is
                // not contentType 2.
                if (bean.contentType ==2||total_time.isNotEmpty()) {
                    vh.ll_time.visibility= View.VISIBLE
                }else{
                    vh.ll_time.visibility= View.GONE
                }

                // Only entries with a non-empty chapterTitle show a chapter header.
                if (bean.chapterTitle?.isNotEmpty() == true) {
                    vh.rl_chapter.show()
                    vh.chapter_text.text = bean.chapterTitle
                } else {
                    vh.rl_chapter.hide()
                }

                // A folded chapter hides the row body, while the header stays visible so it can be
                // unfolded.
                if (bean.chapterIsVisibleOrGone) {
                    vh.cl_item_view.show()
                } else {
                    vh.cl_item_view.hide()
                }

                // Flips the fold flag on every entry with the same chapterIndex, this one
                // included, and then rebinds all rows so bodies and arrows update together.
                vh.rl_chapter.setOnClickListener {
                    if (bean.chapterIsVisibleOrGone) {
                        for (item in mCourseList) {
                            if (bean.chapterIndex == item.chapterIndex) {
                                item.chapterIsVisibleOrGone = false
                            }
                        }
                    } else {
                        for (item in mCourseList) {
                            if (bean.chapterIndex == item.chapterIndex) {
                                item.chapterIsVisibleOrGone = true
                            }
                        }

                    }
                    notifyDataSetChanged()
                }

                if (bean.chapterIsVisibleOrGone) {
                    vh.chapter_up.background = context?.getDrawable(R.drawable.ic_course_list_up)
                } else {
                    vh.chapter_up.background = context?.getDrawable(R.drawable.ic_course_list_down)

                }

                if (bean.lineShow){
                    vh. line_course_list.show()
                }else{
                    vh. line_course_list.hide()
                }

                vh.tv_title.text = bean.title
                // Checks run in order: the current row only closes the dialog; an unpurchased row
                // that is not contentType 2 shows a toast; a locked row shows its unlock time.
                // contentType 2 skips the purchase check but not the unlock check.
                vh.cl_item_view.setOnClickListener {
                    if (mCurrentPosition == position) {
                        dismissAllowingStateLoss()
                        return@setOnClickListener
                    }
                    if (!bean.purchased && bean.contentType != 2) {
                        ToastUtil3.showToast(context, "购买后才能观看")
                        return@setOnClickListener
                    }
                    if (!bean.unlock) {
                        // unlockTime is read as epoch milliseconds and formatted with the given
                        // date pattern.
                        ToastUtil3.showToast(context, "解锁时间\n" + TimeUtils.millis2String(bean.unlockTime, "yyyy年MM月dd日 HH:mm"))
                        return@setOnClickListener
                    }
                    // position is captured at bind time. The list is read again here in case
                    // it has changed since.
                    PlayerHelper.play(
                        context,
                        mCourseList.getOrNull(position)?.resourcesUrl,
                        0
                    )
                    // The new position is stored and all rows rebound before the listener runs, so
                    // the listener sees the dialog already updated.
                    mCurrentPosition = position
                    notifyDataSetChanged()
                    mPositionListener?.invoke(position, mCourseList[position])
                    dismissAllowingStateLoss()
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CourseListVH {
            // Inflated without attaching it to the parent, because the RecyclerView adds the row
            // itself.
            val view = inflater.inflate(R.layout.item_course_playlist, viewGroup, false)
            return CourseListVH(view)
        }

        /**
         * Looks up each child view once when the holder is created, so binding does not search the
         * view tree again.
         */
        inner class CourseListVH(view: View) : RecyclerView.ViewHolder(view) {
            var voice_play: VoicePlayingIcon = view.findViewById(R.id.voice_play)
            var iv_play: TextView = view.findViewById(R.id.iv_play)

            var iv_audition: ImageView=view.findViewById(R.id.iv_audition)
            var tv_latest_tag: TextView = view.findViewById(R.id.tv_latest_tag)
            var tv_title: TextView = view.findViewById(R.id.tv_title)
            var rl_chapter: RelativeLayout=view.findViewById(R.id.rl_chapter)
            var chapter_text: TextView = view.findViewById(R.id.chapter_text)
            var cl_item_view: View = view.findViewById(R.id.cl_item_view)
            var course_list_total_time: TextView = view.findViewById(R.id.course_list_total_time)
            var chapter_up: ImageView = view.findViewById(R.id.chapter_up)
            var line_course_list: View=view.findViewById(R.id.line_course_list)
            var ll_time: LinearLayout = view.findViewById(R.id.ll_time)
        }
    }

}
