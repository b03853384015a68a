package com.welreno.phonecall.param

/**
 * 连线倾听者：id 倾听者，type 1 走电话（虚拟号），0 走网络通话，callType 网络通话的通道（"agora"）
 */
data class ConnectParam(val id: Int, val type: Int, val callType: String)
