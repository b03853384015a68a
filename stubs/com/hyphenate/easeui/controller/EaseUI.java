/*
 * Stand-in for the Easemob (Hyphenate) chat SDK and its EaseUI kit, the old app version's chat,
 * which no registry serves: an in-process replacement that keeps the signed-in user, the
 * conversations and their unread counts.
 */
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();
    private Context context;
    private EaseUserProfileProvider userProvider;

    public static EaseUI getInstance() {
        return instance;
    }

    public synchronized boolean init(Context context, Object options) {
        this.context = context;
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
