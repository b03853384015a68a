/*
 * Retrofit service for phone-based login, binding, password reset and SMS codes. Each method
 * returns an unexecuted Call<ApiResponse>, and its path is resolved against the Retrofit
 * instance's base URL. The POST methods send a request object as the JSON body, and all but
 * resetPwd also send an ffrom header. The GET methods send phone and countryCode as query
 * parameters.
 */
package com.welreno.user.http.response;

import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.welreno.user.http.request.BindPhoneRequest;
import com.welreno.user.http.request.InitPhoneRequest;
import com.welreno.user.http.request.PhoneLoginDirectRequest;
import com.welreno.user.http.request.PhoneLoginPwdRequest;
import com.welreno.user.http.request.PhoneLoginSmsRequest;
import com.welreno.user.http.request.ResetPwdRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AliAuthTokenApi {

    @POST("phone/verification/init")
    Call<ApiResponse> getVendorConfig(@Header("ffrom") String from, @Body InitPhoneRequest request);

    /**
     * 阿里云验证一键登录下发、解析token
     */
    @POST("user/login_direct")
    Call<ApiResponse> getLoginDirect(@Header("ffrom") String from, @Body PhoneLoginDirectRequest request);
    /**
     * 手机绑定
     */
    @POST("user/bind_phone")
    Call<ApiResponse> bindPhone(@Header("ffrom") String from, @Body BindPhoneRequest request);

    /**
     * Sends no ffrom header. Retrofit leaves out any query parameter whose value is null.
     */
    @GET("user/phone_detection")
    Call<ApiResponse> getPhoneDetection(@Query("phone") String phone, @Query("countryCode") String countryCode);


    @POST("user/login_sms")
    Call<ApiResponse> loginBySMS(@Header("ffrom") String from, @Body PhoneLoginSmsRequest request);

    @POST("user/login_pwd")
    Call<ApiResponse> loginByPassword(@Header("ffrom") String from, @Body PhoneLoginPwdRequest request);


    /**
     * The only POST here that sends no ffrom header.
     */
    @POST("user/reset_pwd")
    Call<ApiResponse> resetPwd(@Body ResetPwdRequest request);

    /**
     * Sends a third query parameter, code, in addition to phone and countryCode.
     */
    @GET("user/precheck_reset_sms")
    Call<ApiResponse> precheckResetSms(@Query("phone") String phone, @Query("countryCode") String countryCode, @Query("code") String code);

    @GET("user/send_reset_sms")
    Call<ApiResponse> sendResetSms(@Query("phone") String phone, @Query("countryCode") String countryCode);

    @GET("user/send_login_sms")
    Call<ApiResponse> sendLoginSms(@Query("phone") String phone, @Query("countryCode") String countryCode);
}
