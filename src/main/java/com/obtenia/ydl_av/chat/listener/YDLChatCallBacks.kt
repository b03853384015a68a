package com.obtenia.ydl_av.chat.listener

/**
 * im 的回调：通过 YDLChatApi.addCallBack 注册
 */
interface YDLChatCallBacks
