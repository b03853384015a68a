/*
 * Stand-in for the back end's common endpoints (paths under the PHP base, /v3/): the account
 * balance, pay orders (recharge, balance pay, the WeChat/Alipay pay orders), red packets (and the
 * Java API's largest red packet for a service), the
 * order of a test, the global settings and the log upload. State starts from
 * stubs/standin/data/common.json; every pay order and payment is recorded here. The user is the
 * uid the request carries ("" without one).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonApi {

    /** payId -> the order: uid, title, money, kind (order, recharge, test), paid, channel. */
    public static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    public static final Map<String, BigDecimal> balances = new LinkedHashMap<>();
    public static final List<JsonObject> redPackets = new ArrayList<>();
    public static final List<String> uploadedLogs = new ArrayList<>();
    private static final AtomicInteger ids = new AtomicInteger(2000);
    private static JsonObject globalInfo;

    private CommonApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("common.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("balances").entrySet()) {
            balances.put(e.getKey(), new BigDecimal(e.getValue().getAsString()));
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            order.addProperty("kind", "order");
            order.addProperty("paid", false);
            orders.put(order.get("payId").getAsString(), order);
        }
        for (JsonElement e : data.getAsJsonArray("redPackets")) {
            redPackets.add(e.getAsJsonObject());
        }
        globalInfo = data.getAsJsonObject("globalInfo");

        StandInServer.route("/v3/site/global-info", c -> ok(wrapInfo()));
        StandInServer.route("/v3/uc/mybalance", c -> {
            JsonObject balance = new JsonObject();
            balance.addProperty("balance", balanceOf(uid(c)));
            return ok(balance);
        });
        StandInServer.route("/v3/pay/recharge", CommonApi::recharge);
        StandInServer.route("/v3/pay/to-pay", CommonApi::toPay);
        StandInServer.route("/v3/pay/recharge-wx-option", c -> {
            JsonObject order = findRecharge(c.param("rechargeId"));
            return order == null ? fail("充值单不存在") : ok(wxOption(order));
        });
        StandInServer.route("/v3/pay/vcount-pay", CommonApi::balancePay);
        StandInServer.route("/v3/uc/coupon-list", c -> ok(redPacketsOf(uid(c))));
        StandInServer.route("/v3/uc/red-list", c -> ok(redPacketsOf(uid(c))));
        StandInServer.route("/v3/order/test-add-order", CommonApi::testAddOrder);
        // the Java API's largest red packet of the user for a service (use_type), as "0.00"
        StandInServer.route("/api/auth/coupon/max", c -> {
            BigDecimal max = BigDecimal.ZERO;
            for (JsonElement e : redPacketsOf(uid(c))) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("use_type").getAsString().equals(c.param("serviceType", ""))) {
                    max = max.max(p.get("coupon_money").getAsBigDecimal());
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("msg", "");
            reply.addProperty("data", max.setScale(2, java.math.RoundingMode.DOWN).toPlainString());
            return reply;
        });
        StandInServer.route("/v3/site/upload-log", c -> {
            synchronized (uploadedLogs) {
                uploadedLogs.add(c.body);
            }
            return ok(new JsonObject());
        });
    }

    /** A pay order that another area's endpoint made (a booking, a course); returns its payId. */
    public static synchronized String newOrder(String uid, String title, String money, String kind) {
        String payId = "P" + ids.incrementAndGet();
        JsonObject order = new JsonObject();
        order.addProperty("payId", payId);
        order.addProperty("uid", uid);
        order.addProperty("title", title);
        order.addProperty("money", new BigDecimal(money).setScale(2).toPlainString());
        order.addProperty("kind", kind);
        order.addProperty("paid", false);
        orders.put(payId, order);
        return payId;
    }

    /** Whether the pay order payId is paid. */
    public static synchronized boolean isPaid(String payId) {
        JsonObject order = orders.get(payId);
        return order != null && order.get("paid").getAsBoolean();
    }

    private static String uid(StandInServer.Call c) {
        return c.param("uid", "");
    }

    private static synchronized float balanceOf(String uid) {
        return balances.getOrDefault(uid, BigDecimal.ZERO).floatValue();
    }

    private static JsonObject wrapInfo() {
        JsonObject info = new JsonObject();
        info.add("info", globalInfo);
        return info;
    }

    private static Object recharge(StandInServer.Call c) {
        String money = c.param("money");
        if (money == null || new BigDecimal(money).signum() <= 0) return fail("充值金额不正确");
        String payId = newOrder(uid(c), "充值", money, "recharge");
        JsonObject order = orders.get(payId);
        order.addProperty("rechargeId", payId.substring(1));
        return ok(rechargeReply(order));
    }

    private static JsonObject rechargeReply(JsonObject order) {
        JsonObject reply = new JsonObject();
        reply.addProperty("rechargeId", order.has("rechargeId") ? order.get("rechargeId").getAsString() : "");
        reply.addProperty("money", order.get("money").getAsString());
        reply.add("aliInfo", new JsonObject());
        // This is a plain query of payId, amount and subject with no sign or sign_type, which an
        // Alipay order string carries.
        reply.addProperty("aliSign", "out_trade_no=" + order.get("payId").getAsString()
                + "&total_amount=" + order.get("money").getAsString() + "&subject=" + order.get("title").getAsString());
        reply.addProperty("payId", order.get("payId").getAsString());
        return reply;
    }

    private static JsonObject findRecharge(String rechargeId) {
        for (JsonObject order : orders.values()) {
            if (order.has("rechargeId") && order.get("rechargeId").getAsString().equals(rechargeId)) return order;
        }
        return null;
    }

    private static JsonObject wxOption(JsonObject order) {
        JsonObject option = new JsonObject();
        option.addProperty("appid", "wx-standin");
        option.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        option.addProperty("noncestr", Integer.toHexString(ids.incrementAndGet()));
        option.addProperty("partnerid", "standin");
        option.addProperty("prepayid", "wx" + order.get("payId").getAsString());
        // This is the hex hash code of the payId, not a WeChat Pay signature computed over the
        // other fields.
        option.addProperty("sign", Integer.toHexString(order.get("payId").getAsString().hashCode()));
        JsonObject reply = new JsonObject();
        reply.add("option", option);
        return reply;
    }

    /** The pay order of a channel (type wx or ali) for an unpaid order; the attempt is recorded. */
    private static synchronized Object toPay(StandInServer.Call c) {
        JsonObject order = orders.get(c.param("payId", ""));
        if (order == null) return fail("订单不存在");
        if (order.get("paid").getAsBoolean()) return fail("订单已支付");
        String type = c.param("type", "wx");
        order.addProperty("channel", type);
        return ok("ali".equals(type) ? rechargeReply(order) : wxOption(order));
    }

    /** Pays an unpaid order from the balance when the balance covers it. */
    private static synchronized Object balancePay(StandInServer.Call c) {
        JsonObject order = orders.get(c.param("payId", ""));
        if (order == null) return fail("订单不存在");
        if (order.get("paid").getAsBoolean()) return fail("订单已支付");
        String uid = order.get("uid").getAsString();
        BigDecimal balance = balances.getOrDefault(uid, BigDecimal.ZERO);
        BigDecimal money = new BigDecimal(order.get("money").getAsString());
        if (balance.compareTo(money) < 0) return fail("余额不足");
        balances.put(uid, balance.subtract(money));
        order.addProperty("paid", true);
        order.addProperty("channel", "balance");
        return ok(new JsonObject());
    }

    /** The order of a test: the test's price less the chosen red packet (couponId "0": none). */
    private static synchronized Object testAddOrder(StandInServer.Call c) {
        JsonObject test = orders.get(c.param("payId", ""));
        if (test == null) return fail("订单不存在");
        BigDecimal money = new BigDecimal(test.get("money").getAsString());
        String couponId = c.param("couponId", "0");
        if (!"0".equals(couponId)) {
            JsonObject packet = null;
            for (JsonObject p : redPackets) {
                if (p.get("id").getAsString().equals(couponId)) packet = p;
            }
            if (packet == null) return fail("红包不可用");
            redPackets.remove(packet);
            money = money.subtract(packet.get("coupon_money").getAsBigDecimal()).max(BigDecimal.ZERO);
        }
        String uid = test.get("uid").getAsString();
        String payId = newOrder(uid, test.get("title").getAsString(), money.toPlainString(), "test");
        JsonObject reply = new JsonObject();
        reply.addProperty("payId", payId);
        reply.addProperty("orderId", payId.substring(1));
        reply.addProperty("money", orders.get(payId).get("money").getAsString());
        reply.addProperty("title", test.get("title").getAsString());
        reply.addProperty("uid", uid);
        reply.addProperty("succ", "1");
        return ok(reply);
    }

    private static synchronized JsonArray redPacketsOf(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject p : redPackets) {
            if (uid.isEmpty() || p.get("uid").getAsString().equals(uid)) list.add(p);
        }
        return list;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        return reply;
    }
}
