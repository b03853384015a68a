/*
 * Declares the router that builds Intents for the feed. These cover trend details, reply floors,
 * member lists, topic details and publishing to the feed. The three trendsDetailIntent overloads
 * differ only by isScrollToZan and lastId. The three publish methods all take the same url, cover
 * and title strings. Each method hands back an Intent for the caller to start.
 */
package com.welreno.router.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import routerbase.IRouterProvider

interface IDynamicRouter : IRouterProvider {

    /**
     * 点击评论之后跳转到评论的详情界面
     */
    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean



    ): Intent
    /**
     * 点击评论之后跳转到评论的详情界面
     */
    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId:Int): Intent



    /**
     * 通过TrendId来跳转到评论详情界面
     */
    fun trendsDetailIntent(activity: Activity, trendId: Int): Intent

    /**
     * 通过CommentId来跳转到对应的评论楼层
     */
    fun replyInfoIntent(activity: Activity, replyId: String, aid:String): Intent

    /***
     * 跳转到成员列表
     */
    fun membersIntent(activity: Activity, userId: String): Intent

    /**
     * 话题详情
     */
    fun topicDetailIntent(context: Context, isSplash: Boolean, topicId: String): Intent

    /**
     * 发布文章到广场
     */
    fun publishArticleToTrend(activity: Activity,url: String,cover: String,title: String): Intent

    /**
     * FM电台分享到动态
     */
    fun publishFmToTrend(activity: Activity,url: String,cover: String,title: String): Intent


    /**
     * 分享到动态
     */
    fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String) : Intent
}
