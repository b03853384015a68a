/*
 * Handles taps on home page categories: it records analytics, then routes by the category's type
 * to an expert search, a topic detail screen or a call screen. categoryClick is the entry point
 * and delegates types 1 and 2 to gotToSearch. gotToSearch opens either an H5 page of expert
 * categories or an expert search. Both methods first ask PatchProxy whether a patch exists and, if
 * so, hand the call off and skip their own body. The constructor's context is stored in init and
 * used for every launch.
 */
package com.jalvitra.welreno.home.event

import android.content.Context
import android.content.Intent

import com.jalvitra.welreno.home.AskCategory
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity as TopicDetailActivity
import com.obtenia.confide.home.activity.ConfideHomeActivity as PhoneCallActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

class HomePagerEventImpl(mContext: Context) : IHomePageEvent {
    /**
     * Set once in init; several launches dereference it with !!, so it must be non-null whenever a
     * click arrives.
     */
    var context: Context? = null
    /**
     * 导航关于分类导航的点击
     *
     * @param data
     */
    override fun categoryClick(data: AskCategory) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 622, arrayOf(AskCategory::class.java), Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 622, arrayOf(AskCategory::class.java), Void.TYPE)
        } else {
        // A null cate_title is sent as an empty string here, while the two UM events below pass it
        // unchanged.
        BuryPointUtils.getInstance().createMap().put("model_name", if (data.cate_title == null) "" else data.cate_title).put("model_ID", data.cate_id).burryPoint("modelClick")
        UMEventUtils.umEvent("首页咨询分类点击", "分类id", data.cate_id.toString())
        UMEventUtils.umEvent("首页咨询分类点击", "分类名称", data.cate_title)
        // Example: type 3 with cate_id 12 opens the topic detail with topic_id "12"; any type
        // outside 1 to 4 only records analytics.
        when (data.type) {
            1, 2 -> gotToSearch(data)
            3 -> {
                val intent = Intent(context, TopicDetailActivity::class.java)
                intent.putExtra("topic_id", data.cate_id.toString() + "")
                // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent)
            }
            4 -> {
                val intent2 = Intent(context, PhoneCallActivity::class.java)
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(intent2)
            }
            else -> {
            }
        }
        }
    }

    fun gotToSearch(data: AskCategory) {
        if (com.meituan.robust.PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 623, arrayOf(AskCategory::class.java), Void.TYPE)) {
            com.meituan.robust.PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 623, arrayOf(AskCategory::class.java), Void.TYPE)
        } else {
            // Strips one trailing question mark, so "a/b?" becomes "a/b", and writes the result
            // back into data.url.
            if (data!!.url.endsWith("?")) {
                val url = data.url
                data.url = url.substring(0, data.url.length - 1)
            }
            // Either of these two catch-all titles opens the H5 category list instead of a search
            // by cate_id.
            if ("全部类别" == data.cate_title || "全部分类" == data.cate_title) {
                val h5Params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
                NewH5Activity.start(context, h5Params)
            } else {
                UMEventUtils.um_search(context)
                ExpertSearchActivity.start(context!!, data.cate_id, data.cate_title, 0)
            }
        }
    }

    init {
        context = mContext
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
