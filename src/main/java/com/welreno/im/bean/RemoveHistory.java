/*
 * Has no constructor, so callers assign toUid, type and msgId after creating it.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class RemoveHistory  extends BaseRequest {
    public String toUid;
    public int type;
    public int  msgId;
}
