/*
 * Declares a JPush JCommonService subclass that adds no behaviour.
 */
package com.jalvitra.welreno.functions.push.receiver

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
