/*
 * Renders a doctor tip as one line of text; inflate stores the binding that bindContentView then
 * fills.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiMessageLocalDoctorTipBinding
import com.welreno.im.session.extension.CustomAttachLocalDoctorTip

/**
 * 本地医生提示：医生忙闲的提示与时间
 */
class MsgViewHolderLocalDoctorTip : MsgViewHolderBase() {
    private lateinit var b: ImUiMessageLocalDoctorTipBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiMessageLocalDoctorTipBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        val tip = (message.attachment as CustomAttachLocalDoctorTip).getTip()
        // Joins the tip's two parts with no separator, so parts "A" and "B" show "AB"; a null tip
        // gives an empty line.
        b.tvDesc.text = tip?.let { it.first + it.second } ?: ""
    }
}
