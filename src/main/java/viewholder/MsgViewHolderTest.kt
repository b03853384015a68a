/*
 * Shows a test title from the data and opens the test url when the check view is tapped; the url
 * is read only on tap.
 */
package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welreno.im.databinding.ImUiP2pSendTestBinding

/**
 * 测试推荐：测试标题，点“查看”打开测试页
 */
class MsgViewHolderTest : MsgViewHolderBase() {
    private lateinit var b: ImUiP2pSendTestBinding

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
        ImUiP2pSendTestBinding.inflate(inflater, parent, false).also { b = it }

    override fun bindContentView() {
        b.testTitle.text = str("title")
        b.check.setOnClickListener { openUrl(str("url")) }
    }
}
