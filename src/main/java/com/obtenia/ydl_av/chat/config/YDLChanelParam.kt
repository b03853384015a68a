package com.obtenia.ydl_av.chat.config

/**
 * 频道属性参数：YDLChatApi.channelSetAttr 设置的频道资料
 */
class YDLChanelParam
