/*
 * Plain public nullable string fields, each starting null; courseRow reads title, price,
 * is_promotion, promotion_apply_fee and linkUrl, and treats is_promotion "1" as a promotion.
 */
package com.welreno.course.model

/**
 * 课程首页列出的一门课。字段按接口的 key 反射赋值（isPromotion、promotionApplyFee 对应下划线的两个字段）
 */
class CourseBean {
    @JvmField var id: String? = null
    @JvmField var title: String? = null
    @JvmField var cover: String? = null
    @JvmField var price: String? = null
    @JvmField var is_promotion: String? = null
    @JvmField var promotion_apply_fee: String? = null
    @JvmField var linkUrl: String? = null
}
