package com.obtenia.ydl_router.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The tracking service that the router reaches by the path "/burry/point".
 */
interface YDLRouterBurryPointProvider : IProvider {
    fun burryPoint(path: String, pointStr: String)
}
