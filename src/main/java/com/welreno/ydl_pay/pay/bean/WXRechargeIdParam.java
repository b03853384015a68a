/*
 * Request parameter carrying a recharge id and a type that is chosen at construction.
 */
package com.welreno.ydl_pay.pay.bean;

import android.text.TextUtils;

import com.obtenia.ydlcommon.base.BaseApp;

public class WXRechargeIdParam extends com.obtenia.ydlcommon.data.http.b_2 {
    public String rechargeId;
    public String type;

    public WXRechargeIdParam(String rechargeId) {
        this.rechargeId = rechargeId;
        // A non-empty value from BaseApp.c_3.c().f() takes priority over the fallback mapping
        // below.
        if (!TextUtils.isEmpty(BaseApp.c_3.c().f())) {
            type = BaseApp.c_3.c().f();
        } else {
            if ("ATK_7_android".equals(BaseApp.c_3.c().a())) {
                type = "wxapp_consult";
            } else if ("android".equals(BaseApp.c_3.c().a())) {
                type = "wxapp_hz";
            } else {
                // Any other value leaves type null.
                return;
            }
        }
    }
}
