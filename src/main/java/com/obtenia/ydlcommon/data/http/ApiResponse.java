package com.obtenia.ydlcommon.data.http;

/**
 * The server's reply envelope: code "200" means success, msg tells why not, data is the payload.
 */
public class ApiResponse<T> {
    public String code;
    public String msg;
    public T data;
}
