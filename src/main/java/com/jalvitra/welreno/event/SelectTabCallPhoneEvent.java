package com.jalvitra.welreno.event;

/**
 * 切到电话倾诉 tab
 */
public class SelectTabCallPhoneEvent {
}
