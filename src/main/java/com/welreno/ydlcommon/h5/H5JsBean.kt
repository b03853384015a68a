/*
 * Gson target for the bridge's commands. JavascriptHandler parses the page's JSON into this and
 * routes on cmd.action_name. Field names are the JSON keys, so renaming a field stops that key
 * from being read. Absent keys keep the defaults here: null text, 0 and false.
 */
package com.welreno.ydlcommon.h5

import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

/**
 * A command that an H5 page sends through javascriptHandler.sendDataToOC, as JSON:
 * {"cmd": {"action_name": "open_h5", "params": {"url": "...", ...}}}.
 */
class H5JsBean : Serializable {
    var cmd: H5JsCmd? = null

    class H5JsCmd : Serializable {
        var action_name: String? = null
        var params: Params? = null

        /** The fields the commands carry; each command reads the ones it needs. */
        class Params : Serializable {
            var url: String? = null
            var title: String? = null
            /**
             * Some commands pass this on as text via toString, so 12 becomes "12" and an absent id
             * becomes "0".
             */
            var id: Int = 0
            var share: ShareData? = null
            var dot_flag: Boolean = false

            // pay
            var payId: String? = null
            var money: String? = null
            var succ: String? = null

            // tests
            var testResultId: Int? = 0
            var test_items_id: Int = 0

            // chat
            var toUid: Int = 0
            var uid: Int = 0
            var type: Int = 0
            var source: Int = 0
            var flag: Int = 0
            var teamId: Int = 0

            // course and orders
            var course_id: Int = 0
            var play_type: Int = 0
            var product_id: String? = null
            var schedule_id: String? = null
            var schedule_time: String? = null
            var phoneNumber: String? = null
            var weixin: String? = null
            var switch: Boolean = false

            // live room
            var roomid: String? = null
            var roomname: String? = null
            var httpPullUrl: String? = null
            var hlsPushUrl: String? = null
            var live_cid: String? = null
            var host_uid: Int = 0
            var host_name: String? = null
            var host_head: String? = null
            var live_status: Int = 0
            var replay_url: String? = null
            var start_time: String? = null
            var open_long: Int = 0
            var live_online_counter: Int = 0
            var liveType: Int = 0

            /**
             * Prints only url, title, id and share, so logs leave out the other fields.
             */
            override fun toString(): String = "Params(url=$url, title=$title, id=$id, share=$share)"
        }
    }
}
