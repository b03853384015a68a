/*
 * RecyclerView adapter that draws a list of AnswerBean rows, each with avatar, name, tag labels,
 * time and IP, a chat button, content, share, like and comment counts. Rows are bound from
 * mAnswerList, which callers fill with addAnswerList or empty with clearList. Like taps go to the
 * shared CommunityViewModel. Its whetherSuccess result is observed in init and flips the liked
 * flag and count of the row at the returned position. All redraws go through mLoadMore, so that
 * wrapper must be assigned for changes to appear on screen.
 */
package com.welreno.dynamic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import bean.AnswerBean
import callback.ActionCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ColorUtils
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.bindLikeAnimation
import com.welreno.dynamic.fragment.getTagBackgroundRes
import com.welreno.dynamic.fragment.startExpertChat
import com.welreno.dynamic.viewmodel.CommunityViewModel
import entity.ClickState
import community.ClickType
import community.ShareContent
import com.welreno.dynamic.navigation.DynamicNavigator
import ext.dp2px
import ext.gone
import ext.orDefault
import ext.visible
import kotlinx.android.synthetic.main.item_answer_tab.view.*

class AnswerAdapter(private val articleRl: ArticleRl?, private val vmso: ViewModelStoreOwner, private val lo: LifecycleOwner) :
    RecyclerView.Adapter<AnswerAdapter.VH>() {
    // Plain holder; views are reached through the synthetic item_answer_tab properties on
    // itemView.
    inner class VH(view: View) : RecyclerView.ViewHolder(view)

    // Wrapper that receives every notify call; while null, list changes are stored but nothing is
    // redrawn.
    var mLoadMore: LoadMoreWrapper? = null
    val mAnswerList: MutableList<AnswerBean> = arrayListOf()
    // Title passed into ShareContent when a row's share dialog opens.
    var mShareTitle = ""
    // Selects the tracking label for share clicks: 0 maps to newest, 1 to hot, and any other value
    // gives an empty string.
    var mPosition = -1

    // Fetched from vmso's store by class, so an existing CommunityViewModel in that store is
    // reused rather than a second one.
    private val mVM: CommunityViewModel =
        ViewModelProvider(
            vmso, BaseViewModel.provideViewModel(
                CommunityViewModel(lo)
            )
        ).get(CommunityViewModel::class.java)

    init {
        // Bound to lo's lifecycle, so results are delivered only while lo is active; failures and
        // other statuses are ignored.
        mVM.whetherSuccess.observe(lo, Observer { result ->
            result ?: return@Observer
            when (result.status) {
                ApiRequestStatus.SUCCESS -> {
                    // Drops results whose position is null or outside the list, e.g. position 5
                    // with 5 items after a clearList.
                    if (result.data?.position?.let { it in mAnswerList.indices } != true) return@Observer
                    mAnswerList[result.data?.position!!].liked = result.data?.isLiked
                    // The count follows the new flag: liked true with totalLikes 3 gives 4,
                    // unliked gives 2; a null count stays null.
                    if (mAnswerList[result.data?.position!!].liked == true) {
                        mAnswerList[result.data?.position!!].totalLikes =
                            mAnswerList[result.data?.position!!].totalLikes?.plus(1)
                    } else {
                        mAnswerList[result.data?.position!!].totalLikes =
                            mAnswerList[result.data?.position!!].totalLikes?.minus(1)
                    }
                    // The list index is passed unchanged to the wrapper's notify.
                    mLoadMore?.notifyItemChanged(result.data?.position!!)
                }
                else -> {}
            }
        })
    }

    // Appends and hands the caller the start index and count of the new items, e.g. 10 existing
    // plus 5 new gives block(10, 5). Both branches call block with the same arguments.
    fun addAnswerList(answerList: List<AnswerBean>, block: (Int, Int) -> Unit) {
        val size = mAnswerList.size
        mAnswerList.addAll(answerList)
        if (size == 0) {
            block(0, answerList.size)
        } else {
            block(size, answerList.size)
        }
    }

    // Redraws everything through mLoadMore because every row has gone.
    @SuppressLint("NotifyDataSetChanged")
    fun clearList() {
        mAnswerList.clear()
        this.mLoadMore?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            // A position outside the list leaves the recycled view as it was. Listeners are set
            // again on every bind so they capture this row's data.
            mAnswerList.getOrNull(position)?.let { data ->
                setPadding(16.dp2px(), 17.dp2px(), 0, 15.dp2px())
                Glide.with(this).load(data.answerer?.avatar).into(iv_icon)

                iv_icon.setOnClickListener {
                    // Only an explicit false opens a profile; a null anonymous flag blocks it too.
                    // Experts open a web page built from expertHost and doctorId, and other users
                    // open the personal detail route by uid.
                    if (false == data.anonymous) {//匿名不让点开个人信息
                        if (true == data.answerer?.expert) {
                            NewH5Activity.start(
                                context,
                                H5Params(DynamicNavigator.expertHost + data.answerer?.doctorId, "")
                            )
                        } else {
                            ARouter.getInstance().build("/dynamic/PersonalDetailActivity")
                                .withInt("uid", data.answerer?.uid.orDefault())
                                .navigation()
                        }
                    }
                }

                this.tv_name.text = data.answerer?.nickName

                // Only the first tag is shown. Its background is chosen from the tag text.
                val tag = data.answerer?.tags?.getOrNull(0)
                if (tag.isNullOrEmpty()) {
                    tv_label_1.gone()
                } else {
                    tv_label_1.visible()
                    tv_label_1.text = tag
                    tv_label_1.setBackgroundResource(tag.getTagBackgroundRes())
                }
                if (data.isQuality == true) {
                    tv_label_2.visible()
                } else {
                    tv_label_2.gone()
                }

                // Prefers the readable time description and falls back to the raw createTime when
                // it is null or empty.
                this.tv_info.text =
                    "${if (data.createTimeDesc.isNullOrEmpty()) data.createTime else data.createTimeDesc}  IP:${data.ipAddress}"

                tv_chat.visibility = if (data.answerer?.showChat == true) View.VISIBLE else View.GONE
                tv_chat.setOnClickListener {
                    context.startExpertChat(data.answerer?.uid.toString())
                }
                tv_expand.text = data.content
                tv_share.setOnClickListener {
                    (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                        ?.let {
                            val dia = ShareDialog(
                                holder.adapterPosition, when {
                                    data.answerer?.loginUser == true -> 1//自己
                                    data.anonymous == true -> 2
                                    else -> 3
                                },
                                data.answerer?.followed == true,
                                data.answerer?.blacked == true,
                                data.id.orDefault(), data.answerer?.uid ?: 0,
                                ShareContent(
                                    mShareTitle,
                                    ClickType.VOICE_QA + data.id,
                                    "${data.totalAnswers}个回答"
                                ),
                                4,
                                object : ActionCallback {
                                    // Follow and block state are written onto the same AnswerBean
                                    // held in mAnswerList. Only a delete triggers a redraw, using
                                    // the holder's position at callback time.
                                    override fun stateIsSuccess(bean: ClickState) {
                                        data.answerer?.followed = bean.followed
                                        data.answerer?.blacked = bean.blockState
                                        if (bean.deleteState) {
                                            mLoadMore?.notifyItemChanged(holder.adapterPosition)
                                        }
                                    }
                                }
                            )
                            it.add(
                                dia, "share"
                            )
                            // Lets the dialog be added even after the activity has saved its
                            // state. No dialog is shown when the context is not a
                            // FragmentActivity.
                            it.commitAllowingStateLoss()
                        }
                    // Sent on every share tap, whether or not the dialog could be shown.
                    EventTracker.onEvent(
                        "content_click", hashMapOf(
                            "part" to "post_detail_${data.id}",
                            "position" to when (mPosition) {
                                0 -> "post_list_newest"
                                1 -> "post_list_hot"
                                else -> ""
                            },
                            "element" to "share"
                        )
                    )
                }

                // The like animation is attached only when an ArticleRl was supplied.
                articleRl?.let {
                    tv_like.bindLikeAnimation(it) { data.liked == true }
                }
                // Icon and text colour mirror the stored liked flag. They are reset in both
                // branches because views are recycled.
                if (data.liked == true) {
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.list_liked
                        ), null, null, null
                    )
                    tv_like.setTextColor(ColorUtils.getColor(context, R.color.color_F0A4AD))
                } else {
                    tv_like.setTextColor(ColorUtils.getColor(context, R.color.color_999999))
                    tv_like.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.list_like
                        ), null, null, null
                    )
                }
                val likes = data.totalLikes.orDefault()

                // A count of zero or null shows the placeholder label instead of a number.
                tv_like.text = if (likes > 0) likes.toString() else "点赞"
                tv_like.setOnClickListener {
                    // The bound position travels in the ClickState. No request is sent when the id
                    // is null, and nothing changes here until the observer in init receives the
                    // result.
                    if (data.liked == true) {//已经点赞
                        data.id?.toInt()?.let { id ->
                            mVM.unFavrite(
                                id, 14, ClickState(
                                    position,
                                    data.liked!!,
                                    data.answerer?.blacked == true, false, false, false
                                )
                            )
                        }
                    } else {//没点赞
                        data.id?.toInt()?.let { id ->
                            mVM.favrite(
                                id, 14, ClickState(
                                    position,
                                    data.liked == true,
                                    data.answerer?.blacked == true, false, false, false
                                )
                            )
                        }
                    }
                }

                val comments = data.totalComments.orDefault()

                // Same rule as likes: zero or null comments show the placeholder.
                tv_comment.text = if (comments > 0) comments.toString() else "评论"

                // Tapping anywhere else on the row opens the answer detail by id.
                setOnClickListener {
                    ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                        .withInt("answerId", data.id.orDefault())
                        .navigation()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_answer_tab,
                parent, false
            )
        )
    }

    // Counts only this list; any extra rows added by the load-more wrapper are not included.
    override fun getItemCount(): Int {
        return mAnswerList.size
    }
}
