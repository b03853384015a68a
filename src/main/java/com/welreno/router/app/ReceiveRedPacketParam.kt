package com.welreno.router.app

import java.io.Serializable

/**
 * What the red-packet receiving screen is opened with; no caller fills it yet.
 */
class ReceiveRedPacketParam : Serializable
