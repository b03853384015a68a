package calllog

import logger.CallLogger

/**
 * 通话页面的日志入口，写进客服查看的通话日志
 */
class AudioLogger private constructor() {

    fun getLogger(): CallLogger = CallLogger.instance

    companion object {
        val logger: AudioLogger by lazy { AudioLogger() }
    }
}
