/*
 * Parameter passed to getCouponMax in ConfideRedPacketView; serviceType is its only field.
 */
package com.welreno.ydlcommon.ui.confideredpacket

data class RedListParam(val serviceType: Int)
