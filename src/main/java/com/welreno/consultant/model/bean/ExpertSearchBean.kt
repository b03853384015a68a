package com.welreno.consultant.model.bean

/**
 * 按条件搜索专家（doctor/search）的结果
 */
class ExpertSearchBean
