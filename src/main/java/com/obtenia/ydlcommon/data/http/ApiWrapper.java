package com.obtenia.ydlcommon.data.http;

/**
 * The reply envelope of the gateway services: code 200 means success, msg tells why not.
 */
public class ApiWrapper<T> {
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return "200".equals(code);
    }
}
