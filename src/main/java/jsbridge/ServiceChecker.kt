package jsbridge

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Tells whether a module's service is present in this build.
 */
class ServiceChecker {
    companion object {
        @JvmStatic
        fun hasService(service: Class<*>): Boolean =
            try {
                ARouter.getInstance().navigation(service) != null
            } catch (e: Exception) {
                false
            }
    }
}
