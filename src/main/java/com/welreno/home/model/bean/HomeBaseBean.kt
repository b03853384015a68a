package com.welreno.home.model.bean

/**
 * 首页各分类数据的基类。请求失败时各分类以 empty = true 构造一个空对象代替，
 * 展示时由缓存数据补上。
 */
open class HomeBaseBean(@Transient private val empty: Boolean = false) {

    fun isRealEmpty(): Boolean = empty
}
