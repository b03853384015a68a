/*
 * Holds the listen/connect request fields: id from the constructor, fixed defaults for the rest.
 */
package com.welreno.av.http.command

import com.welreno.ydlcommon.http.BaseCommand

class ConnectCommand(@JvmField var id: Int) : BaseCommand() {

    @JvmField
    var isAxb: Int = 1
    @JvmField
    var callType: String =  "agora"
    @JvmField
    var isCheckStatus: Int =  2

    init {
        this.id = id
    }
}
