/*
 * Fills one RecyclerView with either live-and-course entries or course info, chosen by the
 * independent-sale flag on the activity-scoped YdlLivePresent. Each change to that flag reruns
 * initRecycle, which installs a matching empty adapter and starts the request. The courseLives or
 * courseInfo emission that follows then installs a fresh adapter with the data and calls a
 * different ViewUtils method on llLiveRecommendEmpty depending on whether the list is empty.
 */
package com.obtenia.m_live.recommend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.m_live.R
import com.obtenia.m_live.YdlLivePresent
import com.welreno.ydlcommon.utils.ViewUtils
import ul.ToastUtil2

class LiveRecommendFragment : Fragment(R.layout.live_recommend_fragment) {

    /**
     * Scoped to the activity, so other fragments of that activity using YdlLivePresent share the
     * same flag, liveId and lists.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(YdlLivePresent::class.java)
    }

    private lateinit var rvLiveRecommendList:RecyclerView



    private lateinit var llLiveRecommendEmpty:View

    companion object {
        private const val TAG = "LiveRecommendFragment"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvLiveRecommendList = view.findViewById<RecyclerView>(R.id.rvLiveRecommendList)
        rvLiveRecommendList.layoutManager = LinearLayoutManager(context)
        llLiveRecommendEmpty = view.findViewById(R.id.llLiveRecommendEmpty)
        // A value already held is delivered once the view lifecycle starts, so initRecycle may run
        // again after the direct call below.
        viewModel.independentSaleLiveData.observe(viewLifecycleOwner, Observer {
            initRecycle()
        })

        viewModel.courseLives.observe(viewLifecycleOwner, Observer {
            ToastUtil2.debug(TAG,"收到课程直播列表数据")
            // A new adapter is built on each emission, replacing the one initRecycle installed.
            val adapter = LiveCourseListAdapter(liveId = viewModel.liveId)
            rvLiveRecommendList.adapter = adapter
            if (it.isNotEmpty()){
                ViewUtils.d(llLiveRecommendEmpty)
                adapter.replaceData(it)
            }else{
                ViewUtils.i(llLiveRecommendEmpty)
            }

        })

        viewModel.courseInfo.observe(viewLifecycleOwner, Observer {
            ToastUtil2.debug(TAG,"收到课程详细数据")
            val adapter = LiveCourseInfoAdapter()
            rvLiveRecommendList.adapter = adapter
            if (it.isNotEmpty()){
                ViewUtils.d(llLiveRecommendEmpty)
                adapter.replaceData(it)
            }else{
                ViewUtils.i(llLiveRecommendEmpty)
            }
        })

        // Runs at once with whatever flag is stored; null takes the last branch and makes no
        // request.
        initRecycle()
    }

    private fun initRecycle(){

        ToastUtil2.debug(TAG,"initRecycle")
        ViewUtils.d(llLiveRecommendEmpty)
        val independentSale = viewModel.independentSaleLiveData.value
        // Tri-state: true requests lives and courses, false queries course info, and null requests
        // nothing.
        if (independentSale == true){
            ToastUtil2.debug(TAG,"initRecycle  支持独立销售绑定,显示直播&课程 ")
            rvLiveRecommendList.adapter = LiveCourseListAdapter(liveId = viewModel.liveId)
            viewModel.requestLivesAndCourses()
        }else if (independentSale == false){
            ToastUtil2.debug(TAG,"initRecycle  不支持独立销售绑定,显示课程章节 ")
            rvLiveRecommendList.adapter = LiveCourseInfoAdapter()
            viewModel.queryCourses(requireContext())
        }else {
            ViewUtils.i(llLiveRecommendEmpty)
        }

    }

}
