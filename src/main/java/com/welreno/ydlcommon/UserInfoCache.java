package com.welreno.ydlcommon;

import java.util.HashMap;
import java.util.Map;

/**
 * Nickname and avatar of the users the app has met, by user id.
 */
public class UserInfoCache {
    private static final UserInfoCache INSTANCE = new UserInfoCache();

    private final Map<String, String[]> users = new HashMap<>();

    public static UserInfoCache getInstance() {
        return INSTANCE;
    }

    /**
     * An existing entry for the same id is replaced.
     */
    public synchronized void saveYDLUser(String id, String nick, String head) {
        users.put(id, new String[]{nick, head});
    }
}
