package com.welreno.ydlcommon.http;

import android.content.Context;

import com.welreno.common.tools.ToastUtil;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.router.YdlUserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server addresses and the shared Retrofit, with the helpers that turn a command into
 * form fields. Every address hangs off HOST, the one base-URL setting (system property
 * "welreno.host"; on this machine the local stand-in server).
 */
public class YdlRetrofitUtils {

    public static String HOST = System.getProperty("welreno.host", "http://127.0.0.1:18080/");

    /** The PHP back end; the default base of getRxRetrofit(). */
    public static String POST = HOST + "v3/";
    public static String H5_URL = HOST + "h5/";
    public static String YDL_H5 = HOST + "ydlh5/";
    public static String WEB_URL = HOST + "web/";
    public static String BASE_JAVA_URL = HOST;
    public static String SERVER_COUPON_URL = HOST + "coupon/";
    public static String SERVER_TEMP_JAVA_URL = HOST + "dc/api/";
    public static String SERVER_API_JAVA_URL = HOST + "api/";

    private static Retrofit rxRetrofit;

    public static synchronized Retrofit getRxRetrofit() {
        if (rxRetrofit == null) {
            rxRetrofit = new Retrofit.Builder()
                    .baseUrl(POST)
                    .client(new OkHttpClient.Builder().addInterceptor(YdlRetrofitUtils::withUser).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        }
        return rxRetrofit;
    }

    /** Every request names the signed-in user (uid, accessToken), as the commands do. */
    public static Response withUser(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        YdlUserInfo user = YdlCommonRouterManager.INSTANCE.signedInUser();
        if (user == null || request.url().queryParameter("uid") != null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("uid", user.getUserId())
                .addQueryParameter("accessToken", user.getToken())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /** Drops the shared Retrofit, so that the next request takes up changed addresses. */
    public static synchronized void clearRxRetrofit() {
        rxRetrofit = null;
    }

    /** The fields of a command as form fields. */
    public static List<FormatText> getPostList(Object command) {
        List<FormatText> list = new ArrayList<>();
        for (Map.Entry<String, String> e : RxUtils.toFields(command).entrySet()) {
            list.add(new FormatText(e.getKey(), e.getValue()));
        }
        return list;
    }

    public static Map<String, String> getMaps(List<FormatText> list) {
        Map<String, String> map = new HashMap<>();
        for (FormatText text : list) {
            map.put(text.key, text.value);
        }
        return map;
    }

    public static Map<String, String> getMaps(Object command) {
        return getMaps(getPostList(command));
    }

    /** The fields of a command and the files (as "name[i]") as the parts of a multipart request. */
    public static Map<String, RequestBody> getFileMaps(BaseCommand command, String name, File[] files) {
        Map<String, RequestBody> map = new HashMap<>();
        MediaType text = MediaType.parse("text/plain");
        for (FormatText t : getPostList(command)) {
            map.put(t.key, RequestBody.create(text, t.value));
        }
        MediaType image = MediaType.parse("image/*");
        for (int i = 0; i < files.length; i++) {
            map.put(name + "[" + i + "]\"; filename=\"" + files[i].getName(), RequestBody.create(image, files[i]));
        }
        return map;
    }

    /** The signed-in user's uid and accessToken as a query string, e.g. uid=1&accessToken=t. */
    public static String getCommonParam() {
        YdlUserInfo user = YdlCommonRouterManager.INSTANCE.signedInUser();
        return user == null ? "" : "uid=" + user.getUserId() + "&accessToken=" + user.getToken();
    }

    /** Shows the failure of a request to the user. */
    public static void handleError(Context context, Throwable throwable) {
        new ThrowableConsumer() {
            @Override
            public void accept(String msg) {
                ToastUtil.toastShort(context, msg);
            }
        }.accept(throwable);
    }
}
