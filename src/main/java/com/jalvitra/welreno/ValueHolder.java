package com.jalvitra.welreno;

import com.jalvitra.welreno.functions.UserManager;

/**
 * The values the app keeps for the signed-in user.
 */
public class ValueHolder {

    /**
     * Drops the stored user, so the next start is signed out.
     */
    public static void clear() {
        UserManager.INSTANCE.clearUserInfo();
    }
}
