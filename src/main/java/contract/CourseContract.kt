/*
 * Declares the MVP parts of the course player page. The view shows progress, the current lesson,
 * share and purchase dialogs, and exposes the audio player. The presenter holds the course id, the
 * playlist and the play position, and reads parameters from intents. The model loads a course's
 * catalog as an RxJava Observable wrapping an ApiResponse.
 */
package contract

import android.content.Context
import android.content.Intent
import com.obtenia.media.audio.model.Music
import com.obtenia.ydlcommon.bean.ShareData
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.welreno.course.bean.CourseCatalogBean
import com.welreno.user.api.bean.LoginSession
import io.reactivex.Observable

/**
 * 课程播放页的 MVP 约定
 */
interface CourseContract {

    /** 课程目录弹框所在的页面 */
    interface CourseDialogView

    /**
     * View extends CourseDialogView, so every course player view can also stand where a catalog
     * dialog host is expected.
     */
    interface View : CourseDialogView {
        fun showProgressDialog(msg: String?)

        fun dismissProgressDialog()

        /** 显示当前小节；unlock 是打开页面的来源 */
        fun updateView(bean: CourseCatalogBean, unlock: Int)

        fun setTitle(title: String)

        fun shareDialog(data: ShareData?)

        /** 未购买的小节：提示购买 */
        fun buyCourseTipDialog()

        fun commonPayDialog(userInfo: LoginSession, courseId: String)

        /**
         * These three expose the view's audio state: whether it is playing, a way to pause it, and
         * the current Music, which may be null.
         */
        fun audioIsPlaying(): Boolean

        fun audioPausePlay()

        fun getAudioMusic(): Music?

        /** 播放当前位置的小节 */
        fun load()

        fun loginByOneKeyLogin()

        fun close()

        fun setNonWifiTips(needNonTips: Boolean)
    }

    interface Presenter {
        fun getCourseId(): String

        fun getCoursePlayData()

        fun getNewIntent(intent: Intent)

        fun getPlayList(): MutableList<CourseCatalogBean>?

        fun getPlayPosition(): Int

        /** 该位置的小节能否播放；不能时提示购买 */
        fun isCanLoad(playPosition: Int): Boolean

        fun convertToMusics(context: Context): ArrayList<Music>

        fun addCourseOrder()

        fun getParams(intent: Intent)

        fun share()

        fun showFloatView()

        fun togglePlay(pos: Int)
    }

    interface Model {
        /**
         * The model takes the course id as an Int, while Presenter.getCourseId returns a String,
         * so callers must convert it.
         */
        fun getCourseCatalogList(courseId: Int): Observable<ApiResponse<MutableList<CourseCatalogBean>>>
    }
}
