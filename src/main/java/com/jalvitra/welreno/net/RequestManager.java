/*
 * Posts a command to the back end and hands the parsed reply to a callback. request turns the
 * command's public instance fields into a form body, and requestUpLoadImg turns them into a
 * multipart body that also carries File fields. Both pass the body to send, which posts it to the
 * command's path on YdlRetrofitUtils.HOST through one shared OkHttpClient. A network failure or an
 * unparseable reply still reaches the callback, as a BaseResponse built in send, and deliver hands
 * it over on the main thread.
 */
package com.jalvitra.welreno.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.google.gson.Gson;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.URI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 旧版接口的请求：命令的公开字段作为表单参数，POST 到命令的地址（路径接在 YdlRetrofitUtils.HOST 上），
 * 回包按给定类型解析成 BaseResponse，在主线程交给回调
 */
public class RequestManager {

    /**
     * Created on the first getInstance call. That method is synchronized, so concurrent first
     * calls share one instance.
     */
    private static RequestManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface NetCallback {
        boolean onResponse(BaseCommand cmd, BaseResponse resp);
    }

    private RequestManager() {
    }

    public static void init(Context context) {
        getInstance();
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void request(BaseCommand cmd, NetCallback callback) {
        request(BaseResponse.class, cmd, callback);
    }

    /**
     * Example: public fields uid = "7" and photo = a File give the form uid=7. Nulls and Files are
     * left out, and other values go through String.valueOf. type must describe BaseResponse or a
     * subclass, because send stores the parsed result in a BaseResponse.
     */
    public void request(Type type, BaseCommand cmd, NetCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Field field : fields(cmd)) {
            Object value = read(field, cmd);
            if (value != null && !(value instanceof File)) form.add(field.getName(), String.valueOf(value));
        }
        send(type, cmd, form.build(), callback);
    }

    /**
     * 上传图片：文件字段作为文件部分，其余字段作为普通部分
     */
    public void requestUpLoadImg(BaseCommand cmd, NetCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Field field : fields(cmd)) {
            Object value = read(field, cmd);
            if (value instanceof File) {
                File file = (File) value;
                body.addFormDataPart(field.getName(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } else if (value != null) {
                body.addFormDataPart(field.getName(), String.valueOf(value));
            }
        }
        send(BaseResponse.class, cmd, body.build(), callback);
    }

    private void send(final Type type, final BaseCommand cmd, RequestBody body, final NetCallback callback) {
        // getUrl must not be null. url keeps only the path of the trimmed address.
        Request request = new Request.Builder().url(url(cmd.getUrl().trim())).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                BaseResponse resp = new BaseResponse();
                resp.code = -1;
                resp.msg = "网络不给力";
                deliver(cmd, resp, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body reads as "", which Gson parses to null, so it falls through to
                // the fallback below.
                String text = response.body() == null ? "" : response.body().string();
                BaseResponse resp;
                try {
                    resp = gson.fromJson(text, type);
                } catch (RuntimeException e) {
                    LogUtil.D(e.getMessage());
                    resp = null;
                }
                // The fallback keeps the HTTP status: a 502 with an HTML page fails to parse and
                // arrives as code 502. A parsable JSON body is passed on whatever the status.
                if (resp == null) {
                    resp = new BaseResponse();
                    resp.code = response.code();
                    resp.msg = "网络不给力";
                }
                deliver(cmd, resp, callback);
            }
        });
    }

    private void deliver(final BaseCommand cmd, final BaseResponse resp, final NetCallback callback) {
        if (callback == null) return;
        // OkHttp calls back on its own thread. Posting to the main looper lets callbacks touch
        // views.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(cmd, resp);
            }
        });
    }

    /**
     * 命令写的是旧域名下的地址，这里只取它的路径，接在应用的接口地址上
     */
    static String url(String commandUrl) {
        // When HOST ends in "/", that slash is dropped, so HOST plus a raw path such as
        // "/api/login" joins with exactly one slash. The command's own host, query and fragment
        // are discarded.
        String host = YdlRetrofitUtils.HOST;
        String path = URI.create(commandUrl).getRawPath();
        return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + path;
    }

    private static java.util.List<Field> fields(BaseCommand cmd) {
        java.util.List<Field> list = new java.util.ArrayList<>();
        // Walks from the command's class up to BaseCommand but not into it, so BaseCommand's own
        // fields are never sent. Shadowed fields with the same name are both collected.
        for (Class<?> c = cmd.getClass(); c != null && c != BaseCommand.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isPublic(m) && !Modifier.isStatic(m)) list.add(f);
            }
        }
        return list;
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // A field that cannot be read counts as null and is left out, instead of failing the
            // request.
            return null;
        }
    }
}
