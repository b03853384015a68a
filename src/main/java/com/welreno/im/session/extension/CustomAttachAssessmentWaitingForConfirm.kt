/*
 * Holds the JSON payload of a CustomAttachment(117) and reads fields from it on demand. Several
 * property names differ from their keys: consultDate reads bookingTime, consultTime reads
 * consultDuration and consultType reads serviceType. flag, and the values passed to the setters,
 * live only in this object and are not written into the JSON that packData returns.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachAssessmentWaitingForConfirm : CustomAttachment(117){
    private var data: JSONObject? = null
    var flag: Int? = 0
    private var versionValue: Int = 0
    private var isPackage: Int? = 0
    private var kindValue: Int = 1

    val title: String?
        get() = data?.getString("title")

    val url: String?
        get() = data?.getString("url")

    val userTitle: String?
        get() = data?.getString("userTitle")

    val orderDetailUrl: String?
        get() = data?.getString("orderDetailUrl")

    val modifyAppointUrl: String?
        get() = data?.getString("modifyAppointUrl")

    val linkword: String?
        get() = data?.getString("linkword")

    val orderId: String?
        get() = data?.getString("orderId")

    val newOrderId: String?
        get() = data?.getString("newOrderId")

    val doctorTitle: String?
        get() = data?.getString("doctorTitle")

    val doctorDetailUrl: String?
        get() = data?.getString("doctorDetailUrl")

    //可约时间
    val consultDate: String?
        get() = data?.getString("bookingTime")

    //咨询时长
    val consultTime: String?
        get() = data?.getString("consultDuration")

    //咨询类型
    val consultType: String?
        get() = data?.getString("serviceType")

    //商品名
    val productName: String?
        get() = data?.getString("productName")

    //订单金额
    val orderAmount: String?
        get() = data?.getString("orderAmount")

    //服务时间
    val serviceTime: String?
        get() = data?.getString("serviceTime")

    val oldBookingTime: String?
        get() = data?.getString("oldBookingTime")

    val newBookingTime: String?
        get() = data?.getString("newBookingTime")

    var kind: Int
        get() {
            // Defaults to 1 when the key or the parsed data is missing.
            return data?.getInteger("kind") ?: 1
        }
        set(kind) {
            this.kindValue = kind
        }

    var version: Int
        get() {
            // Defaults to 0 here, unlike kind.
            return data?.getInteger("version") ?: 0
        }
        set(version) {
            this.versionValue = version
        }
    /**
     * Unlike kind and version, this gives null rather than a default when the key is absent;
     * setPackage stores into a private field that this getter does not read.
     */
    fun isPackage(): Int? {
        return data?.getInteger("isPackage")
    }
    fun setPackage(isPackage: Int?) {
        this.isPackage = isPackage
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }
}
