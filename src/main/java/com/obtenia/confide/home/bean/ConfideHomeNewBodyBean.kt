/*
 * Holds one profile record deserialized by Gson, with identity, media, tags, ratings, prices and
 * service switches for a confidant. The three Double price fields are kept side by side: original
 * fee, the price shown after a coupon, and the coupon discount.
 */
package com.obtenia.confide.home.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each JSON key to the property of the same name. The exception is confidedName, which
 * also accepts "name"; if both keys appear, the one read last wins.
 */
data class ConfideHomeNewBodyBean(
    @SerializedName(value = "confidedName", alternate = ["name"])
    var confidedName: String? = null,
    var doctorId: String? = null,
    var uid: Int? = null,
    var confideLine: Int? = null,
    var confidedIcon: String? = null,
    var confideVoice: String? = null,
    var confideIsPlay: Boolean = false,
    var confidedId: String? = null,
    var abilityLevel: Int? = 0,
    var confideNum: String? = null,
    var listenTheoryServiceLesson: Int = 0,
    var listenRepurchaseCustomers: Int = 0,
    var confideConnection: String? = null,
    var region: String? = null,
    var confidedTag: List<String>? = null,
    var baseTags: List<String>? = null,
    var featureTags: List<String>? = null,
    var confideContent: String? = null,
    var confideSex: Int = 1,
    var confideFee: Double = 0.00,//倾诉师原价
    var finalMoney: Double = 0.00,//购买使用券后展示的现价
    var couponMoney: Double = 0.00,//优惠券折扣金额
    var singlePriceStr: String? = null,
    var singlePriceUnit: String? = null,
    var confidePraiseScore: String? = null,
    var listenFree: Boolean? = null,
    var packageSwitchStatus: Int,
    var linkUrl: String? = null,
    var couponText: String? = null,
    var comment: String,
    var wordServiceSwitch:Int,
        val buyUrl: String? = null,
)
