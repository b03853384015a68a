/*
 * Registered with ARouter at "/dynamic/DynamicService", so other modules reach the community pages
 * through IDynamicService without linking its activities. Most methods just start an activity or
 * build its Intent. share opens ShareDialog on the caller's fragment manager and reports the
 * result back through ShareListener. warmXinsheng and unwarmXinsheng both go through mark, which
 * posts a JSON body to NetApiStore off the main thread and answers on it.
 */
package com.welreno.dynamic.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.obtenia.ydlnet.ApiFactory
import com.welreno.dynamic.activity.AnswerDetailActivity
import com.welreno.dynamic.activity.CommentDetailActivity
import com.welreno.dynamic.activity.CommunityActivity
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.dynamic.activity.MyCollectActivity
import com.welreno.dynamic.activity.MyCommentListActivity
import com.welreno.dynamic.activity.MyQAListActivity
import com.welreno.dynamic.activity.MyTrendsActivity
import com.welreno.dynamic.activity.MyVoiceListActivity
import com.welreno.dynamic.activity.PersonalDetailActivity
import com.welreno.dynamic.activity.PlanetDetailActivity
import com.welreno.dynamic.activity.QuestionDetailActivity
import com.welreno.dynamic.activity.TopicDetailActivity
import com.welreno.dynamic.activity.TrendsReplyInfoActivity
import com.welreno.dynamic.activity.VoiceDetailActivity
import com.welreno.dynamic.ai.chat.AiChatRouter
import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.dynamic.dialog.ShareDialog
import com.welreno.dynamic.fragment.CommunityFragment
import com.welreno.dynamic.fragment.VoiceQAFragment
import callback.ActionCallback
import callback.ResultCallback
import community.ClickType
import community.ShareContent
import entity.ClickState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver2
import share.ShareListener
import toast.ToastUtil3
import java.io.File
import java.io.FileOutputStream

/**
 * The community module's service: its pages for the other modules (the old "trends" entries open
 * their place in this version: a trend is a voice, its publishing page the community page), the
 * share sheet of a voice and warming (liking) one.
 */
@Route(path = "/dynamic/DynamicService")
class DynamicServiceImpl : IDynamicService {

    /**
     * The service keeps no state, so there is nothing to set up.
     */
    override fun init(context: Context?) {
    }

    /**
     * The id travels as an Int; text that is not a number, such as "12a", becomes -1.
     */
    override fun topicDetailIntent(context: Activity, isSplash: Boolean, topicId: String): Intent =
            Intent(context, TopicDetailActivity::class.java).putExtra("topicId", topicId.toIntOrNull() ?: -1)

    override fun topicDetailnEWIntent(activity: Activity, topics: Int) {
        TopicDetailActivity.start(activity, topics)
    }

    override fun replyInfoIntent(activity: Activity, replyId: String, aid: String): Intent =
            TrendsReplyInfoActivity.newIntent(activity, replyId, aid)

    override fun openMyVoiceListActivity(activity: Activity) = MyVoiceListActivity.start(activity)

    override fun openMyCollectActivity(activity: Activity) = MyCollectActivity.start(activity)

    override fun openMyCommentListActivity(activity: Activity) = MyCommentListActivity.start(activity)

    override fun openAnswerActivity(activity: Activity, id: Int) = AnswerDetailActivity.start(activity, id)

    override fun openMyQAListActivity(activity: Activity) = MyQAListActivity.start(activity)

    override fun openProblemActivity(activity: Activity, problemId: Int) = QuestionDetailActivity.start(activity, problemId)

    override fun openAiChatActivity(activity: Activity) = AiChatRouter.start(activity)

    override fun planetDetailActivity(activity: Activity, id: Int) = PlanetDetailActivity.start(activity, id)

    override fun personalDetailActivity(activity: Activity, userId: Int) = PersonalDetailActivity.start(activity, userId)

    /**
     * A null or non-numeric userId puts 0 under PersonalDetailActivity.UID.
     */
    override fun membersIntent(activity: Activity, userId: String?): Intent =
            Intent(activity, PersonalDetailActivity::class.java).putExtra(PersonalDetailActivity.UID, userId?.toIntOrNull() ?: 0)

    /** The pictures of a post are shown by the post's own page: the voice page. */
    override fun getBrosePictureActivityIntent(activity: Activity): Intent = Intent(activity, VoiceDetailActivity::class.java)

    /** Public pictures are browsed as a voice's album (content type 1). */
    override fun getPublicPicBrowType(): Int = 1

    override fun getVoiceQAFragment(keyWord: String): Fragment = VoiceQAFragment.newInstance(keyWord)

    /**
     * tabIndex is handed to CommunityFragment through withTrendTap to choose its opening tab.
     */
    override fun getTrendsHomeFragment(tabIndex: String): Fragment = CommunityFragment().withTrendTap(tabIndex)

    override fun getMyTrendsActivityIntent(activity: Activity): Intent = Intent(activity, MyTrendsActivity::class.java)

    /** The picture at path, scaled so that its longer side is at most size, as a JPEG in the cache. */
    override fun imageCompressScal(activity: FragmentActivity, path: String, size: Int): File {
        // Decoding bounds only reads the size without loading pixels, so large pictures cost no
        // memory here.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Doubles the sample while halving again would still leave the longer side at least size.
        // For 4000x3000 and size 1000, sample goes 1, 2, 4 and stops because 4000/8 = 500 < 1000,
        // so the decode is about 1000x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= size) sample *= 2
        // A file that cannot be decoded is returned as it is, uncompressed.
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return File(path)
        // The time in the name gives each call a new file in the cache folder, written at JPEG
        // quality 80.
        val out = File(activity.cacheDir, "compress_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out
    }

    /**
     * The share sheet of a voice: its text (aspirationId), who may do what (articleId: 1 own, 2
     * anonymous, 3 another's), the viewer's follow and block marks, the voice and its poster.
     */
    override fun share(activity: Activity, aspirationId: String, articleId: Int, collectType1: Boolean, collectType2: Boolean,
                       collectType3: Int, collectType4: Int, shareListener: ShareListener) {
        // The dialog needs a support fragment manager, so any other kind of Activity shows
        // nothing.
        val host = activity as? FragmentActivity ?: return
        // collectType3 serves twice: as the dialog's target id and as an offset added to
        // ClickType.VOICE_QA for the shared content. deleteType is fixed at 2.
        ShareDialog(showType = articleId, favriteState = collectType1, blockState = collectType2, targetId = collectType3,
                uid = collectType4,
                bean = ShareContent(aspirationId, ClickType.VOICE_QA + collectType3, "TA刚发表了心声，快来看看~"),
                deleteType = 2,
                listener = object : ActionCallback {
                    // The dialog's final follow, block and delete states are passed on as they
                    // stand.
                    override fun stateIsSuccess(bean: ClickState) {
                        shareListener.onShareResult(bean.followed, bean.blockState, bean.deleteState)
                    }
                }).show(host.supportFragmentManager, "share")
    }

    override fun startTrendsDetail(activity: Activity, id: Int, isFollowStatusChange: Boolean, focusClick: Boolean,
                                   scrollToZan: Boolean, showKeyboard: Boolean, type: Int) {
        // Opens the voice page for id, with the keyboard up when showKeyboard is true.
        VoiceDetailActivity.start(activity, id, showKeyboard)
    }

    /**
     * Delegates to the two-argument form, so the result is the same "voiceId" intent.
     */
    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean): Intent = trendsDetailIntent(activity, trendId)

    override fun trendsDetailIntent(activity: Activity, trendId: Int): Intent =
            Intent(activity, VoiceDetailActivity::class.java).putExtra("voiceId", trendId)

    /**
     * Also delegates to the two-argument form.
     */
    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId: Int): Intent =
            trendsDetailIntent(activity, trendId)

    override fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String): Intent =
            PublishTrendActivity.newIntent(activity, url, cover, title)

    override fun publishTrendIntent(activity: Activity): Intent = Intent(activity, PublishTrendActivity::class.java)

    override fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String): Intent =
            PublishTrendActivity.newIntentForArticle(activity, url, cover, title)

    /**
     * The FM form passes 1 as the last argument of newIntentForFm.
     */
    override fun publishFmToTrend(activity: Activity, url: String, cover: String, title: String): Intent =
            PublishTrendActivity.newIntentForFm(activity, url, cover, title, 1)

    /** The community page on its voices (心声) tab. */
    override fun openXinshengActivity(activity: Activity, type: Int, isThank: Boolean) {
        // "position" 0 selects the first tab of the community page.
        activity.startActivity(Intent(activity, CommunityActivity::class.java).putExtra("position", 0))
    }

    override fun openCommentActivity(activity: Activity, id: Int) = CommentDetailActivity.start(activity, id)

    /** Warms (likes) the content: type is its id, aspirationId the kind of mark (25 a voice's like). */
    override fun warmXinsheng(activity: Activity, type: Int, aspirationId: Int, resultCallback: ResultCallback<Unit>) {
        // The arguments shift roles here: warmXinsheng(a, 42, 25, cb) sends
        // {"targetId":42,"targetType":25}.
        mark(true, type, aspirationId, resultCallback)
    }

    override fun unwarmXinsheng(activity: Activity, type: Int, aspirationId: Int, resultCallback: ResultCallback<Unit>) {
        mark(false, type, aspirationId, resultCallback)
    }

    /**
     * Requests run on the IO scheduler and results arrive on the main thread, so the callbacks may
     * touch views.
     */
    private fun mark(on: Boolean, targetId: Int, targetType: Int, resultCallback: ResultCallback<Unit>) {
        val body = JsonObject()
        body.addProperty("targetId", targetId)
        body.addProperty("targetType", targetType)
        val api = ApiFactory.create(NetApiStore::class.java)
        (if (on) api.favorite(body) else api.unFavorite(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver2<Boolean>() {
                    // Any success answer counts, whatever data holds, null or false included.
                    override fun onSuccess(data: Boolean?) {
                        resultCallback.onResult(Unit)
                    }

                    // On failure only a toast shows; resultCallback is not called.
                    override fun onError(errorMsg: String) {
                        ToastUtil3.showToast(errorMsg)
                    }
                })
    }
}
