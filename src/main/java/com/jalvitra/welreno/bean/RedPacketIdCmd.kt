package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Asks for the user's red packet (uc/ready-bonus).
 */
class RedPacketIdCmd : BaseCommand()
