package logging

import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.LogParam
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends the app's log file (the one LogHelper writes) to the back end, e.g. when a push message
 * asks for it.
 */
class LogUploader private constructor() {

    /** Does nothing while no log was written; with [notify] the user is told once it is sent. */
    fun uploadLog(notify: Boolean) {
        val file = LogHelper.getInstance().logFile
        if (!file.exists()) return
        YdlDataManager.getHttp().uploadLog(LogParam("", 1, 0, "", file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ if (notify) ToastHelper.show("日志已上传") }, { })
    }

    companion object {
        private val instance = LogUploader()

        @JvmStatic
        fun getInstance(): LogUploader = instance
    }
}
