package com.welreno.home.category

/**
 * 首页分类的顺序与标题配置
 */
 class CategoryConfig {

    class CategoryList{
       /**
        * Defaults number the slots 0 to 10 in declaration order; null is allowed.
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

    }

    companion object {
        /**
         * One shared mutable instance, so changes are seen by every reader.
         */
        var categories:CategoryList = CategoryList()
    }
}
