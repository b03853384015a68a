/*
 * Shows one comment in detail: its author, text and like count, the item it replies to, and a
 * paged list of replies under it. Pull-to-refresh sends two CommentViewModel requests, one for the
 * detail and one for the first list page, and their LiveData results arrive in onDetailResult and
 * onListResult. Like taps go through CommunityViewModel, and the answer comes back through
 * whetherSuccess into onLikeResult. The like and copy actions read the Comment held in
 * commentInfo, which only a successful detail result fills. A "login" EventBus message starts the
 * refresh again.
 */
package com.welreno.dynamic.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.ColorUtils
import com.obtenia.ydlcommon.utils.TextFormatUtil
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.CommentAdapter
import com.welreno.dynamic.databinding.ActivityCommentDetailBinding
import com.welreno.dynamic.dialog.CopyDialog
import com.welreno.dynamic.dialog.PublishCommentDialog
import com.welreno.dynamic.fragment.CommentBlock
import com.welreno.dynamic.viewmodel.CommentViewModel
import com.welreno.dynamic.viewmodel.CommunityViewModel
import de.greenrobot.event.EventBus
import event.EventMessage
import ext.gone
import ext.toSafeInt
import ext.visible
import entity.ClickState
import model.Comment
import model.CommentList
import result.ApiResult

/**
 * ARouter can open this screen by this path; start() in the companion object opens it with a plain
 * Intent.
 */
@Route(path = "/dynamic/CommentDetailActivity")
class CommentDetailActivity : BaseActivityWithViewBinding<ActivityCommentDetailBinding>() {

    /**
     * Holds the detail and list requests and the paging counter mPageNo that onListResult checks.
     */
    val mViewModel: CommentViewModel by viewModels { BaseViewModel.provideViewModel(CommentViewModel(this)) }
    private val mCommunityViewModel: CommunityViewModel by viewModels { BaseViewModel.provideViewModel(CommunityViewModel(this)) }
    /**
     * Stays null until the first successful detail result. onLikeResult then changes liked and
     * totalLikes on this object in place, so the label can be redrawn without fetching again.
     */
    private var commentInfo: Comment? = null
    override fun turnOnImmersiveStatusBar()=true

    override fun setStatusBarBlackFont()=true

    /**
     * Built lazily, so binding is first read when initViewAndData assigns it to
     * recyclerView.adapter.
     */
    private val mAdapter by lazy {
        val adapter = CommentAdapter(binding.articlerl,this,this).apply {
            mBlock = object :CommentBlock{
                override fun onCommentDeleted(position: Int) {

                }

                // Scrolls the outer scroll view by the nested reply list's current height minus
                // the given height. For example, a list 480px tall and height 300 scrolls down
                // 180px. If the row at position is not laid out, findViewByPosition returns null
                // and nothing scrolls.
                override fun onReplyPublished(position: Int, height: Int) {
                    var layoutManager = binding.recyclerView.layoutManager
                    if (layoutManager != null) {
                        val crtView = layoutManager.findViewByPosition(position)
                        if (crtView != null) {
                            val recyclerView = crtView.findViewById<RecyclerView>(com.welreno.dynamic.R.id.recyclerView)
                            binding.scrollView.scrollBy(0,recyclerView.height-height)
                        }
                    }
                }

            }
        }
        // The wrapper adds the footer and the load-more trigger, and the inner CommentAdapter gets
        // a reference back to it through mLoadMore. onLoadMore calls getCommentList() with no
        // arguments, unlike the refresh call, which passes the id, 2 and true.
        LoadMoreWrapper(this,adapter).apply {
            (innerAdapter as? CommentAdapter)?.mLoadMore = this
            setCustomNoMoreView(LayoutInflater.from(this@CommentDetailActivity).inflate(com.welreno.dynamic.R.layout.community_foot_view, null, false))
            setOnLoadListener(object :LoadMoreWrapper.OnLoadListener{
                override fun onLoadMore() {
                    mViewModel.getCommentList()
                }

                override fun onRetry() {

                }

            })
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initViewAndData(bundle: Bundle?) {
        // Falls back to -1 when the extra is missing, and that value is sent as is to
        // getCommentDetail on each refresh.
        val commentId = intent.getIntExtra("commentId", -1)
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                // copyDialog is null when no detail has loaded yet or the content is null, and
                // that null is still passed to showFragment.
                val copyDialog= commentInfo?.content?.let { content -> CopyDialog.newInstance(content) }
                showFragment(copyDialog,"copyDialog")
            }
            // Chooses the call from the liked flag currently cached: a liked comment is unliked,
            // anything else is liked. This inner commentId is the loaded comment's id and shadows
            // the id read from the intent.
            tvLike.setOnClickListener {
                val isFirst = commentInfo?.liked ?: false
                val commentId = commentInfo?.id.toSafeInt()
                if (isFirst) {
                    val clickState=ClickState(0, false, false, false, false, commentInfo?.liked ?: false)
                    mCommunityViewModel.unFavrite(commentId, 21,clickState)
                } else {
                    val clickState=ClickState(0, false, false, false, false, commentInfo?.liked ?: false)
                    mCommunityViewModel.favrite(commentId, 21,clickState)
                }
            }
            // Starts the first load. The listener set next sends both the detail request and the
            // first-page list request on each refresh.
            srl.autoRefresh()
            srl.setOnRefreshListener {
                mViewModel.getCommentDetail(commentId)
                    mViewModel.getCommentList(commentId, 2, true)
            }
            recyclerView.adapter = mAdapter


        }
        // Only non-null results reach onLikeResult.
        mCommunityViewModel.run {
            whetherSuccess.observe(this@CommentDetailActivity){
                it?.run {
                    onLikeResult(this)
                }
            }
        }
        mViewModel.run {
            mDetailLiveData.observe(this@CommentDetailActivity) {
                onDetailResult(it)
            }
            mListLiveData.observe(this@CommentDetailActivity) {
                onListResult(it)
            }
        }
    }

    /**
     * Stops the refresh indicator before anything else, so it also stops when the result is null
     * or not a success. Only SUCCESS with non-null data updates the screen.
     */
    private fun onDetailResult(resultStatus: ApiResult<*>?) {
        binding.srl.let {
            if (it.isRefreshing){
                it.finishRefresh()
            }
        }
        resultStatus ?: return
        when (resultStatus.status) {
            ApiRequestStatus.SUCCESS -> {
                val commentInfo = resultStatus.data as Comment? ?: return
                commentInfo.apply {
                    this@CommentDetailActivity.commentInfo = this
                    binding.tvLike.apply {
                        // A null or zero totalLikes shows the word "点赞" instead of a number. For
                        // example, 0 shows "点赞" and 12 shows "12".
                        text ="${if (totalLikes != null) { if (totalLikes==0) "点赞"  else String.format("%s", totalLikes) } else "点赞" }"
                        val drawable = if (liked == true){
                            ColorUtils.getDrawable(this@CommentDetailActivity,R.drawable.non_list_liked)
                        } else{
                            ColorUtils.getDrawable(this@CommentDetailActivity,R.drawable.non_list_like)
                        }
                        setLeftCompoundDrawablesWithIntrinsicBounds(drawable)
                    }
                    Glide.with(this@CommentDetailActivity).load(this.poster?.avatar).into(binding.ivIcon)
                    binding.tvName.text=this.poster?.nickName
                    // Shows createTimeDesc when it is non-empty and otherwise the raw createTime,
                    // followed by the IP address.
                    binding.tvInfo.text="${if (this.createTimeDesc.isNullOrEmpty())this.createTime else this.createTimeDesc}  IP:${this.ipAddress}"
                    binding.tvContent.text= TextFormatUtil.format(this@CommentDetailActivity,this.content,binding.tvContent.textSize.toInt())
                }
                // relation is the item this comment replies to. When it is present, the preview
                // group is shown, and tapping it opens VoiceDetailActivity for type 1 or the
                // AnswerDetailActivity route with answerId for any other type.
                commentInfo.relation?.run {
                    binding.group.visible()
                    binding.tvContent1.gravity= Gravity.START
                    Glide.with(this@CommentDetailActivity).load(this.poster?.avatar).into(binding.ivIcon1)
                    binding.tvName1.text=this.poster?.nickName
                    binding.tvInfo1.text=if (this.createTimeDesc.isNullOrEmpty())this.createTime?.toString() else this.createTimeDesc
                    binding.tvContent1.text= TextFormatUtil.format(this@CommentDetailActivity,this.content,binding.tvContent1.textSize.toInt())
                    binding.clComment.setOnClickListener {
                    if (type==1){
                            VoiceDetailActivity.start(mContext,id.toSafeInt(),false)
                        }else{
                            ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                                .withInt("answerId",id.toSafeInt())
                                .navigation()
                        }
                    }
                    // Gives the reply adapter the related item's id as mEntityId and this
                    // comment's poster as mPoster, then redraws the whole list. The value of the
                    // when expression is not used.
                    val value = mAdapter.innerAdapter
                    when(value){
                        is CommentAdapter ->{
                            value.mEntityId = this.id.toSafeInt()
                            value.mPoster = commentInfo.poster
                            mAdapter.notifyDataSetChanged()
                            value
                        }
                        else -> null
                    }
                } ?: let {
                    // With no relation, the preview group is hidden and a centred "原内容已删除" text
                    // takes its place.
                    binding.group.gone()
                    binding.tvContent1.gravity= Gravity.CENTER
                    binding.tvContent1.text="原内容已删除"
                }

            }
            else -> {}

        }
    }

    /**
     * Acts only on SUCCESS with a non-null CommentList whose list is non-null. Page 1 clears the
     * adapter first, so a refresh replaces the rows instead of adding to them.
     */
    private fun onListResult(resultStatus: ApiResult<*>?) {
        resultStatus ?: return
        when (resultStatus.status) {
            ApiRequestStatus.SUCCESS -> {
                val commentList = resultStatus.data as CommentList?
                commentList?.let {
                    val innerAdapter = mAdapter.innerAdapter
                    val adapter = when(innerAdapter){
                        is CommentAdapter ->{
                            innerAdapter
                        }
                        else ->{
                            null
                        }
                    }
                    it.run {
                        this.list?.let {commentList->
                            adapter?.apply {
                                if (mViewModel.mPageNo == 1) {
                                    clear()
                                }
                                mCommentType=2
                                addCommentList(commentList)
                                // Compares the rows gathered so far with the server total. With a
                                // total of 25, a first page of 20 shows load-more, and the next
                                // page reaching 25 shows load-complete.
                                if (mCommentList.size >= it.total.toSafeInt()) {
                                    mAdapter.showLoadComplete()
                                } else {
                                    mAdapter.showLoadMore()
                                }
                            }
                        }

                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Copies isLiked into commentInfo and moves totalLikes by one: 5 becomes 6 on a like, and 1
     * becomes 0 on an unlike, which then shows the "点赞" text. A null totalLikes stays null. Unlike
     * onDetailResult, this also sets the text colour.
     */
    private fun onLikeResult(resultStatus: ApiResult<*>?) {
        resultStatus ?: return
        when (resultStatus.status) {
            ApiRequestStatus.SUCCESS -> {
                val clickState = resultStatus.data as ClickState? ?: return
                commentInfo?.apply {
                    liked = clickState.isLiked
                    val isFirst =  clickState.isLiked
                    val addNum= if(isFirst){
                        1
                    }else{
                        -1
                    }
                    totalLikes =  totalLikes?.let {
                       addNum + it
                    }
                }
                binding.tvLike.apply {
                    text ="${if (commentInfo?.totalLikes != null) { if (commentInfo?.totalLikes==0) "点赞"  else String.format("%s", commentInfo?.totalLikes) } else "点赞" }"
                }
                if (commentInfo?.liked==true){
                    binding.tvLike.setLeftCompoundDrawablesWithIntrinsicBounds(ColorUtils.getDrawable(this@CommentDetailActivity,R.drawable.non_list_liked))
                    binding.tvLike.setTextColor(getColor(R.color.color_F0A4AD))
                }
                else{
                    binding.tvLike.setLeftCompoundDrawablesWithIntrinsicBounds(ColorUtils.getDrawable(this@CommentDetailActivity,R.drawable.non_list_like))
                    binding.tvLike.setTextColor(getColor(R.color.color_999999))
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onEvent receives messages while the
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the MMKV entry stored under PublishCommentDialog's last-input key when this
        // screen is destroyed.
        MMKV.defaultMMKV().removeValueForKey(PublishCommentDialog.getLastInputCommentKey())
        EventBus.getDefault().unregister(this)
    }

    //登录成功之后重新请求
    fun onEvent(eventMessage: EventMessage) {
        // Any other action is ignored. "login" reloads both the detail and the reply list through
        // the refresh listener.
        if ("login" == eventMessage.action()) {
                binding.srl.autoRefresh()
        }
    }

    override fun getViewBinding(): ActivityCommentDetailBinding =
        ActivityCommentDetailBinding.inflate(LayoutInflater.from(this))

    companion object {
        // Puts commentId as the extra that initViewAndData reads back with a default of -1.
        fun start(context: Context,commentId: Int) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra("commentId",commentId)
            context.startActivity(intent)
        }
    }
}
