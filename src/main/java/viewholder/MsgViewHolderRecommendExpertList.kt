/*
 * Shows a header and one inflated row per expert in the data's experts array.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRecommandExpertListBinding
import com.welreno.im.databinding.ImUiMessageCustomRecommandExpertListItemBinding

/**
 * 推荐专家列表：顶部说明与每位专家的姓名、头衔
 */
class MsgViewHolderRecommendExpertList : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRecommandExpertListBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRecommandExpertListBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.recommendLlScrollViewTopText.text = str("title")
        // Drops the previous bind's rows so a recycled holder does not stack them.
        b.recommendLlScroll.removeAllViews()
        // With no experts array the header still shows and the list stays empty.
        val experts = data().getJSONArray("experts") ?: return
        for (i in 0 until experts.size) {
            val expert = experts.getJSONObject(i)
            // Inflated with attach set to true, so each row is added to the list in array order.
            val item = ImUiMessageCustomRecommandExpertListItemBinding.inflate(LayoutInflater.from(context), b.recommendLlScroll, true)
            item.recommmendExpertName.text = expert.getString("name") ?: ""
            item.recommmendExpertGrade.text = expert.getString("title") ?: ""
        }
    }
}
