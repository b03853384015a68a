package com.obtenia.ydl_router.listener

import org.json.JSONException

/**
 * Each route takes a tab and an extras string. Both are nullable, except in the community_*
 * routes, whose extras must not be null. confide_home declares JSONException, so Java callers have
 * to handle it.
 */
interface IYDLRouter {

    /**
     * h5页面
     * @param tab
     * @param extras
     */
    fun h5(tab: String?, extras: String?)


    /**
     * 打点
     * @param tab
     * @param extras
     */
    fun burry_point(tab: String?, extras: String?)


    /**
     * 平台首页中的4大tab
     * @param tab
     * @param extras
     */
    fun main_tab(tab: String?, extras: String?)

    /**
     * 我的（无标签）
     * @param tab
     * @param extras
     */
    fun user_mine(tab: String?, extras: String?)

    /**
     * 登录
     * @param tab
     * @param extras
     */
    fun login_login(tab: String?, extras: String?)

    /**
     * 心里测试
     * @param tab
     * @param extras
     */
    fun ceshi_home(tab: String?, extras: String?)

    /**
     * 免费课程
     * @param tab
     * @param extras
     */
    fun course_home(tab: String?, extras: String?)

    /**
     * 课程分类
     * @param tab
     * @param extras
     */
    fun course_list(tab: String?, extras: String?)

    /**
     * 课程搜索
     * @param tab
     * @param extras
     */
    fun course_search(tab: String?, extras: String?)

    /**
     * 专题页
     * @param tab
     * @param extras
     */
    fun course_special(tab: String?, extras: String?)

    /**
     * 课程播放
     * @param tab
     * @param extras
     */
    fun course_play(tab: String?, extras: String?)

    /**
     * 热门推荐 (首页的热门推荐，点击之后调转的搜索页-复杂页)
     * @param tab
     * @param extras
     */
    fun search_complex(tab: String?, extras: String?)


    /**
     * AI智能
     * @param tab
     * @param extras
     */
    fun ai_home(tab: String?, extras: String?)


    /**
     * 问答首页
     * @param tab
     * @param extras
     */
    fun answers_home(tab: String?, extras: String?)

    /**
     * 音频 FM列表
     * @param tab
     * @param extras
     */
    fun fm_list(tab: String?, extras: String?)


    /**
     * 音频 FM详情
     * @param tab
     * @param extras
     */
    fun fm_detail(tab: String?, extras: String?)

    /**
     * 聊天 - 在线咨询
     * @param tab
     * @param extras
     */
    fun chat_private(tab: String?, extras: String?)
    
    /**
     * 主播页面
     */
    @Throws(JSONException::class)
    fun confide_home(tab: String?, extras: String?)
    
    /**
     * Unlike confide_home, this declares no JSONException, so Java callers need not catch it.
     */
    fun confide_expert_detail(tab: String?, extras: String?)

    /**
     * 咨询列表
     */
    fun consult_list(tab: String?, extras: String?)

    /**
     * 兜橙币红包
     */
    fun mine_redpacket(tab: String?, extras: String?)

    /**
     * 亲友档案
     */
    fun qingshu_home(tab: String?, extras: String?)

    /**
     * 关系灵グ清书
     */
    fun qingshu_list(tab: String?, extras: String?)

    /**
     * 关系灵グ清书搜索
     */
    fun qingshu_search(tab:String?,extras: String?)

    /**
     * 朋友圈
     */
    fun dynamic_community(tab: String?,extras: String?)

    /**
     * 朋友圈帖子详情
     */
    fun trends_detail(tab: String?,extras: String?)

    /**
     * 创建话题
     */
    fun topic_detail(tab: String?,extras: String?)

    /**
     * 登录
     */
    fun mine_login(tab: String?,extras: String?)

    /**
     * 预约咨询
     */
    fun appointment_zixun(tab:String?,extras: String?)
    
    /**
     * 主要功能页 ：首页(老), 课程
     */
    fun main_study(tab: String?, extras: String?)
    
    /**
     * 主要功能页：首页, 听诊
     */
    fun main_home(tab: String?, extras: String?)
    
    /**
     * 主要功能页：首页(老), 在线咨询
     */
    fun main_consult_list(tab: String?, extras: String?)
    
    /**
     * 主要功能页：首页(老), 信息
     */
    fun main_messagelist(tab: String?, extras: String?)
    
    /**
     *ceshiById
     */
    fun ceshi_detail(tab: String?, extras: String?)
    
    /**
     * This has no doc of its own. It takes the same nullable tab and extras as ceshi_detail.
     */
    fun ceshi_list(tab: String?, extras: String?)
    
    /**1_社区首页话题tab*/
    fun community_topic_detail(tab: String?, extras: String)
    
    /**2_社区首页问答tab*/
    fun community_qa_tab(tab: String?, extras: String)
    
    /**3_社区首页心声tab*/
    fun community_aspiration_tab(tab: String?, extras: String)
    
    /**4_社区发布提问*/
    fun community_publish_question(tab: String?, extras: String)
    
    /**5_社区发布心声*/
    fun community_publish_aspiration(tab: String?, extras: String)
    
    /**6_社区搜索星球详情*/
    fun community_planet_detail(tab: String?, extras: String)
    
    /**7_社区心声详情*/
    fun community_aspiration_detail(tab: String?, extras: String)
    
    /**8_社区答案详情*/
    fun community_answer_detail(tab: String?, extras: String)
    
    /**9_社区问题详情*/
    fun community_question_detail(tab: String?, extras: String)
    
    /** 课程，音频*/
    fun article_list(tab: String?, extras: String?)
    
    /**
     * 模块的某一页面
     */
    fun module_muse(tab: String?, extras: String?)

}
