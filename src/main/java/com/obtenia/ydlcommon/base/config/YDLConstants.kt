/*
 * Keeps shared constants in one singleton object: bundle and holder keys, the platform tag,
 * channel names, environment labels, MMKV flag keys and the main application's package name. It
 * also declares two annotations that are kept at runtime.
 */
package com.obtenia.ydlcommon.base.config

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object YDLConstants {

    /**
     * Runtime retention keeps these member-less marker annotations readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppEnv

    @Retention(AnnotationRetention.RUNTIME)
    annotation class AppFrom

    const val HOLDER_PARAM_KEY = "holder_param"
    const val BUNDLE_KEY = "bundle"
    const val PLATFORM = "android"


    /**百度SEM渠道**/
    const val BAIDU_SEM_CHANNEL = "BaiduSem"

    /**ATK渠道**/
    const val ATK_CHANNEL = "ATK_7_android"

    /**运行环境**/
    const val ENV_TEST = "test"
    const val ENV_AUTO_TEST = "auto_test"
    const val ENV_NEW_TEST = "new_test"
    const val ENV_PROD = "prod"
    const val ENV_DEV = "dev"

    /**用来判断是否已经打开过权限引导页**/
    const val PERMISSION_GUIDE_SHOWN_KEY = "MMKV_PERMISSION_GUIDE_SHOWN"

    /**主应用包名**/
    const val APP_PACKAGE_NAME = "com.jalvitra.welreno"

    /**咨询新人专享福利弹窗 分课用**/
    const val COURSE_NEW_USER_GIFT_SHOWN_KEY = "MMKV_COURSE_NEW_USER_GIFT_SHOWN"

}
