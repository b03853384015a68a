package com.jalvitra.welreno.event;

/**
 * 回到首页的第一个 tab
 */
public class IntentFisrstEvent {
}
