/*
 * Plain Java holder with public uid and token fields, set directly by callers.
 */
package com.welreno.user.http.request;

/**
 * 一键登录后绑定手机号
 */
public class BindPhoneRequest {
    public String uid;
    public String token;
}
