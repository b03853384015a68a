package com.obtenia.ydl_router.manager

/**
 * The extras of a route, under the name the YDLRouterManager callers use.
 */
class YDLRouterParams : RouterParams()
