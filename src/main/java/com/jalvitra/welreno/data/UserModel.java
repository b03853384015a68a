/*
 * Holds the signed-in user's id as an int, not a string.
 */
package com.jalvitra.welreno.data;

/**
 * 登录后的用户
 */
public class UserModel {
    public int uid;
}
