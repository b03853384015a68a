/*
 * Request carrying two ints, toUid and canTalk, both set directly from the constructor arguments.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class GetExpert extends BaseRequest {
    public int toUid;
    public int canTalk;

    public GetExpert(int toUid, int canTalk) {
        this.toUid = toUid;
        this.canTalk = canTalk;
    }
}
