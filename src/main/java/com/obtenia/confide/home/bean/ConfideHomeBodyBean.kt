/*
 * Holds one home body entry as mutable properties, each nullable or given a default, so an
 * instance can be made empty and filled one field at a time; its group list nests
 * ConfideHomeBodyGroupItemBean entries that carry the filter options.
 */
package com.obtenia.confide.home.bean

class ConfideHomeBodyBean{

    var confideConnection:String?=null
    var confideContent:String?=null

    /**
     * Starts at 0.0 rather than null, so a fee that was never set reads as zero.
     */
    var confideFee=0.toDouble()
    var confideHistory:String?=null
    var confideLine:Int?=null

    var confideNum:String?=null//成交数
    var confidePraiseScore:String?=null
    var confideSex = 1//1男 2女
    var confideVoice:String?=null
    var confidedIcon:String?=null
    var confidedId:String?=null
    var confidedName:String?=null
    var confidedTag:List<String>?=null

    var coverVideoPicture:String?=null
    var linkUrl:String?=null
    var videoTitle:String?=null
    var videoUrl:String?=null
    var couponMoney = 0.toDouble()//金额

    var finalMoney = 0.toDouble()//金额

    var listenFree:Boolean?=null //是否显示 视频试听
    var listenTheoryServiceLesson=0

    var singlePriceStr:String?=null
    var singlePriceUnit:String?=null
    var couponText:String?=null
    var categoryName:String?=null
    var categoryContent:String?=null
    var categoryIcon:String?=null

    var confideIsPlay:Boolean = false
    /**
     * Starts as an empty list, but it is nullable and can be set to null, so readers must still
     * handle null.
     */
    var group:List<ConfideHomeBodyGroupItemBean>?= emptyList()
    var categoryType:Int?=null

    var title:String?=null
    var uid:Int?=null
    var doctorId:String?=null
    var coverPicture:String?=null
    var abilityLevel:Int?=0

    //用来过滤
    var filterType:Int?=null
    var filterName:String?=null

}
