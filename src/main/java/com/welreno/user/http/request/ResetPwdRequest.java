/*
 * Public-field Java counterpart of PhoneResetPwdParam, with the same four fields.
 */
package com.welreno.user.http.request;

/**
 * 用短信验证码重置密码
 */
public class ResetPwdRequest {
    public String phone;
    public String countryCode;
    public String code;
    public String password;
}
