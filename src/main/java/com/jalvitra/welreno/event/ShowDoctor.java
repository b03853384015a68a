package com.jalvitra.welreno.event;

/**
 * 支付成功，显示医生
 */
public class ShowDoctor {
}
