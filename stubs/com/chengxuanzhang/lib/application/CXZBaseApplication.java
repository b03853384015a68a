/*
 * Stand-in for the in-house CXZ base library (com.chengxuanzhang.lib): the old app version's base
 * Application, which keeps the running instance.
 */
package com.chengxuanzhang.lib.application;

import android.app.Application;

public class CXZBaseApplication extends Application {
    protected static CXZBaseApplication mInstance;

    public static CXZBaseApplication getInstance() {
        return mInstance;
    }
}
