package com.welreno.home.api.event

import android.util.Pair

/**
 * 首页请求主页切换到第 index 个 tab（MainActivity 收到后 selectTab）；cateId 为要带过去的分类，
 * source 为埋点用的 (页面, 位置)
 */
class HomeEvent @JvmOverloads constructor(
        val index: Int,
        val cateId: String = "",
        val source: Pair<String, String>? = null
)
