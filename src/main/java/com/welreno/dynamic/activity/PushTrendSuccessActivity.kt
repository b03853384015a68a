/*
 * Shows a screen with a back button and a vertical list of ad banners fetched for the
 * aspirate_publish_site / aspirate_publish_page slot, tracked under as_publish_succeed_page.
 * initViewAndData must run first: it builds mAdapter, which the asynchronous getAvailables
 * callback later fills. It also binds a click handler that routes each banner by its jump_url and
 * logs advs_click. A page_visit event is logged once setup is done.
 */
package com.welreno.dynamic.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydlcommon.base.BaseActivityWithViewBinding
import com.obtenia.ydlcommon.data.http.api.EventTracker
import observer.ApiObserver2
import com.welreno.dynamic.adapter.AdBannerItemAdapter
import com.welreno.dynamic.databinding.DynamicTrendSuccessActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import adapi.AdApi
import ext.hide
import ext.show
import xi.AdBannerBean
import java.util.ArrayList

class PushTrendSuccessActivity : BaseActivityWithViewBinding<DynamicTrendSuccessActivityBinding>() {

    /**
     * Created in initViewAndData before getAvailables is started, so the success callback always
     * finds it initialized.
     */
    private lateinit var mAdapter: AdBannerItemAdapter

    private fun getAvailables(){
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because onSuccess updates views and the adapter.
        AdApi.getAvailables("aspirate_publish_site", "aspirate_publish_page").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver2<AdBannerBean>(){
                override fun onSuccess(data: AdBannerBean) {
                    // With an empty banner list, the recommend label is hidden and the adapter
                    // stays empty; otherwise the label is shown and the list replaced.
                    if (data.top_banner_site.banner.isEmpty()) {
                        binding.tvRecommend.hide()
                        return
                    }
                    binding.tvRecommend.show()
                    mAdapter.setNewData(data.top_banner_site.banner)
                }
                override fun onError(errorMsg: String) {}
            })
    }

    override fun initViewAndData(bundle: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window,false)
        window.statusBarColor = Color.WHITE
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = AdBannerItemAdapter(ArrayList(), "as_publish_succeed_page")
        binding.list.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val jumpUrl = mAdapter.data[position].jump_url
            // A URL containing "ydl-user" is checked first, so it goes to the in-app router even
            // if it also contains "http". A null URL, or one matching neither, opens nothing, yet
            // the click is still logged below.
            if (jumpUrl != null && jumpUrl.contains("ydl-user")) {
                RouterManager.router(jumpUrl)
            } else if (jumpUrl != null && jumpUrl.contains("http")) {
                NewH5Activity.start(this, H5Params(jumpUrl))
            }

            // id and name are read from the clicked banner; type is fixed at 1 and source left
            // empty.
            EventTracker.onEvent(
                "advs_click",
                hashMapOf(
                    "part" to "as_publish_succeed_page",
                    "position" to "banner_site",
                    "element" to "banner",
                    "type" to  1,
                    "id" to mAdapter.data[position].booth_id,
                    "name" to mAdapter.data[position].title,
                    "source" to ""
                ))
        }
        // 获取推荐位
        getAvailables()
        EventTracker.onEvent(
            "page_visit",
            hashMapOf(
                "part" to "as_publish_succeed_page",
                "position" to "",
                "element" to ""
            )
        )
    }

    override fun getViewBinding(): DynamicTrendSuccessActivityBinding = DynamicTrendSuccessActivityBinding.inflate(
                LayoutInflater.from(this))


    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,PushTrendSuccessActivity::class.java))
        }
    }
}
