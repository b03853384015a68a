/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk). There is no WeChat on this machine:
 * a pay order is answered at once, to the handler that handleIntent gave, as cancelled by the
 * user ("unpaid") unless a test set standin.Payments.paid; other requests are not delivered.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.Payments;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                this.handler = handler;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                resp.errCode = Payments.paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                if (handler != null) handler.onResp(resp);
                return true;
            }
        };
    }
}
