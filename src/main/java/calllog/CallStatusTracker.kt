package calllog

import logger.CallLogger

/**
 * 记录当前是否有通话正在建立，以及最近一次通话错误
 */
class CallStatusTracker private constructor() {

    @Volatile
    var isActive = false
        private set

    var lastError: String? = null
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun recordError(error: String) {
        lastError = error
        CallLogger.getInstance().log("CallStatus", error)
    }

    companion object {
        private val shared by lazy { CallStatusTracker() }

        @JvmStatic
        fun getInstance() = shared
    }
}
