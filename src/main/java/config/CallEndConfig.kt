package config

/**
 * 倾诉结束页退出挽留的配置（系统配置 listen_reorder_switch 的 value2）
 */
class CallEndConfig {
    var open: Boolean = false
    var title: String? = null
}
