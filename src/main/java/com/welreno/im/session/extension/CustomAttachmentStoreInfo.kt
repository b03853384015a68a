/*
 * Carries a shared location as a custom attachment: a title, an address, longitude, latitude and a
 * coordinate-type string that defaults to BD09LL. packData writes the five values under fixed
 * keys, and parseData reads them back from the same keys. The two stay in step only while they
 * share the key constants.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

/**
 * 位置分享消息
 */
class CustomAttachmentStoreInfo(title: String = "",
                                address: String = "",
                                longitude: Double = 0.0,
                                latitude: Double = 0.0,
                                coord_type: String = "BD09LL"):CustomAttachment(125){

    private val KEY_TITLE = "title"
    private val KEY_ADDRESS = "address"
    private val KEY_LONGITUDE = "longitude"
    private val KEY_LATITUDE = "latitude"
    private val KEY_COORD_TYPE = "coord_type"

    public var title: String = ""
      private set
    public var address: String = ""
        private set
    public var longitude: Double = 0.0
        private set
    public var latitude: Double = 0.0
        private set
    public var coord_type: String = ""
        private set

    /**
     * Constructor values are copied in here; after that only parseData can change them, since
     * every setter is private.
     */
    init {
        this.title = title
        this.address = address
        this.longitude = longitude
        this.latitude = latitude
        this.coord_type = coord_type
    }

    override fun packData(): JSONObject {
        val data: JSONObject = JSONObject()
        data.put(KEY_TITLE, title)
        data.put(KEY_ADDRESS, address)
        data.put(KEY_LONGITUDE, longitude)
        data.put(KEY_LATITUDE, latitude)
        data.put(KEY_COORD_TYPE, coord_type)
        return data
    }

    override fun parseData(data: JSONObject?) {
        if (data != null) {
            title = data.getString(KEY_TITLE) ?: title
            address = data.getString(KEY_ADDRESS) ?: address
            // Unlike the string fields, a missing coordinate does not keep its old value:
            // fastjson's getDoubleValue yields 0.0, so a latitude of 22.5 becomes 0.0 when the key
            // is absent.
            longitude = data.getDoubleValue(KEY_LONGITUDE)
            latitude = data.getDoubleValue(KEY_LATITUDE)
            coord_type = data.getString(KEY_COORD_TYPE) ?: coord_type
        }
    }
}
