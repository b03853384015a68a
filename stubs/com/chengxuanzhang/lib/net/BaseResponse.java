/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): the old API's reply
 * envelope (code 0 is success).
 */
package com.chengxuanzhang.lib.net;

public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
