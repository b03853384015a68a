/*
 * Shows a shared item's title and description using the route card layout, and opens the shared
 * url when the root is tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding

/**
 * 分享消息：分享的标题与说明，点击打开分享的页面
 */
class MsgViewHolderShareMsg : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.tvDesc.text = str("content")
        // Each bind replaces this listener, so taps follow the current message.
        b.llRoot.setOnClickListener { openUrl(str("url")) }
    }
}
