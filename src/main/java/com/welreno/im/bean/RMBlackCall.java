/*
 * Request holding a single uidBlack string, with the same shape as SetBlackCall.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class RMBlackCall extends BaseRequest {
    public String uidBlack;

    public RMBlackCall(String uidBlack) {
        this.uidBlack = uidBlack;
    }
}
