/*
 * Declares the community module's ARouter provider contract, letting other modules reach topic,
 * trend, Q&A, voice and profile screens, fragments, image compression, sharing and warm actions
 * without a compile-time dependency on their implementation. Methods come in two styles. Those
 * returning an Intent leave launching to the caller. Those returning Unit take the Activity and
 * give nothing back to launch.
 */
package com.welreno.dynamic.api

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import share.ShareListener
import callback.ResultCallback
import java.io.File

interface IDynamicService : IProvider {
    /**
     * Builds the topic detail Intent from the topic id and the isSplash flag; the caller decides
     * when to start it.
     */
    fun topicDetailIntent(context: Activity, isSplash: Boolean, topicId: String): Intent

    fun topicDetailnEWIntent(activity: Activity, topics: Int)
    fun replyInfoIntent(activity: Activity, replyId: String, aid: String): Intent
    fun openMyVoiceListActivity(activity: Activity)
    fun openMyCollectActivity(activity: Activity)
    fun openMyCommentListActivity(activity: Activity)
    fun openAnswerActivity(activity: Activity, id: Int)
    fun openMyQAListActivity(activity: Activity)
    fun openProblemActivity(activity: Activity, problemId: Int)
    fun openAiChatActivity(activity: Activity)
    fun planetDetailActivity(activity: Activity, id: Int)
    fun personalDetailActivity(activity: Activity, userId: Int)
    fun membersIntent(activity: Activity, userId: String?): Intent
    fun getBrosePictureActivityIntent(activity: Activity): Intent
    fun getPublicPicBrowType(): Int

    fun getVoiceQAFragment(keyWord: String): Fragment
    fun getTrendsHomeFragment(tabIndex: String):Fragment

    fun getMyTrendsActivityIntent(activity: Activity):Intent

    /**
     * Returns the result as a File built from the image at path; the Activity and size are passed
     * through to the implementation.
     */
    fun imageCompressScal(activity: FragmentActivity, path: String, size: Int):File

    /**
     * The four collectType values and the ids are handed over as given, and share results come
     * back only through shareListener, since the method returns nothing.
     */
    fun share(
        activity: Activity,
        aspirationId: String,
        articleId: Int,
        collectType1: Boolean,
        collectType2: Boolean,
        collectType3: Int,
        collectType4: Int,
        shareListener: ShareListener
    )

    fun startTrendsDetail(
        activity: Activity,
        id: Int,
        isFollowStatusChange: Boolean,
        focusClick: Boolean,
        scrollToZan: Boolean,
        showKeyboard: Boolean,
        type: Int
    )

    /**
     * Three overloads build the same trend detail Intent: the shortest takes only the id, this one
     * adds the scroll-to-zan flag, and the third also adds lastId.
     */
    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean): Intent
    fun trendsDetailIntent(activity: Activity, trendId: Int): Intent
    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId: Int): Intent
    fun publishTrendIntent(
        activity: Activity,
        url: String,
        cover: String,
        title: String
    ): Intent

    fun publishTrendIntent(activity: Activity): Intent
    fun publishArticleToTrend(activity: Activity, url: String,cover:String,title:String): Intent

    fun publishFmToTrend(activity: Activity, url: String,cover:String,title:String): Intent

    fun openXinshengActivity(activity: Activity, type: Int, isThank: Boolean)
    fun openCommentActivity(activity: Activity, id: Int)

    /**
     * Warm and unwarm report their outcome through ResultCallback<Unit> instead of a return value,
     * so callers react inside the callback.
     */
    fun warmXinsheng(activity: Activity, type: Int, aspirationId: Int, resultCallback: ResultCallback<Unit>)
    fun unwarmXinsheng(activity: Activity, type: Int, aspirationId: Int, resultCallback: ResultCallback<Unit>)
}
