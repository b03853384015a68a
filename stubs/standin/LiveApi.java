/*
 * Stand-in for the back end of live rooms (the Java host): room details and the lists they
 * recommend, the chat history (with deletions), reservations, the anchor's start / pause / resume /
 * stop (the new status is also pushed to the room's IM group, as the back end's REST push does),
 * coupons and taking them, muting users, reports, and the Tencent IM sign-in of a user. Rooms,
 * history, coupons and courses come from stubs/standin/data/live.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManagerImpl;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class LiveApi {

    /** When a test sets it, room details wait for it (at most 5 s), as a slow network would. */
    public static volatile java.util.concurrent.CountDownLatch detailHeld;
    /** Each anchor event in order: "liveId EVENT". */
    public static final java.util.List<String> events = new java.util.ArrayList<>();
    private static final Map<String, JsonObject> lives = new LinkedHashMap<>();
    private static final Map<String, JsonArray> history = new LinkedHashMap<>();
    private static final Map<String, JsonArray> coupons = new LinkedHashMap<>();
    /** "liveId/uid" reserved, "uid/couponId" taken, "liveId/uid" muted, "liveId/offset" deleted. */
    private static final Set<String> reserved = new LinkedHashSet<>();
    private static final Set<String> taken = new LinkedHashSet<>();
    private static final Set<String> muted = new LinkedHashSet<>();
    private static final Set<String> deleted = new LinkedHashSet<>();
    private static JsonObject data;

    private LiveApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("live.json").getAsJsonObject();
        lives.clear();
        history.clear();
        coupons.clear();
        reserved.clear();
        taken.clear();
        muted.clear();
        deleted.clear();
        events.clear();
        for (JsonElement e : data.getAsJsonArray("lives")) {
            JsonObject live = e.getAsJsonObject();
            String id = live.get("id").getAsString();
            lives.put(id, live);
            history.put(id, data.getAsJsonObject("history").has(id) ? data.getAsJsonObject("history").getAsJsonArray(id) : new JsonArray());
            coupons.put(id, data.getAsJsonObject("coupons").has(id) ? data.getAsJsonObject("coupons").getAsJsonArray(id) : new JsonArray());
            StandInServer.route("/live/v1/live/" + id, c -> detail(id, c.param("uid", "")));
            StandInServer.route("/live/v1/" + id + "/chat/history", c -> history(id, c.intParam("offset", 0), c.intParam("size", 50)));
            StandInServer.route("/live/v1/live/" + id + "/coupons", c -> coupons(id, c.param("uid", "")));
        }
        StandInServer.route("/live/v1/lives", c -> lives(c.param("liveIds", "")));
        StandInServer.route("/live/v1/interaction/anchor-event", c -> anchorEvent(c.param("liveId", ""), c.param("event", ""), c.param("uid", "")));
        StandInServer.route("/live/v1/interaction/reservation", c -> reserve(c.param("liveId", ""), c.param("uid", "")));
        StandInServer.route("/live/v1/chat/history", c -> delete(c.param("liveId", ""), c.param("offset", "")));
        StandInServer.route("/live/v1/banned/user", c -> "PATCH".equals(c.method)
                ? mute(c.param("liveId", ""), c.param("userId", ""), "1".equals(c.param("operationType")))
                : muteState(c.param("liveId", ""), c.param("userId", "")));
        StandInServer.route("/campaign/coupon/v1/coupons/receive", c -> take(c.param("uid", ""), c.body));
        StandInServer.route("/course/v1/courses/query", c -> courses(c.param("courseIds", "")));
        StandInServer.route("/course/v1/courses/assistant/4", c -> MuseApi.ok(data.getAsJsonArray("assistants")));
        StandInServer.route("/ask/report-reason", c -> base(data.getAsJsonObject("reportReasons")));
        StandInServer.route("/consult/report-chat", c -> c.param("toUid", "").isEmpty() ? MuseApi.error("缺少举报对象") : base(null));
        StandInServer.route("/user/trtc/user-sign", c -> userSign(c.param("uid", "")));
    }

    private static JsonObject base(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", payload);
        return reply;
    }

    private static Object detail(String id, String uid) throws InterruptedException {
        java.util.concurrent.CountDownLatch held = detailHeld;
        if (held != null) held.await(5, java.util.concurrent.TimeUnit.SECONDS);
        return detailNow(id, uid);
    }

    private static synchronized Object detailNow(String id, String uid) {
        JsonObject live = lives.get(id).deepCopy();
        live.addProperty("reservation", reserved.contains(id + "/" + uid));
        return MuseApi.ok(live);
    }

    /** The messages after offset (0: from the start), at most size, without deleted ones. */
    private static synchronized Object history(String id, int offset, int size) {
        JsonArray out = new JsonArray();
        for (JsonElement e : history.get(id)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            long at = item.get("offset").getAsLong();
            if (at <= offset || out.size() >= size) continue;
            item.addProperty("isDelete", deleted.contains(id + "/" + at));
            out.add(item);
        }
        return MuseApi.ok(out);
    }

    private static synchronized Object lives(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject live = lives.get(id.trim());
            if (live != null) list.add(live);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", list.size());
        return MuseApi.ok(out);
    }

    /** Only the room's assistant may operate it; the new status reaches the room's IM group. */
    private static synchronized Object anchorEvent(String liveId, String event, String uid) {
        JsonObject live = lives.get(liveId);
        if (live == null) return MuseApi.error("直播不存在");
        if (!live.get("assistantUid").getAsString().equals(uid)) return MuseApi.error("无操作权限");
        String status;
        switch (event) {
            case "START": case "RESTORE": status = "start"; break;
            case "SUSPEND": status = "suspend"; break;
            case "STOP": status = "stop"; break;
            default: return MuseApi.error("未知操作");
        }
        live.addProperty("liveStatus", status);
        events.add(liveId + " " + event);
        JsonObject push = new JsonObject();
        push.addProperty("eventType", "RESTORE".equals(event) ? "restore" : status);
        push.add("body", live.get("pullStreamInfo") == null ? new JsonObject() : live.get("pullStreamInfo"));
        V2TIMManagerImpl.getInstance().pushGroupData(live.get("chatRoomId").getAsString(), push.toString().getBytes(StandardCharsets.UTF_8));
        return MuseApi.ok(new com.google.gson.JsonPrimitive(true));
    }

    private static synchronized Object reserve(String liveId, String uid) {
        if (!lives.containsKey(liveId) || uid.isEmpty()) return MuseApi.error("预约失败");
        reserved.add(liveId + "/" + uid);
        return MuseApi.ok(new com.google.gson.JsonPrimitive(true));
    }

    private static synchronized Object delete(String liveId, String offset) {
        if (!history.containsKey(liveId) || offset.isEmpty()) return MuseApi.error("消息不存在");
        deleted.add(liveId + "/" + offset);
        return MuseApi.ok(new com.google.gson.JsonPrimitive("ok"));
    }

    private static synchronized Object muteState(String liveId, String userId) {
        JsonObject live = lives.get(liveId);
        if (live == null) return MuseApi.error("直播不存在");
        JsonObject out = new JsonObject();
        out.addProperty("userId", Long.parseLong(userId));
        out.addProperty("nickName", "用户" + userId);
        out.addProperty("userType", live.get("assistantUid").getAsString().equals(userId) ? "assistant" : "user");
        out.addProperty("isBanned", muted.contains(liveId + "/" + userId));
        return MuseApi.ok(out);
    }

    private static synchronized Object mute(String liveId, String userId, boolean mute) {
        if (!lives.containsKey(liveId) || userId.isEmpty()) return MuseApi.error("操作失败");
        if (mute) muted.add(liveId + "/" + userId);
        else muted.remove(liveId + "/" + userId);
        return MuseApi.ok(new com.google.gson.JsonPrimitive(mute ? "禁言成功" : ""));
    }

    private static synchronized Object coupons(String liveId, String uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : coupons.get(liveId)) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            coupon.addProperty("isReceive", taken.contains(uid + "/" + coupon.get("couponId").getAsString()));
            out.add(coupon);
        }
        return MuseApi.ok(out);
    }

    /** A coupon is taken once per user; a second take is refused with the reason. */
    private static synchronized Object take(String uid, String body) {
        JsonArray out = new JsonArray();
        for (JsonElement id : JsonParser.parseString(body).getAsJsonArray()) {
            String couponId = id.getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("coupon_id", couponId);
            boolean first = !uid.isEmpty() && taken.add(uid + "/" + couponId);
            r.addProperty("is_receive", first);
            r.addProperty("is_full", !uid.isEmpty());
            if (!first) r.addProperty("un_receive_reason", uid.isEmpty() ? "请先登录" : "已领取过");
            out.add(r);
        }
        return MuseApi.ok(out);
    }

    private static synchronized Object courses(String ids) {
        JsonArray list = new JsonArray();
        String wanted = "," + ids.replaceAll("[\\[\\] ]", "") + ",";
        for (JsonElement e : data.getAsJsonArray("courses")) {
            if (wanted.contains("," + e.getAsJsonObject().get("id").getAsString() + ",")) list.add(e);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", list.size());
        return MuseApi.ok(out);
    }

    /** The IM sig of a user who is signed in (it names the uid, so it logs in only that user). */
    private static Object userSign(String uid) {
        if (uid.isEmpty()) return MuseApi.error("请先登录");
        JsonObject out = new JsonObject();
        out.addProperty("sdkAppId", 1400000001);
        // In this stub the userSig is only "sig-", the uid and the hex form of the uid's String
        // hash code, with no signature in it, unlike a Tencent IM UserSig, which is signed with
        // the app's secret key.
        out.addProperty("userSig", "sig-" + uid + "-" + Integer.toHexString(uid.hashCode()));
        out.addProperty("userName", "用户" + uid);
        out.addProperty("avatarUrl", "");
        return MuseApi.ok(out);
    }
}
