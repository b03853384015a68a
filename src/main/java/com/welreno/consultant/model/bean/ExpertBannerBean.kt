package com.welreno.consultant.model.bean

/**
 * 找专家页顶部的一张轮播图
 */
class ExpertBannerBean
