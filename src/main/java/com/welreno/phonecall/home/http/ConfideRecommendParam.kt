/*
 * Collects the recommend-list filters through a Builder, whose values init copies into the param.
 * Callers chain setters, then call build(); unset filters stay empty strings and page stays 1.
 */
package com.welreno.phonecall.home.http

/**
 * @Title 推荐列表的参数
 * @Description 请求时拼接为 page=&sortType=&sexType=&ageType=&goodType=&notInUid= 的查询参数，notInUid 以逗号分隔
 */
class ConfideRecommendParam private constructor(builder: Builder){
    /**
     * The setter is internal, so code in this module can change the page after build().
     */
    internal var page = 1
    var sortType = ""
        private set
    var sexType = ""
        private set
    var ageType = ""
        private set
    var goodType = ""
        private set
    /**
     * It has a public setter and no Builder method, and init assigns the Builder's own list
     * reference, not a copy.
     */
    var notInUid: ArrayList<Int> = ArrayList()
    init {
        page = builder.page
        sortType = builder.sortType
        sexType = builder.sexType
        ageType = builder.ageType
        goodType = builder.goodType
        notInUid = builder.notInUid
    }
    class Builder{
        internal var page = 1
        internal var sortType = ""
        internal var sexType = ""
        internal var ageType = ""
        internal var goodType = ""
        internal var notInUid: ArrayList<Int> = ArrayList()

        fun page(page: Int) = apply {
            this.page = page
        }
        fun sortType(sortType: String) = apply {
            this.sortType = sortType
        }
        fun sexType(sexType: String) = apply {
            this.sexType = sexType
        }
        fun ageType(ageType: String) = apply {
            this.ageType = ageType
        }
        fun goodType(goodType: String) = apply {
            this.goodType = goodType
        }
        fun build(): ConfideRecommendParam {
            return ConfideRecommendParam(this)
        }
    }
}
