package com.welreno.consultant.bean

/**
 * 热搜词：首页下发的 keywordData 就是一串字符串
 */
typealias Keyworks = String
