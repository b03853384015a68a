package com.jalvitra.welreno.event;

/**
 * 手机、微信、QQ 的绑定状态变了
 */
public class UpdateBindStatusEvent {
}
