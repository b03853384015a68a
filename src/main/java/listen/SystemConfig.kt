package listen

/**
 * 一条公共系统配置项
 */
class SystemConfig {
    var keyword: String? = null
    var value: String? = null
    var value2: String? = null
}
