/*
 * Mutable holder whose three fields all stay null until something assigns them.
 */
package com.obtenia.confide.home.bean

import androidx.annotation.Keep

@Keep
class RemainingTime {
    var remainingTime: Long? = null
    var listenOrderId: String? = null
    var listenerUid: String? = null

}
