/*
 * Mutable key and channel pair where channel is "tencent" unless the caller passes another value.
 */
package com.obtenia.m_live.bean

class UserSigResponse(var key: String, var channel: String = "tencent")
