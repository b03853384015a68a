/*
 * Public-field Java counterpart of PhoneLoginCodeParam, with phone, countryCode and code.
 */
package com.welreno.user.http.request;

/**
 * 手机号 + 短信验证码登录
 */
public class PhoneLoginSmsRequest {
    public String phone;
    public String countryCode;
    public String code;
}
