package com.welreno.user

/**
 * 启动页进入登录流程时置为 true，流程结束后置回 false
 */
object LoginFlags {
    @JvmField
    var inLoginFlow = false
}
