/*
 * Carries the pop-up ad response. system_config holds the positions and the queue mode, which is
 * "default" unless set. advs stays null unless the response sets it.
 */
package advertise

/**
 * 广告弹窗接口的数据：广告位配置和广告列表
 */
class AdvertiseResponse {
    var system_config: SystemConfig = SystemConfig()
    var advs: MutableList<AdvertiseBean>? = null

    override fun toString() = "AdvertiseResponse(advs=$advs)"

    class SystemConfig {
        var positions: List<AdvertisePosition> = emptyList()
        var extend_info: ExtendInfo? = null
    }

    /**
     * layer_queue_mode 为 launch_once 时，每个页面只入队一次
     */
    class ExtendInfo {
        var layer_queue_mode: String = "default"
    }
}
