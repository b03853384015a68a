/*
 * Renders a list of comments, each shown above the content it refers to (relation). Tapping the
 * avatar layer routes to the commenter's profile by uid. The more button opens a CommentDialog
 * whose delete callback removes the row. Tapping the quoted block opens a voice or answer detail
 * screen, chosen by the relation's type. When relation is null, the quoted author group is hidden
 * and fixed centered text replaces the quoted content.
 */
package com.welreno.dynamic.adapter

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.welreno.dynamic.R
import com.welreno.dynamic.activity.VoiceDetailActivity
import com.welreno.dynamic.dialog.CommentDialog
import com.welreno.dynamic.dialog.ToReportDialog
import ext.hide
import ext.orDefault
import ext.show
import model.Comment

class MyCommentListAdapter(private val act: BaseActivity, data: List<Comment>)
    : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_my_comment, data) {

    override fun convert(helper: BaseViewHolder, item: Comment) {
        Glide.with(mContext).load(item.poster?.avatar).into(helper.getView<ImageView>(R.id.iv_icon))
        helper.getView<Layer>(R.id.layer).setOnClickListener {
            ARouter.getInstance().build("/dynamic/PersonalDetailActivity").withInt("uid", item.poster?.uid.orDefault()).navigation()
        }
        helper.setText(R.id.tv_name, item.poster?.nickName)
        helper.setText(R.id.tv_info, item.createTimeDesc + " IP:${item.ipAddress}")
        helper.setText(R.id.tv_content, TextFormatUtil.format(helper.itemView.context, item.content, helper.getView<TextView>(R.id.tv_content).textSize.toInt()))

        val relation = item.relation
        if (relation != null) {
            helper.getView<View>(R.id.group).show()
            Glide.with(mContext).load(relation.poster?.avatar).into(helper.getView<ImageView>(R.id.iv_icon_1))
            helper.setText(R.id.tv_name_1, relation.poster?.nickName)
            // The `!= false` test is true for both a null and an empty description, so either case
            // falls back to the string form of createTime.
            helper.setText(R.id.tv_info_1, if (relation.createTimeDesc?.isEmpty() != false) relation.createTime?.toString() else relation.createTimeDesc)
            helper.setText(R.id.tv_content_1, TextFormatUtil.format(helper.itemView.context, relation.content, helper.getView<TextView>(R.id.tv_content_1).textSize.toInt()))
            // Gravity is set in both branches because a recycled row otherwise keeps the alignment
            // left by its previous item.
            helper.getView<TextView>(R.id.tv_content_1).gravity = Gravity.START
        } else {
            helper.getView<View>(R.id.group).hide()
            helper.setText(R.id.tv_content_1, "原内容已删除")
            helper.getView<TextView>(R.id.tv_content_1).gravity = Gravity.CENTER
        }
        helper.getView<ImageView>(R.id.iv_more).setOnClickListener {
            CommentDialog.newInstance2(item.content ?: "", item.id.orDefault(), ToReportDialog.REPORT_4_COMMENT).let {
                it.mBlock = object : CommentDialog.DeleteCallback {
                    override fun canDelete(): Boolean {
                        return true
                    }

                    override fun onDelete() {
                        // The index is looked up when the delete runs rather than at bind time,
                        // since earlier removals shift positions.
                        remove(data.indexOf(item));
                    }
                }
                act.showFragment(it, "c")
            }
        }
        helper.getView<ConstraintLayout>(R.id.cl_comment).setOnClickListener {
            item.relation?.let { rl ->
                when (rl.type) {
                    // Type 1 opens the voice screen; every other type, including null, is treated
                    // as an answer id.
                    1 -> VoiceDetailActivity.start(mContext, rl.id.orDefault(), false)
                    else -> ARouter.getInstance().build("/dynamic/AnswerDetailActivity").withInt("answerId", rl.id.orDefault()).navigation()
                }
            }
        }
    }
}
