package com.welreno.home.model.bean

/**
 * 咨询分类的请求参数
 */
class ConsultRequest(var category: String = "", var page: Int = 1)
