/*
 * A process-wide map from group id to Team, reached through one instance that is created eagerly.
 */
package com.welreno.nimbase.impl.cache;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.HashMap;
import java.util.Map;

/**
 * 已知群组的内存缓存，按群 id 取（本地 IM 不下发群资料，缓存由群服务填入）
 */
public class TeamDataCache {

    /**
     * Created when the class is loaded, so getInstance never returns null.
     */
    private static final TeamDataCache instance = new TeamDataCache();

    private final Map<String, Team> teams = new HashMap<>();

    public static TeamDataCache getInstance() {
        return instance;
    }

    /**
     * 缓存里没有时为 null
     */
    public Team getTeamById(String id) {
        // A plain HashMap lookup; unknown ids give null.
        return teams.get(id);
    }
}
