package com.jalvitra.welreno.bean

/**
 * Unread count behind the home page's red dot (sms/unread-num).
 */
class UnreadNum
