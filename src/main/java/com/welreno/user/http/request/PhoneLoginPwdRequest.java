/*
 * Public-field Java counterpart of PhoneLoginPwdParam, with phone, countryCode and password.
 */
package com.welreno.user.http.request;

/**
 * 手机号 + 密码登录
 */
public class PhoneLoginPwdRequest {
    public String phone;
    public String countryCode;
    public String password;
}
