/*
 * Request holding one uidBlack string, with the same field and constructor as RMBlackCall.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class SetBlackCall extends BaseRequest {
    public String uidBlack;

    public SetBlackCall(String uidBlack) {
        this.uidBlack = uidBlack;
    }
}
