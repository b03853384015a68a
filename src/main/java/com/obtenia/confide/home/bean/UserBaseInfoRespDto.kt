/*
 * Mutable user profile in which every field stays null until it is assigned.
 */
package com.obtenia.confide.home.bean

import androidx.annotation.Keep

/**
 * 用户基本信息
 */
@Keep
class UserBaseInfoRespDto {
    var doctorId: Long? = null
    /**
     * A Long cannot keep leading zeros, so a number starting with 0 loses them.
     */
    var phone: Long? = null // 手机号
    var nickName: String? = null  // 昵称
    var userType: String? = null   // 用户类型
    var availableMoney: Double? = null     // 账户金额（元）
    var companyMoney: Double? = null   //    公司账户-核销余额（元）
}
