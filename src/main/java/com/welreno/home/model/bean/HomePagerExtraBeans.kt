package com.welreno.home.model.bean

/*
 * 首页接口（HomeBasePagerApi）里其余几个接口的返回数据。首页列表目前不展示这些分类，
 * 这里只给出类型，字段随用到它们的视图补上。
 */

/** 首页模块配置 */
class SystemConfig

/** 冥想入口 */
class MeditationInfo

/** 待完成的咨询订单提醒 */
class MyConsultOrder

/** 首页顶部配置 */
class HomeTopConfig

/** 可投放的广告位 */
class AdvsItem

/** 智能推荐的专家 */
class ExpertItem

/** 话题 */
class TopicInfo

/** 话题搜索结果 */
class TopicSearchResult

/** 心声分类 */
class VoiceCategory

/** 心声列表 */
class VoiceItem
