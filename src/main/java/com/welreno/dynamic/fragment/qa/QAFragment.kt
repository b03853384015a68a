/*
 * Builds a question-and-answer screen with a header count, a list of recommended questions and two
 * tabbed child feeds. onViewCreated sets up the tab bar, shows the selected tab's child fragment,
 * wires pull-to-refresh and observes two view models' LiveData before firing the first requests.
 * Community data fills the header title, while the question list fills TopicAdapter rows that open
 * a detail route and log a click event. Child QATabFragment instances stay in childFragmentManager
 * under their tab title as tag and are shown or hidden rather than replaced.
 */
package com.welreno.dynamic.fragment.qa

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.utils.getClickBitmap
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.welreno.dynamic.R
import com.welreno.dynamic.databinding.FragmentQaBinding
import com.welreno.dynamic.viewmodel.CommunityViewModel
import com.welreno.dynamic.viewmodel.QAFragViewModel
import java.text.DecimalFormat
import ext.gone
import ext.toIntOrDefault
import ext.visible
import bean.AnswerDetail
import bean.TabEntity

class QAFragment:BaseFragmentWithViewBinding<FragmentQaBinding>(){
    /**
     * Handed to each QATabFragment when it is created, so it must be assigned before the first
     * setFragment call to reach the first tab.
     */
    var mArticleRl : ArticleRl ?= null

    /**
     * The factory lambda runs only when the view model is first created for this fragment, so the
     * instance built here is reused across view recreation.
     */
    private  val mQAViewModel by viewModels<QAFragViewModel> {
        BaseViewModel.provideViewModel(QAFragViewModel(this))
    }
    private val mCommunityViewModel by viewModels<CommunityViewModel> {
        BaseViewModel.provideViewModel(CommunityViewModel(this))
    }

    /**
     * Renders each AnswerDetail as one item_voice_recommend row and holds the list it was given,
     * so new data means a new adapter.
     */
    class TopicAdapter(private val mQuestionList : List<AnswerDetail>) : RecyclerView.Adapter<TopicAdapter.VH>(){
        class VH(view : View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.itemView?.apply {
                // getOrNull skips binding rather than throwing if the position is outside the
                // list.
                mQuestionList.getOrNull(position)?.let { answer ->
                    findViewById<TextView>(R.id.tv_recommend).text = getClickBitmap(R.drawable.icon_question, answer.title)
                    // With totalAnswers of 12 the text is "12 个回答", where the default from
                    // toIntOrDefault covers a missing or non-numeric count.
                    val countStr = SpannableString(answer.totalAnswers.toIntOrDefault().toString() + " 个回答")
                    countStr.run {
                        // Colours only the number and its trailing space: in "12 个回答", indexOf
                        // gives 3, so the span covers indices 0 to 2.
                        setSpan(ForegroundColorSpan(context.getColor(R.color.color_809EBD)), 0, indexOf("个"), 0)
                    }
                    findViewById<TextView>(R.id.tv_count).text = countStr
                    // The row's LinearLayout, not the whole item view, both navigates with the
                    // question id and records the click event.
                    findViewById<LinearLayout>(R.id.ll).setOnClickListener {
                        ARouter.getInstance().build("/dynamic/QuestionDetailActivity")
                            .withInt("questionId",answer.id.toIntOrDefault()).navigation()
                        EventTracker.onEvent("post_click",
                            hashMapOf(
                                "part" to "q_a",
                                "position" to "top_ask_list",
                                "element" to "ask",
                                "post_id" to answer.id.toIntOrDefault()
                            )
                        )
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_voice_recommend,parent,false)
            return VH(view)
        }

        override fun getItemCount(): Int {
            return mQuestionList.size
        }

    }


    // Shows the tab's child fragment (adding it on first use) and hides all others
    private fun setFragment(pos : Int){
        // The tab title doubles as the fragment tag, so position 0 and every other position map to
        // exactly two tags.
        val tag = if (pos == 0) "最新" else "推荐"
        val exitFragment =childFragmentManager.findFragmentByTag(tag)
        val newStateTransaction =  childFragmentManager.beginTransaction()
        // A fragment is added only the first time its tab is chosen; later selections just show
        // the instance already held by the manager.
        if (exitFragment == null){
            QATabFragment.newInstance(pos).apply {
                mArticleRl = this@QAFragment.mArticleRl
                // Lets the child fragment reload both the header count and the recommended
                // question list.
                mBlock = {
                    mCommunityViewModel.getCommunityData()
                    mQAViewModel.getRecommendQuestionList()
                }
            }.let {
                newStateTransaction.add(R.id.fl_container,it,tag)
            }

        }else{
            newStateTransaction.show(exitFragment)
        }
        // A newly added fragment is not yet in this list before commit, so every existing child is
        // hidden; otherwise all but the shown one are hidden.
        childFragmentManager.fragments.forEach {
            if (it != exitFragment)
                newStateTransaction.hide(it)
        }
        newStateTransaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.iTab.setTabData(arrayListOf<CustomTabEntity>(
                TabEntity( "最新", 0,0),
                TabEntity("推荐", 0,0))
        )
        // Selects index 1 so the second tab is the one shown first.
        binding.iTab.currentTab = 1
        binding.iTab.getTitleView(binding.iTab.currentTab)?.apply {
            textSize = 17f
        }
        setFragment(binding.iTab.currentTab)
        binding.iTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Resets every title to 16 before enlarging the selected one, so only one title is
                // ever at 17.
                binding.iTab.textsize = 16f
                binding.iTab.getTitleView(position)?.textSize = 17f
                setFragment(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Pull-to-refresh reloads both view models and asks each existing QATabFragment child to
        // refresh itself.
        binding.srl.setOnRefreshListener {
            mCommunityViewModel.getCommunityData(true)
            mQAViewModel.getRecommendQuestionList()
            childFragmentManager.fragments.forEach {
                (it as? QATabFragment)?.refresh()
            }
        }
        mCommunityViewModel.mCommunityLiveData.observe(viewLifecycleOwner){
            when(it?.status){
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data ?: return@observe
                    binding.include.tvTitle.visible()
                    binding.include.tvTitle?.apply {
                        // Groups digits in threes, so 1234567 is shown as "1,234,567".
                        val format = DecimalFormat("###,###,###")
                        val resultStr = format.format(data.totalQuestions.toIntOrDefault()) + " 个问题在这里收获了答案"
                        SpannableString(resultStr).apply {
                            val resultColor = view.resources.getColor(R.color.color_6EC8F9)
                            // The span ends at the first "个", so only the formatted count and the
                            // space after it are coloured.
                            setSpan(ForegroundColorSpan(resultColor), 0, indexOf("个"), 0)
                        }.let {
                            binding.include.tvTitle.setText(it)
                            binding.include.tvTitle.textSize = 18f
                            binding.include.tvTitle.setTextColor(this@QAFragment.resources.getColor(android.R.color.black))
                        }
                    }
                }
                ApiRequestStatus.ERROR -> {
                    binding.include.tvTitle.gone()
                }
                else -> {}
            }
        }

        mQAViewModel.mQuestionLiveData.observe(viewLifecycleOwner){
            // The refresh indicator is stopped here, on the question list's emissions, not on the
            // community data's.
            if (binding.srl.isRefreshing) binding.srl.finishRefresh()
            when(it?.status){
                ApiRequestStatus.SUCCESS -> {
                    val data = it.data ?: return@observe
                    // An empty list hides the question list, the same as an error.
                    if (data.isNullOrEmpty()){
                        binding.include.recyclerView1.gone()
                    }else{
                        binding.include.recyclerView1.visible()
                        binding.include.recyclerView1.adapter = TopicAdapter(it.data!!)

                    }
                }
                ApiRequestStatus.ERROR -> {
                    binding.include.recyclerView1.gone()
                }
                else -> {}
            }
        }
        // The initial request passes true, like the pull-to-refresh path, while the child
        // fragment's callback calls it with no argument.
        mCommunityViewModel.getCommunityData(true)
        mQAViewModel.getRecommendQuestionList()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQaBinding? {
        // Returns no binding when the fragment is not attached to a context, and inflates without
        // the container.
        val context = context ?: return null
        return FragmentQaBinding.inflate(LayoutInflater.from(context))
    }
}
