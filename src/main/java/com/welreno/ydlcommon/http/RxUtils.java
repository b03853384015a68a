package com.welreno.ydlcommon.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welreno.common.tools.RxNetTool;
import com.welreno.ydlcommon.app.YdlCommonApp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Rx operators shared by the requests: a param object to a field map, the network check, and the
 * unwrapping of a reply into its data (a failed reply becomes a CustomThrowable with its msg).
 */
public class RxUtils {

    private static final Gson GSON = new Gson();

    /**
     * The fields of a param object as the map of form fields that the APIs take. The map is raw:
     * the APIs take its values as form fields whatever type their declarations give them.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Observable<HashMap<String, String>> mapObservable(final Object param) {
        return Observable.fromCallable(() -> {
            HashMap<String, String> map = new HashMap<>();
            map.putAll(toFields(param));
            return map;
        });
    }

    /** The non-null fields of an object, each as text (nested objects as JSON). */
    static Map<String, String> toFields(Object param) {
        Map<String, String> fields = new HashMap<>();
        if (param == null) return fields;
        JsonObject json = GSON.toJsonTree(param).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return fields;
    }

    /** Fails at once, without a request, when the device has no network. */
    public static <T> ObservableTransformer<T, T> netCheck() {
        return upstream -> Observable.defer(() -> {
            if (YdlCommonApp.INSTANCE.getApp() != null && !RxNetTool.isAvailable(YdlCommonApp.INSTANCE.getApp())) {
                return Observable.<T>error(new CustomThrowable("网络异常，请检查网络"));
            }
            return upstream;
        });
    }

    /** A reply of the PHP back end to its data; code 0 and 200 are success. */
    public static <T> ObservableTransformer<BaseResponse<T>, T> resultData() {
        return upstream -> upstream.flatMap(response -> {
            if (response.code == 0 || response.code == 200) {
                return response.data == null ? Observable.<T>just((T) new Object()) : Observable.just(response.data);
            }
            return Observable.error(new CustomThrowable(response.msg, response.code));
        });
    }

    /** A reply of the Java API server to its data; code 200 is success. */
    public static <T> ObservableTransformer<BaseAPIResponse<T>, T> resultJavaData() {
        return upstream -> upstream.flatMap(response -> {
            if (response.code == 200) {
                return response.data == null ? Observable.<T>just((T) new Object()) : Observable.just(response.data);
            }
            return Observable.error(new CustomThrowable(response.msg, response.code));
        });
    }
}
