/*
 * Keeps one shared, mutable CategoryList in the companion object that gives each home list section
 * a sort position and each category a title. The item-type properties are computed getters over
 * the numbered fields, so reassigning a field, or setting it to null, changes every getter and
 * helper built on it at once. For example, topFilterItemType returns confideItemType, which reads
 * third and so gives 2 by default.
 */
package com.welreno.home.category

/**
 * 首页分类的顺序与标题配置
 */
 class CategoryConfig {

    class CategoryList{
       /**
        * Defaults run from 0 to 10 in declaration order, so the eleven sections start with
        * distinct positions.
        */
       var first:Int? = 0
       var second:Int? = 1
       var third:Int?= 2
       var fourth:Int?= 3
       var fifth:Int?= 4
       var sixth:Int?= 5
       var seventh:Int?= 6
       var eighth:Int?= 7
       var ninth:Int?= 8
       var tenth:Int?= 9
       var eleventh:Int?= 10
       var firstLabel = "倾诉·排解"
       var secondLabel = "心灵·电台"
       var thirdLabel = "文章·阅读"
       var fourthLabel = "测试·分析"
       var fifthLabel = "助眠·冥想"
       var sixthLabel = "学习·成长"
       var seventhLabel = "咨询·理解"
       var eighthLabel = "解忧·问答"

       /**
        * 各分类占用的序号，列表按序号排序，null 表示不展示该分类
        */
       val headerItemType: Int? get() = first
       val staticItemType: Int? get() = second
       val confideItemType: Int? get() = third
       val fmItemType: Int? get() = fourth
       val articleItemType: Int? get() = fifth
       val testItemType: Int? get() = sixth
       val museItemType: Int? get() = seventh
       val courseItemType: Int? get() = eighth
       val consultItemType: Int? get() = ninth
       val askItemType: Int? get() = tenth
       val lastStaticItemType: Int? get() = eleventh

       /** 带分类 tab 的头部 */
       fun getCategoryType(): Int? = headerItemType

       /** 滚到这一项时顶部悬浮倾诉 tab */
       fun topFilterItemType(): Int? = confideItemType

       /** 滚到这一项时顶部悬浮咨询 tab */
       fun bottomFilterItemType(): Int? = consultItemType

       /** 头部滚出后标题栏收成搜索框 */
       fun dismissLoadingItemType(): Int? = staticItemType

       /** 回到头部时标题栏展开 */
       fun categoriesReadyItemType(): Int? = headerItemType

       /**
        * Titles follow their own order: the confide title reads firstLabel even though the confide
        * section sits at third.
        */
       fun getConfideTitle() = firstLabel
       fun getFmTitle() = secondLabel
       fun getArticleTitle() = thirdLabel
       fun getTestTitle() = fourthLabel
       fun getMuseTitle() = fifthLabel
       fun getCourseTitle() = sixthLabel
       fun getConsultTitle() = seventhLabel
       fun getAssuageGriefTitle() = eighthLabel

    }

    companion object {
        /**
         * Because this is a var, the whole configuration can be replaced, and every reader sees
         * the new object on its next access.
         */
        var categories:CategoryList = CategoryList()
    }
}
