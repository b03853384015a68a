/*
 * Fills a route card's title and description from the data's title and content; it handles no
 * taps, and bindContentView needs the binding inflate stored.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding

/**
 * 路由消息：标题与说明
 */
class MsgViewHolderRouter : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.tvDesc.text = str("content")
    }
}
