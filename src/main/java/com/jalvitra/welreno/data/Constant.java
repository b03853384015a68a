/*
 * Holds mutable static values that the old pages set and read, plus H5 page addresses built once
 * from the common H5 host.
 */
package com.jalvitra.welreno.data;

import com.welreno.ydlcommon.constant.YdlConstants;

/**
 * 旧版页面共用的全局值：推送的 channelId、启动时取到的全局信息、当前支付的类型，以及 H5 地址
 */
public class Constant {
    /** 极光推送的注册 id，登录后上报 */
    public static String channelId;
    /** site/global-info 的结果（客服电话、微信号、倾诉价格等），取到之前为 null */
    public static ResponseStruct.GlobalInfo globalInfo;
    /** 发起支付时的类型，支付结果回来后据此跳转 */
    public static String payType = "";

    /**
     * Read once when this class loads, and the addresses below are joined onto it at that same
     * moment.
     */
    public static final String API_HOST_H5 = YdlConstants.Companion.getAPI_HOST_H5();
    /** 问诊记录、推荐 */
    public static final String WWW_LIST = API_HOST_H5 + "consult/list";
    public static final String TUIJIAN = API_HOST_H5 + "experts/recommend";

    /** 客服会话 */
    public static final String UID_SERVICE = "1";
    public static final String HEAD_SERVICE = "";
    public static final String TYPE_SERVICE = "2";
}
