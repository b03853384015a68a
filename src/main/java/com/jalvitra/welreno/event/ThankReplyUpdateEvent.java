package com.jalvitra.welreno.event;

/**
 * 感谢（送心意）之后刷新回复
 */
public class ThankReplyUpdateEvent {
}
