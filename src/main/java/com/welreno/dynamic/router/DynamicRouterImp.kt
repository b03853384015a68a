/*
 * Builds Intents for this module's screens by implementing IDynamicRouter: each method passes its
 * arguments to a static factory on the target activity and returns that Intent without starting
 * it, so the caller decides how to launch it.
 */
package com.welreno.dynamic.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welreno.dynamic.activity.TrendsReplyInfoActivity
import com.welreno.dynamic.members.MembersActivity
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import com.welreno.router.dynamic.IDynamicRouter

class DynamicRouterImp : IDynamicRouter {
    override fun membersIntent(activity: Activity, userId: String): Intent {
        return MembersActivity.newIntent(activity, userId)
    }



    override fun replyInfoIntent(activity: Activity, replyId: String, aid: String): Intent {
        return TrendsReplyInfoActivity.newIntent(activity, replyId, aid)
    }

    /**
     * The three trendsDetailIntent overloads each add one more argument and call the newIntent
     * overload on TrendsDetailActivity that takes those same arguments.
     */
    override fun trendsDetailIntent(activity: Activity, trendId: Int): Intent {
        return TrendsDetailActivity.newIntent(activity, trendId)
    }

    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean): Intent {
        return TrendsDetailActivity.newIntent(activity, trendId, isScrollToZan)
    }

    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId: Int): Intent {
        return TrendsDetailActivity.newIntent(activity, trendId, isScrollToZan, lastId)
    }

    override fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String): Intent {
        return PublishTrendActivity.newIntent(activity, url, cover, title)
    }

    override fun publishFmToTrend(activity: Activity, url: String, cover: String, title: String): Intent {
        // Unlike the other publish methods, this one passes a fixed extra argument of 1 to
        // newIntentForFm along with the caller's values.
        return PublishTrendActivity.newIntentForFm(activity, url, cover, title,1)
    }

    override fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String): Intent {
        return PublishTrendActivity.newIntentForArticle(activity, url, cover, title)
    }

    /**
     * Takes a plain Context rather than an Activity, so it can be called from code that has no
     * Activity.
     */
    override fun topicDetailIntent(context: Context, isSplash: Boolean, topicId: String): Intent {
        return TopicDetailActivity.newIntent(context, isSplash, topicId)
    }

}
