package com.welreno.ydlcommon.http;

import java.io.Serializable;

/**
 * Reply of the app's PHP back end: code 0 (or 200 on the newer endpoints) is success, msg is the
 * text shown to the user otherwise, data the payload.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
