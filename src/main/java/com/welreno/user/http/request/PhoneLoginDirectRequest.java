package com.welreno.user.http.request;

/**
 * 一键登录：用运营商下发的 token 登录
 */
public class PhoneLoginDirectRequest {
    public String token;
}
