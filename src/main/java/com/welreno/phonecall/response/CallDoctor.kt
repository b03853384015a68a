package com.welreno.phonecall.response

/**
 * 倾听者列表（listen/list3）的返回
 */
class CallDoctor
