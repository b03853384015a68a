package callstatus

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.obtenia.confide.R

/**
 * Binding adapters for a listener's line: the state label of a recent-confide card and the call
 * button's text on the listener's introduction page.
 */
object CallStatusBindings {

    /** 1 空闲, 2 离线, 3 通话中, each on its own colour; any other state shows nothing. */
    @JvmStatic
    @BindingAdapter("callState")
    fun bindState(view: TextView, state: Int) {
        when (state) {
            1 -> { view.text = "空闲"; view.setBackgroundResource(R.drawable.confide_bg_main_color) }
            2 -> { view.text = "离线"; view.setBackgroundResource(R.drawable.confide_bg_color_666666) }
            3 -> { view.text = "通话中"; view.setBackgroundResource(R.drawable.confide_bg_color_ff8f38) }
            else -> { view.text = ""; view.background = null }
        }
    }

    /** The call button: call now when free, a reminder when in a call (3) or offline (5, 6). */
    @JvmStatic
    @BindingAdapter("lineStatus")
    fun bindLineStatus(view: TextView, lineStatus: Int) {
        view.text = when (lineStatus) {
            1 -> "立即倾诉"
            3 -> "服务中，空闲提醒我"
            5, 6 -> "已离线，上线提醒我"
            else -> ""
        }
    }
}
