/*
 * Fills a business card from the message data: name, title, years, service count, comment count
 * and score. A tap on the item view opens its url.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomBusinessCardBinding

/**
 * 名片：专家姓名、头衔、从业年限与服务数，点击打开专家页
 */
class MsgViewHolderBusinessCard : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomBusinessCardBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomBusinessCardBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.expertName.text = str("name")
        b.expertSecondTitle.text = str("title")
        b.cerfiticateYear.text = str("year")
        b.serviceCount.text = str("serviceCount")
        b.commentCount.text = str("commentCount")
        b.scoreExpert.text = str("score")
        // The listener sits on the whole item view. str("url") runs at tap time, so it reads the
        // data of the message bound most recently.
        view.setOnClickListener { openUrl(str("url")) }
    }
}
