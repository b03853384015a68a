package router

import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.tests.api.service.ITestsApiService

/**
 * The tests module's service, for the pages that open its screens.
 */
object TestsRouter {
    @JvmStatic
    fun getTestsImpl(): ITestsApiService = ServiceLocator.getService(ITestsApiService::class.java)
}
