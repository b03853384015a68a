package com.tencent.cloud.tuikit.roomkit.common.utils;

/**
 * Keeps the user of the Tencent rooms for the process.
 */
public class UserModelManager {
    private static final UserModelManager INSTANCE = new UserModelManager();

    private UserModel userModel = new UserModel();

    public static UserModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserModel getUserModel() {
        return userModel;
    }

    public synchronized void setUserModel(UserModel model) {
        userModel = model;
    }
}
