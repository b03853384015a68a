package config

/**
 * 通话配置：RTM 呼叫失败时是否只靠云信补发（开启时不再转 RTC 直呼）
 */
object CallConfig {

    @Volatile
    var openIM = false

    @JvmStatic
    fun isOpenIM(): Boolean = openIM
}
