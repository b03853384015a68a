/*
 * Process-wide singleton that keeps the GlobalInfo set at runtime. It builds the channel name
 * once, on first read, from the configured channel type and the channel that WalleChannelReader
 * returns.
 */
package com.obtenia.ydlcommon.data

import app.AppHolder
import com.meituan.android.walle.WalleChannelReader
import com.obtenia.ydlcommon.base.BaseApp
import com.obtenia.ydlcommon.base.config.ChannelConfig
import com.welreno.ydlcommon.GlobalInfo

class PlatformRamImpl private constructor(): PlatformRam {

    /**
     * The holder object creates the single instance the first time instance is read.
     */
    object SingletonHolder {
        val INSTANCE = PlatformRamImpl()
    }

    companion object {
        val instance: PlatformRamImpl
            get() = SingletonHolder.INSTANCE
    }

    private var globalInfo: GlobalInfo? = null

    override fun getGlobalInfo(): GlobalInfo? = globalInfo

    override fun setGlobalInfo(globalInfo: GlobalInfo) {
        this.globalInfo = globalInfo
    }

    override val channelName: String by lazy {
        val channelType = BaseApp.getInstance().getConfig().getChannelType()
        val channel = WalleChannelReader.getChannel(AppHolder.app)
        // A type that contains the Xinliceshiyiyu name is used as it is. Otherwise the read
        // channel is added as a suffix, for example type "a" with channel "b" gives "a_b".
        if (channelType.contains(ChannelConfig.Xinliceshiyiyu.name)) return@lazy channelType
        if (channel.isNullOrEmpty()) "$channelType${"_zhuzhan"}" else "$channelType${"_${channel}"}" ?: "android"
    }

}
