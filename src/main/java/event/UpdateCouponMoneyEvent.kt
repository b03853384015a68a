package event

/**
 * The coupon amount that the test lists show beside paid tests has changed.
 */
class UpdateCouponMoneyEvent(val couponMoney: String?)
