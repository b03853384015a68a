/*
 * Request body that carries a tid and a uid, both set by the constructor.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class TeamAlreadyReadBean extends BaseRequest {
    public String  tid;
    public String uid;

    public TeamAlreadyReadBean(String tid,String uid){
        this.tid = tid;
        this.uid = uid;
    }
}
