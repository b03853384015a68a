package com.welreno.ydlcommon.ui.couponhint

/** 优惠券提示：msg 为空时不显示，url 是点击后打开的页面 */
data class CouponHintResponseBean(val msg: String?, val url: String?)
