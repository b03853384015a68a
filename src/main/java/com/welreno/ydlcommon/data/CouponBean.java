package com.welreno.ydlcommon.data;

import java.io.Serializable;

/**
 * A coupon the user can receive: type "1" takes amount off, otherwise discount (0.8 = 20 % off)
 * applies; condition and validity are shown as the back end words them.
 */
public class CouponBean implements Serializable {
    public String couponId;
    public String title;
    public String type;
    public String amount;
    public String discount;
    public String condition;
    public String validity;
}
