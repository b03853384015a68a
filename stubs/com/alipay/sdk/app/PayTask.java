/*
 * Stand-in for the Alipay SDK's PayTask. There is no Alipay on this machine: every order is
 * answered as cancelled by the user (resultStatus 6001, "unpaid") unless a test set
 * standin.Payments.paid (then 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.Payments;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", Payments.paid ? "9000" : "6001");
        result.put("result", Payments.paid ? orderInfo : "");
        result.put("memo", Payments.paid ? "" : "用户中途取消");
        return result;
    }
}
