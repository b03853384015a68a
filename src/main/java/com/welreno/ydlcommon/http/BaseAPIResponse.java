package com.welreno.ydlcommon.http;

import java.io.Serializable;

/**
 * Reply of the Java API server (SERVER_API_JAVA_URL): code 200 is success.
 */
public class BaseAPIResponse<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
