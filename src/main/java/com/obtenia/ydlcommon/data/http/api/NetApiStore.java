/*
 * Declares, as a Retrofit interface, the shared backend calls for gateway address, socket, token,
 * OSS, system and maintenance config, event tracking and deep-link routes. Each call returns an
 * RxJava Observable, so no request is sent until it is subscribed. Most calls are answered in an
 * ApiWrapper. appWillUp is answered in an ApiResponse instead. getSystemMaintenanceMsg returns the
 * raw body as a String from a full URL the caller passes in.
 */
package com.obtenia.ydlcommon.data.http.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.obtenia.ydlcommon.data.http.ApiWrapper;

import model.DeepLinkBean;
import model.DynamicTokenBean;
import model.GatewayBaseUrlBean;
import model.OssConfigBean;
import model.SiteCmdBean;
import model.SocketConfigBean;
import model.SystemConfigBean;

/**
 * Most methods carry a Domain-Name header with a key such as JAVA_BASE_URL or YDL_DOMAIN_JAVA_URL.
 * getBaseUrl also sends a JSON content type and a userPort header alongside its map body.
 */
public interface NetApiStore {

    /*--------------------------------公共接口start-----------------------*/

    /**
     * 获取网关地址
     */
    @Headers({"Domain-Name:JAVA_BASE_URL", "userPort:1", "Content-type:application/json;charset=UTF-8"})
    @POST("systemconfig/get_gateway_base_url")
    Observable<ApiWrapper<GatewayBaseUrlBean>> getBaseUrl(@Body Map<String, Object> versionBean);

    /**
     * 获取socket配置
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @GET("config/socket-config")
    Observable<ApiWrapper<SocketConfigBean>> getJavaGlobalInfo();

    /**
     * 获取动态刷新令牌 token
     */
    @Headers("Domain-Name:YDL_DOMAIN_JAVA_URL")
    @GET("risk/key/info")
    Observable<ApiWrapper<DynamicTokenBean>> getDynamicToken();

    /**
     * Unlike its neighbours, this call has no Domain-Name header and posts form-encoded fields
     * from the map rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("site/cmd")
    Observable<ApiResponse<SiteCmdBean>> appWillUp(@FieldMap Map<String, String> map);

    /**
     * 获取oss配置信息
     */
    @GET("appOss/queryConfigInfo")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<OssConfigBean>> getOSSAccountInfo(@Query("configKey") String configKey);


    /**
     * 获取系统配置
     */
    @GET("systemconfig/getSystemConfigByKeyword")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<SystemConfigBean>> getSystemConfigByKeyword(@Query("keyword") String keyword);


    /**
     * 数据计数{里面有各种埋点}
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("data/bigdata/maidian/writeMaiDianData")
    Observable<ApiWrapper<String>> actionDataCount(@Body RequestBody body);

    /**
     * 系统维护配置
     */
    @GET
    Observable<String> getSystemMaintenanceMsg(@Url String url);

    /**
     * 获取外链路由数据
     */
    @Headers({"Domain-Name:JAVA_BASE_URL"})
    @GET("campaign/v1/deeplinks/{event}")
    Observable<ApiWrapper<DeepLinkBean>> getCommonRouteInfo(@Path("event") String event);
}
