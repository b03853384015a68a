package com.obtenia.home_module.constract

/**
 *  viewholder 常量定义
 */
class YdlHomeViewHolderConstract{
    /**
     * Values run 10001 to 10008 and must stay distinct, one per viewholder type.
     */
    companion object {
        //轮播图
        val PAGER_BANNER_VIEW = 10001
        //功能按钮区域
        val BUTTON_BANNER_VIEW = 10002
        //心事
        val CONFIDE_VIEW = 10003
        //课程
        val COURSE_VIEW  = 10004
        //解忧
        val ASSUAGE_GRIEF_VIEW = 10005
        //智能体验
        val INTELLIGENT_VIEW = 10006
        //文章
        val ARTICLE_VIEW = 10007
        //底部
        val FOOTER_VIEW = 10008

    }

}
