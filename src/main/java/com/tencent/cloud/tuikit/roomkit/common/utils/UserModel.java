package com.tencent.cloud.tuikit.roomkit.common.utils;

/**
 * The user as the Tencent rooms know him: the IM app id and sig, and his name and avatar.
 */
public class UserModel {
    public int appId;
    public String phone;
    public String userId;
    public String userSig;
    public String userAvatar;
    public String userName;
}
