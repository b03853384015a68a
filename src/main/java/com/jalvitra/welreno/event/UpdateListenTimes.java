package com.jalvitra.welreno.event;

/**
 * 剩余的倾诉次数变了，要重新取
 */
public class UpdateListenTimes {
}
