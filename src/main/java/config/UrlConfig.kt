package config

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The app's addresses. All of them stand under the one host setting, YdlRetrofitUtils.HOST,
 * so that the HTTP layer and the pages read the same server.
 */
class UrlConfig {

    object AppConfigHolder {

        /** The server's root, under which the pages and the API paths stand */
        fun getBaseUrl(): String = YdlRetrofitUtils.HOST

        fun baseUrl(): String = getBaseUrl()

        fun getWebBaseUrl(): String = YdlRetrofitUtils.WEB_URL

        fun getH5Host(): String = YdlRetrofitUtils.H5_URL

        fun h5BaseUrl(): String = getH5Host()

        val h5Url: String
            get() = getH5Host()

        fun getHttpConfig(): AppConfigHolder = this

        /** A client for one call that may take longer than the shared one allows */
        fun buildClient(timeoutSeconds: Long): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    companion object {
        @JvmField
        val appConfigHolder = AppConfigHolder

        @JvmField
        val appConfig = AppConfigHolder

        @JvmStatic
        fun getBaseUrl(): String = AppConfigHolder.getBaseUrl()

        @JvmStatic
        fun baseUrl(): String = getBaseUrl()

        @JvmStatic
        fun apiBaseUrl(): String = getBaseUrl()

        @JvmStatic
        fun getH5BaseUrl(): String = AppConfigHolder.getH5Host()

        @JvmStatic
        fun h5BaseUrl(): String = getH5BaseUrl()

        @JvmStatic
        fun getWebHost(): String = AppConfigHolder.getWebBaseUrl()

        /** The course (OC) pages */
        @JvmStatic
        fun getOCH5Url(): String = getH5BaseUrl()

        @JvmStatic
        fun getshare_h5_host(): String = getH5BaseUrl()

        @JvmStatic
        fun getCommentBaseUrl(): String = getH5BaseUrl() + "comment/"

        @JvmStatic
        fun getExpertDetailUrl(): String = getBaseUrl()

        val ydl_h5_url: String
            get() = YdlRetrofitUtils.YDL_H5

        val api_oc: String
            get() = getBaseUrl()

        val TOPIC_DETAIL_H5: String
            get() = getH5BaseUrl() + "active/topic-members/"
    }
}
