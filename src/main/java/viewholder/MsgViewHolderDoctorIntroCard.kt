package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageCustomRouterBinding
import com.welreno.im.session.extension.CustomAttachDoctorIntroCard

/**
 * 医生介绍卡片：姓名、城市与头衔
 */
class MsgViewHolderDoctorIntroCard : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageCustomRouterBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageCustomRouterBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val attachment = message.attachment as CustomAttachDoctorIntroCard
        b.tvTitle.text = attachment.getName()
        b.tvDesc.text = listOf(attachment.getCity(), attachment.getTitles().joinToString(" ")).filter { it.isNotEmpty() }.joinToString(" · ")
    }
}
