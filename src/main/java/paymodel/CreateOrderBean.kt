package paymodel

/**
 * The answer of auth/Order/createOrder (the new pay flow's order); its callers read no field yet.
 */
class CreateOrderBean
