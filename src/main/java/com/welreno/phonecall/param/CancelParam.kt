package com.welreno.phonecall.param

/**
 * 取消连线（listen/cancel）的请求参数
 */
class CancelParam
