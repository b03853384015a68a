package paymodel

/**
 * The answer of auth/Order/getOrderInfo (an order's details); its callers read no field yet.
 */
class OrderInfoBean
