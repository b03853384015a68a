/*
 * Pairs a type and a list of body beans with a head and footer; of its properties, only keyword
 * can be reassigned.
 */
package com.obtenia.confide.home.bean

import com.obtenia.ydlcommon.bean.YDLFooterBean
import com.obtenia.ydlcommon.bean.YDLHeadBean

data class ConfideHomeDataBean(
    val type: Int?, val body: List<ConfideHomeBodyBean>?, val head: YDLHeadBean?,
    val footer: YDLFooterBean?, val extras: String = ""
,var keyword:String = ""){

}
