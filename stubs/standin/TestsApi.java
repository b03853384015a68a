/*
 * Stand-in for the psychological tests' back end: tests and results come from
 * stubs/standin/data/tests.json (the tests home lists them: a daily pick that "换一换" moves on, and
 * all as recommended); ordering a paid test makes a pay order (CommonApi), and the test
 * counts as bought once that order is paid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TestsApi {

    private static final Map<String, JsonObject> tests = new LinkedHashMap<>();
    private static final Map<String, JsonObject> results = new HashMap<>();
    /** uid + "/" + test id: the pay order of that user's test. */
    private static final Map<String, String> orders = new HashMap<>();

    private TestsApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("tests.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("tests")) {
            tests.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("results")) {
            results.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        StandInServer.route("/v3/ceshi/jump-type", c -> {
            JsonObject test = tests.get(c.param("id", ""));
            return test == null ? CommonApi.fail("测试不存在") : CommonApi.ok(test.get("jump_type"));
        });
        StandInServer.route("/v3/ceshi/detail", c -> {
            JsonObject test = tests.get(c.param("id", ""));
            if (test == null) return CommonApi.fail("测试不存在");
            JsonObject detail = test.deepCopy();
            detail.addProperty("test_url", StandInServer.BASE_URL + test.get("test_url").getAsString());
            return CommonApi.ok(detail);
        });
        StandInServer.route("/v3/ceshi/new-home", c -> CommonApi.ok(homeSections()));
        StandInServer.route("/v3/ceshi/flush-daily-selection", c -> CommonApi.ok(nextDaily()));
        StandInServer.route("/v3/ceshi/add-order", TestsApi::addOrder);
        StandInServer.route("/v3/ceshi/search", TestsApi::search);
        StandInServer.route("/v3/ceshi/result", c -> {
            JsonObject result = results.get(c.param("id", ""));
            if (result == null) return CommonApi.fail("测试结果不存在");
            JsonObject reply = result.deepCopy();
            if (reply.has("result_url")) {
                reply.addProperty("result_url", StandInServer.BASE_URL + result.get("result_url").getAsString());
            }
            return CommonApi.ok(reply);
        });
    }

    /** The tests home: the daily pick (type 2) and every test as recommended (type 11). */
    private static synchronized JsonArray homeSections() {
        JsonArray sections = new JsonArray();
        sections.add(daily());
        JsonArray body = new JsonArray();
        for (JsonObject test : tests.values()) body.add(homeItem(test));
        sections.add(section(11, "推荐测评", body));
        return sections;
    }

    /** Index of today's pick among the tests; "换一换" moves it on to the next test. */
    private static int dailyIndex;

    private static synchronized JsonObject nextDaily() {
        dailyIndex = (dailyIndex + 1) % Math.max(1, tests.size());
        return daily();
    }

    private static JsonObject daily() {
        JsonArray body = new JsonArray();
        int i = 0;
        for (JsonObject test : tests.values()) {
            if (i++ == dailyIndex) body.add(homeItem(test));
        }
        return section(2, "每日精选", body);
    }

    private static JsonObject section(int type, String title, JsonArray body) {
        JsonObject head = new JsonObject();
        head.addProperty("title", title);
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.add("head", head);
        section.add("body", body);
        return section;
    }

    private static JsonObject homeItem(JsonObject test) {
        JsonObject item = new JsonObject();
        item.add("id", test.get("id"));
        item.add("title", test.get("title"));
        item.add("hits", test.get("test_num"));
        return item;
    }

    /** A page (10 a page) of the tests whose title holds the keyword; type 1 keeps paid ones, 2 free ones. */
    private static Object search(StandInServer.Call c) {
        String keyword = c.param("keyword", "");
        int type = c.intParam("type", 0);
        int page = Math.max(1, c.intParam("page", 1));
        JsonArray found = new JsonArray();
        for (JsonObject test : tests.values()) {
            boolean free = Double.parseDouble(test.get("price").getAsString()) == 0;
            if (!test.get("title").getAsString().contains(keyword) || (type == 1 && free) || (type == 2 && !free)) continue;
            JsonObject item = new JsonObject();
            item.add("id", test.get("id"));
            item.add("name", test.get("title"));
            item.add("testNum", test.get("test_num"));
            found.add(item);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) list.add(found.get(i));
        return CommonApi.ok(list);
    }

    /** A free test is paid at once; a paid one gets (or keeps) the user's pay order. */
    private static synchronized Object addOrder(StandInServer.Call c) {
        JsonObject test = tests.get(c.param("test_id", ""));
        if (test == null) return CommonApi.fail("测试不存在");
        String uid = c.param("uid", "");
        String price = test.get("price").getAsString();
        JsonObject order = new JsonObject();
        order.addProperty("test_url", StandInServer.BASE_URL + test.get("test_url").getAsString());
        if (Double.parseDouble(price) == 0) {
            order.addProperty("order_id", "");
            order.addProperty("is_pay", 1);
            return CommonApi.ok(order);
        }
        String key = uid + "/" + test.get("id").getAsString();
        String payId = orders.computeIfAbsent(key, k -> CommonApi.newOrder(uid, test.get("title").getAsString(), price, "test"));
        order.add("order_id", new JsonPrimitive(payId));
        order.addProperty("is_pay", CommonApi.isPaid(payId) ? 1 : 0);
        return CommonApi.ok(order);
    }
}
