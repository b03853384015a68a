package com.obtenia.ydlcommon.data.http;

/**
 * The reply envelope of the services that answer with a number code; which code means success
 * depends on the service (200 for most, 0 for some).
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
