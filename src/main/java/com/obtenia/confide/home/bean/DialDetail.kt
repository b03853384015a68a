/*
 * Mutable dial result holder; every field, including the imported ExpertInfoBean, starts as null.
 */
package com.obtenia.confide.home.bean

import com.obtenia.audioim.bean.ExpertInfoBean

class DialDetail {
    var phoneNu: String? = null
    var callConnectType: Int? = null
    var dialStatus: Int? = null
    var agoraExpertInfo: ExpertInfoBean?= null
    var dialReason: String? = null
}
