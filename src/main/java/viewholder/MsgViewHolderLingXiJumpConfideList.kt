/*
 * Shows a title and content from the message data. A button opens the confide home route through
 * ARouter.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.im.databinding.ImNimLingxiJumpConfideListBinding

/**
 * 灵犀跳转倾诉列表：标题、说明，点“去倾诉”打开倾诉首页
 */
class MsgViewHolderLingXiJumpConfideList : MsgViewHolderBase() {
    private lateinit var b: ImNimLingxiJumpConfideListBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImNimLingxiJumpConfideListBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.tvTitle.text = str("title")
        b.tvContent.text = str("content")
        // This navigation goes through ARouter's /confide/home path rather than openUrl, so it
        // uses no url from the message.
        b.tvJumpConfideList.setOnClickListener { ARouter.getInstance().build("/confide/home").navigation(context) }
    }
}
