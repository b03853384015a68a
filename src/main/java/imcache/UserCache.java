/*
 * Keeps one session info per session id in a static map; ImKit.startSession puts entries under the
 * account it opens.
 */
package imcache;

import java.util.HashMap;
import java.util.Map;

/**
 * 各会话的会话信息（对方身份与资料、服务设置、点击回调），打开会话时放入
 */
public class UserCache {

    private static final Map<String, UserSessionInfo> sessionInfos = new HashMap<>();

    /**
     * 没有放入过时为 null
     */
    public static UserSessionInfo getSessionInfo(String sessionId) {
        return sessionInfos.get(sessionId);
    }

    /**
     * A later put for the same id replaces the earlier info, and this class never removes an
     * entry.
     */
    public static void putSessionInfo(String sessionId, UserSessionInfo info) {
        sessionInfos.put(sessionId, info);
    }
}
