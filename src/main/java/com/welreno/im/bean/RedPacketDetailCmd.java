/*
 * Request holding one string bonus_id, passed in through its single constructor.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class RedPacketDetailCmd extends BaseRequest {
    public String bonus_id;

    public RedPacketDetailCmd(String bonus_id) {
        this.bonus_id = bonus_id;
    }
}
