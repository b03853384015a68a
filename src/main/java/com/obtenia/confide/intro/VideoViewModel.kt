/*
 * Holds one intro page's state. Observable fields feed the data-bound item layout and update it
 * when set, while plain properties carry values the adapter reads, such as playUrl, isVideo and
 * doctorId. mapOf fills it from a bean, and the adapter later overwrites lineStatus,
 * remainingTime, buyUrl and discountContent from each dial-status response.
 */
package com.obtenia.confide.intro

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class VideoViewModel() {
    val name = ObservableField<String>("")
    val title = ObservableField<String>("")
    val avatar = ObservableField<String>("")
    val count = ObservableField<String>("")
    val lineStatus = ObservableInt()

    var remainingTime = ObservableField<String>("")

    val intro = ObservableField<String>("")
    val tag = ObservableField<String>("")

    val coverUrl = ObservableField<String>("")
    val showFreeTag = ObservableBoolean(false)

    var playUrl: String? = null
    var isVideo: Boolean = false
    var uid: String? = null
    var doctorId: String? = null
    var buyUrl: String? = null
    var confideId: String? = null

    var listenFree: ObservableBoolean = ObservableBoolean(false)

    var linkedUrl: ObservableField<String> = ObservableField("")

    var confideFee: Double = 0.00
    var couponMoney: Double = 0.00
    var finalMoney: Double = 0.00


    var discountContent: ObservableField<String> = ObservableField("")
}
