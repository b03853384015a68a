/*
 * Stand-in for the message back end (site notices, the chat list's talk records, interactions) on
 * the local stand-in server. Notices, talk partners and interactions come from
 * stubs/standin/data/im.json; what is read, pinned or removed is kept per user (the uid form field).
 * The PHP back end sits under /v3/; replies are {code, msg, data} with code 0 for success.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImApi {

    private static JsonObject data;
    /** counsellors' weekly schedules and service products (stubs/standin/data/im_chat.json). */
    private static JsonObject chat;
    /** ids of the notices that have been read (sms/home carries no uid, so this is kept for all). */
    private static final Set<String> read = new HashSet<>();
    /** uid -> partners pinned / removed from the chat list / whose consult history was removed. */
    private static final Map<String, Set<Long>> pinned = new HashMap<>();
    private static final Map<String, Set<Long>> removed = new HashMap<>();
    private static final Map<String, Set<Long>> historyRemoved = new HashMap<>();
    /** red-point reports of opened chats, as "uid:sessionId" (Java back end, code 200). */
    public static final List<String> redPoints = new ArrayList<>();

    private ImApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("im.json").getAsJsonObject();
        chat = StandInServer.data("im_chat.json").getAsJsonObject();
        // a counsellor's bookable hours for the next 31 days, from his weekly schedule (Java back end)
        StandInServer.route("/counselor/schedule/block-calendar", c -> {
            JsonObject week = chat.getAsJsonObject("schedules").getAsJsonObject(c.param("doctorId", ""));
            JsonObject days = new JsonObject();
            java.time.LocalDate day = java.time.LocalDate.now();
            for (int i = 0; week != null && i < 31; i++, day = day.plusDays(1)) {
                JsonElement slots = week.get(String.valueOf(day.getDayOfWeek().getValue()));
                if (slots != null) days.add(day.toString(), slots);
            }
            return javaOk(days);
        });
        StandInServer.route("/consult/expert-page/nproducts", c -> {
            JsonElement list = chat.getAsJsonObject("products").get(c.param("doctorId", ""));
            return javaOk(list == null ? new JsonArray() : list);
        });
        StandInServer.route("/consult/expert-page/canViewConsult", c -> {
            JsonElement status = chat.getAsJsonObject("consultStatus").get(c.param("doctorId", ""));
            JsonObject permission = new JsonObject();
            permission.addProperty("consultStatus", status == null ? 0 : status.getAsInt());
            return javaOk(permission);
        });
        StandInServer.route("/v3/sms/home", c -> ok(home()));
        StandInServer.route("/v3/sms/list", ImApi::list);
        StandInServer.route("/v3/sms/update-read", ImApi::updateRead);
        StandInServer.route("/v3/sms/detail", c -> {
            JsonObject notice = notice(c.param("id"));
            return notice == null ? fail("消息不存在") : ok(notice);
        });
        StandInServer.route("/v3/sms/oper-talk", c -> {
            long to = Long.parseLong(c.param("to_uid"));
            Set<Long> set = of(pinned, c.param("uid"));
            if (c.intParam("is_top", 0) == 1) set.add(to); else set.remove(to);
            return ok(null);
        });
        StandInServer.route("/v3/sms/rm-talk", c -> {
            of(removed, c.param("uid")).add(Long.parseLong(c.param("to_uid")));
            return ok(null);
        });
        StandInServer.route("/v3/consult/rm-history", c -> {
            of(historyRemoved, c.param("uid")).add(Long.parseLong(c.param("to_uid")));
            return ok(null);
        });
        StandInServer.route("/api/im/red-points", c -> {
            JsonObject body = c.json();
            synchronized (ImApi.class) {
                redPoints.add(body.get("uid").getAsString() + ":" + body.get("sessionId").getAsString());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 200);
            reply.addProperty("data", true);
            return reply;
        });
        StandInServer.route("/v3/doctor/im-info", c -> {
            JsonObject talk = talk(Long.parseLong(c.param("doctor_id")));
            return talk == null ? fail("专家不存在") : ok(talk);
        });
    }

    private static synchronized Set<Long> of(Map<String, Set<Long>> map, String uid) {
        return map.computeIfAbsent(String.valueOf(uid), k -> new HashSet<>());
    }

    /** One row per notice category: its latest notice and how many are unread. */
    private static synchronized JsonArray home() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            String type = category.get("type").getAsString();
            int unread = 0;
            String content = "";
            for (JsonElement n : data.getAsJsonArray("notices")) {
                JsonObject notice = n.getAsJsonObject();
                if (!type.equals(notice.get("type").getAsString())) continue;
                content = notice.get("content").getAsString();
                if (!read.contains(notice.get("id").getAsString())) unread++;
            }
            category.addProperty("content", content);
            category.addProperty("unread", unread);
            out.add(category);
        }
        return out;
    }

    private static synchronized Object list(StandInServer.Call c) {
        String uid = c.param("uid");
        String type = c.param("type", "sys");
        JsonArray out = new JsonArray();
        if ("chat".equals(type)) {
            for (JsonElement e : data.getAsJsonArray("talks")) {
                JsonObject talk = e.getAsJsonObject().deepCopy();
                long to = talk.get("to_uid").getAsLong();
                if (of(removed, uid).contains(to)) continue;
                talk.addProperty("is_top", of(pinned, uid).contains(to) ? 1 : 0);
                if (of(historyRemoved, uid).contains(to)) {
                    talk.addProperty("order_count", 0);
                    talk.addProperty("listen_order_count", 0);
                }
                out.add(talk);
            }
            return ok(out);
        }
        List<JsonObject> rows = new ArrayList<>();
        if ("sys".equals(type)) {
            for (JsonElement e : data.getAsJsonArray("notices")) rows.add(notice(e.getAsJsonObject().get("id").getAsString()));
        } else {
            for (JsonElement e : data.getAsJsonArray("interactions")) {
                JsonObject row = e.getAsJsonObject();
                if ("all".equals(type) || type.equals(row.get("kind").getAsString())) rows.add(row);
            }
        }
        int page = c.intParam("page", 1), size = c.intParam("size", 20);
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.add(rows.get(i));
        return ok(out);
    }

    /** With an id, marks that notice read; with a type, marks every notice of that type read. */
    private static synchronized Object updateRead(StandInServer.Call c) {
        String id = c.param("id");
        JsonObject result = new JsonObject();
        if (id != null && !id.isEmpty()) {
            if (notice(id) == null) return fail("消息不存在");
            read.add(id);
            result.addProperty("id", id);
            result.addProperty("is_read", 1);
            return ok(result);
        }
        String type = c.param("type", "");
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (type.equals(notice.get("type").getAsString()) && read.add(notice.get("id").getAsString())) count++;
        }
        result.addProperty("count", count);
        return ok(result);
    }

    private static JsonObject notice(String id) {
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("id").getAsString().equals(id)) {
                JsonObject copy = notice.deepCopy();
                copy.addProperty("is_read", read.contains(id) ? 1 : 0);
                return copy;
            }
        }
        return null;
    }

    private static JsonObject talk(long uid) {
        for (JsonElement e : data.getAsJsonArray("talks")) {
            if (e.getAsJsonObject().get("to_uid").getAsLong() == uid) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private static JsonObject ok(Object payload) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        if (payload instanceof JsonElement) out.add("data", (JsonElement) payload);
        return out;
    }

    /** the Java back end's envelope: code "200" */
    private static JsonObject javaOk(JsonElement payload) {
        JsonObject out = new JsonObject();
        out.addProperty("code", "200");
        out.add("data", payload);
        return out;
    }

    private static JsonObject fail(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("msg", msg);
        return out;
    }
}
