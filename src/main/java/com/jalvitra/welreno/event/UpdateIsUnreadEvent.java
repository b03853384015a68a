package com.jalvitra.welreno.event;

/**
 * 消息已读，未读标记要刷新
 */
public class UpdateIsUnreadEvent {
}
