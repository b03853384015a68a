package com.welreno.router

import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.router.app.IAppRouter
import com.welreno.router.consultant.IConsultantRouter
import com.welreno.router.course.ICourseRouter
import com.welreno.router.im.IIMRouter
import com.welreno.router.user.IUserRouter

/**
 * The modules' routers, each the provider that the router framework holds for its interface;
 * null where that module registers none.
 */
object RouterManager {

    @JvmStatic
    fun getUserRouter(): IUserRouter? = ARouter.getInstance().navigation(IUserRouter::class.java)

    /** The IM module's router; the chat pages that ask for it cannot work without it. */
    @JvmStatic
    fun getImRouter(): IIMRouter = ARouter.getInstance().navigation(IIMRouter::class.java)

    @JvmStatic
    fun getAppRouter(): IAppRouter? = ARouter.getInstance().navigation(IAppRouter::class.java)

    val appRouter: IAppRouter?
        @JvmName("appRouter") get() = getAppRouter()

    @JvmStatic
    fun getConsultantRouter(): IConsultantRouter? = ARouter.getInstance().navigation(IConsultantRouter::class.java)

    @JvmStatic
    fun getCourseRouter(): ICourseRouter? = ARouter.getInstance().navigation(ICourseRouter::class.java)
}
