package com.welreno.ydlcommon.pay.redpacket

/** Asks for the user's red packets; an empty type asks for all. */
data class RedPacketParam(val type: String)
