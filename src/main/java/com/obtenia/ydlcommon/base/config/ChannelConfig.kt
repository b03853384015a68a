package com.obtenia.ydlcommon.base.config

/**
 * 渠道类型：名字出现在 BaseApp 配置的渠道类型里时，渠道名直接用这个类型
 */
enum class ChannelConfig {
    Xinliceshiyiyu
}
