package feature

import com.meituan.android.walle.WalleChannelReader
import com.obtenia.ydlcommon.base.BaseApp

/**
 * Whether the AI chat is offered: not on the "huawei" channel, where the AI home does nothing
 * either.
 */
object AiFeatureGate {
    fun isEnabled(): Boolean = WalleChannelReader.getChannel(BaseApp.getApp()) != "huawei"
}
