package com.jalvitra.welreno.bean

/**
 * The red packet the back end set aside for the user (uc/ready-bonus).
 */
class RedPacketId
