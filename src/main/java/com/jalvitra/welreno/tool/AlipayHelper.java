/*
 * Pays one order through the Alipay SDK. The constructor fixes the order fields, orderInfo joins
 * them into one string, and pay runs PayTask.payV2 on a new thread because it waits for the user
 * to finish paying. The status is posted as an AlipayResultEvent on the UI thread through
 * EventBus.
 */
package com.jalvitra.welreno.tool;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jalvitra.welreno.event.AlipayResultEvent;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 支付宝支付：按订单拼好支付信息，在后台线程调起支付宝，结果在主线程以 AlipayResultEvent 发出
 */
public class AlipayHelper {

    private final Activity activity;
    private final String subject;
    private final String body;
    private final String price;
    private final String orderId;

    public AlipayHelper(Activity activity, String subject, String body, String price, String orderId) {
        this.activity = activity;
        this.subject = subject;
        this.body = body;
        this.price = price;
        this.orderId = orderId;
    }

    String orderInfo() {
        // Values are joined as given. Example: orderId "A1" and price "0.01" give
        // "out_trade_no=A1&subject=…&body=…&total_fee=0.01".
        return "out_trade_no=" + orderId + "&subject=" + subject + "&body=" + body + "&total_fee=" + price;
    }

    public void pay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument asks the SDK to show its loading UI.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo(), true);
                int status;
                try {
                    // A missing resultStatus (parseInt of null) or a non-numeric one becomes -1.
                    status = Integer.parseInt(result.get("resultStatus"));
                } catch (NumberFormatException e) {
                    status = -1;
                }
                final int resultStatus = status;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AlipayResultEvent(resultStatus));
                    }
                });
            }
        }).start();
    }
}
