/*
 * Plain Java holder whose only field is a public appId, set by the caller.
 */
package com.welreno.user.http.request;

/**
 * 一键登录：取运营商认证配置
 */
public class InitPhoneRequest {
    public String appId;
}
