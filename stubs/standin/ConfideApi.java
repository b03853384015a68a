/*
 * Stand-in for the back end of confide (listening calls) on the local stand-in server: a
 * listener's online state, placing a dial (a listen order is made for each listener and must be
 * paid first, through the pay order that CommonApi keeps; then the dial answers an Agora channel
 * or a virtual number), the first-order experience, and the listening home: its header (banners,
 * filters, barrages, the listeners the user confided in lately), the listener search with its
 * filters and pages (also under the older list's parameter names), the older list's sections
 * (auth/listen/nhome), and the notices of an order still to dial or of a listener's invitation;
 * and the older phone-call listening (listen/connect), paid off the balance, with its order of a
 * consultation product (order/before-order, order/commit-order: a pay order, less a red packet).
 * Listeners and the home's header come from stubs/standin/data/confide.json (the phone-call
 * listeners from old.json).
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
        StandInServer.route("/auth/listen/new-home", c -> home());
        StandInServer.route("/smart-rank/v1/search-adapter/listeners", ConfideApi::search);
        StandInServer.route("/auth/listen/nhome", ConfideApi::homeSections);
        StandInServer.route("/auth/listen/dial-notice", c -> dialNotice());
        StandInServer.route("/auth/listen/invite-notice", c -> inviteNotice());
        StandInServer.route("/auth/listen/listeners/video-playback/notify", ConfideApi::voicePlayed);
        StandInServer.route("/counselor/doctor/v1/doctor-change-subscribes", ConfideApi::subscribes);
        StandInServer.route("/v3/listen/connect", ConfideApi::connectListen);
        phoneListeners = StandInServer.data("old.json").getAsJsonObject().getAsJsonArray("listeners");
        globalInfo = StandInServer.data("common.json").getAsJsonObject().getAsJsonObject("globalInfo");
        phoneCalls.clear();
        StandInServer.route("/v3/order/before-order", ConfideApi::beforeOrder);
        StandInServer.route("/v3/order/commit-order", ConfideApi::commitOrder);
        products = StandInServer.data("im_chat.json").getAsJsonObject().getAsJsonObject("products");
        voicePlays.clear();
        subscribes.clear();
    }

    /** listener uid -> how often the voice introduction was played */
    public static final Map<String, Integer> voicePlays = new LinkedHashMap<>();

    private static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : StandInServer.BASE_URL + path;
    }

    /** One listener as the home's list shows it. */
    private static JsonObject card(JsonObject l) {
        JsonObject b = new JsonObject();
        b.addProperty("confidedName", l.get("name").getAsString());
        b.addProperty("doctorId", l.get("doctorId").getAsString());
        b.addProperty("uid", l.get("uid").getAsInt());
        b.addProperty("confideLine", l.get("confideLine").getAsInt());
        b.addProperty("confidedIcon", l.get("head").getAsString());
        b.addProperty("confideVoice", url(l.get("voice").getAsString()));
        b.addProperty("confidedId", l.get("confidedId").getAsString());
        b.addProperty("confideSex", l.get("sex").getAsInt());
        b.addProperty("region", l.get("region").getAsString());
        b.add("baseTags", l.get("tags").deepCopy());
        b.add("featureTags", l.get("featureTags").deepCopy());
        b.addProperty("confideContent", l.get("note").getAsString());
        b.addProperty("confideFee", l.get("price").getAsDouble());
        b.addProperty("finalMoney", l.get("price").getAsDouble());
        b.addProperty("singlePriceStr", l.get("price").getAsString() + "元");
        b.addProperty("singlePriceUnit", "次");
        b.addProperty("confidePraiseScore", l.get("score").getAsString());
        b.addProperty("listenTheoryServiceLesson", l.get("lessons").getAsInt());
        b.addProperty("listenRepurchaseCustomers", l.get("repurchase").getAsInt());
        b.addProperty("packageSwitchStatus", 0);
        b.addProperty("comment", "");
        b.addProperty("wordServiceSwitch", l.get("wordServiceSwitch").getAsInt());
        b.addProperty("buyUrl", url(l.get("buyUrl").getAsString()));
        return b;
    }

    private static JsonElement withUrls(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) withUrls(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new String[]{"url", "jump_url", "image_url"}) {
                if (o.has(key)) o.addProperty(key, url(o.get(key).getAsString()));
            }
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                if (!m.getValue().isJsonPrimitive()) withUrls(m.getValue());
            }
        }
        return e;
    }

    /** The home's header; latestListeners are the listeners of the user's orders, newest first. */
    private static synchronized Object home() {
        JsonObject out = withUrls(data.getAsJsonObject("home").deepCopy()).getAsJsonObject();
        com.google.gson.JsonArray latest = new com.google.gson.JsonArray();
        for (JsonObject l : recentListeners()) {
            JsonObject r = new JsonObject();
            r.addProperty("doctorId", l.get("doctorId").getAsString());
            r.addProperty("uid", l.get("uid").getAsInt());
            r.addProperty("confideLine", l.get("confideLine").getAsInt());
            r.addProperty("confideSex", l.get("sex").getAsInt());
            r.addProperty("confidedId", l.get("confidedId").getAsString());
            r.addProperty("confidedName", l.get("name").getAsString());
            r.addProperty("confidedIcon", l.get("head").getAsString());
            latest.add(r);
        }
        out.add("latestListeners", latest);
        out.addProperty("listenOrderNum", listenOrders.size());
        return AvApi.ok(out);
    }

    /** The listeners of the user's orders, newest order first, each once. */
    private static List<JsonObject> recentListeners() {
        List<JsonObject> recent = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>(listenOrders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject l = listeners.get(orders.get(i).get("doctorId").getAsLong());
            if (!recent.contains(l)) recent.add(l);
        }
        return recent;
    }

    private static JsonObject section(int type, com.google.gson.JsonArray body) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.add("body", body);
        return s;
    }

    /**
     * The older listening list's sections other than the listener cards: 2 the listeners of the
     * user's orders (newest first), 4 the filter bar, 7 the listeners' videos; the types named in
     * excludeTypes are left out.
     */
    private static synchronized Object homeSections(StandInServer.Call c) {
        String exclude = "," + c.param("excludeTypes", "") + ",";
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        com.google.gson.JsonArray recent = new com.google.gson.JsonArray();
        for (JsonObject l : recentListeners()) recent.add(card(l));
        if (recent.size() > 0 && !exclude.contains(",2,")) out.add(section(2, recent));
        if (!exclude.contains(",4,")) out.add(section(4, data.getAsJsonObject("home").getAsJsonArray("filters").deepCopy()));
        com.google.gson.JsonArray videos = new com.google.gson.JsonArray();
        for (JsonElement e : data.getAsJsonObject("home").getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject b = card(listeners.get(v.get("doctorId").getAsLong()));
            b.addProperty("videoTitle", v.get("title").getAsString());
            b.addProperty("videoUrl", url(v.get("video").getAsString()));
            b.addProperty("coverVideoPicture", url(v.get("cover").getAsString()));
            videos.add(b);
        }
        if (videos.size() > 0 && !exclude.contains(",7,")) out.add(section(7, videos));
        return AvApi.ok(out);
    }

    private static boolean anyOf(String wanted, String have) {
        for (String w : wanted.split(",")) {
            if (w.equals(have)) return true;
        }
        return false;
    }

    /**
     * The listener search: filters (sex, goodType, wordServiceSwitch, confideLine, keywords), the
     * sort (1 cheapest first, 2 best score first), the listeners already shown (notInUid) left
     * out, one page of pageSize. extras counts the listeners shown so far.
     */
    private static synchronized Object search(StandInServer.Call c) {
        List<JsonObject> found = new ArrayList<>();
        String notIn = "," + c.param("notInUid", "") + ",";
        for (JsonObject l : listeners.values()) {
            if (notIn.contains("," + l.get("uid").getAsString() + ",")) continue;
            String sex = c.param("sex", c.param("sexType", ""));
            if (!sex.isEmpty() && !anyOf(sex, l.get("sex").getAsString())) continue;
            if (!c.param("confideLine", "").isEmpty() && !anyOf(c.param("confideLine"), l.get("confideLine").getAsString())) continue;
            if ("1".equals(c.param("wordServiceSwitch")) && l.get("wordServiceSwitch").getAsInt() != 1) continue;
            if (!c.param("goodType", "").isEmpty()) {
                boolean match = false;
                for (JsonElement g : l.getAsJsonArray("goodTypes")) match |= anyOf(c.param("goodType"), g.getAsString());
                if (!match) continue;
            }
            String kw = c.param("keywords", "");
            if (!kw.isEmpty() && !l.get("name").getAsString().contains(kw) && !l.get("note").getAsString().contains(kw)) continue;
            found.add(l);
        }
        String sort = c.param("sort", c.param("sortType", ""));
        if ("1".equals(sort)) {
            found.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        } else if ("2".equals(sort)) {
            found.sort((a, b) -> b.get("score").getAsString().compareTo(a.get("score").getAsString()));
        }
        int shown = notIn.length() > 2 ? notIn.split(",").length - 1 : 0;
        com.google.gson.JsonArray body = new com.google.gson.JsonArray();
        for (JsonObject l : found.subList(0, Math.min(found.size(), data.get("pageSize").getAsInt()))) body.add(card(l));
        JsonObject out = new JsonObject();
        out.addProperty("type", 1);
        out.addProperty("diviLine", 0);
        out.addProperty("extras", String.valueOf(shown + body.size()));
        out.add("body", body);
        return AvApi.ok(out);
    }

    private static JsonObject notice(JsonObject l, String title, String content, long orderId) {
        JsonObject n = new JsonObject();
        n.addProperty("orderId", orderId);
        n.addProperty("confidedId", l.get("confidedId").getAsLong());
        n.addProperty("doctorId", l.get("doctorId").getAsInt());
        n.addProperty("doctorUid", l.get("uid").getAsInt());
        n.addProperty("head", l.get("head").getAsString());
        n.addProperty("title", title);
        n.addProperty("content", content);
        JsonObject ext = new JsonObject();
        ext.addProperty("serviceNum", l.get("lessons").getAsString());
        ext.add("specialTags", l.get("featureTags").deepCopy());
        ext.addProperty("listenButtonText", "立即倾诉");
        ext.addProperty("couponSubMoney", "");
        n.add("ext", ext);
        return n;
    }

    /** A paid listen order that no dial was placed for yet, newest first; none: no data. */
    private static synchronized Object dialNotice() {
        List<JsonObject> orders = new ArrayList<>(listenOrders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (!CommonApi.orders.get(o.get("payId").getAsString()).get("paid").getAsBoolean()) continue;
            boolean dialed = false;
            for (JsonObject d : dials) dialed |= d.get("doctorId").getAsLong() == o.get("doctorId").getAsLong();
            if (dialed) continue;
            JsonObject l = listeners.get(o.get("doctorId").getAsLong());
            return AvApi.ok(notice(l, "你有一个待拨打的倾诉", "已为你预留" + l.get("name").getAsString() + "的倾诉时间",
                    o.get("listenOrderId").getAsLong()));
        }
        return AvApi.ok(null);
    }

    /** The invitation of the data file, while its listener is free. */
    private static synchronized Object inviteNotice() {
        JsonObject invite = data.getAsJsonObject("invite");
        JsonObject l = listeners.get(invite.get("doctorId").getAsLong());
        if (l.get("confideLine").getAsInt() != 1) return AvApi.ok(null);
        return AvApi.ok(notice(l, invite.get("title").getAsString(), invite.get("content").getAsString(), 0));
    }

    /** Reminders asked for: when a listener (doctorUid) is free again (type 1) or online (type 2). */
    public static final List<JsonObject> subscribes = new ArrayList<>();

    /** POST asks for a reminder; GET lists the reminders set for one listener. */
    private static synchronized Object subscribes(StandInServer.Call c) {
        String doctorUid = c.param("doctorUid", "");
        if ("POST".equals(c.method)) {
            JsonObject s = new JsonObject();
            s.addProperty("type", c.intParam("type", 1));
            s.addProperty("doctorId", doctorUid);
            subscribes.add(s);
            return AvApi.ok(true);
        }
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject s : subscribes) {
            if (s.get("doctorId").getAsString().equals(doctorUid)) out.add(s);
        }
        return AvApi.ok(out);
    }

    private static synchronized Object voicePlayed(StandInServer.Call c) {
        voicePlays.merge(c.param("listenerUid", ""), 1, Integer::sum);
        return AvApi.ok(true);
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

    /** The phone-call listeners of the older listening (old.json) and the fee and minutes of a call. */
    private static com.google.gson.JsonArray phoneListeners;
    private static JsonObject globalInfo;
    /** call_id -> the call placed by listen/connect: uid, listener id, type, and its number or channel. */
    public static final Map<String, JsonObject> phoneCalls = new LinkedHashMap<>();

    /**
     * The older phone-call listening (listen/connect): a call costs the listening fee off the
     * user's balance; a balance short of it answers 100007 with the part to recharge. Type 1 places
     * the call through a virtual number (onePhone) that reaches the listener; type 0 opens a
     * network call (callType "agora") to a listener who is online, and a busy one is answered with
     * his status and no charge.
     */
    private static synchronized Object connectListen(StandInServer.Call c) {
        String uid = c.param("uid", "");
        if (uid.isEmpty()) return CommonApi.fail("请先登录");
        JsonObject l = null;
        for (JsonElement e : phoneListeners) {
            if (e.getAsJsonObject().get("id").getAsString().equals(c.param("id", ""))) l = e.getAsJsonObject();
        }
        if (l == null) return CommonApi.fail("倾听者不存在");
        boolean network = c.intParam("type", 1) == 0;
        boolean online = "在线".equals(l.get("status").getAsString());
        JsonObject out = new JsonObject();
        JsonObject expert = new JsonObject();
        expert.addProperty("listenerStatus", online ? 1 : 2);
        expert.addProperty("listenerUid", l.get("id").getAsString());
        expert.addProperty("expertName", l.get("real_name").getAsString());
        expert.addProperty("expertHeadUrl", l.get("head").getAsString());
        expert.addProperty("expertTips", l.get("title").getAsString());
        out.add("expertInfo", expert);
        if (network && !online) return connected(out);
        java.math.BigDecimal fee = globalInfo.get("listen_fee").getAsBigDecimal();
        synchronized (CommonApi.class) {
            java.math.BigDecimal balance = CommonApi.balances.getOrDefault(uid, java.math.BigDecimal.ZERO);
            if (balance.compareTo(fee) < 0) {
                out.addProperty("needRecharge", fee.subtract(balance).setScale(2).toPlainString());
                JsonObject reply = CommonApi.fail("余额不足");
                reply.addProperty("code", 100007);
                reply.add("data", out);
                return reply;
            }
            CommonApi.balances.put(uid, balance.subtract(fee));
        }
        String callId = String.valueOf(++nextOrder);
        JsonObject call = new JsonObject();
        call.addProperty("uid", uid);
        call.addProperty("id", l.get("id").getAsString());
        call.addProperty("type", network ? 0 : 1);
        out.addProperty("call_id", callId);
        out.addProperty("relation_id", l.get("id").getAsString() + "-" + uid);
        if (network) {
            String channel = "listen-" + callId;
            expert.addProperty("channelId", channel);
            expert.addProperty("token", "rtc-" + channel);
            expert.addProperty("signalToken", "rtm-" + channel);
            // a call lasts listen_time minutes; both are sent in seconds
            String seconds = String.valueOf(Integer.parseInt(globalInfo.get("listen_time").getAsString()) * 60);
            expert.addProperty("remainingTime", seconds);
            expert.addProperty("totalDuration", seconds);
            expert.addProperty("commentUrl", StandInServer.BASE_URL + "h5/listen/comment?call_id=" + callId);
            call.addProperty("channelId", channel);
        } else {
            // the virtual number: the platform's line, with the call as its extension
            out.addProperty("onePhone", globalInfo.get("tel").getAsString().replace("-", "") + "," + callId);
            call.addProperty("phone", out.get("onePhone").getAsString());
        }
        phoneCalls.put(callId, call);
        return connected(out);
    }

    /** listen/connect is an endpoint of the PHP back end: its callers take code 0 for success. */
    private static JsonObject connected(JsonObject data) {
        JsonObject reply = CommonApi.ok(data);
        reply.addProperty("code", 0);
        return reply;
    }

    /** The counsellors' service products (im_chat.json): doctor -> groups -> {catenewId, productDto}. */
    private static JsonObject products;

    /** A product by its id, with the service (catenewId) it belongs to as "spec_id". */
    private static JsonObject product(String id) {
        for (Map.Entry<String, JsonElement> doctor : products.entrySet()) {
            for (JsonElement group : doctor.getValue().getAsJsonArray()) {
                for (JsonElement e : group.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject dto = e.getAsJsonObject().getAsJsonObject("productDto");
                    if (dto.get("id").getAsString().equals(id)) {
                        JsonObject p = dto.deepCopy();
                        p.addProperty("spec_id", e.getAsJsonObject().get("catenewId").getAsString());
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /** The user's red packets that a consultation may use (use_type 1), the largest first. */
    private static List<JsonObject> consultPackets(String uid) {
        List<JsonObject> list = new ArrayList<>();
        synchronized (CommonApi.class) {
            for (JsonObject p : CommonApi.redPackets) {
                if (p.get("uid").getAsString().equals(uid) && "1".equals(p.get("use_type").getAsString())) list.add(p);
            }
        }
        list.sort((a, b) -> b.get("coupon_money").getAsBigDecimal().compareTo(a.get("coupon_money").getAsBigDecimal()));
        return list;
    }

    /** Before an order: the product, its service and price, and the red packets usable on it (the largest chosen). */
    private static synchronized Object beforeOrder(StandInServer.Call c) {
        String uid = c.param("uid", "");
        if (uid.isEmpty()) return CommonApi.fail("请先登录");
        JsonObject p = product(c.param("product_id", ""));
        if (p == null) return CommonApi.fail("产品不存在");
        JsonObject out = new JsonObject();
        out.addProperty("product_id", p.get("id").getAsString());
        out.addProperty("title", p.get("name").getAsString());
        out.addProperty("spec_id", p.get("spec_id").getAsString());
        out.addProperty("price", p.get("price").getAsString());
        com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
        for (JsonObject packet : consultPackets(uid)) {
            JsonObject available = new JsonObject();
            available.addProperty("title", packet.get("title").getAsString());
            available.addProperty("type", "1");
            available.addProperty("amount", packet.get("coupon_money").getAsString());
            available.addProperty("condition", "无门槛使用");
            String end = packet.get("use_time_end").getAsString();
            available.addProperty("validity", end.isEmpty() ? "长期有效" : "有效期至" + end);
            available.addProperty("isSelected", coupons.size() == 0 ? 1 : 0);
            JsonObject coupon = new JsonObject();
            coupon.addProperty("coupon_id", packet.get("id").getAsString());
            coupon.addProperty("coupon_receive_id", packet.get("id").getAsString());
            coupon.add("available", available);
            coupons.add(coupon);
        }
        out.add("coupons", coupons);
        return CommonApi.ok(out);
    }

    /** Places the order: a pay order of the price less the red packet chosen (which is used up). */
    private static synchronized Object commitOrder(StandInServer.Call c) {
        String uid = c.param("uid", "");
        if (uid.isEmpty()) return CommonApi.fail("请先登录");
        JsonObject p = product(c.param("product_id", ""));
        if (p == null) return CommonApi.fail("产品不存在");
        for (String field : new String[]{"name", "age", "remark_user", "phone"}) {
            if (c.param(field, "").isEmpty()) return CommonApi.fail("请填写完整的下单信息");
        }
        java.math.BigDecimal money = p.get("price").getAsBigDecimal();
        String couponId = c.param("coupon_id", "");
        if (!couponId.isEmpty()) {
            JsonObject packet = null;
            for (JsonObject candidate : consultPackets(uid)) {
                if (candidate.get("id").getAsString().equals(couponId)) packet = candidate;
            }
            if (packet == null) return CommonApi.fail("优惠券不可用");
            synchronized (CommonApi.class) {
                CommonApi.redPackets.remove(packet);
            }
            money = money.subtract(packet.get("coupon_money").getAsBigDecimal()).max(java.math.BigDecimal.ZERO);
        }
        String payId = CommonApi.newOrder(uid, p.get("name").getAsString(), money.toPlainString(), "consult");
        JsonObject out = new JsonObject();
        out.addProperty("payId", payId);
        out.addProperty("money", CommonApi.orders.get(payId).get("money").getAsString());
        return CommonApi.ok(out);
    }
}
