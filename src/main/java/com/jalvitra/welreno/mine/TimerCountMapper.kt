/*
 * Turns timer ticks into resend labels and stores the remaining seconds in WithDrawActivity.time.
 */
package com.jalvitra.welreno.mine

import io.reactivex.functions.Function

/**
 * 倒计时：记录剩余秒数并生成按钮文字
 */
class TimerCountMapper : Function<Long,String>{
    private var allTime: Long = 0

    constructor(allTime: Long) : super() {
        this.allTime = allTime
    }

    override fun apply(l: Long): String {
        // With allTime 60, tick 0 gives 59 and tick 59 gives 0.
        WithDrawActivity.time = allTime - 1 - l
        return String.format("重新发送(%d)",WithDrawActivity.time)
    }
}
