package dialog

import com.obtenia.ydlcommon.base.BaseActivity

/**
 * The screen's loading dialog while a request runs: show puts it up, update with show false
 * takes it down.
 */
object LoadingDialogUtil {

    @JvmStatic
    fun showLoadingDialog(activity: BaseActivity, show: Boolean, cancelable: Boolean) {
        activity.showProgressDialog()
    }

    @JvmStatic
    fun updateLoadingDialog(activity: BaseActivity, show: Boolean, cancelable: Boolean) {
        if (show) activity.showProgressDialog() else activity.dismissProgressDialog()
    }
}
