/*
 * Shows a paged list of question-and-answer cards whose data comes from QATabViewModel and is
 * drawn by AnswerTabAdapter inside a LoadMoreWrapper. The "position" argument picks the source: -1
 * loads the user's collected answers, and any other value loads the QA list for that tab. Tab 1
 * also requests a member ranking, which is drawn inside the second card. onViewCreated builds the
 * adapter chain and observes mAnswerLiveData and mRankingLiveData; refresh asks for the first page
 * and the load-more listener asks for later ones. A shared panel (exceptionUI) takes the list's
 * place when the device is offline, a request fails, or the first page is empty.
 */
package com.welreno.dynamic.fragment.qa

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.adapter.LabelAdapter
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.bean.community.CommunityMember
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.CircleImageView
import com.obtenia.ydlcommon.view.EmojiExpandableTextView
import com.obtenia.ydlcommon.view.YDLDefaultProgressBar
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.obtenia.ydlcommon.utils.NetworkUtils
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.FragmentAnswerTabBinding
import com.welreno.dynamic.fragment.getTagBackgroundRes
import com.welreno.dynamic.fragment.startExpertChat
import com.welreno.dynamic.viewmodel.QATabViewModel
import com.welreno.user.api.service.IUserService
import com.obtenia.ydlcommon.modular.ServiceLocator
import bean.AnswerDetail
import ext.dp2px
import ext.gone
import ext.limitLength
import ext.toIntOrDefault
import ext.visible
import com.welreno.dynamic.navigation.DynamicNavigator
import kotlin.math.ceil

class QATabFragment : BaseFragmentWithViewBinding<FragmentAnswerTabBinding>() {


    companion object {

        /**
         * Stores the tab index in the arguments under "position". onViewCreated reads it back and
         * uses -2 when the fragment has no arguments.
         */
        fun newInstance(position: Int): QATabFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = QATabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * -1 selects collection mode, both here and in AnswerTabAdapter. onViewCreated overwrites it
     * before any request is made.
     */
    private var mPosition = -1

    /**
     * Assigned only in onViewCreated, so both observers and the load listener depend on that call
     * having run first.
     */
    private lateinit var mAdapter: LoadMoreWrapper

    /**
     * Passed to AnswerTabAdapter's constructor inside onViewCreated, so it must be set before the
     * view is created to reach the adapter.
     */
    var mArticleRl: ArticleRl? = null

    /**
     * Run after refresh() when the retry button of the error panel is tapped. mRefreshBlock runs
     * on every answer emission while the view model's page number is 1, and that includes LOADING.
     */
    var mBlock: (() -> Unit)? = null
    var mRefreshBlock: (() -> Unit)? = null

    /**
     * Limits the progress dialog to the first load: the first ERROR or SUCCESS clears it, and
     * later LOADING states show nothing.
     */
    private var mIsFirst = true

    /**
     * The factory builds QATabViewModel with this fragment as its argument and hands it to
     * BaseViewModel.provideViewModel.
     */
    private val mViewModel by viewModels<QATabViewModel> { BaseViewModel.provideViewModel(QATabViewModel(this)) }

    /**
     * tab holds the fragment's position. -1 forces the item_qa_tab_1 layout, skips every tracking
     * event, and hides the ranking block. Change notifications go through mLoadMore, the wrapper
     * that is actually attached to the RecyclerView.
     */
    class AnswerTabAdapter(private val tab: Int, private val articleRl: ArticleRl?) :
        RecyclerView.Adapter<AnswerTabAdapter.VH>() {
        /**
         * Left public because the fragment compares its size with the page total to decide whether
         * more pages exist.
         */
        val mQAList = mutableListOf<AnswerDetail>()
        /**
         * Read only when binding the row at adapter position 1.
         */
        private val mRankingList = mutableListOf<CommunityMember>()
        var mLoadMore: LoadMoreWrapper? = null

        @SuppressLint("NotifyDataSetChanged")
        fun addQAList(qaList: List<AnswerDetail>) {
            val size = this.mQAList.size
            this.mQAList.addAll(qaList)
            if (size == 0) {
                mLoadMore?.notifyDataSetChanged()
            } else {
                mLoadMore?.notifyItemRangeInserted(size, qaList.size)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearQAList() {
            // Called for page 1 so that a refresh replaces the rows instead of adding to them.
            this.mQAList.clear()
            mLoadMore?.notifyDataSetChanged()
        }

        /**
         * Rebinds only row 1, because no other row draws the ranking.
         */
        fun setRankingList(memberList: List<CommunityMember>) {
            this.mRankingList.clear()
            this.mRankingList.addAll(memberList)
            notifyItemChanged(1)
        }

        /**
         * Outside collection mode, view type 1 (row 1) gets item_qa_tab_2, which is the layout the
         * ranking views are looked up in.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(LayoutInflater.from(parent.context).inflate(
                if (tab == -1) R.layout.item_qa_tab_1 else if (viewType == 1) R.layout.item_qa_tab_2 else R.layout.item_qa_tab_1
                , parent, false))

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: VH, position: Int) = holder.itemView.run {

            val qa = mQAList.getOrNull(holder.adapterPosition) ?: return@run
            val cl = findViewById<ConstraintLayout>(R.id.cl)
            cl.setPadding(
                cl.paddingLeft,
                (if (position == 0) 12.dp2px() else 24.dp2px()).toInt(),
                cl.paddingRight,
                cl.paddingBottom
            )
            // 标题
            findViewById<TextView>(R.id.tv_title).text = qa.title
            // Opens the question page with the question id, but the tracked event records the
            // answer id. The event's "position" is "post_list_newest" for tab 0 and
            // "post_list_recommender" for any other tab except -1.
            findViewById<TextView>(R.id.tv_title).setOnClickListener {
                ARouter.getInstance().build("/dynamic/QuestionDetailActivity")
                    .withInt("questionId", qa.id.toIntOrDefault()).navigation()

                if (tab != -1) {
                    EventTracker.onEvent(
                        "post_click", hashMapOf(
                            "part" to "q_a",
                            "position" to if (tab == 0) "post_list_newest" else "post_list_recommender",
                            "element" to "post",
                            "post_id" to qa.answer?.id.toIntOrDefault()
                        )
                    )
                }
            }
            // 话题标签
            if (qa.tagInfo?.isEmpty() != false) {
                // Reached when tagInfo is null or empty, because null?.isEmpty() yields null and
                // null != false is true.
                findViewById<RecyclerView>(R.id.rv_label).gone()
            } else {
                findViewById<RecyclerView>(R.id.rv_label).visible()
                // A new LabelAdapter is created on every bind.
                findViewById<RecyclerView>(R.id.rv_label).adapter = LabelAdapter(qa.tagInfo!!)
            }
            // 来自话题
            val topic = qa.topic
            if (topic == null) {
                findViewById<TextView>(R.id.tv_topic).gone()
            } else {
                findViewById<TextView>(R.id.tv_topic).visible()
                findViewById<TextView>(R.id.tv_topic).text = topic.name.limitLength(8)
                findViewById<TextView>(R.id.tv_topic).setOnClickListener {
                    // A null topic id makes the click do nothing.
                    topic.id?.toInt()?.let { topicId ->
                        ARouter.getInstance().build("/dynamic/TopicDetailActivity")
                            .withInt("topicId", topicId).navigation()
                    }
                }
            }
            // 来自星球
            val planet = qa.planet
            if (planet == null) {
                findViewById<TextView>(R.id.tv_planet).gone()
            } else {
                findViewById<TextView>(R.id.tv_planet).visible()
                findViewById<TextView>(R.id.tv_planet).text = planet.name.limitLength(8)
                findViewById<TextView>(R.id.tv_planet).setOnClickListener {
                    // As with the topic, a null planet id makes the click do nothing.
                    planet.id?.toInt()?.let { planetId ->
                        ARouter.getInstance()
                            .build("/dynamic/PlanetDetailActivity")
                            .withInt("planetId", planetId).navigation()
                    }
                }
            }
            // 描述
            val strBuilder = StringBuilder()
            // Each count is shown only when it is above zero, and "· " is added only after earlier
            // text. Example: views 0, likes 5, comments 2 gives "5 赞同 · 2 评论". The raw field value
            // is appended, not the converted int.
            if (qa.answer?.totalViews.toIntOrDefault() > 0) {
                strBuilder.append(qa.answer?.totalViews)
                strBuilder.append(" 看见 ")

            }
            if (qa.answer?.totalLikes.toIntOrDefault() > 0) {
                if (strBuilder.isNotEmpty()) {
                    strBuilder.append("· ")
                }
                strBuilder.append(qa.answer?.totalLikes)
                strBuilder.append(" 赞同 ")

            }
            if (qa.answer?.totalComments.toIntOrDefault() > 0) {
                if (strBuilder.isNotEmpty()) {
                    strBuilder.append("· ")
                }
                strBuilder.append(qa.answer?.totalComments)
                strBuilder.append(" 评论")

            }
            // All three counts zero or missing hides the line.
            if (strBuilder.isEmpty()) {
                findViewById<TextView>(R.id.tv_desc).gone()
            } else {
                findViewById<TextView>(R.id.tv_desc).visible()
                findViewById<TextView>(R.id.tv_desc).text = strBuilder

            }
            // 跳转
            setOnClickListener {
                // The card click and the expand-text click share this route and the same event.
                ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                    .withInt("answerId", qa.answer?.id.toIntOrDefault()).navigation()
                onAnswerDetailEvent(qa)
            }
            // 头像
            Glide.with(this).load(qa.answer?.answerer?.avatar).into(findViewById<CircleImageView>(R.id.iv_icon))
            // name
            findViewById<TextView>(R.id.tv_name).text = qa.answer?.answerer?.nickName
            // Nothing happens when anonymous is true or null. A non-anonymous expert opens an H5
            // page made of expertHost followed by doctorId, and other users open the personal page
            // by uid.
            findViewById<Layer>(R.id.layer).setOnClickListener {
                if (qa.answer?.anonymous == false) {
                    if (qa.answer?.answerer?.expert == true) {
                        //跳转h5
                        NewH5Activity.start(
                            context, H5Params(
                                "${DynamicNavigator.expertHost}${qa.answer?.answerer?.doctorId}", ""
                            )
                        )
                    } else {
                        ARouter.getInstance()
                            .build("/dynamic/PersonalDetailActivity")
                            .withInt("uid", qa.answer?.answerer?.uid.toIntOrDefault()).navigation()
                    }
                    // The avatar event is sent for both the expert and the non-expert route, but
                    // never in collection mode.
                    if (tab != -1) {
                        EventTracker.onEvent(
                            "content_click", hashMapOf(
                                "part" to "q_a",
                                "position" to if (tab == 0) "post_list_newest" else "post_list_recommender",
                                "element" to "avatar",
                                "content" to qa.answer?.id.toIntOrDefault(),
                                "publisher" to qa.answer?.answerer?.uid.toIntOrDefault(),
                            )
                        )
                    }
                }
            }
            // tag
            val tag = qa.answer?.answerer?.tags?.getOrNull(0)
            // Only the answerer's first tag is shown, and its badge background comes from
            // getTagBackgroundRes.
            if (tag.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_label_1).gone()
            } else {
                findViewById<TextView>(R.id.tv_label_1).visible()
                findViewById<TextView>(R.id.tv_label_1).text = tag
                findViewById<TextView>(R.id.tv_label_1).setBackgroundResource(tag.getTagBackgroundRes())
            }
            // 展开内容
            findViewById<EmojiExpandableTextView>(R.id.tv_expand).setContent(qa.answer?.content)

            // Tapping expand or contract opens the answer detail instead of toggling in place, and
            // sends the same event as the card click.
            findViewById<EmojiExpandableTextView>(R.id.tv_expand).setExpandOrContractClickListener(
                {
                    ARouter.getInstance().build("/dynamic/AnswerDetailActivity")
                        .withInt("answerId", qa.answer?.id.toIntOrDefault()).navigation()
                    onAnswerDetailEvent(qa)
                }, false
            )

            // The ranking block appears only in row 1 outside collection mode. spanCount is
            // ceil(size / 2): 5 members give 3 spans and 4 give 2. The as? cast skips this when
            // the layout manager is not a GridLayoutManager.
            if (holder.adapterPosition == 1 && tab != -1) {
                if (mRankingList.isEmpty()) {
                    findViewById<TextView>(R.id.tv_tip).gone()
                    findViewById<RecyclerView>(R.id.recyclerView).gone()
                } else {
                    findViewById<TextView>(R.id.tv_tip).visible()
                    findViewById<RecyclerView>(R.id.recyclerView).visible()
                    (findViewById<RecyclerView>(R.id.recyclerView).layoutManager as? GridLayoutManager)?.spanCount =
                        ceil((mRankingList.size.toFloat() / 2)).toInt()
                    findViewById<RecyclerView>(R.id.recyclerView).adapter =
                        RankAdapter(mRankingList)
                }

            }
        }

        /**
         * Shared by the card click and the expand click, and skipped in collection mode.
         */
        private fun onAnswerDetailEvent(qa: AnswerDetail) {
            if (tab != -1) {
                EventTracker.onEvent(
                    "post_click", hashMapOf(
                        "part" to "q_a",
                        "position" to if (tab == 0) "post_list_newest" else "post_list_recommender",
                        "element" to "post",
                        "post_id" to qa.answer?.id.toIntOrDefault()
                    )
                )
            }
        }

        /**
         * Row 1 is type 1 in every mode. Collection mode overrides the layout choice in
         * onCreateViewHolder instead.
         */
        override fun getItemViewType(position: Int) = if (position == 1) 1 else 0

        /**
         * Counts only answers; the load-more footer comes from LoadMoreWrapper.
         */
        override fun getItemCount() = mQAList.size

        inner class VH(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Binds one member card per ranking entry. The list is the adapter's own ranking list, passed
     * in directly.
     */
    class RankAdapter(private val memberList: List<CommunityMember>) :
        RecyclerView.Adapter<RankAdapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_qa_hot, parent, false)
            )

        override fun onBindViewHolder(holder: VH, position: Int) = holder.itemView.run {
            val member = memberList.getOrNull(position) ?: return@run
            Glide.with(this).load(member.avatar).into(findViewById<ImageFilterView>(R.id.iv_icon_hot))
            findViewById<TextView>(R.id.tv_name_hot).text = member.nickName
            findViewById<TextView>(R.id.tv_level_hot).text = member.tags?.getOrNull(0)
            // Only the two labels are coloured. The first span covers "帮助", and the second covers
            // the two characters starting at "收", so "收获" is coloured and the numbers keep the
            // default colour.
            val ss = SpannableString("帮助 ${member.totalHelps}人  收获 ${member.totalLikes}赞")
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_991C1F28, null)),
                0, 2, 0
            )
            val length = ss.indexOf("收")
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_991C1F28, null)),
                length, length + 2, 0
            )
            findViewById<TextView>(R.id.tv_info_hot).text = ss
            (findViewById<TextView>(R.id.tv_chat_hot)).visibility = if (member.showChat == false) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_chat_hot).setOnClickListener {
                // The event sends the signed-in user's uid, or an empty string when there is no
                // user info.
                startExpertChat(context, member.uid.toString())
                EventTracker.onEvent(
                    "private_chat_click", hashMapOf(
                        "part" to "q_a",
                        "position" to "answer_rank",
                        "element" to "private_chat",
                        "uid" to (ServiceLocator.getService(IUserService::class.java)
                            .userInfo?.uid ?: ""),
                        "doctor_id" to member.uid.toIntOrDefault()
                    )
                )
            }
            // Tapping the whole card opens the expert H5 page from doctorId, while the chat button
            // uses uid.
            findViewById<ConstraintLayout>(R.id.cl_expert).setOnClickListener {
                NewH5Activity.start(context, H5Params("${DynamicNavigator.expertHost}${member.doctorId}", ""))
                EventTracker.onEvent(
                    "doctor_card_click", hashMapOf(
                        "part" to "q_a",
                        "position" to "answer_rank",
                        "element" to "doctor_card",
                        "doctor_id" to member.doctorId.toIntOrDefault()
                    )
                )
            }
        }

        override fun getItemCount() = memberList.size

        inner class VH(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Reads the tab index first, then either shows the offline panel or starts loading, then
     * builds the adapter and attaches the observers. The first response can be requested before
     * observation begins, because LiveData hands its latest value to an observer once it becomes
     * active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A networkType of 0 is treated as offline: the retry button reloads and then runs mBlock.
        mPosition = arguments?.getInt("position") ?: -2

        if (NetworkUtils.networkType(context) == 0) {
            exceptionUI(R.drawable.icon_network, "网络开小差咯", "重新加载") {
                refresh()
                mBlock?.invoke()
            }
        } else {
            binding.include.scrollView.gone()
            refresh()
        }

        binding.recyclerView.run {
            // The inner adapter gets a reference back to the wrapper, so addQAList and clearQAList
            // notify the adapter that the RecyclerView actually holds.
            mAdapter =
                LoadMoreWrapper(this@QATabFragment.context, AnswerTabAdapter(mPosition, mArticleRl)).apply {
                    (innerAdapter as? AnswerTabAdapter)?.mLoadMore = this
                    val customNoMoreView = LayoutInflater.from(this@QATabFragment.context).inflate(
                        R.layout.community_foot_view, null, false
                    )
                    setCustomNoMoreView(customNoMoreView)
                    // The footer text stays hidden until a load-more starts.
                    hideLoadText()
                }
            adapter = mAdapter
        }
        mAdapter.setOnLoadListener(object : LoadMoreWrapper.OnLoadListener {
            // Requests the next page. The false flag, or no argument in collection mode, is what
            // separates these calls from refresh().
            override fun onLoadMore() {
                mAdapter.showLoadText()
                if (mPosition == -1) {
                    mViewModel.getMyCollectAnswerList()
                } else {
                    mViewModel.getQAList(mPosition, false)
                }
            }

            override fun onRetry() {
            }

        })
        // Handles every answer-page state and decides between the list, the empty panel and the
        // error panel.
        mViewModel.mAnswerLiveData.observe(viewLifecycleOwner) {

            // This check runs before the status switch, so mRefreshBlock runs for LOADING as well
            // as for the first-page result.
            if (mViewModel.mPageNo == 1) {
                mRefreshBlock?.invoke()
            }
            when (it?.status) {
                ApiRequestStatus.LOADING -> {
                    if (mIsFirst) {
                        YDLDefaultProgressBar.showProgress(childFragmentManager, 1)
                    }
                }
                // An error on any page, even a later one, replaces the whole list with the retry
                // panel.
                ApiRequestStatus.ERROR -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    if (mIsFirst) {
                        mIsFirst = false
                    }
                    exceptionUI(R.drawable.icon_network, "网络开小差咯", "重新加载") {
                        refresh()
                        mBlock?.invoke()
                    }
                }
                ApiRequestStatus.SUCCESS -> {
                    YDLDefaultProgressBar.dismissCurrent()
                    if (mIsFirst) {
                        mIsFirst = false
                    }
                    it.data?.let { page ->
                        val adapter = mAdapter.innerAdapter as? AnswerTabAdapter ?: return@let
                        if (mViewModel.mPageNo == 1) {
                            adapter.clearQAList()
                        }
                        // A first page with no items shows the empty panel without a button, and
                        // its text depends on collection mode. A later empty page falls through to
                        // the total check.
                        if (page.list.isNullOrEmpty() && mViewModel.mPageNo == 1) {
                            exceptionUI(
                                R.drawable.icon_empty,
                                if (mPosition == -1) "暂无收藏记录" else "此刻心情,随时记录"
                            )
                            return@let
                        }
                        binding.recyclerView.visible()
                        binding.include.scrollView.gone()
                        if (!page.list.isNullOrEmpty()) {
                            adapter.addQAList(page.list!!)
                        }
                        // Stops paging once the held items reach the server total. For example, a
                        // total of 25 with 20 held shows load-more again, and 25 held shows the
                        // complete footer.
                        if (adapter.mQAList.size >= page.total.toIntOrDefault()) {
                            mAdapter.showLoadComplete()
                            return@let
                        }
                        mAdapter.hideLoadText()
                        mAdapter.showLoadMore()
                    }
                }
                else -> {

                }
            }
        }
        // Only SUCCESS is handled; loading and errors leave the ranking as it was.
        mViewModel.mRankingLiveData.observe(viewLifecycleOwner) {
            when (it?.status) {
                ApiRequestStatus.SUCCESS -> {
                    it.data?.let { ranking ->
                        val adapter = mAdapter.innerAdapter as? AnswerTabAdapter ?: return@let
                        adapter.setRankingList(ranking)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the list and shows the panel with the given icon and text. The button appears only
     * when buttonText is non-empty, and tapping it shows the progress dialog before running block.
     * The answer observer closes that dialog on ERROR or SUCCESS.
     */
    private fun exceptionUI(
        @DrawableRes icon: Int, text: String, buttonText: String? = null, block: () -> Unit = {}
    ) {
        binding.recyclerView.gone()
        binding.include.scrollView.visible()
        binding.include.ivEmpty.setImageResource(icon)
        binding.include.tvEmpty.text = text
        if (buttonText.isNullOrEmpty()) {
            binding.include.tvEmptyButton.gone()
        } else {
            binding.include.tvEmptyButton.visible()
            binding.include.tvEmptyButton.text = buttonText
            binding.include.tvEmptyButton.setOnClickListener {
                YDLDefaultProgressBar.showProgress(childFragmentManager, 1)
                block()
            }
        }
    }

    /**
     * The true flag separates these calls from the load-more calls. Only tab 1 requests the
     * ranking, together with its list.
     */
    fun refresh() {
        if (mPosition == -1) {
            mViewModel.getMyCollectAnswerList(true)
        } else {
            mViewModel.getQAList(mPosition, true)
            if (mPosition == 1) {
                mViewModel.getRankingList()
            }
        }
    }

    /**
     * Returns null when the fragment has no context. It inflates with the fragment's context and
     * ignores the inflater and container it is given.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnswerTabBinding? {
        return context?.let {
            FragmentAnswerTabBinding.inflate(LayoutInflater.from(context))
        }
    }
}
