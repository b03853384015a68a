package com.jalvitra.welreno.bean;

import java.util.List;

/**
 * Body of a coupon claim: the ids of the coupons claimed together.
 */
public class CouponReceiveBean {
    public List<String> couponIds;
}
