/*
 * Stand-in for the back end of voice calls (the Java host): the RTM token, the call events and
 * exception callbacks it records, the call still going on with a listener, the end of a call and the
 * highest listen coupon, and the certifyIds of face verification (a result is answered for an id it
 * issued to that uid; the face SDK stand-in only asks after a scan that a test let pass). The
 * coupons come from stubs/standin/data/av.json. Video conferences: how long a room the
 * consultant started has run, and the share info of a consultation order (from av.json).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AvApi {

    /** Every token issued. */
    public static final List<String> tokens = new ArrayList<>();
    /** Every call event saved (channelId, line, status, contents ...). */
    public static final List<JsonObject> events = new ArrayList<>();
    /** Every exception callback. */
    public static final List<JsonObject> exceptions = new ArrayList<>();
    /** Calls going on: callee uid -> channel id; ConfideApi adds one when a dial is placed. */
    public static final Map<String, String> calls = new LinkedHashMap<>();
    /** Conference rooms the consultant started: room id -> start time (ms). */
    public static final Map<String, Long> rooms = new LinkedHashMap<>();
    /** certifyId -> uid, for each face verification started. */
    public static final Map<String, String> certifyIds = new LinkedHashMap<>();
    private static JsonObject data;

    private AvApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("av.json").getAsJsonObject();
        tokens.clear();
        events.clear();
        exceptions.clear();
        calls.clear();
        certifyIds.clear();
        rooms.clear();
        StandInServer.route("/doctorExamine/initFace", c -> initFace(c.param("uid", ""), c.param("metaInfo", "")));
        StandInServer.route("/doctorExamine/resultFace", c -> resultFace(c.param("uid", ""), c.param("certifyId", "")));
        StandInServer.route("/im/getAgoraToken", c -> token());
        StandInServer.route("/call/v1/event/save", c -> record(events, c.json()));
        StandInServer.route("/auth/listen-order/callback/agora", c -> record(exceptions, c.json()));
        StandInServer.route("/counselor/consultationCall/queryCallInfo", c -> callInfo(c.param("calleeUid", "")));
        StandInServer.route("/message/call-end/agora", c -> endCall(c.param("channelId", "")));
        StandInServer.route("/video/v2/room/duration", c -> roomDuration(c.param("roomId", "")));
        StandInServer.route("/consult/user/order/service/share", c -> shareInfo(c.param("orderServiceId", "")));
        StandInServer.route("/auth/listen/user/max-coupon", c -> maxCoupon(c.intParam("excludeFx", 0) == 1));
    }

    private static synchronized Object token() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return ok(out);
    }

    private static synchronized Object record(List<JsonObject> into, JsonObject body) {
        if (!body.has("channelId") || body.get("channelId").isJsonNull()) return fail(400, "缺少频道号");
        into.add(body);
        return ok(true);
    }

    private static synchronized Object callInfo(String calleeUid) {
        JsonObject out = new JsonObject();
        String channel = calls.get(calleeUid);
        out.addProperty("channelId", channel);
        out.addProperty("callStatus", channel == null ? 0 : 1);
        return ok(out);
    }

    private static synchronized Object endCall(String channelId) {
        boolean ended = calls.values().remove(channelId);
        return ended ? ok(true) : fail(404, "通话不存在");
    }

    private static synchronized Object initFace(String uid, String metaInfo) {
        if (uid.isEmpty() || metaInfo.isEmpty()) return fail(400, "参数错误");
        String certifyId = "cid" + (certifyIds.size() + 1);
        certifyIds.put(certifyId, uid);
        JsonObject out = new JsonObject();
        out.addProperty("certifyId", certifyId);
        return ok(out);
    }

    private static synchronized Object resultFace(String uid, String certifyId) {
        JsonObject out = new JsonObject();
        boolean ours = uid.equals(certifyIds.get(certifyId));
        out.addProperty("bizCode", ours ? "200" : "400");
        out.addProperty("bizMsg", ours ? "认证通过" : "认证未通过");
        return ok(out);
    }

    /** The consultant starts the conference of a room (the far side, what a test calls). */
    public static synchronized void startRoom(String roomId, long startedAt) {
        rooms.put(roomId, startedAt);
    }

    private static synchronized Object roomDuration(String roomId) {
        Long start = rooms.get(roomId);
        if (start == null) return fail(404, "会议不存在");
        JsonObject out = new JsonObject();
        out.addProperty("duration", Math.max(0, (System.currentTimeMillis() - start) / 1000));
        return ok(out);
    }

    private static Object shareInfo(String orderServiceId) {
        for (JsonElement e : data.getAsJsonArray("orderServices")) {
            if (orderServiceId.equals(e.getAsJsonObject().get("orderServiceId").getAsString())) return ok(e);
        }
        return fail(404, "订单不存在");
    }

    private static Object maxCoupon(boolean excludeFx) {
        double max = 0;
        for (JsonElement e : data.getAsJsonArray("listenCoupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (excludeFx && coupon.get("fx").getAsInt() == 1) continue;
            max = Math.max(max, coupon.get("amount").getAsDouble());
        }
        return ok(max);
    }

    static Map<String, Object> ok(Object payload) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "");
        out.put("data", payload);
        return out;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }
}
