/*
 * A serializable holder for one expert's display fields; the counts and the rate are kept as
 * strings.
 */
package com.jalvitra.welreno.home;

import java.io.Serializable;
import java.util.List;

/**
 * 首页在线的咨询师
 */
public class OnLineExpert implements Serializable {
    public String head;
    public String name;
    public String province;
    public String city;
    public String zixun_order_num;
    public String feedback_rate;
    public List<String> tags;
}
