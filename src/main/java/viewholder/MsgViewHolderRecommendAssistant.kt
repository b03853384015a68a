/*
 * Shows an assistant recommendation card with title, type and content, and makes the whole item
 * view open the url from the data when tapped.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageRecommendBinding

/**
 * 助理推荐：推荐标题、种类与说明
 */
class MsgViewHolderRecommendAssistant : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageRecommendBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageRecommendBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.recommendTitle.text = str("title")
        b.recommendType.text = str("type")
        b.recommendContent.text = str("content")
        // The listener goes on view rather than on a view inside b.
        view.setOnClickListener { openUrl(str("url")) }
    }
}
