/*
 * The three ways a route is taken: by car, by bike and on foot.
 */
package com.obtenia.ydl_map.activity

/**
 * 路线方式：驾车、骑行、步行
 */
enum class RouteType {
    DRIVE, RIDE, WALK
}
