/*
 * Shows the answers to one question as a paged list in a RecyclerView, with AnswerAdapter wrapped
 * in a LoadMoreWrapper that adds the load-more and no-more footer. newInstance stores the position
 * and question id as arguments, and onViewCreated reads them back before it wires the adapter,
 * registers the load-more listener, starts observing QTabViewModel and asks for the first page.
 * Each successful response is merged into AnswerAdapter's list, and the footer state is chosen by
 * comparing the adapter's answer count with the server total. Page numbering lives in the view
 * model, and this fragment only reads mPageNo.
 */
package com.welreno.dynamic.fragment.qa

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import bean.AnswerListBean
import com.obtenia.ydlcommon.base.BaseFragmentWithViewBinding
import com.obtenia.ydlcommon.mvvm.ApiRequestStatus
import com.obtenia.ydlcommon.mvvm.BaseViewModel
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.obtenia.ydlcommon.view.loadMore.LoadMoreWrapper
import com.welreno.dynamic.R
import com.welreno.dynamic.adapter.AnswerAdapter
import com.welreno.dynamic.databinding.FragmentQTabBinding
import com.welreno.dynamic.viewmodel.QTabViewModel
import ext.orDefault

class QTabFragment : BaseFragmentWithViewBinding<FragmentQTabBinding>() {

    var mArticleRl: ArticleRl? = null

    private var mPosition: Int = 0
    private var questionId: Int = 0
    private val mViewModel: QTabViewModel by viewModels { BaseViewModel.provideViewModel(QTabViewModel(this)) }


    /**
     * Built once, on first access. AnswerAdapter gets a back-reference to the wrapper through
     * mLoadMore, so later changes must go through the wrapper's innerAdapter.
     */
    private val mAdapter: LoadMoreWrapper by lazy {
        val loadMoreWrapper = LoadMoreWrapper(context, AnswerAdapter(mArticleRl, this, this))
        (loadMoreWrapper.innerAdapter as? AnswerAdapter)?.mLoadMore = loadMoreWrapper
        //设置定制的尾部布局
       var  mNoMoreView = LayoutInflater.from(context)
            .inflate(R.layout.community_foot_view, null, false)
        loadMoreWrapper.setCustomNoMoreView(mNoMoreView)

        loadMoreWrapper
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {

            arguments?.apply {
                // Both values must be read before the listener and the first request below,
                // because those requests send them.
                mPosition = getInt("position").orDefault()
                questionId = getInt("questionId").orDefault()
            }

            // First access to mAdapter, which triggers the lazy construction above.
            recyclerView.adapter = mAdapter
            mAdapter.setOnLoadListener(object : LoadMoreWrapper.OnLoadListener {
                override fun onLoadMore() {
                    // The same view model call serves both the first load and load-more, and the
                    // results arrive in the observer below.
                    mViewModel.getAnswerList(mPosition, questionId = questionId)
                }

                override fun onRetry() {

                }

            })

            (mAdapter.innerAdapter as? AnswerAdapter)?.mPosition = mPosition

            // Null emissions are dropped, and statuses other than SUCCESS leave the list and
            // footer unchanged.
            mViewModel.mAnswerViewModel.observe(viewLifecycleOwner) {
                if (it == null) return@observe

                when (it.status) {
                    ApiRequestStatus.SUCCESS -> {

                        (it.data as AnswerListBean?)?.let { answerListBean ->
                            (mAdapter.innerAdapter as? AnswerAdapter)?.let { adapter ->
                                (answerListBean.list ?: return@observe).apply {
                                    // On page 1 the old answers are cleared first, so a refresh
                                    // replaces the list instead of appending to it.
                                    if (mViewModel.mPageNo == 1) {
                                        adapter.clearList()
                                    }
                                    // The callback reports where the new batch landed. A start of
                                    // 0 means the batch begins at the top, as after a clear, so
                                    // the whole wrapper is redrawn; otherwise only the inserted
                                    // range is announced.
                                    adapter.addAnswerList(this) { positionStart, itemCount ->
                                        if (positionStart == 0) {
                                            mAdapter.notifyDataSetChanged()
                                        } else {
                                            mAdapter.notifyItemRangeInserted(positionStart, itemCount)
                                        }
                                    }

                                    val allItemCount =
                                        adapter.mAnswerList.size

                                    // For example, 40 answers shown with a total of 45 keeps the
                                    // load-more footer, while 45 of 45 switches to the no-more
                                    // view.
                                    if (allItemCount >= answerListBean.total.orDefault()) {
                                        mAdapter.showLoadComplete()
                                    } else {
                                        mAdapter.showLoadMore()
                                    }

                                }


                            }
                        }

                    }
                    else -> {
                    }

                }


            }


            // Initial request. It is issued after the observer is registered.
            mViewModel.getAnswerList(mPosition, questionId = questionId)
        }


    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQTabBinding? {
        // Returns no binding when the fragment is not attached to a context.
        if (context == null) return null
        return FragmentQTabBinding.inflate(LayoutInflater.from(context))

    }

    fun refresh() {
        // Passes true as the second argument, unlike the load-more call. The response is handled
        // by the same observer in onViewCreated.
        mViewModel.getAnswerList(mPosition, true, questionId)
    }

    fun setShareTitle(shareTitle: String) {
        (mAdapter.innerAdapter as? AnswerAdapter)?.mShareTitle = shareTitle
    }

    companion object {
        fun newInstance(position: Int, questionId: Int): QTabFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("questionId", questionId)
            val fragment = QTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
