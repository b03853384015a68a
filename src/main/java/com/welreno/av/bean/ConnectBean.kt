/*
 * Groups ids, amounts and flags, all held as non-null strings, with an ExpertInfoBean and an
 * integer type.
 */
package com.welreno.av.bean

import com.obtenia.audioim.bean.ExpertInfoBean

/**
 * Only expertInfo is a var, so it can be reassigned after construction, while every other field
 * stays fixed.
 */
data class ConnectBean(val available:String,
                       val coupon_money:String,
                       val call_id:String,
                       val relation_id:String,
                       val needRecharge:String,
                       val onePhone:String,
                       var expertInfo: ExpertInfoBean,
                       val type:Int)
