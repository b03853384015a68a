/*
 * Stand-in for the home screen's back end (header and banners, listeners, experts, courses, tests,
 * FM, articles, the questions of the assuage-grief section and meditation), on the local stand-in
 * server. Lists come from stubs/standin/data/home.json; likes and follows change the state kept here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HomeApi {

    private static JsonObject data;
    /** The questions of the assuage-grief section by id, with their like counts. */
    private static final Map<String, JsonObject> questions = new LinkedHashMap<>();
    /** The uids of the askers that the user follows. */
    private static final Set<String> followed = new HashSet<>();

    private HomeApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("home.json").getAsJsonObject();
        questions.clear();
        followed.clear();
        for (JsonElement e : data.getAsJsonArray("ask")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            questions.put(q.get("id").getAsString(), q);
        }

        StandInServer.route("/home/index", c -> ok(data.get("header")));
        StandInServer.route("/smart-rank/v1/search-adapter/recommend-listeners",
                c -> ok(body(first(byKey("confide", c.param("goodType", "1")), c.intParam("limit", 3)))));
        StandInServer.route("/doctor/nlist", c -> ok(list(page(byKey("consult", c.param("directionTags", "11")),
                c.intParam("page", 1), c.intParam("limit", 3)))));
        StandInServer.route("/course/channels/2/list-courses", c -> ok(list(byKey("courses", "2"))));
        StandInServer.route("/test-item/home-recommend", c -> ok(data.getAsJsonArray("tests")));
        StandInServer.route("/fm/list/all", c -> ok(list(first(data.getAsJsonArray("fm"), c.intParam("perPageRows", 4)))));
        StandInServer.route("/newArticle/list/all",
                c -> ok(list(first(data.getAsJsonArray("articles"), c.intParam("perPageRows", 3)))));
        StandInServer.route("/meditation/meditation/list", c -> ok(data.get("muse")));
        StandInServer.route("/sq-active/focus", c -> focus(c.param("id")));
    }

    /** A like on a question, or taking it back when it was liked (DynamicApi answers /sq-active/zan for both). */
    static synchronized Object zan(String id) {
        JsonObject q = id == null ? null : questions.get(id);
        if (q == null) {
            return fail(404, "问题不存在");
        }
        boolean liked = q.get("isZan").getAsInt() == 1;
        q.addProperty("isZan", liked ? 0 : 1);
        q.addProperty("zanNum", q.get("zanNum").getAsInt() + (liked ? -1 : 1));
        JsonObject result = new JsonObject();
        result.addProperty("status", liked ? 0 : 1);
        result.addProperty("num", q.get("zanNum").getAsInt());
        return ok(result);
    }

    /** Following an asker, or unfollowing one already followed. */
    private static synchronized Object focus(String uid) {
        if (uid == null || uid.isEmpty()) {
            return fail(400, "缺少用户");
        }
        boolean now = !followed.remove(uid);
        if (now) {
            followed.add(uid);
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", now ? 1 : 0);
        result.addProperty("num", followed.size());
        return ok(result);
    }

    /** The assuage-grief questions, as "data" of the voices' answer (DynamicApi answers the path for both). */
    static synchronized JsonObject asks() {
        JsonArray items = new JsonArray();
        for (JsonObject q : questions.values()) {
            JsonObject item = q.deepCopy();
            item.addProperty("isFocus", followed.contains(q.get("uid").getAsString()) ? 1 : 0);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", items);
        return out;
    }

    private static JsonArray byKey(String section, String key) {
        JsonObject lists = data.getAsJsonObject(section);
        return lists.has(key) ? lists.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray first(JsonArray all, int n) {
        return page(all, 1, n);
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("list", items);
        return out;
    }

    private static JsonObject body(JsonArray items) {
        JsonObject out = new JsonObject();
        out.add("body", items);
        return out;
    }

    private static Map<String, Object> ok(Object payload) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "");
        out.put("data", payload);
        return out;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }
}
