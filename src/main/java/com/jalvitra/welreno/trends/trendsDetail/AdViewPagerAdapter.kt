/*
 * Pages through a list of ad banners, with one inflated image page per ad, and opens an ad's link
 * when it is tapped. instantiateItem builds a page sized from the screen width and adds it to the
 * container, destroyItem removes it again, and isViewFromObject compares by identity because the
 * page key is the view itself. A tap first tries the app router. Only when the router returns
 * false does it open a web page, send a click-count request and log an analytics event. Each
 * method defers to PatchProxy first.
 */
package com.jalvitra.welreno.trends.trendsDetail

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydl_image.loader.ImageLoader
import com.obtenia.ydl_router.manager.Router
import com.obtenia.ydlcommon.utils.ScreenUtils
import com.obtenia.ydlcommon.utils.Analytics
import com.obtenia.burypointlib.TrackingHelper
import com.welreno.dynamic.R
import com.welreno.dynamic.model.Command
import com.welreno.dynamic.model.AdModel
import com.welreno.dynamic.common.net.ApiClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AdViewPagerAdapter(private val context: Context, private val adList: List<AdModel.AdItem>) : PagerAdapter() {
    var itemClickListener: View.OnClickListener? = null
    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(container, position, `object`), this, changeQuickRedirect, false, 479, arrayOf<Class<*>?>(ViewGroup::class.java, Integer::class.javaPrimitiveType, Object::class.java), Void.TYPE).isSupported) {
            return
        }
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container?.removeView(`object` as View)
    }

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 477, arrayOf<Class<*>?>(), Integer::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // An empty list gives zero pages.
        return adList.size
    }

    override fun instantiateItem(container: ViewGroup?, position: Int): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container, position), this, changeQuickRedirect, false, 478, arrayOf<Class<*>?>(ViewGroup::class.java, Integer::class.javaPrimitiveType), Object::class.java)
        if (result.isSupported) {
            return result.result
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dynamic_item_trend_detail_ad, container, false)
        // The image height is 19/66 of the screen width using integer division; on a screen 1080
        // pixels wide that is 20520 / 66 = 310.
        view.findViewById<ImageView>(R.id.ivAd).layoutParams.height = ScreenUtils.getScreenWidth() * 19 / 66
        val ad = adList[position]
        // The placeholder drawable shows until the ad image has loaded.
        ImageLoader.with(context).load(ad.adImg).placeholder(R.drawable.dynamic_default_img).into(view.findViewById<ImageView>(R.id.ivAd))
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 480, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                TrackingHelper.onClick(v);
                // When the router returns true, nothing else runs: no web page, no click count and
                // no analytics event.
                if (!Router.router(ad.url)) {
                    NewH5Activity.start(context, H5Params(ad.url, null, ad.share))
                    var focId = ad.focId
                    // The request runs on the io scheduler and delivers on the main thread; both
                    // consumers discard what they receive.
                    ApiClient.adClickCount(Command.AdClickCount(focId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(AdClickCountConsumer, AdClickErrorConsumer)
                    Analytics.getInstance().newEvent()
                            .put("dynamic_ad_name", ad.share?.title)
                            .put("dynamic_ad_location", (position + 1).toString())
                            .track("Dynamic_AD_Click")
                }
            }
        })
        container?.addView(view)
        // Layout is requested after the view is in the container so that the height set above is
        // applied.
        view.findViewById<ImageView>(R.id.ivAd).requestLayout()
        return view
    }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view, `object`), this, changeQuickRedirect, false, 476, arrayOf<Class<*>>(View::class.java, Object::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == `object`
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
