/*
 * Builds a share sheet in code each time show runs: a row of four platform cells, an optional row
 * of extra actions, and a cancel button. The platform cells read the fields from setShareContent
 * only when tapped. setMoreActions must be called before show, or its row is left out. Every cell
 * is made by item, which dismisses the dialog and then runs the cell's action.
 */
package rj

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.ydlcommon.actions.share.ShareMoreBean
import com.obtenia.ydlcommon.actions.share.ShareUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * The share board with extra entries: the four platforms share the content set by
 * setShareContent, then each ShareMoreBean runs its own action. Any tap closes the board.
 */
class ShareBoardDialog(private val activity: Activity) : Dialog(activity) {

    private var title = ""
    private var url = ""
    private var description = ""
    private var image = ""
    private var actions: List<ShareMoreBean> = emptyList()

    fun setShareContent(title: String, url: String, description: String, image: String) {
        this.title = title
        this.url = url
        this.description = description
        this.image = image
    }

    fun setMoreActions(actions: List<ShareMoreBean>) {
        this.actions = actions
    }

    /**
     * Rebuilds the whole view tree on every call, so showing again picks up the current actions.
     */
    override fun show() {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val platforms = LinearLayout(context)
        // Each pair holds a label and its Umeng platform. List order is the order on screen.
        listOf("微信" to SHARE_MEDIA.WEIXIN, "朋友圈" to SHARE_MEDIA.WEIXIN_CIRCLE,
                "QQ" to SHARE_MEDIA.QQ, "QQ空间" to SHARE_MEDIA.QZONE).forEach { (name, media) ->
            platforms.addView(item(name) { ShareUtils.shareTo(media, activity, title, url, description, image) }, cell())
        }
        root.addView(platforms)
        // An empty action list leaves out the second row entirely.
        if (actions.isNotEmpty()) {
            val more = LinearLayout(context)
            actions.forEach { bean ->
                val view = item(bean.actionName) { bean.shareMoreAction?.onClick() }
                // Puts the bean's icon above its label. A resource id of 0 shows no icon.
                view.setCompoundDrawablesWithIntrinsicBounds(0, bean.imageResId, 0, 0)
                more.addView(view, cell())
            }
            root.addView(more)
        }
        // Cancel passes an empty action, so a tap only dismisses the board.
        root.addView(item("取消") {}, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)))
        setContentView(root)
        super.show()
        window?.setGravity(Gravity.BOTTOM)
        // Full width with wrap-content height stretches the sheet across the bottom edge instead
        // of the default dialog size.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun item(text: String, action: () -> Unit): TextView {
        val view = TextView(context)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.parseColor("#333333"))
        view.setPadding(0, dp(12), 0, dp(12))
        // Dismissing first means an action that opens another screen runs with the board already
        // closed.
        view.setOnClickListener {
            dismiss()
            action()
        }
        return view
    }

    /**
     * Zero width with weight 1 splits a row equally, so each of the four platform cells gets a
     * quarter of it.
     */
    private fun cell() = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)

    /**
     * Converts dp to pixels by display density and truncates the result: 48 dp at density 2.75
     * gives 132 px.
     */
    private fun dp(value: Int) = (value * context.resources.displayMetrics.density).toInt()
}
