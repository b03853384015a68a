/*
 * Holds the JSON payload of a CustomAttachment(118) and reads fields from it on demand;
 * serviceType and service_Type are separate keys. parseData keeps the object, and packData returns
 * it, or an empty object when none was parsed. kindStatus and kind1Status are plain fields outside
 * the JSON that start at 0.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachAssessmentComplete : CustomAttachment(118){

    private var data: JSONObject? = null
    private var statusValue: Int = 0
    private var kindValue: Int = 1

    val serviceId: String?
        get() = data?.getString("serviceId")

    val title: String?
        get() = data?.getString("title")

    val url: String?
        get() = data?.getString("url")

    val userTitle: String?
        get() = data?.getString("userTitle")

    val userUrl: String?
        get() = data?.getString("userUrl")

    val doctorUrl: String?
        get() = data?.getString("doctorUrl")

    val doctorTitle: String?
        get() = data?.getString("doctorTitle")

    val serviceType: String?
        get() = data?.getString("serviceType")

    val service_Type: String?
        get() = data?.getString("service_Type")

    val evaluateUrl: String?
        get() = data?.getString("evaluateUrl")

    val bookingTime: String?
        get() = data?.getString("bookingTime")

    var status: Int
        get() {
            // A missing key or no parsed data gives 0. The setter writes statusValue, which this
            // getter never reads, so the value read stays the parsed one.
            return data?.getInteger("status") ?: 0
        }
        set(status) {
            this.statusValue = status
        }

    val orderAmount: String?
        get() = data?.getString("orderAmount")

    val serviceTitle: String?
        get() = data?.getString("serviceTitle")

    val orderId: String?
        get() = data?.getString("orderId")

    val linkWord: String?
        get() = data?.getString("linkWord")

    val serviceTime: String?
        get() = data?.getString("serviceTime")

    var kind: Int
        get() {
            // Falls back to 1 rather than 0; the setter likewise only writes kindValue.
            return data?.getInteger("kind") ?: 1
        }
        set(kind) {
            this.kindValue = kind
        }

    var kindStatus: Int = 0
    var kind1Status: Int = 0

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return data ?: JSONObject()
    }
}
