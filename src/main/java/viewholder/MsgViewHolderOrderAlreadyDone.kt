/*
 * Shows a finished order's title, package and date from the message data, and opens the order link
 * when the submit view is tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomOrderAlreadydoneBinding

/**
 * 订单已完成：服务套餐、日期，点击打开订单
 */
class MsgViewHolderOrderAlreadyDone : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomOrderAlreadydoneBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomOrderAlreadydoneBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.tvPackage.text = str("package")
        b.tvDate.text = str("date")
        // str("url") runs at tap time, not at bind time.
        b.tvSubmit.setOnClickListener { openUrl(str("url")) }
    }
}
