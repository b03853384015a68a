/*
 * Shows a live session's detail page as an H5 web page inside the base H5 fragment, with that
 * fragment's title bar hidden. The live id comes from a view model shared with the host activity,
 * and an "initDetail" operate event from that model reloads the page.
 */
package com.obtenia.m_live.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.obtenia.m_live.R
import com.obtenia.m_live.YdlLivePresent
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Fragment
import com.obtenia.ydlcommon.view.TitleBar
import config.UrlConfig

/**
 *   直播详情页 Fragment
 */
class DetailFragment : NewH5Fragment() {
    /**
     * Scoped to the activity rather than to this fragment, so this is the same instance that other
     * screens of that activity update with liveId and operate events.
     */
    private val viewModel: YdlLivePresent by lazy { ViewModelProvider(requireActivity()).get(YdlLivePresent::class.java) }

    override fun getH5Params(): H5Params {
        // The URL is rebuilt from the current liveId on each call. For example, liveId 42 gives
        // the OC base URL followed directly by h5-course/live/details/42.
        return H5Params(UrlConfig.getOCH5Url() + "h5-course/live/details/" + viewModel.liveId, true)
    }

    override fun initH5() {
        super.initH5()
        loadUrl()
    }

    override fun check(): Boolean {
        // Returns false while liveId is null or empty.
        return !TextUtils.isEmpty(viewModel.liveId)
    }

    override fun hideTitle() {
        super.hideTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.operate.observe(viewLifecycleOwner) {
            if ("initDetail" == it.get("operate")) {
                // Reset before initH5 runs again; initH5 then calls loadUrl with whatever liveId
                // the view model holds at that moment.
                dataInitialized = false
                initH5()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is looked up as a TitleBar and held as its RelativeLayout supertype. The
        // null-safe call skips layouts that lack this id.
        val titleBar: RelativeLayout? = view.findViewById<TitleBar>(R.id.h5_tb_title)
        titleBar?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
