package com.welreno.phonecall.param

/**
 * 倾听者列表（listen/list3）的请求参数
 */
class CallListParam
