package com.jalvitra.welreno.bean

/**
 * A time a worries-reducing consultation may be booked at.
 */
class TimePickerItem
