/*
 * Stand-in for the back end of confide (listening calls) on the local stand-in server: a
 * listener's online state, placing a dial (a listen order is made for each listener and must be
 * paid first, through the pay order that CommonApi keeps; then the dial answers an Agora channel
 * or a virtual number), and the first-order experience. Listeners come from
 * stubs/standin/data/confide.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfideApi {

    private static final Map<Long, JsonObject> listeners = new LinkedHashMap<>();
    /** listen order id -> the order (doctorId, payId, serviceType). */
    public static final Map<Long, JsonObject> listenOrders = new LinkedHashMap<>();
    /** Every dial placed: doctorId, type, channelId or phone. */
    public static final List<JsonObject> dials = new ArrayList<>();
    private static JsonObject data;
    private static long nextOrder = 9000;

    private ConfideApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("confide.json").getAsJsonObject();
        listeners.clear();
        listenOrders.clear();
        dials.clear();
        for (JsonElement e : data.getAsJsonArray("listeners")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            listeners.put(l.get("doctorId").getAsLong(), l);
        }
        StandInServer.route("/auth/listen/dial-change-status", c -> dialStatus(c.param("doctorId", "")));
        StandInServer.route("/auth/listen/orders/dial", ConfideApi::dial);
        StandInServer.route("/auth/listen/orders/first-order-experience/info",
                c -> experienceInfo(c.param("listenerUid", ""), c.intParam("serviceType", 2)));
        StandInServer.route("/auth/listen/orders/first-order-experience", ConfideApi::experienceOrder);
    }

    /** Sets a listener's line (1 free, 2/5/6 offline, 3 in a call), as the listener's app would. */
    public static synchronized void setLine(long doctorId, int confideLine) {
        listeners.get(doctorId).addProperty("confideLine", confideLine);
    }

    private static JsonObject byUid(String uid) {
        for (JsonObject l : listeners.values()) {
            if (l.get("uid").getAsString().equals(uid)) return l;
        }
        return null;
    }

    private static synchronized Object dialStatus(String doctorId) {
        JsonObject l = doctorId.matches("\\d+") ? listeners.get(Long.parseLong(doctorId)) : null;
        if (l == null) return AvApi.fail(404, "倾听者不存在");
        JsonObject out = new JsonObject();
        out.addProperty("doctorId", l.get("doctorId").getAsString());
        out.addProperty("uid", l.get("uid").getAsInt());
        out.addProperty("name", l.get("name").getAsString());
        out.addProperty("head", l.get("head").getAsString());
        out.addProperty("note", l.get("note").getAsString());
        out.addProperty("confideLine", l.get("confideLine").getAsInt());
        out.addProperty("buyUrl", StandInServer.BASE_URL + l.get("buyUrl").getAsString());
        out.addProperty("maxCouponAmount", data.get("coupon").getAsDouble());
        return AvApi.ok(out);
    }

    /**
     * Places a dial: id is a listen order id or a listener's doctorId. An unpaid order answers
     * 100007 with its pay order; a listener who is not free answers the reason; otherwise type 3
     * gets an Agora channel and type 1 a virtual number.
     */
    private static synchronized Object dial(StandInServer.Call c) {
        long id = Long.parseLong(c.param("id", "0"));
        JsonObject order = listenOrders.get(id);
        JsonObject l = order != null ? listeners.get(order.get("doctorId").getAsLong()) : listeners.get(id);
        if (l == null) return AvApi.fail(404, "倾听者不存在");
        if (order == null) order = orderFor(l, 2);
        JsonObject detail = new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("listenOrderId", order.get("listenOrderId").getAsLong());
        out.addProperty("isShowAxb", true);
        String payId = order.get("payId").getAsString();
        boolean paid = CommonApi.orders.get(payId).get("paid").getAsBoolean();
        int line = l.get("confideLine").getAsInt();
        if (!paid) {
            detail.addProperty("dialStatus", 100007);
            out.addProperty("payId", payId);
            out.addProperty("payTitle", "倾诉服务-" + l.get("name").getAsString());
            out.addProperty("listenOrderPrice", l.get("price").getAsDouble());
            JsonObject coupon = new JsonObject();
            coupon.addProperty("couponMoney", data.get("coupon").getAsDouble());
            out.add("coupon", coupon);
            JsonObject user = new JsonObject();
            user.addProperty("availableMoney", data.get("balance").getAsDouble());
            out.add("userBaseInfoRespDto", user);
        } else if (line != 1 && line != 4) {
            detail.addProperty("dialStatus", 1);
            detail.addProperty("dialReason", line == 3 ? "老师正在通话中，请稍后重试" : "老师已离线，可私聊提醒上线");
        } else {
            detail.addProperty("dialStatus", 0);
            String type = c.param("type", "3");
            JsonObject dial = new JsonObject();
            dial.addProperty("doctorId", l.get("doctorId").getAsLong());
            dial.addProperty("type", type);
            if ("3".equals(type)) {
                String channel = "listen-" + order.get("listenOrderId").getAsString() + "-" + (dials.size() + 1);
                detail.addProperty("callConnectType", 3);
                JsonObject expert = new JsonObject();
                expert.addProperty("doctorId", l.get("doctorId").getAsLong());
                expert.addProperty("listenerUid", l.get("uid").getAsString());
                expert.addProperty("listenerStatus", 1);
                expert.addProperty("expertName", l.get("name").getAsString());
                expert.addProperty("expertHeadUrl", l.get("head").getAsString());
                expert.addProperty("channelId", channel);
                expert.addProperty("token", "rtc-" + channel);
                expert.addProperty("totalDuration", "1800");
                detail.add("agoraExpertInfo", expert);
                out.addProperty("callId", channel);
                dial.addProperty("channelId", channel);
                AvApi.calls.put(l.get("uid").getAsString(), channel);
            } else {
                detail.addProperty("callConnectType", 1);
                detail.addProperty("phoneNu", "0571" + l.get("phone").getAsString().substring(3));
                dial.addProperty("phone", detail.get("phoneNu").getAsString());
            }
            dials.add(dial);
        }
        out.add("dialDetail", detail);
        return AvApi.ok(out);
    }

    private static JsonObject orderFor(JsonObject l, int serviceType) {
        long listenOrderId = ++nextOrder;
        String payId = CommonApi.newOrder("", "倾诉服务-" + l.get("name").getAsString(),
                String.valueOf(l.get("price").getAsDouble()), "confide");
        JsonObject order = new JsonObject();
        order.addProperty("listenOrderId", listenOrderId);
        order.addProperty("doctorId", l.get("doctorId").getAsLong());
        order.addProperty("payId", payId);
        order.addProperty("serviceType", serviceType);
        listenOrders.put(listenOrderId, order);
        return order;
    }

    private static synchronized Object experienceInfo(String listenerUid, int serviceType) {
        JsonObject l = byUid(listenerUid);
        if (l == null) return AvApi.fail(404, "倾听者不存在");
        boolean used = false;
        for (JsonObject o : listenOrders.values()) {
            if (o.has("experience") && o.get("doctorId").equals(l.get("doctorId"))) used = true;
        }
        JsonObject info = new JsonObject();
        info.addProperty("buyUrl", StandInServer.BASE_URL + l.get("buyUrl").getAsString());
        info.addProperty("doctorId", l.get("doctorId").getAsLong());
        info.addProperty("listenerUid", l.get("uid").getAsLong());
        info.addProperty("schemaUrl", StandInServer.BASE_URL + l.get("schemaUrl").getAsString());
        info.addProperty("serviceType", serviceType);
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        types.add(2);
        types.add(4);
        info.add("serviceTypes", types);
        info.addProperty("uid", 0);
        JsonObject out = new JsonObject();
        out.addProperty("canFreeExperience", !used);
        out.add("info", info);
        return AvApi.ok(out);
    }

    /** The free first order: paid at once (it costs nothing), once per listener. */
    private static synchronized Object experienceOrder(StandInServer.Call c) {
        JsonObject l = byUid(c.param("listenerUid", ""));
        if (l == null) return AvApi.fail(404, "倾听者不存在");
        for (JsonObject o : listenOrders.values()) {
            if (o.has("experience") && o.get("doctorId").equals(l.get("doctorId"))) return AvApi.fail(400, "已体验过");
        }
        JsonObject order = orderFor(l, c.intParam("serviceType", 2));
        order.addProperty("experience", true);
        CommonApi.orders.get(order.get("payId").getAsString()).addProperty("paid", true);
        JsonObject out = new JsonObject();
        out.addProperty("orderId", order.get("listenOrderId").getAsLong());
        return AvApi.ok(out);
    }
}
