/*
 * Drives the course audio player screen. getParams reads the launching intent and either fetches
 * the catalog through the model or takes a ready section list from a binder. setPlayList flattens
 * chapters into one list of sections, finds the current one by chapter id and pushes it to the
 * view. Later calls such as isCanLoad, convertToMusics, share, addCourseOrder and showFloatView
 * read the shared fields mPlayList, mCurrentPosition, mCourPlayBean and mCourseId. For that reason
 * getParams has to run before the other calls.
 */
package com.welreno.course.coursePlay.presenter

import com.obtenia.ydlcommon.utils.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.obtenia.media.audio.model.Music
import com.obtenia.media.view.PlayTypeEnum
import com.obtenia.ydlcommon.bean.ShareData
import com.obtenia.ydlcommon.data.http.api.EventTracker
import com.obtenia.ydlcommon.mvp.base.BasePresenter
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.course.coursePlay.CourseBigBinder
import com.welreno.course.coursePlay.model.AudioPlayModelImpl
import com.welreno.user.api.service.IUserService
import contract.CourseContract
import com.obtenia.media.view.FloatPlayerManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import progress.PlayProgressStore
import com.obtenia.ydlcommon.modular.ServiceLocator
import toast.ToastUtil3

open class AudioPlayPresenter : BasePresenter<CourseContract.View, CourseContract.Model>(), CourseContract.Presenter {
    private val ROUTER_PARAMS = "routerParam"
    override fun createModel(): CourseContract.Model = AudioPlayModelImpl()

    /**
     * A flat list of sections across all chapters. It is cleared and refilled by setPlayList, or
     * replaced outright by the list from the binder.
     */
    private var mPlayList: MutableList<CourseCatalogBean>? = mutableListOf()
    private var mCourPlayBean: CourseCatalogBean? = null
    private var mCourseId = 0
    private var mChapterId = 0
    /**
     * The index into mPlayList of the current section. It is set by setPlayList, by getParams and
     * by each accepted isCanLoad.
     */
    private var mCurrentPosition = 0
    private var mPlayUrl :String? = null
    private var mFrom = 0
    val SECTIONS_POSITION_KEY = "CurrentPosition"
    val SECTIONS_LIST_KEY = "sections_list"
    override fun getCourseId(): String {
        return mCourseId.toString()
    }


    @SuppressLint("CheckResult")
    override fun getCoursePlayData() {
        // The dialog is dismissed on both success and error; the error path shows nothing to the
        // user.
        mView.showProgressDialog(null)
        mModel.getCourseCatalogList(mCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it ->
                    mView.dismissProgressDialog()
                    // Only code "200" counts as success; any other code shows the server's msg as
                    // a toast.
                    if (it.code == "200") {
                        val data = it.data
                        if (data != null) {
                            setPlayList(data)
                        } else {
                            ToastUtil3.show("解析出错")
                        }
                    } else {
                        ToastUtil3.show(it.msg)
                    }
                }, {
                    mView.dismissProgressDialog()

                })
    }

    // 将章节下的小节展开为播放列表，并定位当前播放的小节
    private fun setPlayList(list: MutableList<CourseCatalogBean>) {
        // Example: chapter A (not virtual, sections a1 and a2) and virtual chapter B (section b1)
        // give a1, a2, b1. Only a1 gets A's title as chapterTitle. lineShow is true for a1 and
        // false for the last sections a2 and b1. chapterIndex comes out as 0, 0, 1.
        mPlayList?.clear()
        var index = 0
        var position = 0
        for (chapterBean in list) {
            val title = chapterBean.title.toString()
            chapterBean.sections?.asIterable()?.forEachIndexed { position1, classBean ->
                if (position1 == 0 && !chapterBean.isVirtual) classBean.chapterTitle = title
                classBean.lineShow = position1 != chapterBean.sections?.size?.minus(1) ?: false
                classBean.chapterIndex = index
                classBean.chapterIsVisibleOrGone = true
                mPlayList?.add(classBean)

            }
            index += 1
        }
        mPlayList?.let {
            for (item in it.withIndex()) {
                // The first section whose chapterId equals mChapterId becomes current. If none
                // matches, mCourPlayBean keeps whatever value it held before.
                if (item.value.chapterId == mChapterId) {
                    mCourPlayBean = item.value
                    mCurrentPosition = item.index
                    mChapterId = item.value.chapterId
                    mCourseId = mCourPlayBean?.courseId ?: 0
                    mPlayUrl = mCourPlayBean?.resourcesUrl
                    mCourPlayBean?.let {
                        mView.updateView(it,mFrom)
                    }
                    break
                }
            }
        }
        mCourPlayBean?.let {
            mView.updateView(it,mFrom)
        }
    }

    override fun getNewIntent(intent: Intent) {
        getParams(intent)
    }

    override fun getPlayList() = mPlayList

    override fun getPlayPosition() = mCurrentPosition

    /**
     * A section can play when contentType is 2 or it is purchased, and only then does
     * mCurrentPosition move. An index outside the list returns false without a dialog.
     */
    override fun isCanLoad(playPosition: Int): Boolean {
        mPlayList?.getOrNull(playPosition)?.let {
            if (it.contentType ==2 || it.purchased) {
                mCurrentPosition = playPosition
                it.title?.let { title ->
                    mView.setTitle(title)
                }
                return true
            } else {
                if (mView.audioIsPlaying()) mView.audioPausePlay()
                mView.buyCourseTipDialog()
            }
            return false
        }
        return false
    }

    /**
     * Builds one Music per section in list order, so the indices line up with mPlayList and
     * mCurrentPosition. Here a section can play when contentType is 2, or when it is both unlocked
     * and purchased.
     */
    override fun convertToMusics(context:Context): ArrayList<Music> {
        var musics = arrayListOf<Music>()
        mPlayList?.let {
            for (item in it) {
                var music = Music()
                music.path = item.resourcesUrl
                music.coverPath = item.resourcesCover
                music.title = item.title
                music.artist = ""
                music.isCanPlay =item.contentType == 2 || (item.unlock && item.purchased)
                music.resourcesType=item.resourcesType
                music.chapterId=item.chapterId
                // A section whose progress equals its full duration starts again at 0. The store
                // below still receives the raw progress.
                music.currentProgress= if(item.currentProgress==item!!.resourcesDuration) 0 else item!!.currentProgress

                music.completeRate=item.completeRate.toDouble()
                music.fastForward=item.fastForward
                music.dragProgress=item.dragProgress
                music.resourcesDuration=item!!.resourcesDuration
                musics.add(music)

                PlayProgressStore.saveProgress(context,item.resourcesUrl,item.currentProgress.toInt())
            }
        }
        return musics
    }



    override fun addCourseOrder() {
        // mCourseId stays 0 until getParams or setPlayList sets it.
        if (mCourseId == 0) {
            ToastUtil3.show("请退出页面重试")
            return
        }
        // A user counts as logged in only with a non-empty uid. A missing user or an empty uid
        // falls through to one-key login.
        ServiceLocator.getService(IUserService::class.java).userResponse
                ?.takeIf { it -> !TextUtils.isEmpty(it.uid) }
                ?.apply {
                    mView.commonPayDialog(this, mCourseId.toString())
                }
                ?: mView.loginByOneKeyLogin()
    }

    override fun getParams(intent: Intent) {
        // Router launches only read the course id and then return here. They therefore skip the
        // catalog request, the non-Wi-Fi tip and the enter event below.
        if (intent.hasExtra(ROUTER_PARAMS)) {
            val routerParams = intent.getStringExtra(ROUTER_PARAMS)
            try {
                val jsonObject = JSONObject(routerParams)
                // 获取课程id
                mCourseId = jsonObject.getInt("id")

            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return
        }
        else{
            val courseId = intent.getIntExtra("course_id", 0)
            val chapterId = intent.getIntExtra("chapter_id", 0)
            mFrom = intent.getIntExtra("from",0)
            // A non-zero course_id starts a network load. Otherwise this path needs the section
            // list to arrive as a CourseBigBinder inside the sections_list bundle.
            if (courseId != 0) {
                mCourseId = courseId
                mChapterId = chapterId
                getCoursePlayData()
            }else {
                val extras = intent.getBundleExtra(SECTIONS_LIST_KEY)
                val binder = extras?.getBinder("COURSE_LIST_BINDER")
                mPlayList = (binder as CourseBigBinder).sections
                mCurrentPosition = intent.getIntExtra(SECTIONS_POSITION_KEY, 0)
                mCourPlayBean = mPlayList?.get(mCurrentPosition)
                mChapterId = mCourPlayBean?.chapterId ?: 0
                mCourseId = mCourPlayBean?.courseId?:0
                mPlayUrl = mCourPlayBean?.resourcesUrl
                mCourPlayBean?.let {
                    mView.updateView(it,mFrom)
                }
                // If the chosen section carries no course id, a toast is shown and the screen
                // closes.
                if (mCourseId == 0) {
                    ToastUtil3.show("参数错误")
                    mView.close()
                }

            }

            val isFromFloatView = intent.getBooleanExtra("isFromFloatView", false)
            // The non-Wi-Fi tip is turned off when the screen is reopened from the floating
            // player.
            mView.setNonWifiTips(!isFromFloatView)
        }
        EventTracker.onEvent("common_click", hashMapOf(
                "part" to "course_play_${mCourseId}",
                "position" to "",
                "element" to "enter"))
    }
    //分享
    override fun share() {
        // Sharing stops here, before tracking or any dialog, when the current section has no share
        // URL.
        mCourPlayBean?.shareData?.share_url?:return
        Analytics.track("nodeStudy_detail_page", "share_click", mCourPlayBean?.courseId?.toString() ?: "")
        mView.shareDialog(ShareData(mCourPlayBean?.shareData?.share_url,mCourPlayBean?.shareData?.title,mCourPlayBean?.shareData?.cover,mCourPlayBean?.shareData?.desc))
    }
    //悬浮
    override fun showFloatView() {
        // The floating-player parameters are replaced only while audio is playing; otherwise they
        // are left as they were.
        if(mView.audioIsPlaying()){
            FloatPlayerManager.floatParams.apply {
                clear()
                put("playingType", PlayTypeEnum.PLAY_TYPE_COURSE.toString())
                put("course_id", mCourseId.toString())
                put("media_type", "1")
            }
        }
    }

    /**
     * The view loads only after isCanLoad accepts the position, which also updates
     * mCurrentPosition and the title.
     */
    override fun togglePlay(pos: Int) {
        if (isCanLoad(pos)) {
            mView.load()
        }
    }


}
