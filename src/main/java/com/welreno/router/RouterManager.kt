package com.welreno.router

import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.im.api.service.IImService
import com.welreno.router.app.IAppRouter
import com.welreno.router.consultant.IConsultantRouter
import com.welreno.router.course.ICourseRouter
import com.welreno.router.user.IUserRouter

/**
 * The modules' routers, each the provider that the router framework holds for its interface;
 * null where that module registers none.
 */
object RouterManager {

    @JvmStatic
    fun getUserRouter(): IUserRouter? = ARouter.getInstance().navigation(IUserRouter::class.java)

    /** The IM module's router: its service (no class registers IIMRouter; IImService holds its calls). */
    @JvmStatic
    fun getImRouter(): IImService = ARouter.getInstance().navigation(IImService::class.java)

    @JvmStatic
    fun getAppRouter(): IAppRouter? = ARouter.getInstance().navigation(IAppRouter::class.java)

    val appRouter: IAppRouter?
        @JvmName("appRouter") get() = getAppRouter()

    @JvmStatic
    fun getConsultantRouter(): IConsultantRouter? = ARouter.getInstance().navigation(IConsultantRouter::class.java)

    @JvmStatic
    fun getCourseRouter(): ICourseRouter? = ARouter.getInstance().navigation(ICourseRouter::class.java)
}
