package com.jalvitra.welreno.mine;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's money records (uc/mybalance with fund=1), newest first.
 */
public class FundData implements Serializable {
    public List<Fund> fund;

    public static class Fund implements Serializable {
        /** What kind of record, as text and as its code (1 consultation order, 2 booking, 9 and 10 withdrawals). */
        public String type;
        public String type_int;
        /** Its state, as text and as its code (2 in progress, 5 done). */
        public String status;
        public String status_int;
        public String create_time;
        /** The change, signed, e.g. "-50.00". */
        public String deal_money;
        /** The balance left after it. */
        public String available;
        public String remark;
        public String url;
        public String orderid;
    }
}
