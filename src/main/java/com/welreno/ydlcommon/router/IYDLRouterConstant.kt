package com.welreno.ydlcommon.router

interface IYDLRouterConstant {
    companion object {
        /**
         * Extra keys name the values carried with a route, such as an id, a URL or a target user
         * id; the sending and receiving pages must use the same key.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_ISFREE = "isFree"
        const val EXTRA_URL = "url"
        const val EXTRA_CLICKNAME = "clickName"
        const val EXTRA_LISTTYPE = "listType"
        const val EXTRA_USERTYPE = "userType"
        const val EXTRA_CLASSNAME = "className"
        const val EXTRA_TOUID = "toUid"

        /**
         * Every route below starts with ROUTER_BASE and then a module/page path, for example
         * course/home for the learning home page.
         */
        const val ROUTER_BASE = "ydl-user://"
        const val ROUTER_COURSE_HOME = "ydl-user://course/home"//学习首页
        const val ROUTER_COURSE_LIST = "ydl-user://course/list"//课程列表
        const val ROUTER_COURSE_SPECIAL = "ydl-user://course/special"//专栏详情
        const val ROUTER_COURSE_SEARCH = "ydl-user://course/search"//课程搜索

        const val ROUTER_ANSWERS_HOME = "ydl-user://answers/home"//值班首页

        const val ROUTER_CONFIDE_HOME = "ydl-user://confide/home"//吐槽首页

        const val ROUTER_H5_H5 = "ydl-user://h5/h5"//H5植入页面

        const val ROUTER_TEST_HOME = "ydl-user://ceshi/home"//测试
        const val ROUTER_TEST_LIST = "ydl-user://ceshi/list"//测试列表
        const val ROUTER_TEST_DETAIL = "ydl-user://ceshi/detail"//测试详细介绍

        const val ROUTER_ARTICLE_LIST = "ydl-user://article/list"//文字推荐列表

        const val ROUTER_FM_DETAIL = "ydl-user://fm/detail"//fm详情
        const val ROUTER_FM_LIST = "ydl-user://fm/list"//fm列表

        const val ROUTER_PAY_PAY = "ydl-user://pay/pay"//支付

        const val ROUTER_TOPIC_DETAIL = "ydl-user://topic/detail"//聊一聊详细

        const val ROUTER_CONSULT_LIST = "ydl-user://consult/list"//讨论列表

        const val ROUTER_MINE_REDPACKET = "ydl-user://mine/redpacket"//我的红包
        const val ROUTER_MINE_LOGIN = "ydl-user://mine/login"//登录

        const val ROUTER_CHAT_PRIVATE = "ydl-user://chat/private"//单聊页面
        const val ROUTER_BURRY_POINT = "ydl-user://burry/point"//一些埋点
    }
}
