package paymodel

/**
 * The answer of auth/course/checkCourseCoupon (whether a coupon fits the course); its callers read
 * no field yet.
 */
class CourseCouponCheckBean
