package dialog

import androidx.appcompat.app.AppCompatActivity
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.ui.MarketCommentGuideDialog

/**
 * The screen's loading dialog while a request runs: show puts it up, update with show false
 * takes it down.
 */
object LoadingDialogUtil {

    @JvmStatic
    fun showLoadingDialog(activity: BaseActivity, show: Boolean, cancelable: Boolean) {
        activity.showProgressDialog()
    }

    /** The ask-for-a-rating dialog (MarketCommentGuideDialog) on activity. */
    @JvmStatic
    fun showRateDialog(activity: AppCompatActivity, cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        val dialog = MarketCommentGuideDialog()
        dialog.isCancelable = cancelable
        dialog.show(activity, "rate")
    }

    @JvmStatic
    fun updateLoadingDialog(activity: BaseActivity, show: Boolean, cancelable: Boolean) {
        if (show) activity.showProgressDialog() else activity.dismissProgressDialog()
    }
}
