package com.jalvitra.welreno.utils

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.obtenia.ydl_router.manager.RouterManager
import com.obtenia.ydl_router.manager.RouterParams
import com.welreno.ydlcommon.data.ShareData

/**
 * Opens what an advert links to: a web address in the H5 screen, an app link
 * ("ydl-user://...") on its screen. The share data travels with it for the page's share button.
 */
class LinkUrlUtils {
    companion object {
        fun advertLink(activity: Activity, linkType: String?, linkUrl: String?, shareData: ShareData?) {
            val params = RouterParams()
            params.putExtra("link_type", linkType)
            if (shareData != null) params.putExtra("shareData", Gson().toJson(shareData))
            RouterManager.router(linkUrl, params, "advert")
        }

        /** A home banner's link: as an advert's, with the search word that a search banner carries. */
        fun homeBannerLink(context: Context, linkType: String?, linkUrl: String?, shareData: ShareData?, searchName: String?) {
            val params = RouterParams()
            params.putExtra("link_type", linkType)
            if (shareData != null) params.putExtra("shareData", Gson().toJson(shareData))
            if (searchName != null) params.putExtra("search_name", searchName)
            RouterManager.router(linkUrl, params, "banner")
        }
    }
}
