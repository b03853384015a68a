/*
 * Stand-in for the consult back end: the assistant link, the guide pictures, the search pages'
 * bottom words, the expert filters, the expert list's head, the experts, the top banner and the
 * stores come from stubs/standin/data/consultant.json; the list is filtered and paged here, and the
 * orders awaiting payment are the ones a test records with awaitPayment.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConsultantApi {

    private static JsonObject data;
    private static final int PAGE = 10;
    private static final java.util.List<JsonObject> unpaid = new java.util.ArrayList<>();

    private ConsultantApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("consultant.json").getAsJsonObject();
        StandInServer.route("/api/consult/assistant/link", c -> {
            JsonObject link = new JsonObject();
            link.add("url", data.get("assistantLink"));
            return ok(link);
        });
        StandInServer.route("/api/consult/guide/images", c -> ok(data.getAsJsonArray("guideImages")));
        StandInServer.route("/api/consult/doctor/filter", c -> {
            // only the top categories asked for (all of them when the body names none)
            JsonArray asked = c.json().has("topIds") ? c.json().getAsJsonArray("topIds") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("filters")) {
                if (asked.size() == 0 || asked.contains(e.getAsJsonObject().get("id"))) list.add(e.deepCopy());
            }
            return ok(list);
        });
        StandInServer.route("/api/consult/doctor/head", c -> ok(data.get("head")));
        StandInServer.route("/api/consult/doctor/list", ConsultantApi::doctors);
        StandInServer.route("/api/consult/top/banner", c -> ok(data.get("topBanner")));
        StandInServer.route("/api/consult/store/recommend", c -> {
            for (JsonElement e : data.getAsJsonArray("stores")) {
                if (e.getAsJsonObject().get("city").getAsString().equals(c.param("city", ""))) return ok(e);
            }
            return error("no store in this city");
        });
        StandInServer.route("/api/consult/order/prompt", c -> {
            synchronized (unpaid) {
                if (unpaid.isEmpty()) {
                    JsonObject none = new JsonObject();
                    none.addProperty("toPayTime", 0);
                    return ok(none);
                }
                return ok(unpaid.get(unpaid.size() - 1));
            }
        });
        StandInServer.route("/api/consult/bottom/words", c -> {
            int type = c.intParam("type", 0);
            JsonArray words = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("bottomWords")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("type").getAsInt() != type) continue;
                for (JsonElement w : group.getAsJsonArray("words")) {
                    JsonObject item = new JsonObject();
                    item.add("word", w);
                    words.add(item);
                }
            }
            return ok(words);
        });
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.add("data", payload);
        return reply;
    }

    /** An order that a test placed and left unpaid; the list screen reminds of it. */
    public static void awaitPayment(String orderId, String doctorName, long toPayTime) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("doctorName", doctorName);
        order.addProperty("toPayTime", toPayTime);
        synchronized (unpaid) {
            unpaid.add(order);
        }
    }

    /** The experts matching the filter (search word, city or region, tags), PAGE at a time. */
    private static Object doctors(StandInServer.Call c) {
        String word = c.param("search_word", "");
        String city = c.param("city", "");
        String region = c.param("region", "");
        java.util.Set<String> tags = new java.util.HashSet<>();
        for (String key : new String[]{"tags"}) {
            for (String t : c.param(key, "").split(",")) if (!t.isEmpty()) tags.add(t);
        }
        JsonArray matching = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            String doctorCity = doctor.get("city").getAsString();
            if (!word.isEmpty() && !doctor.get("name").getAsString().contains(word)
                    && !doctor.get("tags").toString().contains(word)) continue;
            if (!city.isEmpty() && !city.equals(doctorCity)
                    && !(city.endsWith("0000") && doctorCity.startsWith(city.substring(0, 2)))) continue;
            if (!region.isEmpty() && city.isEmpty() && !doctorCity.startsWith(region.substring(0, 2))) continue;
            boolean hasTags = true;
            for (String t : tags) hasTags &= doctor.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(t));
            if (hasTags) matching.add(doctor);
        }
        int from = Integer.parseInt(c.param("extras", "0"));
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, matching.size()); i++) list.add(matching.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        if (from + PAGE < matching.size()) page.addProperty("extras", String.valueOf(from + PAGE));
        return ok(page);
    }

    static JsonObject error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 400);
        reply.addProperty("msg", msg);
        return reply;
    }
}
