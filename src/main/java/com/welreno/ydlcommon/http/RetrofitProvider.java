package com.welreno.ydlcommon.http;

import retrofit2.Retrofit;

/**
 * The shared Retrofit under the name the feature modules use (the one of YdlRetrofitUtils).
 */
public class RetrofitProvider {

    public static Retrofit getRetrofit() {
        return YdlRetrofitUtils.getRxRetrofit();
    }

    public static void clearRetrofit() {
        YdlRetrofitUtils.clearRxRetrofit();
    }
}
