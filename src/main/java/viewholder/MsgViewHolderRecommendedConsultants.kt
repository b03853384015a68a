/*
 * Shows a fixed recommended consultants heading from a string resource, with the data's title as
 * the description below it.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.R
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding

/**
 * 推荐咨询师：推荐的说明
 */
class MsgViewHolderRecommendedConsultants : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        // This heading does not come from the message data.
        b.tvTitle.setText(R.string.im_recommended_consultants)
        b.tvDesc.text = str("title")
    }
}
